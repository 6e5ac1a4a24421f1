/* Stand-in for the listener of China Mobile's MM purchase SDK, which can't be had here: what Purchase reports to. */
package mm.purchasesdk;

public interface OnPurchaseListener {

	int SUCCESS = 0;
	int FAILED = 1;

	void onInitFinish(int code);

	void onBillingFinish(int code, String paycode);
}
