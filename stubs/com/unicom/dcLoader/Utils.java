/* Stand-in for China Unicom's payment SDK, which can't be had here: it bills nothing, so every payment
   is answered as failed (2), unpaid; MoreGame shows a Toast where the SDK's game list would open. */
package com.unicom.dcLoader;

import android.app.Activity;
import android.widget.Toast;

public class Utils {

	public interface UnipayPayResultListener {
		void PayResult(String orderid, int ret, int flag, String desc);
	}

	private static final Utils instance = new Utils();

	public static Utils getInstances() {
		return instance;
	}

	public void pay(Activity activity, String code, UnipayPayResultListener listener) {
		listener.PayResult(code + "-" + System.currentTimeMillis(), 2, 0, "unpaid");
	}

	public void MoreGame(Activity activity) {
		Toast.makeText(activity, "更多游戏", Toast.LENGTH_SHORT).show();
	}
}
