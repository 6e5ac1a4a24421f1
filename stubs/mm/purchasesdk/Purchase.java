/* Stand-in for China Mobile's MM purchase SDK, which can't be had here: it initialises once app info is set,
   and bills nothing: every order is reported to the listener as failed, unpaid. */
package mm.purchasesdk;

import android.content.Context;

public class Purchase {

	private static final Purchase instance = new Purchase();

	private String appId;

	public static Purchase getInstance() {
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(appId == null ? OnPurchaseListener.FAILED : OnPurchaseListener.SUCCESS);
	}

	public void order(Context context, String paycode, int count, OnPurchaseListener listener) {
		listener.onBillingFinish(OnPurchaseListener.FAILED, paycode);
	}
}
