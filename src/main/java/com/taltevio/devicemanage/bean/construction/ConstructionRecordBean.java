/*
 * Carries one construction record between screens as a Parcelable: site, stage, organisation,
 * creator, time, remarks and attached files. The empty constructor leaves every field null and
 * there are no setters, so values come only from the Parcel constructor or from filling the
 * private fields directly. writeToParcel and the Parcel constructor must list the fields in the
 * same order, since a Parcel stores no names.
 */
package com.taltevio.devicemanage.bean.construction;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.devicemanage.bean.inspection.PatrolFileBean;

import java.util.List;

/**
 * 施工记录. stage is a ConstructionStageBean code, stageName its display name. Also the
 * recordDetail variable of the construction detail layout.
 */
public class ConstructionRecordBean implements Parcelable {

    private String id;
    private String siteName;
    private String stage;
    private String stageName;
    private String orgName;
    private String creatorName;
    private String createTime;
    private String remarks;
    /**
     * Attached files, each written and rebuilt through PatrolFileBean's own Parcelable methods.
     */
    private List<PatrolFileBean> recordFilesList;

    public ConstructionRecordBean() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them.
     */
    protected ConstructionRecordBean(Parcel in) {
        // Each readString pairs with one writeString in writeToParcel; dropping or swapping a line
        // here shifts every later field.
        id = in.readString();
        siteName = in.readString();
        stage = in.readString();
        stageName = in.readString();
        orgName = in.readString();
        creatorName = in.readString();
        createTime = in.readString();
        remarks = in.readString();
        // createTypedArrayList builds a new ArrayList with PatrolFileBean.CREATOR, so the receiver
        // gets its own list, not the sender's.
        recordFilesList = in.createTypedArrayList(PatrolFileBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(siteName);
        dest.writeString(stage);
        dest.writeString(stageName);
        dest.writeString(orgName);
        dest.writeString(creatorName);
        dest.writeString(createTime);
        dest.writeString(remarks);
        // A null list is read back as null, an empty one as empty.
        dest.writeTypedList(recordFilesList);
    }

    @Override
    public int describeContents() {
        // 0: the contents hold no file descriptors.
        return 0;
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild the bean from a Parcel;
     * unparcelling fails without it.
     */
    public static final Creator<ConstructionRecordBean> CREATOR = new Creator<ConstructionRecordBean>() {
        @Override
        public ConstructionRecordBean createFromParcel(Parcel in) {
            return new ConstructionRecordBean(in);
        }

        @Override
        public ConstructionRecordBean[] newArray(int size) {
            // Returns an array of nulls of the given size for the platform to fill.
            return new ConstructionRecordBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getStage() {
        return stage;
    }

    public String getStageName() {
        return stageName;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Returns the held list itself, so a caller that changes it changes this bean.
     */
    public List<PatrolFileBean> getRecordFilesList() {
        return recordFilesList;
    }
}
