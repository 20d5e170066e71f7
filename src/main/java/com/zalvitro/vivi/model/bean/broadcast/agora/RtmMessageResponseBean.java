/*
 * Declares no members and extends only Object, so it carries no data.
 */
package com.zalvitro.vivi.model.bean.broadcast.agora;

public class RtmMessageResponseBean {
}
