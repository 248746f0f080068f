package com.taltevio.devicemanage.bean.construction;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One keyword of the construction search history. The id is assigned on insert, so the same
 * keyword searched twice is kept as two rows.
 */
@Entity
public class SearchConstructionHistoryBean {

    @Id(autoincrement = true)
    private Long id;
    private String keyword;

    public SearchConstructionHistoryBean(Long id, String keyword) {
        this.id = id;
        this.keyword = keyword;
    }

    public SearchConstructionHistoryBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
