/*
 * Robolectric tests that start AppActivity with a chosen SIM operator, place orders through
 * Billing.sendMessage and check the Toast shown and Billing's result afterwards. Every payment SDK
 * here answers without billing, so success and cancel are reached by calling the listeners
 * directly. Toasts go through a main-Looper handler, so each step idles that Looper before
 * asserting.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.egame.terminal.paysdk.EgamePay;

import mm.purchasesdk.OnPurchaseListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

	@Before
	public void reset() {
		// Billing's result is static and outlives a test; without this reset a DEALWITH left by
		// one test would make the next test's order be ignored.
		Billing.setResult(Billing.INITIAL);
	}

	private static Activity start(String simOperator) {
		Context context = RuntimeEnvironment.getApplication();
		// Set before the activity is built, because onCreate reads the operator only once.
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(simOperator);
		// setup() drives onCreate and the rest of the start-up lifecycle, which runs
		// Billing.initBilling.
		Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		idle();
		return activity;
	}

	private static void idle() {
		// Runs the messages queued on the main Looper, such as the IAPHandler Toasts, which would
		// otherwise not have been shown yet.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void buy(Activity activity, int index) {
		Billing.sendMessage(activity, index);
		idle();
	}

	@Test
	public void startMapsTheSimAndInitialisesMmBilling() {
		Activity activity = start("46002");
		assertEquals(activity, AppActivity.instance);
		assertEquals(0, AppActivity.OperatoId);
		// Purchase.init reports SUCCESS only once setAppInfo has given an app id, so this toast
		// shows Billing set the app info before init.
		assertEquals("初始化成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void chinaMobileOrderIsAnsweredUnpaid() {
		buy(start("46000"), 4);
		assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
		// The order is answered FAILED at once, yet sms_index still holds the index 4 that was
		// asked for.
		assertEquals(4, Billing.sms_index);
		assertEquals(Billing.INITIAL, Billing.getResult());
	}

	@Test
	public void chinaUnicomPaymentIsAnsweredUnpaid() {
		Activity activity = start("46001");
		assertEquals(1, AppActivity.OperatoId);
		buy(activity, 2);
		assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
		assertEquals(Billing.INITIAL, Billing.getResult());
	}

	@Test
	public void chinaTelecomPaymentNamesTheItemAndError() {
		Activity activity = start("46011");
		assertEquals(2, AppActivity.OperatoId);
		buy(activity, 2);
		// The Telecom failure text carries the item name for index 2 and the error code the
		// payment reported.
		assertEquals("道具魔法泡泡支付失败：错误代码：" + EgamePay.NOT_PAID, ShadowToast.getTextOfLatestToast());
		assertEquals(Billing.INITIAL, Billing.getResult());
	}

	@Test
	public void noSimOrdersNothing() {
		// An empty operator string stands for no SIM and maps to -1, so no SDK is called and only
		// the warning is shown.
		Activity activity = start("");
		assertEquals(-1, AppActivity.OperatoId);
		buy(activity, 1);
		assertEquals("无sim卡", ShadowToast.getTextOfLatestToast());
		assertEquals(Billing.INITIAL, Billing.getResult());
	}

	@Test
	public void moreGamesOpensOnTheRunningActivity() {
		start("46001");
		Billing.showMoreGame();
		idle();
		assertEquals("更多游戏", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void purchaseInProgressIgnoresAnother() {
		Activity activity = start("46000");
		// Comparing counts, not the latest text, shows that no Toast at all appeared for the
		// blocked order.
		int toasts = ShadowToast.shownToastCount();
		Billing.setResult(Billing.DEALWITH);
		buy(activity, 1);
		assertEquals(toasts, ShadowToast.shownToastCount());
		assertEquals(Billing.DEALWITH, Billing.getResult());
	}

	@Test
	public void mmSuccessReportsPurchase() {
		Activity activity = start("46000");
		Billing.setResult(Billing.DEALWITH);
		// Purchase.order always answers FAILED, so success is driven by calling the listener
		// directly with SUCCESS.
		new IAPListener(activity, new IAPHandler(activity)).onBillingFinish(OnPurchaseListener.SUCCESS, Billing.mmcodes[0]);
		idle();
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Billing.INITIAL, Billing.getResult());
	}

	@Test
	public void unicomSuccessAndCancelReportThemselves() {
		start("46001");
		Billing.setResult(Billing.DEALWITH);
		// Utils.pay always answers ret 2, so ret 1 (success) and ret 3 (cancel) are given to the
		// callback directly; each call is preceded by DEALWITH to show the callback resets it.
		new Billing.mCallback().PayResult("1", 1, 0, "");
		idle();
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Billing.INITIAL, Billing.getResult());
		Billing.setResult(Billing.DEALWITH);
		new Billing.mCallback().PayResult("2", 3, 0, "");
		idle();
		assertEquals("取消购买", ShadowToast.getTextOfLatestToast());
		assertEquals(Billing.INITIAL, Billing.getResult());
	}
}
