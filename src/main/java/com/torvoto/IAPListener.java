/*
 * Receives each billing answer from the purchase SDK and passes its code and details, unchanged,
 * to PayCallBackRunnable on the activity's GL thread.
 */
package com.torvoto;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Hands the billing SDK's answer to the engine's GL thread, where PayCallBackRunnable reports it
 * to native code.
 */
public class IAPListener implements OnPurchaseListener {

	/**
	 * Set once in the constructor; only its GL thread is used.
	 */
	private Cocos2dxActivity mActivity;

	public IAPListener(Cocos2dxActivity activity, IAPHandler handler) {
		mActivity = activity;
	}

	@Override
	public void onBillingFinish(int code, HashMap args) {
		mActivity.runOnGLThread(new PayCallBackRunnable(code, args));
	}
}
