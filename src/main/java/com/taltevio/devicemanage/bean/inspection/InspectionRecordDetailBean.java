/*
 * Holds one inspection record in full and moves it along three paths. greenDAO stores it as a row,
 * turning modules into a single text column through ModulesBeanConverter. Android Parcels carry it
 * between components through writeToParcel and the Parcel constructor. A third constructor builds
 * it from an InspectionRecordBean summary. Every field has a getter and a setter, so screens can
 * fill or change a record in place. The Parcel pair must agree on field order and on the marker
 * byte for the nullable key, or every value read back after the mismatch shifts.
 */
package com.taltevio.devicemanage.bean.inspection;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.devicemanage.bean.ModulesBean;
import com.taltevio.devicemanage.bean.ModulesBeanConverter;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.List;

/**
 * One device's inspection record with its modules. Sent to and read from the server as JSON, passed
 * between screens as a Parcelable, and stored whole in INSPECTION_RECORD_DETAIL_BEAN.db while
 * offline (offLineState 1).
 */
@Entity
public class InspectionRecordDetailBean implements Parcelable {

    /**
     * Local key only, null until the row is inserted; the server's record id is {@link #id}.
     */
    @Id(autoincrement = true)
    private Long primary_key;
    /**
     * The server id, kept apart from primary_key; nothing here marks it unique, so two local rows
     * may hold the same id.
     */
    private String id;
    private String deviceNo;
    private String orgName;
    private String hytDataId;
    /**
     * bdStatus and eqStatus are plain ints that stay 0 when not set, as after the summary
     * constructor.
     */
    private int bdStatus;
    private int eqStatus;
    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    private String inspectionTime;
    private String inspectorName;
    private int isFinished;
    /**
     * Both coordinates default to 0.0 when not set, for example after the summary constructor.
     */
    private double latitude;
    private double longitude;
    /**
     * A primitive boolean, parcelled as one byte: 1 for true, 0 for false.
     */
    private boolean maintenanceEnabled;
    private int offLineState;
    private String state;
    /**
     * Stored as one JSON column, with each module's own lists inside.
     */
    @Convert(converter = ModulesBeanConverter.class, columnType = String.class)
    private List<ModulesBean> modules;

    /**
     * Full constructor taking every field in declaration order; primary_key may be null for a
     * record not yet stored.
     */
    public InspectionRecordDetailBean(Long primary_key, String id, String deviceNo, String orgName,
            String hytDataId, int bdStatus, int eqStatus, String inspectionTime,
            String inspectorName, int isFinished, double latitude, double longitude,
            boolean maintenanceEnabled, int offLineState, String state, List<ModulesBean> modules) {
        this.primary_key = primary_key;
        this.id = id;
        this.deviceNo = deviceNo;
        this.orgName = orgName;
        this.hytDataId = hytDataId;
        this.bdStatus = bdStatus;
        this.eqStatus = eqStatus;
        this.inspectionTime = inspectionTime;
        this.inspectorName = inspectorName;
        this.isFinished = isFinished;
        this.latitude = latitude;
        this.longitude = longitude;
        this.maintenanceEnabled = maintenanceEnabled;
        this.offLineState = offLineState;
        this.state = state;
        this.modules = modules;
    }

    /**
     * Empty constructor: references start null, numbers 0 and maintenanceEnabled false.
     */
    public InspectionRecordDetailBean() {
    }

    /**
     * Wraps a summary record; every field the summary has is copied, the rest keep their
     * defaults.
     */
    public InspectionRecordDetailBean(InspectionRecordBean recordBean) {
        // Fields the summary lacks get these defaults: primary_key null, bdStatus and eqStatus 0,
        // latitude and longitude 0.0, maintenanceEnabled false, offLineState 0. recordBean must
        // not be null, or the first getter call throws.
        this.id = recordBean.getId();
        this.deviceNo = recordBean.getDeviceNo();
        this.orgName = recordBean.getOrgName();
        this.hytDataId = recordBean.getHytDataId();
        this.inspectionTime = recordBean.getInspectionTime();
        this.inspectorName = recordBean.getInspectorName();
        this.isFinished = recordBean.getIsFinished();
        this.state = recordBean.getState();
        // Shares the summary's list instead of copying it, so a module changed through either
        // object shows in both.
        this.modules = recordBean.getModules();
    }

