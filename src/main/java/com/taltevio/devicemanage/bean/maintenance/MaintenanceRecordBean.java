/*
 * Holds one maintenance record for a list and carries it as a Parcel. Its field order matches
 * MaintenanceDetailBean, but the state is a nullable Integer and the nested record is an
 * InspectionRecordBean. A presence byte written before the state lets null survive the round trip.
 * The Parcel constructor must read every field in exactly the order writeToParcel writes it.
 */
package com.taltevio.devicemanage.bean.maintenance;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.devicemanage.bean.ModulesBean;
import com.taltevio.devicemanage.bean.inspection.InspectionRecordBean;

import java.util.List;

/**
 * 保养记录列表
 */
public class MaintenanceRecordBean implements Parcelable {

    private String id;
    /**
     * Nullable so that a missing state stays distinct from 0. Callers of getState must handle null
     * before unboxing.
     */
    private Integer state;
    private String result;
    private InspectionRecordBean patrolRecInfo;
    private ModulesBean patrolModule;
    private List<HistoriesBean> histories;
    private String maintainer;
    private String maintainerName;
    private String maintenanceTime;
    private int offLineData;

    public MaintenanceRecordBean() {
    }

    /**
     * Reads mirror writeToParcel step by step, including the marker byte before state, so both
     * methods must change together.
     */
    protected MaintenanceRecordBean(Parcel in) {
        id = in.readString();
        // Byte 0 means no state follows. For example, a null state writes only byte 0, while state
        // 3 writes byte 1 and then the int 3. The int is read only after byte 1.
        if (in.readByte() == 0) {
            state = null;
        } else {
            state = in.readInt();
        }
        result = in.readString();
        // Must use InspectionRecordBean, the type that writeToParcel writes, not the detail record
        // type.
        patrolRecInfo = in.readParcelable(InspectionRecordBean.class.getClassLoader());
        patrolModule = in.readParcelable(ModulesBean.class.getClassLoader());
        // HistoriesBean.CREATOR rebuilds each element. A null list that was written comes back as
        // null.
        histories = in.createTypedArrayList(HistoriesBean.CREATOR);
        maintainer = in.readString();
        maintainerName = in.readString();
        maintenanceTime = in.readString();
        offLineData = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // Calling writeInt on a null Integer would throw a NullPointerException when it unboxes,
        // so a null state is written as the marker byte alone.
        if (state == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(state);
        }
        dest.writeString(result);
        dest.writeParcelable(patrolRecInfo, flags);
        dest.writeParcelable(patrolModule, flags);
        dest.writeTypedList(histories);
        dest.writeString(maintainer);
        dest.writeString(maintainerName);
        dest.writeString(maintenanceTime);
        dest.writeInt(offLineData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework finds this public static field by name when it unparcels a
     * MaintenanceRecordBean.
     */
    public static final Creator<MaintenanceRecordBean> CREATOR = new Creator<MaintenanceRecordBean>() {
        @Override
        public MaintenanceRecordBean createFromParcel(Parcel in) {
            return new MaintenanceRecordBean(in);
        }

        @Override
        public MaintenanceRecordBean[] newArray(int size) {
            return new MaintenanceRecordBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public InspectionRecordBean getPatrolRecInfo() {
        return patrolRecInfo;
    }

    public void setPatrolRecInfo(InspectionRecordBean patrolRecInfo) {
        this.patrolRecInfo = patrolRecInfo;
    }

    public ModulesBean getPatrolModule() {
        return patrolModule;
    }

    public void setPatrolModule(ModulesBean patrolModule) {
        this.patrolModule = patrolModule;
    }

    public List<HistoriesBean> getHistories() {
        return histories;
    }

    public void setHistories(List<HistoriesBean> histories) {
        this.histories = histories;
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

    public int getOffLineData() {
        return offLineData;
    }

    public void setOffLineData(int offLineData) {
        this.offLineData = offLineData;
    }
}
