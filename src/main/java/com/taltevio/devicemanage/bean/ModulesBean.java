/*
 * Holds one module's inspection record and carries it two ways: greenDAO persists it as a row
 * through ModulesBeanDao, and Parcelable lets it travel between Android components. Both paths
 * cover the same twelve fields in one fixed order. The three lists go to JSON columns in the
 * database and to typed lists in a Parcel.
 */
package com.taltevio.devicemanage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.devicemanage.bean.inspection.LocalFileBean;
import com.taltevio.devicemanage.bean.inspection.LocalFileBeanConverter;
import com.taltevio.devicemanage.bean.inspection.PatrolFileBean;
import com.taltevio.devicemanage.bean.inspection.PatrolFileBeanConverter;
import com.taltevio.devicemanage.bean.maintenance.HistoriesBean;
import com.taltevio.devicemanage.bean.maintenance.HistoriesBeanConverter;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.List;

/**
 * One module of a device's inspection. module is a DeviceModule code ("01".."45"); state is null
 * or "3" (not inspected), "1" (normal), "2" (abnormal) or "21" (abnormal, repaired); result is
 * null (unchecked), 0 (abnormal) or 1 (normal); exceptionType is an AbnormalType code.
 */
@Entity
public class ModulesBean implements Parcelable {

    /**
     * Local key only, null until the row is inserted.
     */
    @Id(autoincrement = true)
    private Long primary_key;
    /**
     * Plain text fields; the Dao leaves a null value unbound and reads it back as null.
     */
    private String deviceNo;
    private String module;
    private String state;
    /**
     * Boxed so the unchecked state survives: the database column and the Parcel marker both keep
     * null apart from 0.
     */
    private Integer result;
    private String exceptionType;
    private String exceptionDesc;
    private String remark;
    private String maintenanceId;
    /**
     * Photos not uploaded yet, maintenance entries and uploaded files; each list is one JSON
     * column.
     */
    @Convert(converter = LocalFileBeanConverter.class, columnType = String.class)
    private List<LocalFileBean> localFiles;
    @Convert(converter = HistoriesBeanConverter.class, columnType = String.class)
    private List<HistoriesBean> histories;
    @Convert(converter = PatrolFileBeanConverter.class, columnType = String.class)
    private List<PatrolFileBean> patrolFiles;

    /**
     * Takes the fields in column order; ModulesBeanDao.readEntity passes its twelve cursor values
     * by position, so a reordered or added field must change both.
     */
    public ModulesBean(Long primary_key, String deviceNo, String module, String state,
            Integer result, String exceptionType, String exceptionDesc, String remark,
            String maintenanceId, List<LocalFileBean> localFiles, List<HistoriesBean> histories,
            List<PatrolFileBean> patrolFiles) {
        this.primary_key = primary_key;
        this.deviceNo = deviceNo;
        this.module = module;
        this.state = state;
        this.result = result;
        this.exceptionType = exceptionType;
        this.exceptionDesc = exceptionDesc;
        this.remark = remark;
        this.maintenanceId = maintenanceId;
        this.localFiles = localFiles;
        this.histories = histories;
        this.patrolFiles = patrolFiles;
    }

    /**
     * Leaves every field null, the key included, so inserting the bean gets a fresh key.
     */
    public ModulesBean() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them.
     */
    protected ModulesBean(Parcel in) {
        // Marker bytes precede the nullable key and result: 0 means null and no value follows.
        if (in.readByte() == 0) {
            primary_key = null;
        } else {
            // E.g. key 7 is written as marker 1 followed by the long 7; a null key is the single
            // byte 0.
            primary_key = in.readLong();
        }
        deviceNo = in.readString();
        module = in.readString();
        state = in.readString();
        if (in.readByte() == 0) {
            result = null;
        } else {
            // A result of 0 (abnormal) still carries marker 1, so it is not confused with null.
            result = in.readInt();
        }
        exceptionType = in.readString();
        exceptionDesc = in.readString();
        remark = in.readString();
        maintenanceId = in.readString();
        // The lists are read in the order they were written, and each element class's CREATOR
        // rebuilds the items.
        localFiles = in.createTypedArrayList(LocalFileBean.CREATOR);
        histories = in.createTypedArrayList(HistoriesBean.CREATOR);
        patrolFiles = in.createTypedArrayList(PatrolFileBean.CREATOR);
    }

    /**
     * Must write exactly the sequence the Parcel constructor reads; a Parcel holds no field names,
     * so a mismatch shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (primary_key == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(primary_key);
        }
        dest.writeString(deviceNo);
        dest.writeString(module);
        dest.writeString(state);
        if (result == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(result);
        }
        dest.writeString(exceptionType);
        dest.writeString(exceptionDesc);
        dest.writeString(remark);
        dest.writeString(maintenanceId);
        // A null list is read back as null, an empty one as empty.
        dest.writeTypedList(localFiles);
        dest.writeTypedList(histories);
        dest.writeTypedList(patrolFiles);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are needed.
        return 0;
    }

    /**
     * The framework uses this to rebuild beans, and arrays of them, from a Parcel.
     */
    public static final Creator<ModulesBean> CREATOR = new Creator<ModulesBean>() {
        @Override
        public ModulesBean createFromParcel(Parcel in) {
            return new ModulesBean(in);
        }

        @Override
        public ModulesBean[] newArray(int size) {
            return new ModulesBean[size];
        }
    };

    public Long getPrimary_key() {
        return primary_key;
    }

    /**
     * ModulesBeanDao sets this to the SQLite row id after an insert; once it is non-null, the
     * Dao's hasKey reports the bean as stored.
     */
    public void setPrimary_key(Long primary_key) {
        this.primary_key = primary_key;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * May be null; unboxing it into an int without a check throws NullPointerException.
     */
    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public String getExceptionType() {
        return exceptionType;
    }

    public void setExceptionType(String exceptionType) {
        this.exceptionType = exceptionType;
    }

    public String getExceptionDesc() {
        return exceptionDesc;
    }

    public void setExceptionDesc(String exceptionDesc) {
        this.exceptionDesc = exceptionDesc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMaintenanceId() {
        return maintenanceId;
    }

    public void setMaintenanceId(String maintenanceId) {
        this.maintenanceId = maintenanceId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes to it change the bean and what a
     * later insert or update writes.
     */
    public List<LocalFileBean> getLocalFiles() {
        return localFiles;
    }

    public void setLocalFiles(List<LocalFileBean> localFiles) {
        this.localFiles = localFiles;
    }

    public List<HistoriesBean> getHistories() {
        return histories;
    }

    /**
     * Keeps the given reference; a null list is stored as NULL, while an empty list goes through
     * the converter.
     */
    public void setHistories(List<HistoriesBean> histories) {
        this.histories = histories;
    }

    public List<PatrolFileBean> getPatrolFiles() {
        return patrolFiles;
    }

    public void setPatrolFiles(List<PatrolFileBean> patrolFiles) {
        this.patrolFiles = patrolFiles;
    }
}
