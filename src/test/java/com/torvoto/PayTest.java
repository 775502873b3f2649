/*
 * Drives Pay end to end under Robolectric. The stub Purchase answers each order at once,
 * IAPListener passes the answer through the stub activity's immediate runOnGLThread, and ShadowPay
 * and ShadowUMGameAgent record what reaches native code and Umeng. Every expected array follows
 * ShadowPay's {netcode, rmb, type} order.
 */
package com.torvoto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tencent.tmgp.wxqcpk.AppActivity;
import com.umeng.fb.FeedbackActivity;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;

import org.cocos2dx.cpp.ShadowPay;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

	private AppActivity activity;

	@Before
	public void start() {
		// Both lists are static and outlive each test, so they are emptied before the activity is
		// launched.
		ShadowPay.results.clear();
		ShadowUMGameAgent.calls.clear();
		activity = Robolectric.setupActivity(AppActivity.class);
	}

	private int[] pay(int rmb, int type) {
		Pay.pay(rmb, type);
		// Drains work queued on the main looper so the order has answered before exactly one
		// result is expected.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowPay.results.size());
		return ShadowPay.results.get(0);
	}

	@Test
	public void paidOrderReachesTheGameAndUmeng() {
		// Code 102 counts as paid; the stub falls back to its unpaid answer after this one order.
		Pay.purchase.answerNextOrder(102);

		// A paid order gives the game {0, rmb, type}, and Umeng records the product's pay code
		// with a count of 1.
		assertArrayEquals(new int[] {0, 6, Pay.XG_PAY_TYPE_BUY_SHUIJING_88}, pay(6, Pay.XG_PAY_TYPE_BUY_SHUIJING_88));
		assertEquals(Arrays.asList("pay 6.0 " + Pay.LEASE_PAYCODE_BUY_SHUIJING_88 + " 1"), ShadowUMGameAgent.calls);
	}

	@Test
	public void unpaidOrderTellsTheGameItFailed() {
		// With no answer set, the stub answers 401; the game gets -3 with rmb 0 and type -1, and
		// Umeng records nothing.
		assertArrayEquals(new int[] {-3, 0, -1}, pay(6, Pay.XG_PAY_TYPE_RELIVE));
		assertEquals(0, ShadowUMGameAgent.calls.size());
	}

	@Test
	public void paidAnswerWithoutArgumentsOrPayCodeIsRefused() {
		HashMap<String, String> blank = new HashMap<String, String>();
		blank.put("Paycode", " ");

		// Calling the listener directly skips Purchase; the stub activity runs GL tasks at once,
		// so no idling is needed. Code 104 counts as paid, but null details give -2; code 1001
		// with a blank Paycode gives -1.
		Pay.mListener.onBillingFinish(104, null);
		Pay.mListener.onBillingFinish(1001, blank);

		assertArrayEquals(new int[] {-2, 0, -1}, ShadowPay.results.get(0));
		assertArrayEquals(new int[] {-1, 0, -1}, ShadowPay.results.get(1));
	}

	@Test
	public void everyProductMapsBothWays() throws Exception {
		int products = 0;
		// getFields lists only public fields, so each public LEASE_PAYCODE_ constant needs a
		// public XG_PAY_TYPE_ twin, or getField throws.
		for (Field field : Pay.class.getFields()) {
			if (field.getName().startsWith("LEASE_PAYCODE_")) {
				String payCode = (String) field.get(null);
				int type = Pay.class.getField(field.getName().replace("LEASE_PAYCODE_", "XG_PAY_TYPE_")).getInt(null);
				assertEquals(payCode, Pay.getPayCode(type));
				assertEquals(type, Pay.getInsideCode(payCode));
				products++;
			}
		}
		// Adding a product means raising this count. The buy number comes from the pay code: 88
		// for BUY_SHUIJING_88, 1 for BAG_XINSHOU.
		assertEquals(16, products);
		assertEquals(88, Pay.getBuyNumber(Pay.LEASE_PAYCODE_BUY_SHUIJING_88));
		assertEquals(1, Pay.getBuyNumber(Pay.LEASE_PAYCODE_BAG_XINSHOU));
	}

	@Test
	public void adviseOpensTheFeedbackScreen() {
		Pay.advise(0);

		// Robolectric records the intent that the stub FeedbackAgent starts instead of launching
		// the screen.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
	}
}
