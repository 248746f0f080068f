/*
 * Entity for the signed-in user that greenDAO maps to a table. It has an empty constructor and a
 * full one in column order. The local primary_key is kept apart from the server id, so inserting
 * the same user twice with a null key gives two rows.
 */
package com.taltevio.devicemanage.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The signed-in user, as getInfo returns it; also cached in USER_INFO.db for offline display.
 */
@Entity
public class UserInfo {

    /**
     * Local key only, assigned on insert; the server's user id is {@link #id}.
     */
    @Id(autoincrement = true)
    private Long primary_key;
    /**
     * Server's user id as text; only primary_key is the table key, so nothing makes this value
     * unique.
     */
    private String id;
    private String fullName;
    private String avatar;
    private String orgName;

    /**
     * Arguments follow ordinals 0 to 4 of UserInfoDao.Properties; pass null for primary_key to let
     * an insert assign it.
     */
    public UserInfo(Long primary_key, String id, String fullName, String avatar, String orgName) {
        this.primary_key = primary_key;
        this.id = id;
        this.fullName = fullName;
        this.avatar = avatar;
        this.orgName = orgName;
    }

    /**
     * Leaves every field null.
     */
    public UserInfo() {
    }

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

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
