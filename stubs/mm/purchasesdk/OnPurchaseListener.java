// Stand-in for the MM purchase SDK's listener, which can't be had here.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {

	/** The answer to an order: its result code, and the order's details ("Paycode"). */
	void onBillingFinish(int code, HashMap args);
}
