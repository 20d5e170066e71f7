/*
 * JPush's common service, extended without any changes.
 */
package com.zalvitro.vivi.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
