/*
 * Stand-in for the billing SDK (mm.purchasesdk.Purchase), which cannot be had here. It takes no
 * money and reaches no billing service: every order answers unpaid through the listener. Not the
 * real SDK.
 */
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	public static final int INIT_OK = 100;
	public static final int ORDER_UNPAID = 401;

	private static final Purchase INSTANCE = new Purchase();

	public static Purchase getInstance() {
		return INSTANCE;
	}

	public void init(Context context, final OnPurchaseListener listener) {
		answer(new Runnable() {
			public void run() {
				listener.onInitFinish(INIT_OK);
			}
		});
	}

	/** Answers unpaid, with the pay code it was given. */
	public void order(Context context, final String paycode, final OnPurchaseListener listener) {
		answer(new Runnable() {
			public void run() {
				HashMap<String, String> result = new HashMap<String, String>();
				result.put("Paycode", paycode);
				listener.onBillingFinish(ORDER_UNPAID, result);
			}
		});
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "init ok";
		case ORDER_UNPAID:
			return "not paid: billing is not available";
		default:
			return "unknown code " + code;
		}
	}

	private static void answer(Runnable r) {
		new Thread(r, "purchase-stand-in").start();
	}
}
