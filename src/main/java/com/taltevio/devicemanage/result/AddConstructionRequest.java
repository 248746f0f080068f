/*
 * Carries the fields that Gson writes as the JSON body of a new construction record. Only setters
 * exist, so values flow one way, from the screen into the request.
 */
package com.taltevio.devicemanage.result;

import com.taltevio.devicemanage.bean.inspection.PatrolFileBean;

import java.util.List;

/**
 * Body of the add-construction-record call; recordFilesList holds the already uploaded photos.
 */
public class AddConstructionRequest {

    private String siteName;
    private String stage;
    private String remarks;
    /**
     * A field left unset stays null, and a default Gson instance leaves null fields out of the
     * JSON.
     */
    private List<PatrolFileBean> recordFilesList;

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
