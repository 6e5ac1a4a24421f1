/*
 * Turns MM purchase callbacks into Billing results and user messages: init only reports success or
 * the failure code, while a billing outcome resets Billing, reports success or failure for the
 * item in Billing.sms_index, and posts the text through IAPHandler.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

import mm.purchasesdk.OnPurchaseListener;

public class IAPListener implements OnPurchaseListener {

	private final IAPHandler iapHandler;

	public IAPListener(Activity context, IAPHandler iapHandler) {
		this.iapHandler = iapHandler;
	}

	@Override
	public void onInitFinish(int code) {
		show(code == SUCCESS ? "初始化成功" : "初始化失败：" + code);
	}

	@Override
	public void onBillingFinish(int code, String paycode) {
		// Reset comes before the reports so a new order is accepted again; while the result stays
		// DEALWITH, Billing.sendMessage ignores further purchases.
		Billing.setResult(Billing.INITIAL);
		if (code == SUCCESS) {
			Billing.callBillingSuccess(Billing.sms_index);
			show("购买成功");
		} else {
			Billing.callBillingfaile(Billing.sms_index);
			show("购买失败");
		}
	}

	private void show(String text) {
		iapHandler.obtainMessage(0, text).sendToTarget();
	}
}
