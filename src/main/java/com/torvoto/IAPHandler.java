/*
 * Gives Pay a message handler tied to the activity's main looper rather than to the looper of
 * whichever thread builds it.
 */
package com.torvoto;

import android.app.Activity;
import android.os.Handler;

/**
 * The Handler that Pay makes for the activity; it runs on the activity's main thread.
 */
public class IAPHandler extends Handler {

	public IAPHandler(Activity context) {
		super(context.getMainLooper());
	}
}
