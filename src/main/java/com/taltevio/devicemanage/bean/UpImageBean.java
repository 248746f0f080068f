/*
 * Holds the answer to a file upload as read-only fields. No constructor or setter assigns them, so
 * each field keeps its default until its private value is filled directly: null for the strings, 0
 * for fileSize.
 */
package com.taltevio.devicemanage.bean;

/**
 * Answer of a file upload; id is the file-store id of the uploaded file.
 */
public class UpImageBean {

    private String id;
    private String fileName;
    /**
     * A long, so it holds sizes past the int range.
     */
    private long fileSize;
    private String contentType;
    private String uploaddate;
    private String updatedate;
    private String ext;

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getContentType() {
        return contentType;
    }

    public String getUploaddate() {
        return uploaddate;
    }

    public String getUpdatedate() {
        return updatedate;
    }

    public String getExt() {
        return ext;
    }
}
