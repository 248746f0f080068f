/*
 * Holds one maintenance record both as a greenDAO row and as a Parcelable, so the same object can
 * be loaded from the local database, carried inside an Android Parcel and saved back.
 * HistoriesBeanDao binds and reads its fields by column position and builds it through the
 * all-arguments constructor. The Parcel constructor and writeToParcel must read and write the same
 * fields in the same order. The two file lists are stored as JSON text through their converters,
 * and in a Parcel as typed lists, so their element types must be Parcelable as well.
 */
package com.taltevio.devicemanage.bean.maintenance;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.devicemanage.bean.inspection.LocalFileBean;
import com.taltevio.devicemanage.bean.inspection.LocalFileBeanConverter;
import com.taltevio.devicemanage.bean.inspection.PatrolFileBean;
import com.taltevio.devicemanage.bean.inspection.PatrolFileBeanConverter;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.List;

/**
 * One maintenance entry of a module. maintenanceMode is a MaintenanceMode code ("1".."4"), result
 * a MaintenanceResult code (1 complete, 0 not complete).
 */
@Entity
public class HistoriesBean implements Parcelable {

    /**
     * Local key only, null until the row is inserted.
     */
    @Id(autoincrement = true)
    private Long primary_key;
    /**
     * Each String field maps to a nullable TEXT column; the DAO leaves a null unbound, so it is
     * stored as NULL and read back as null.
     */
    private String deviceNo;
    private String module;
    private String maintainer;
    private String maintainerName;
    private String maintenanceTime;
    private String maintenanceMode;
    private String maintenanceInfo;
    private String remark;
    /**
     * A primitive, so it is never null: a new bean starts at 0, which the result codes treat as
     * not complete, and its column is declared NOT NULL.
     */
    private int result;
    /**
     * Photos not uploaded yet, and the uploaded files; each list is one JSON column.
     */
    @Convert(converter = LocalFileBeanConverter.class, columnType = String.class)
    private List<LocalFileBean> localFiles;
    @Convert(converter = PatrolFileBeanConverter.class, columnType = String.class)
    private List<PatrolFileBean> patrolFiles;

    /**
     * HistoriesBeanDao.readEntity passes the columns in this exact parameter order, so adding a
     * field means changing this signature and the DAO together. The lists are kept as the
     * references given.
     */
    public HistoriesBean(Long primary_key, String deviceNo, String module, String maintainer,
            String maintainerName, String maintenanceTime, String maintenanceMode,
            String maintenanceInfo, String remark, int result, List<LocalFileBean> localFiles,
            List<PatrolFileBean> patrolFiles) {
        this.primary_key = primary_key;
        this.deviceNo = deviceNo;
        this.module = module;
        this.maintainer = maintainer;
        this.maintainerName = maintainerName;
        this.maintenanceTime = maintenanceTime;
        this.maintenanceMode = maintenanceMode;
        this.maintenanceInfo = maintenanceInfo;
        this.remark = remark;
        this.result = result;
        this.localFiles = localFiles;
        this.patrolFiles = patrolFiles;
    }

    /**
     * Gives an empty record: every reference field null, result 0 (not complete), and no key until
     * the row is inserted.
     */
    public HistoriesBean() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them.
     */
    protected HistoriesBean(Parcel in) {
        // A marker byte precedes the key: 0 means null and no long follows.
        if (in.readByte() == 0) {
            primary_key = null;
        } else {
            primary_key = in.readLong();
        }
        deviceNo = in.readString();
        module = in.readString();
        maintainer = in.readString();
        maintainerName = in.readString();
        maintenanceTime = in.readString();
        maintenanceMode = in.readString();
        maintenanceInfo = in.readString();
        remark = in.readString();
        // result is read as a plain int with no presence marker, unlike primary_key above.
        result = in.readInt();
        localFiles = in.createTypedArrayList(LocalFileBean.CREATOR);
        patrolFiles = in.createTypedArrayList(PatrolFileBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel long cannot carry null, so a presence byte goes before the key, and the Parcel
        // constructor reads that byte first.
        if (primary_key == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(primary_key);
        }
        dest.writeString(deviceNo);
        dest.writeString(module);
        dest.writeString(maintainer);
        dest.writeString(maintainerName);
        dest.writeString(maintenanceTime);
        dest.writeString(maintenanceMode);
        dest.writeString(maintenanceInfo);
        dest.writeString(remark);
        dest.writeInt(result);
        // A null list is read back as null, an empty one as empty.
        dest.writeTypedList(localFiles);
        dest.writeTypedList(patrolFiles);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    /**
     * Android looks this field up by name to rebuild beans from a Parcel, so it must stay public,
     * static, final and named CREATOR.
     */
    public static final Creator<HistoriesBean> CREATOR = new Creator<HistoriesBean>() {
        @Override
        public HistoriesBean createFromParcel(Parcel in) {
            return new HistoriesBean(in);
        }

        @Override
        public HistoriesBean[] newArray(int size) {
            return new HistoriesBean[size];
        }
    };

    /**
     * Null for a bean that was never inserted; the DAO's hasKey uses this to tell new records from
     * stored ones.
     */
    public Long getPrimary_key() {
        return primary_key;
    }

    /**
     * Setting a key by hand makes the DAO bind it on insert instead of letting SQLite assign one.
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getResult() {
        return result;
    }

    /**
     * Accepts any int; values other than 0 and 1 are stored unchanged.
     */
    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Returns the held list itself, so changes made to it alter this bean and are written on its
     * next insert or update.
     */
    public List<LocalFileBean> getLocalFiles() {
        return localFiles;
    }

    public void setLocalFiles(List<LocalFileBean> localFiles) {
        this.localFiles = localFiles;
    }

    public List<PatrolFileBean> getPatrolFiles() {
        return patrolFiles;
    }

    public void setPatrolFiles(List<PatrolFileBean> patrolFiles) {
        this.patrolFiles = patrolFiles;
    }
}
