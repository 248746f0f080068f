package com.taltevio.devicemanage.result;

import com.taltevio.devicemanage.bean.inspection.PatrolFileBean;

import java.util.List;

/**
 * Body of the modify-construction-record call; id names the record, recordFilesList is the full
 * list of photos the record keeps.
 */
public class ModifyConstructionRequest {

    private String id;
    private String siteName;
    private String stage;
    private String remarks;
    private List<PatrolFileBean> recordFilesList;

    public void setId(String id) {
        this.id = id;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRecordFilesList(List<PatrolFileBean> recordFilesList) {
        this.recordFilesList = recordFilesList;
    }
}
