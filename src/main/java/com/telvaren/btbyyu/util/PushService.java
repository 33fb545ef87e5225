/*
 * Empty subclass of the JPush JCommonService; all of its behavior is inherited.
 */
package com.telvaren.btbyyu.util;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
