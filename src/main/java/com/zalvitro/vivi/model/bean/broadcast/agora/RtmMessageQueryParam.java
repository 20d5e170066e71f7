/*
 * Bundles an RtmGetEventFilterBean with offset, limit and an order string. There are no getters,
 * so code can read the values only through reflection.
 */
package com.zalvitro.vivi.model.bean.broadcast.agora;

import com.zalvitro.vivi.model.bean.broadcast.RtmGetEventFilterBean;

public class RtmMessageQueryParam {

    private RtmGetEventFilterBean filter;
    private int offset;
    private int limit;
    private String order;

    /**
     * Leaves filter and order null, and offset and limit 0.
     */
    public RtmMessageQueryParam() {
    }

    public RtmMessageQueryParam(RtmGetEventFilterBean filter, int offset, int limit, String order) {
        // Stores the filter by reference, so setter calls made on it later are seen through this
        // object.
        this.filter = filter;
        this.offset = offset;
        this.limit = limit;
        this.order = order;
    }
}
