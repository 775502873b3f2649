/*
 * Creates the engine activity, then registers it with Pay and Utils and starts Umeng game
 * analytics, so those helpers work once creation returns.
 */
package com.tencent.tmgp.wxqcpk;

import android.os.Bundle;

import com.torvoto.Pay;
import com.torvoto.Utils;
import com.umeng.analytics.game.UMGameAgent;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Pay.setActivity(this);
		Utils.setActivity(this);
		UMGameAgent.init(this);
	}
}
