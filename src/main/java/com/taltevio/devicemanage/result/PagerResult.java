package com.taltevio.devicemanage.result;

import java.util.List;

/**
 * One page of a paged list; last is true on the final page.
 */
public class PagerResult<T> {

    private List<T> aaData;
    private boolean first;
    private boolean last;

    public List<T> getAaData() {
        return aaData;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isLast() {
        return last;
    }
}
