/*
 * Routes in-game purchase requests to one of three payment SDKs, chosen by AppActivity.OperatoId,
 * and reports each outcome to native code through callBillingSuccess or callBillingfaile with the
 * item index. The static sms_value acts as a single-purchase gate: sendMessage starts a payment
 * only while it is INITIAL, sets it to DEALWITH first, and the result callbacks return it to
 * INITIAL. initBilling must run before an OperatoId 0 purchase, because it creates the shared
 * purchase and mListener objects that sendMessage uses.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.unicom.dcLoader.Utils;

import java.util.HashMap;
import java.util.Map;

import mm.purchasesdk.Purchase;

public class Billing {
	
	/**
	 * Holds one of the four byte states below; any value other than INITIAL makes sendMessage
	 * ignore new requests.
	 */
	public static byte sms_value = 0; 
	
	public static final byte INITIAL = 0;
	public static final byte FAIL = -1;
	public static final byte DEALWITH = 50;
	public static final byte SUCCEED = 100;
	
	public static byte getResult() {
		return sms_value;
	}

	public static void setResult(byte result) {
		Billing.sms_value = result;
	}
	
    private static final String APPID = "YOUR_MM_APP_ID";
    private static final String APPKEY = "YOUR_MM_APP_KEY";
    
    private static final String LEASE_PAYCODE = "000000000000";

    private static String mPaycode;

    private static final int PRODUCT_NUM = 1;
    
    private static int mProductNum = 1;
    
    
    public static int buyGameForm = 0; //购买关卡的形式 
    public static boolean isBuyAgian = false ;
    public static int BUYFORMGAME = 1 ;
    public static int BUYFORMLEVEL = 2 ;
    public static int BUYFORMGAMEBUTTON = 3 ;
    public static int BUYSW = 4 ;
    public static String[]  billingIndex = {"001","002","003","004","005","006","007","008","009","010"};
    public static boolean[]  buyAgian = {true,true,true,true,true,true,true,true,true,true};
    
    /**
     * Each code table is indexed by the same item index, so an index passed to sendMessage must be
     * 0 to 9 in every table.
     */
    public static String[]  mmcodes = {"30000893021501","30000893021502","30000893021503","30000893021504",
    	"30000893021505","30000893021506","30000893021507","30000893021508","30000893021509","30000893021510"};
    public static String[]  wowcodes = {"001","002","003","004",
    	"005","006","007","008","009","010"};
	public static String[]  smscodes = {"5162270","5162271","5162272","5162273",
		"5162274","5162275","5162276","5162277","5162278","5162279"};
	public static String[]  smsnames = {"分数泡泡", "超级指针", "魔法泡泡", "炸弹泡泡",
		"星星泡泡", "回复体力", "超值礼包", "白金礼包",
		"豪华礼包", "泡泡+10"};
    
    public static Purchase purchase;
    
    private static IAPListener mListener;
    
	public static void initBilling(Activity ac){
        IAPHandler iapHandler = new IAPHandler(ac);
        mListener = new IAPListener(ac, iapHandler);
        
        purchase = Purchase.getInstance();
        try {
            // Credentials are set before init, and each step's failure is only printed, so init
            // still runs if setAppInfo throws.
            purchase.setAppInfo(APPID, APPKEY);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        try {
            purchase.init(ac, mListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	/**
	 * Kept in a static field because mCallback receives no index and reads this value when the
	 * result arrives.
	 */
	public static int sms_index = 0;//当前购买的计费点下标 
	public static void sendMessage(final Activity ac, int index){
		
		// OperatoId 0 uses Purchase, 1 uses Utils, 2 uses EgamePay; any other value only shows a
		// toast and changes no state.
		if(AppActivity.OperatoId == 0){
			if (sms_value == Billing.INITIAL) {
				sms_index = index ;
				// Marking DEALWITH before the SDK call makes a second tap during a pending payment
				// a no-op.
				setResult(DEALWITH);
				
				try {
					// The outcome for this branch arrives through mListener, not through code in
					// this method.
					purchase.order(ac, mmcodes[index], PRODUCT_NUM, mListener);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		}
		else if(AppActivity.OperatoId == 1){
			if (sms_value == Billing.INITIAL) {
				sms_index = index ;
				setResult(DEALWITH);
				Utils.getInstances().pay(ac, wowcodes[index],
						new mCallback());
			}
			
		}else if(AppActivity.OperatoId == 2){
			
			if(sms_value == Billing.INITIAL){
				sms_index = index ;
				setResult(DEALWITH);
				HashMap<String, String> payParams = new HashMap<String, String>();
			    // 支付编号
				payParams.put("toolsAlias", smscodes[index]);
			    // 道具名称
				payParams.put("toolsDesc", smsnames[index]);
				// This listener uses the captured index rather than sms_index, so each reply
				// reports the item it was started for.
				EgamePay.pay(ac, payParams, new EgamePayListener() {
					
					@Override
					public void paySuccess(Map<String, String> params) {
						setResult(INITIAL); 
						callBillingSuccess(index);
						Toast.makeText(ac, "道具(" + params.get("toolsDesc") + ")支付成功。", Toast.LENGTH_LONG).show();
					}
					
					@Override
					public void payFailed(Map<String, String> params, int errorInt) {
						// Failure and cancellation both reset the gate and report through
						// callBillingfaile, so native code cannot tell them apart.
						setResult(INITIAL); 
						callBillingfaile(index);
						Toast.makeText(ac, "道具" + params.get("toolsDesc") + "支付失败：" + "错误代码：" + errorInt, Toast.LENGTH_LONG).show();
					}
					
					@Override
					public void payCancel(Map<String, String> params) {
						setResult(INITIAL); 
						callBillingfaile(index);
						Toast.makeText(ac, "道具" + params.get("toolsDesc") + "支付已取消", Toast.LENGTH_LONG).show();
					}
				});
			}
		}else{
			Toast.makeText(AppActivity.instance, "无sim卡", Toast.LENGTH_LONG).show();
		}
	}
	
	
	public static void showMoreGame(){
		Utils.getInstances().MoreGame(AppActivity.instance);
	}

	/**
	 * Implemented in native code; the argument is the item index, for example 2 for the third
	 * entry in each table.
	 */
	public static native void callBillingSuccess(int i);
    public static native void callBillingfaile(int i);

	public static class mCallback implements Utils.UnipayPayResultListener {

		@Override
		public void  PayResult(String orderid, int ret, int flag, String desc) {
			// Result code 1 is success, 2 failure, 3 cancel; any other code leaves sms_value at
			// DEALWITH, so later purchases stay blocked until a recognised code arrives.
			switch (ret) {
			case 1:
				setResult(INITIAL); 
				callBillingSuccess(sms_index);
				Toast.makeText(AppActivity.instance, "购买成功", Toast.LENGTH_LONG).show();
				break;
			case 2:
				setResult(INITIAL); 
				callBillingfaile(sms_index);
				Toast.makeText(AppActivity.instance, "购买失败", Toast.LENGTH_LONG).show();
				break;
			case 3:
				setResult(INITIAL); 
				callBillingfaile(sms_index);
				Toast.makeText(AppActivity.instance, "取消购买", Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}
		}
	}
}
