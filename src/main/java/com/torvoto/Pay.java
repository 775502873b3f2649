/*
 * Connects the game's native code to the purchase SDK. The native side calls pay with an internal
 * item type, which is posted to a Handler, turned into the SDK pay code and ordered. Results reach
 * native code through notifyNativePayResult, which PayCallBackRunnable calls. setActivity must run
 * first: it builds the listener, initializes the SDK and fills the two-way code maps and the
 * quantity map that every lookup depends on. The last requested amount and pay code sit in static
 * fields that the callback code reads.
 */
package com.torvoto;

import android.os.Handler;
import android.os.Message;

import com.umeng.fb.FeedbackAgent;

import java.util.HashMap;
import java.util.Map;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Pay {
	public static final String LEASE_PAYCODE_RELIVE = "30000899645801"; 				// 复活
	public static final String LEASE_PAYCODE_LEVL_UP_MAX = "30000899645802";
	public static final String LEASE_PAYCODE_UNLOCK_STAGE_3 = "30000899645803";
	public static final String LEASE_PAYCODE_UNLOCK_STAGE_4 = "30000899645804";
	public static final String LEASE_PAYCODE_UNLOCK_STAGE_5 = "30000899645805";
	public static final String LEASE_PAYCODE_BAG_XINSHOU = "30000899645806"; 			// 新手礼包
	public static final String LEASE_PAYCODE_BAG_CHAOZHI = "30000899645807"; 			// 超值礼包
	public static final String LEASE_PAYCODE_BAG_SHUANGPIN = "30000899645808";
	public static final String LEASE_PAYCODE_BAG_SS = "30000899645809";
	public static final String LEASE_PAYCODE_BAG_CHAOSHEN = "30000899645810"; 			// 超神礼包
	public static final String LEASE_PAYCODE_BAG_SHANDIAN = "30000899645811"; 			// 闪电礼包
	public static final String LEASE_PAYCODE_BUY_SHUIJING_88 = "30000899645812";
	public static final String LEASE_PAYCODE_BUY_SHUIJING_266 = "30000899645813";
	public static final String LEASE_PAYCODE_BUY_SHUIJING_388 = "30000899645814";
	public static final String LEASE_PAYCODE_BAG_CHAOMENG = "30000899645815"; 			// 超萌礼包
	public static final String LEASE_PAYCODE_BUY_SHUIJING_10 = "30000879220412";
	
	public final static int XG_PAY_TYPE_RELIVE = 101;  									// 复活
	public final static int XG_PAY_TYPE_LEVL_UP_MAX = 201;
	public final static int XG_PAY_TYPE_UNLOCK_STAGE_3 = 301;
	public final static int XG_PAY_TYPE_UNLOCK_STAGE_4 = 302;
	public final static int XG_PAY_TYPE_UNLOCK_STAGE_5 = 303;
	public final static int XG_PAY_TYPE_BAG_XINSHOU = 401;  							// 新手礼包
	public final static int XG_PAY_TYPE_BAG_CHAOZHI = 402;								// 超值礼包
	public final static int XG_PAY_TYPE_BAG_SHUANGPIN = 403;
	public final static int XG_PAY_TYPE_BAG_SS = 404;
	public final static int XG_PAY_TYPE_BAG_CHAOSHEN = 405;								// 超神礼包
	public final static int XG_PAY_TYPE_BAG_SHANDIAN = 406;								// 闪电礼包
	public final static int XG_PAY_TYPE_BAG_CHAOMENG = 407;								// 超萌礼包
	
	public final static int XG_PAY_TYPE_BUY_SHUIJING_10 = 501;
	public final static int XG_PAY_TYPE_BUY_SHUIJING_88 = 502;
	public final static int XG_PAY_TYPE_BUY_SHUIJING_266 = 503;
	public final static int XG_PAY_TYPE_BUY_SHUIJING_388 = 504;
	
	static public native void notifyNativePayResult(int netcode,int rmb,int paycode);
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";
	public static Purchase purchase;	
	public static int s_nPayType = 0;
	public static int s_nPayRmbNumber = 0;								// 需要支付的RMB数量
	/**
	 * Pay code of the most recent order, set in fiapHandler and read by PayCallBackRunnable for
	 * analytics.
	 */
	public static String s_sPayString = "";
	public static IAPListener mListener;
	static Cocos2dxActivity mActivityInstance;								// 当前Activity类

	/**
	 * Quantity per SDK pay code for the crystal purchases; any code not present counts as 1.
	 */
	private static Map<String,Integer> m_mBuyNumber = new HashMap<String,Integer>();
	private static Map<String,Integer> m_mPayCodeToInsideCode = new HashMap<String,Integer>();
	private static Map<Integer,String> m_mInsideCodeToPayCode = new HashMap<Integer,String>();
	
	private static void initMapping()
	{
		m_mPayCodeToInsideCode.put(LEASE_PAYCODE_RELIVE, XG_PAY_TYPE_RELIVE);
		m_mPayCodeToInsideCode.put(LEASE_PAYCODE_LEVL_UP_MAX, XG_PAY_TYPE_LEVL_UP_MAX);
		m_mPayCodeToInsideCode.put(LEASE_PAYCODE_UNLOCK_STAGE_3, XG_PAY_TYPE_UNLOCK_STAGE_3);
		m_mPayCodeToInsideCode.put(LEASE_PAYCODE_UNLOCK_STAGE_4, XG_PAY_TYPE_UNLOCK_STAGE_4);
		m_mPayCodeToInsideCode.put(LEASE_PAYCODE_UNLOCK_STAGE_5, XG_PAY_TYPE_UNLOCK_STAGE_5);
		m_mPayCodeToInsideCode.put(LEASE_PAYCODE_BAG_XINSHOU, XG_PAY_TYPE_BAG_XINSHOU);
		m_mPayCodeToInsideCode.put(LEASE_PAYCODE_BAG_CHAOZHI, XG_PAY_TYPE_BAG_CHAOZHI);
		m_mPayCodeToInsideCode.put(LEASE_PAYCODE_BAG_SHUANGPIN, XG_PAY_TYPE_BAG_SHUANGPIN);
		m_mPayCodeToInsideCode.put(LEASE_PAYCODE_BAG_SS, XG_PAY_TYPE_BAG_SS);
		m_mPayCodeToInsideCode.put(LEASE_PAYCODE_BAG_CHAOSHEN, XG_PAY_TYPE_BAG_CHAOSHEN);
		m_mPayCodeToInsideCode.put(LEASE_PAYCODE_BAG_SHANDIAN, XG_PAY_TYPE_BAG_SHANDIAN);
		m_mPayCodeToInsideCode.put(LEASE_PAYCODE_BAG_CHAOMENG, XG_PAY_TYPE_BAG_CHAOMENG);
		m_mPayCodeToInsideCode.put(LEASE_PAYCODE_BUY_SHUIJING_10, XG_PAY_TYPE_BUY_SHUIJING_10);
		m_mPayCodeToInsideCode.put(LEASE_PAYCODE_BUY_SHUIJING_88, XG_PAY_TYPE_BUY_SHUIJING_88);
		m_mPayCodeToInsideCode.put(LEASE_PAYCODE_BUY_SHUIJING_266, XG_PAY_TYPE_BUY_SHUIJING_266);
		m_mPayCodeToInsideCode.put(LEASE_PAYCODE_BUY_SHUIJING_388, XG_PAY_TYPE_BUY_SHUIJING_388);
		

        // The reverse map is built from the forward one, so both must stay one-to-one; if two pay
        // codes shared an internal code, only one of them would survive here.
        java.util.Iterator<String> iter = m_mPayCodeToInsideCode.keySet().iterator();  
        while (iter.hasNext()) 
        {  
            String lKey = iter.next();  
            int value = m_mPayCodeToInsideCode.get(lKey);  
          
            m_mInsideCodeToPayCode.put(value, lKey);
        } 
	}
	
	public static void setActivity(Cocos2dxActivity activity){
		mActivityInstance = activity;
		
		IAPHandler iapHandler = new IAPHandler(mActivityInstance);
		mListener = new IAPListener(mActivityInstance, iapHandler);
		purchase = Purchase.getInstance();
		try
		{
			// A failure here is only printed, and initialization goes on.
			purchase.setAppInfo(APPID, APPKEY, 1); 
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
		}
		try
		{
		   purchase.init(mActivityInstance, mListener);
		} catch (Exception e)
		{
			e.printStackTrace();
			// Returning here skips the map setup, so afterwards getPayCode yields null and
			// getBuyNumber yields 1 for every code.
			return;
	    }

		// initMapping must come before initBuyNumber because addBuyNumber resolves internal codes
		// through the reverse map; in the other order every quantity would be stored under a null
		// key.
		initMapping();
		initBuyNumber();
	}
	
	/**
	 * The no-argument constructor binds this Handler to the looper of the thread that first loads
	 * the class; msg.what carries the internal item type given to pay.
	 */
	static Handler fiapHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			s_sPayString = getPayCode(msg.what);
			purchase.order(mActivityInstance, s_sPayString , mListener);
		}      
	}; 
	
	private static void initBuyNumber()
	{
		addBuyNumber(XG_PAY_TYPE_BUY_SHUIJING_10,10);
		addBuyNumber(XG_PAY_TYPE_BUY_SHUIJING_88,88);
		addBuyNumber(XG_PAY_TYPE_BUY_SHUIJING_266,266);
		addBuyNumber(XG_PAY_TYPE_BUY_SHUIJING_388,388);
	}
	
	private static void addBuyNumber(int lCode, int lNumber)
	{
		String lPayCode = getPayCode(lCode);
		m_mBuyNumber.put(lPayCode, lNumber);
	}
	
	public static int getBuyNumber(String sPayCode)
	{
		Integer result = m_mBuyNumber.get(sPayCode);
		if(result == null)
		{
			// Items without a quantity, such as revive, fall back to 1; the 88-crystal pay code
			// returns 88.
			return 1;
		}
		return result;
	}
	
	public static String getPayCode(int nType) {
		return m_mInsideCodeToPayCode.get(nType);
	}
	
	public static int getInsideCode(String sPayCode) {
		// The map result is unboxed, so an unknown pay code throws NullPointerException instead of
		// returning a default.
		return m_mPayCodeToInsideCode.get(sPayCode);
	}
	
	/**
	 * Only nType picks the product; nNumber is stored for the success report. Returns 0 before the
	 * order is placed, so the real outcome comes later through notifyNativePayResult.
	 */
	public static int pay(int nNumber, int nType) {
		s_nPayType = nType;
		s_nPayRmbNumber = nNumber;
		
		fiapHandler.sendEmptyMessage(nType);
		return 0;
	}
	
	/**
	 * nType is ignored; each call opens the feedback screen for the stored activity.
	 */
	public static int advise(int nType){
		FeedbackAgent agent = new FeedbackAgent(mActivityInstance);
		agent.startFeedbackActivity();
		return 0;
	}
}
