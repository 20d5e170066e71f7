/*
 * Reply bean that adds a long create_date and an int status to the inherited ret, errMsg and code
 * fields.
 */
package com.zalvitro.vivi.model.bean.anchor;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class AnchorInfoBean extends BaseResponseBean {

    private long create_date;
    private int status;

    public long getCreate_date() {
        return create_date;
    }

    public int getStatus() {
        return status;
    }
}