    /**
     * Reads the fields in the order writeToParcel wrote them.
     */
    protected InspectionRecordDetailBean(Parcel in) {
        // A marker byte precedes the key: 0 means null and no long follows.
        if (in.readByte() == 0) {
            primary_key = null;
        } else {
            // Only reached after a marker of 1, the case in which writeToParcel also wrote the
            // long.
            primary_key = in.readLong();
        }
        id = in.readString();
        deviceNo = in.readString();
        orgName = in.readString();
        hytDataId = in.readString();
        bdStatus = in.readInt();
        eqStatus = in.readInt();
        inspectionTime = in.readString();
        inspectorName = in.readString();
        // isFinished is read as an int between inspectorName and the two doubles; a type mismatch
        // here would shift latitude and longitude.
        isFinished = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        maintenanceEnabled = in.readByte() != 0;
        offLineState = in.readInt();
        state = in.readString();
        // Rebuilds each ModulesBean with its CREATOR into a new list; the modules must have been
        // written with writeTypedList for this to read them.
        modules = in.createTypedArrayList(ModulesBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null Long cannot go through writeLong, since unboxing it throws, so a marker byte
        // comes first. A null key writes just 0; key 42 writes 1 and then 42.
        if (primary_key == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(primary_key);
        }
        dest.writeString(id);
        dest.writeString(deviceNo);
        dest.writeString(orgName);
        dest.writeString(hytDataId);
        // From here on the order must match the Parcel constructor exactly: two ints, two strings,
        // an int, two doubles, a byte, an int, a string, then the list.
        dest.writeInt(bdStatus);
        dest.writeInt(eqStatus);
        dest.writeString(inspectionTime);
        dest.writeString(inspectorName);
        dest.writeInt(isFinished);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeByte((byte) (maintenanceEnabled ? 1 : 0));
        dest.writeInt(offLineState);
        dest.writeString(state);
        // A null list is read back as null, an empty one as empty.
        dest.writeTypedList(modules);
    }

    @Override
    public int describeContents() {
        // 0: the contents hold no file descriptors.
        return 0;
    }

    /**
     * Lets Android rebuild the bean from a Parcel; the platform finds it under this exact public
     * static name.
     */
    public static final Creator<InspectionRecordDetailBean> CREATOR = new Creator<InspectionRecordDetailBean>() {
        @Override
        public InspectionRecordDetailBean createFromParcel(Parcel in) {
            return new InspectionRecordDetailBean(in);
        }

        @Override
        public InspectionRecordDetailBean[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new InspectionRecordDetailBean[size];
        }
    };

    public Long getPrimary_key() {
        return primary_key;
    }

    public void setPrimary_key(Long primary_key) {
        this.primary_key = primary_key;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getHytDataId() {
        return hytDataId;
    }

    public void setHytDataId(String hytDataId) {
        this.hytDataId = hytDataId;
    }

    public int getBdStatus() {
        return bdStatus;
    }

    public void setBdStatus(int bdStatus) {
        this.bdStatus = bdStatus;
    }

    public int getEqStatus() {
        return eqStatus;
    }

    public void setEqStatus(int eqStatus) {
        this.eqStatus = eqStatus;
    }

    public String getInspectionTime() {
        return inspectionTime;
    }

    public void setInspectionTime(String inspectionTime) {
        this.inspectionTime = inspectionTime;
    }

    public String getInspectorName() {
        return inspectorName;
    }

    public void setInspectorName(String inspectorName) {
        this.inspectorName = inspectorName;
    }

    public int getIsFinished() {
        return isFinished;
    }

    public void setIsFinished(int isFinished) {
        this.isFinished = isFinished;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean getMaintenanceEnabled() {
        return maintenanceEnabled;
    }

    public void setMaintenanceEnabled(boolean maintenanceEnabled) {
        this.maintenanceEnabled = maintenanceEnabled;
    }

    public int getOffLineState() {
        return offLineState;
    }

    /**
     * Stores any int as given, with no range check.
     */
    public void setOffLineState(int offLineState) {
        this.offLineState = offLineState;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<ModulesBean> getModules() {
        return modules;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list change this record.
     */
    public void setModules(List<ModulesBean> modules) {
        this.modules = modules;
    }

    @Override
    public String toString() {
        // Lists every field for logs; strings are wrapped in quotes, so a null id prints as
        // id='null' and looks the same as the text null.
        return "InspectionRecordDetailBean{" +
                "primary_key=" + primary_key +
                ", id='" + id + '\'' +
                ", deviceNo='" + deviceNo + '\'' +
                ", orgName='" + orgName + '\'' +
                ", hytDataId='" + hytDataId + '\'' +
                ", bdStatus=" + bdStatus +
                ", eqStatus=" + eqStatus +
                ", inspectionTime='" + inspectionTime + '\'' +
                ", inspectorName='" + inspectorName + '\'' +
                ", isFinished=" + isFinished +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", maintenanceEnabled=" + maintenanceEnabled +
                ", offLineState=" + offLineState +
                ", state='" + state + '\'' +
                ", modules=" + modules +
                '}';
    }
}
