package com.taltevio.devicemanage.bean.inspection;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file already in the server's file store, as listed in a module, a maintenance history or a
 * construction record. fileId is the file-store id; for photos not yet synced it can hold the
 * local path.
 */
public class PatrolFileBean implements Parcelable {

    private String id;
    private String fileId;
    private String fileName;
    private long fileSize;
    private String contentType;
    private String uploadDate;
    private String ext;

    public PatrolFileBean() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them.
     */
    protected PatrolFileBean(Parcel in) {
        id = in.readString();
        fileId = in.readString();
        fileName = in.readString();
        fileSize = in.readLong();
        contentType = in.readString();
        uploadDate = in.readString();
        ext = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(fileId);
        dest.writeString(fileName);
        dest.writeLong(fileSize);
        dest.writeString(contentType);
        dest.writeString(uploadDate);
        dest.writeString(ext);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PatrolFileBean> CREATOR = new Creator<PatrolFileBean>() {
        @Override
        public PatrolFileBean createFromParcel(Parcel in) {
            return new PatrolFileBean(in);
        }

        @Override
        public PatrolFileBean[] newArray(int size) {
            return new PatrolFileBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
