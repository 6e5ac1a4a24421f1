/*
 * Game activity that loads the native cocos2dcpp library when the class loads, then in onCreate
 * stores itself as instance, maps the SIM operator to OperatoId, and only after both are set calls
 * Billing.initBilling.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;

public class AppActivity extends Activity {

	public static Activity instance;
	public static int OperatoId = -1; //0 移动, 1 联通, 2 电信, -1 无sim卡

	static {
		System.loadLibrary("cocos2dcpp");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		OperatoId = getOperatoId(tm.getSimOperator());
		Billing.initBilling(this);
	}

	/**
	 * Matches the MCC+MNC string from getSimOperator; an empty string, as with no SIM, or any
	 * unlisted code gives -1, so "46011" gives 2 but "46010" gives -1.
	 */
	private static int getOperatoId(String simOperator) {
		switch (simOperator) {
		case "46000": case "46002": case "46004": case "46007": case "46008":
			return 0;
		case "46001": case "46006": case "46009":
			return 1;
		case "46003": case "46005": case "46011":
			return 2;
		default:
			return -1;
		}
	}
}
