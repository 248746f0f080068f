package com.taltevio.devicemanage.bean.inspection;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Registered in DaoMaster, but no screen reads or writes this table; it holds only its key.
 */
@Entity
public class AbnormalTypeBean {

    @Id
    private Long id;

    public AbnormalTypeBean(Long id) {
        this.id = id;
    }

    public AbnormalTypeBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
