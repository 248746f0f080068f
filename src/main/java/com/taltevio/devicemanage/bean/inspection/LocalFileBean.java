/*
 * Holds one photo record that greenDAO stores through LocalFileBeanDao and that Android can pass
 * between components as a Parcelable. LocalFileBeanDao's readEntity calls the all-fields
 * constructor, and the no-arg constructor and the setters let it refill an existing instance.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, or every
 * later field is read from the wrong place.
 */
package com.taltevio.devicemanage.bean.inspection;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A photo taken on the device and not uploaded yet. type 1 = inspection (module) photo,
 * 2 = maintenance (history) photo; the row is linked to its module by deviceNo + module only.
 */
@Entity
public class LocalFileBean implements Parcelable {

    /**
     * Local key only, null until the row is inserted.
     */
    @Id(autoincrement = true)
    private Long primary_key;
    private String realPath;
    private int type;
    private String deviceNo;
    private String module;
    /**
     * The file-store id once the photo has been uploaded.
     */
    private String imageUrl;

    /**
     * Argument order matches the table's column order, so the DAO can pass the cursor values in
     * sequence.
     */
    public LocalFileBean(Long primary_key, String realPath, int type, String deviceNo,
            String module, String imageUrl) {
        this.primary_key = primary_key;
        this.realPath = realPath;
        this.type = type;
        this.deviceNo = deviceNo;
        this.module = module;
        this.imageUrl = imageUrl;
    }

    public LocalFileBean() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them.
     */
    protected LocalFileBean(Parcel in) {
        // A marker byte precedes the key: 0 means null and no long follows.
        if (in.readByte() == 0) {
            primary_key = null;
        } else {
            primary_key = in.readLong();
        }
        realPath = in.readString();
        type = in.readInt();
        deviceNo = in.readString();
        module = in.readString();
        imageUrl = in.readString();
    }

    /**
     * Writes in a fixed order: the key marker and an optional long, then realPath, type, deviceNo,
     * module and imageUrl. For example, a null key writes a single 0 byte, while a key of 7 writes
     * the byte 1 followed by the long 7.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (primary_key == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(primary_key);
        }
        dest.writeString(realPath);
        dest.writeInt(type);
        dest.writeString(deviceNo);
        dest.writeString(module);
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild LocalFileBean objects and arrays from
     * a Parcel.
     */
    public static final Creator<LocalFileBean> CREATOR = new Creator<LocalFileBean>() {
        @Override
        public LocalFileBean createFromParcel(Parcel in) {
            return new LocalFileBean(in);
        }

        @Override
        public LocalFileBean[] newArray(int size) {
            return new LocalFileBean[size];
        }
    };

    public Long getPrimary_key() {
        return primary_key;
    }

    public void setPrimary_key(Long primary_key) {
        this.primary_key = primary_key;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
        return "LocalFileBean{" +
                "primary_key=" + primary_key +
                ", realPath='" + realPath + '\'' +
                ", type=" + type +
                ", deviceNo='" + deviceNo + '\'' +
                ", module='" + module + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }
}
