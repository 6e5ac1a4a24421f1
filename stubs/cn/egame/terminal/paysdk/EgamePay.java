/* Stand-in for China Telecom's Egame payment SDK, which can't be had here: it bills nothing,
   so every payment is answered payFailed with NOT_PAID, unpaid. */
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

public class EgamePay {

	public static final int NOT_PAID = -1;

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		listener.payFailed(params, NOT_PAID);
	}
}
