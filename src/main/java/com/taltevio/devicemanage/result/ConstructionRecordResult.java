package com.taltevio.devicemanage.result;

import com.taltevio.devicemanage.bean.construction.ConstructionRecordBean;

/**
 * One page of construction records.
 */
public class ConstructionRecordResult extends PagerResult<ConstructionRecordBean> {
}
