package com.taltevio.devicemanage.data;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A file of the downloaded base data (element of BaseMaintenanceBean.patrolFileList). No screen
 * reads its members; it holds only its key.
 */
@Entity
public class BaseFileBean {

    @Id
    private String id;

    public BaseFileBean(String id) {
        this.id = id;
    }

    public BaseFileBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
