/*
 * Holds the details of one maintenance record and carries it between Android components as a
 * Parcel. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them
 * back in that same order. CREATOR sends unparcelling to that constructor. The nested inspection
 * record and module are written as Parcelables with their class names. The history list is written
 * as a typed list, so it is rebuilt through HistoriesBean.CREATOR.
 */
package com.taltevio.devicemanage.bean.maintenance;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.devicemanage.bean.ModulesBean;
import com.taltevio.devicemanage.bean.inspection.InspectionRecordDetailBean;

import java.util.List;

/**
 * 保养详情的bean
 */
public class MaintenanceDetailBean implements Parcelable {

    private String id;
    /**
     * A primitive int, so an unset state defaults to 0 and is always written.
     * MaintenanceRecordBean instead keeps its state as a nullable Integer.
     */
    private int state;
    private String result;
    private InspectionRecordDetailBean patrolRecInfo;
    private ModulesBean patrolModule;
    private List<HistoriesBean> histories;
    private String maintainer;
    private String maintainerName;
    private String maintenanceTime;
    /**
     * Defaults to 0 when it is not set, and it is parcelled as a plain int.
     */
    private int offLineData;

    public MaintenanceDetailBean() {
    }

    public MaintenanceDetailBean(InspectionRecordDetailBean patrolRecInfo) {

    }

    /**
     * Each read must match writeToParcel's write at the same step. Reordering, adding or dropping
     * a field on only one side shifts every later read, so it gets the wrong value or fails.
     */
    protected MaintenanceDetailBean(Parcel in) {
        id = in.readString();
        state = in.readInt();
        result = in.readString();
        // Uses the nested type's class loader so the framework can load the class named in the
        // parcel. A null that writeParcelable wrote comes back as null.
        patrolRecInfo = in.readParcelable(InspectionRecordDetailBean.class.getClassLoader());
        patrolModule = in.readParcelable(ModulesBean.class.getClassLoader());
        // Typed lists carry no class names, so the element CREATOR must be given here. A null list
        // written by writeTypedList comes back as null, not as an empty list.
        histories = in.createTypedArrayList(HistoriesBean.CREATOR);
        maintainer = in.readString();
        maintainerName = in.readString();
        maintenanceTime = in.readString();
        offLineData = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(state);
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
        // Returns 0 because none of the parcelled fields holds a file descriptor.
        return 0;
    }

    /**
     * The Parcelable contract requires this public static CREATOR field, which the framework looks
     * up by name when it rebuilds the object.
     */
    public static final Creator<MaintenanceDetailBean> CREATOR = new Creator<MaintenanceDetailBean>() {
        @Override
        public MaintenanceDetailBean createFromParcel(Parcel in) {
            return new MaintenanceDetailBean(in);
        }

        @Override
        public MaintenanceDetailBean[] newArray(int size) {
            return new MaintenanceDetailBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public InspectionRecordDetailBean getPatrolRecInfo() {
        return patrolRecInfo;
    }

    public void setPatrolRecInfo(InspectionRecordDetailBean patrolRecInfo) {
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
