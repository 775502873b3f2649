// Stand-in for the game's native (C++) side, which receives Pay.notifyNativePayResult: a
// Robolectric shadow of that native method that keeps each result it was told.
package org.cocos2dx.cpp;

import com.torvoto.Pay;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Pay.class)
public class ShadowPay {

	/** Each result as {netcode, rmb, type}, oldest first. */
	public static final List<int[]> results = new ArrayList<int[]>();

	@Implementation
	protected static void notifyNativePayResult(int netcode, int rmb, int paycode) {
		results.add(new int[] {netcode, rmb, paycode});
	}
}
