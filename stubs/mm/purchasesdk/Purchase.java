// Stand-in for the MM purchase SDK, which can't be had here. No order is ever paid unless a
// test's own call says so.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {

	/** The answer to an order that is not paid. */
	public static final int NOT_PAID = 401;

	private static Purchase sInstance;
	private int mNextAnswer = NOT_PAID;

	public static Purchase getInstance() {
		if (sInstance == null) {
			sInstance = new Purchase();
		}
		return sInstance;
	}

	public void setAppInfo(String appId, String appKey, int skipResult) {
	}

	/**
	 * Does nothing in this stub, whereas the MM SDK prepares billing here; orders in this stub
	 * work without it.
	 */
	public void init(Context context, OnPurchaseListener listener) {
	}

	/** Makes the next order, and only that one, answer with code. For tests. */
	public void answerNextOrder(int code) {
		mNextAnswer = code;
	}

	/** Answers the listener at once, with the ordered pay code as "Paycode". */
	public void order(Context context, String payCode, OnPurchaseListener listener) {
		int code = mNextAnswer;
		mNextAnswer = NOT_PAID;
		HashMap<String, String> args = new HashMap<String, String>();
		args.put("Paycode", payCode);
		listener.onBillingFinish(code, args);
	}

	public static String getReason(int code) {
		if (code == 102 || code == 104 || code == 1001) {
			return "paid (" + code + ")";
		}
		return "not paid (" + code + ")";
	}
}
