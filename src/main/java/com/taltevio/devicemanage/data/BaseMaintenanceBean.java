/*
 * Holds one maintenance entry as a database entity: fourteen text columns plus two file lists that
 * converters turn into single text columns. The full constructor takes its values in column order,
 * so a DAO can build an object straight from a cursor row. The empty constructor and setters serve
 * code that fills an entry field by field. Nothing here validates values, so every field,
 * including the id, may be null until set. Getters hand back the stored references, so changing a
 * returned list changes this entry without saving it.
 */
package com.taltevio.devicemanage.data;

import com.taltevio.devicemanage.bean.inspection.LocalFileBean;
import com.taltevio.devicemanage.bean.inspection.LocalFileBeanConverter;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

import java.util.List;

/**
 * A maintenance entry of the downloaded base data. result is "1" (complete) or "0" (not
 * complete). The field order is the column order of BaseMaintenanceBeanDao.
 */
@Entity
public class BaseMaintenanceBean {

    /**
     * The id is both the primary key and a unique index. A plain insert of a second entry with the
     * same id is rejected by the constraint instead of adding a row, and lookups by id use the
     * index.
     */
    @Id
    @Index(unique = true)
    private String id;
    private String creatorId;
    private String createTime;
    private String recId;
    private String recInfoId;
    private String maintainer;
    private String maintainerName;
    private String maintenanceTime;
    private String maintenanceMode;
    private String maintenanceInfo;
    /**
     * Kept as text, so checks must compare against the strings "1" and "0", not numbers.
     */
    private String result;
    private String number;
    private String remark;
    private String maintenanceModeName;
    /**
     * BaseFileBeanConverter turns the whole list into one JSON string when the entity is written,
     * and into a new list when a row is read. Edits to the list therefore reach the database only
     * on the next save of the entity.
     */
    @Convert(converter = BaseFileBeanConverter.class, columnType = String.class)
    private List<BaseFileBean> patrolFileList;
    /**
     * Stored the same way as patrolFileList, but through LocalFileBeanConverter into a String
     * column.
     */
    @Convert(converter = LocalFileBeanConverter.class, columnType = String.class)
    private List<LocalFileBean> localFileList;

    /**
     * Parameters follow the column order positionally. Swapping two String parameters here still
     * compiles, but silently puts values into the wrong fields when rows are read.
     */
    public BaseMaintenanceBean(String id, String creatorId, String createTime, String recId,
            String recInfoId, String maintainer, String maintainerName, String maintenanceTime,
            String maintenanceMode, String maintenanceInfo, String result, String number,
            String remark, String maintenanceModeName, List<BaseFileBean> patrolFileList,
            List<LocalFileBean> localFileList) {
        this.id = id;
        this.creatorId = creatorId;
        this.createTime = createTime;
        this.recId = recId;
        this.recInfoId = recInfoId;
        this.maintainer = maintainer;
        this.maintainerName = maintainerName;
        this.maintenanceTime = maintenanceTime;
        this.maintenanceMode = maintenanceMode;
        this.maintenanceInfo = maintenanceInfo;
        this.result = result;
        this.number = number;
        this.remark = remark;
        this.maintenanceModeName = maintenanceModeName;
        this.patrolFileList = patrolFileList;
        this.localFileList = localFileList;
    }

    public BaseMaintenanceBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRecId() {
        return recId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public String getRecInfoId() {
        return recInfoId;
    }

    public void setRecInfoId(String recInfoId) {
        this.recInfoId = recInfoId;
    }

    public String getMaintainer() {
        return maintainer;
    }

    public void setMaintainer(String maintainer) {
        this.maintainer = maintainer;
    }

    public String getMaintainerName() {
        return maintainerName;
    }

    public void setMaintainerName(String maintainerName) {
        this.maintainerName = maintainerName;
    }

    public String getMaintenanceTime() {
        return maintenanceTime;
    }

    public void setMaintenanceTime(String maintenanceTime) {
        this.maintenanceTime = maintenanceTime;
    }

    public String getMaintenanceMode() {
        return maintenanceMode;
    }

    public void setMaintenanceMode(String maintenanceMode) {
        this.maintenanceMode = maintenanceMode;
    }

    public String getMaintenanceInfo() {
        return maintenanceInfo;
    }

    public void setMaintenanceInfo(String maintenanceInfo) {
        this.maintenanceInfo = maintenanceInfo;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMaintenanceModeName() {
        return maintenanceModeName;
    }

    public void setMaintenanceModeName(String maintenanceModeName) {
        this.maintenanceModeName = maintenanceModeName;
    }

    /**
     * Returns the stored list, not a copy. It is null when the column held NULL or empty text.
     */
    public List<BaseFileBean> getPatrolFileList() {
        return patrolFileList;
    }

    public void setPatrolFileList(List<BaseFileBean> patrolFileList) {
        this.patrolFileList = patrolFileList;
    }

    public List<LocalFileBean> getLocalFileList() {
        return localFileList;
    }

    public void setLocalFileList(List<LocalFileBean> localFileList) {
        this.localFileList = localFileList;
    }
}
