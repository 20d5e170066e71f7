/*
 * Reply bean whose info is a single int, 0 until filled.
 */
package com.zalvitro.vivi.model.bean.broadcast;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class RedPacketGetBean extends BaseResponseBean {

    private int info;

    public int getInfo() {
        return info;
    }
}
