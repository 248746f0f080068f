package com.taltevio.devicemanage.bean;

/**
 * The newest app version on the server; fileId names the apk in the file store.
 */
public class VersionBean {

    /**
     * Nullable: a missing code means there is nothing to compare.
     */
    private Integer versionCode;
    private String fileId;

    public Integer getVersionCode() {
        return versionCode;
    }

    public String getFileId() {
        return fileId;
    }
}
