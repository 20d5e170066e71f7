/*
 * Reply bean whose info is a single double, 0.0 until filled.
 */
package com.zalvitro.vivi.model.bean.broadcast;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class RedPacketRatioBean extends BaseResponseBean {

    private double info;

    public double getInfo() {
        return info;
    }
}
