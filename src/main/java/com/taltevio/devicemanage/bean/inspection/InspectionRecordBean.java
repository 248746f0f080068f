/*
 * Carries the summary of one inspection record between screens as a Parcelable: device,
 * organisation, time, inspector, isFinished, state and module list. writeToParcel and the Parcel
 * constructor must handle the fields in the same order and with the same types.
 * InspectionRecordDetailBean's constructor copies these fields through the getters, so a new field
 * here also needs a getter and a copy line there to reach the detail.
 */
package com.taltevio.devicemanage.bean.inspection;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.devicemanage.bean.ModulesBean;

import java.util.List;

/**
 * Summary of an inspection record. The maintenance screens accept it under the "bean" extra and
 * wrap it in an InspectionRecordDetailBean, which copies every field below.
 */
public class InspectionRecordBean implements Parcelable {

    private String id;
    private String deviceNo;
    private String orgName;
    private String hytDataId;
    private String inspectionTime;
    private String inspectorName;
    /**
     * Kept as an int, so it goes through writeInt and readInt, not the string calls around it.
     */
    private int isFinished;
    private String state;
    private List<ModulesBean> modules;

    /**
     * Leaves every field null or 0; with no setters, such an object keeps those values unless its
     * private fields are filled directly.
     */
    public InspectionRecordBean() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them.
     */
    protected InspectionRecordBean(Parcel in) {
        id = in.readString();
        deviceNo = in.readString();
        orgName = in.readString();
        hytDataId = in.readString();
        inspectionTime = in.readString();
        inspectorName = in.readString();
        // readInt here pairs with writeInt in writeToParcel; reading a string at this position
        // would misread every field after it.
        isFinished = in.readInt();
        state = in.readString();
        // A null list written by writeTypedList comes back null; otherwise ModulesBean.CREATOR
        // fills a new ArrayList.
        modules = in.createTypedArrayList(ModulesBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(deviceNo);
        dest.writeString(orgName);
        dest.writeString(hytDataId);
        dest.writeString(inspectionTime);
        dest.writeString(inspectorName);
        dest.writeInt(isFinished);
        dest.writeString(state);
        dest.writeTypedList(modules);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android needs this to rebuild the bean from a Parcel, for example when reading it from an
     * Intent extra.
     */
    public static final Creator<InspectionRecordBean> CREATOR = new Creator<InspectionRecordBean>() {
        @Override
        public InspectionRecordBean createFromParcel(Parcel in) {
            return new InspectionRecordBean(in);
        }

        @Override
        public InspectionRecordBean[] newArray(int size) {
            return new InspectionRecordBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getHytDataId() {
        return hytDataId;
    }

    public String getInspectionTime() {
        return inspectionTime;
    }

    public String getInspectorName() {
        return inspectorName;
    }

    public int getIsFinished() {
        return isFinished;
    }

    public String getState() {
        return state;
    }

    public List<ModulesBean> getModules() {
        // Returns the held list itself, not a copy; InspectionRecordDetailBean's copy constructor
        // keeps this same reference.
        return modules;
    }
}
