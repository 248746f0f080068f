package com.taltevio.devicemanage.result;

import com.taltevio.devicemanage.bean.inspection.InspectionRecordDetailBean;

/**
 * One page of inspection records.
 */
public class InspectionRecordResult extends PagerResult<InspectionRecordDetailBean> {
}
