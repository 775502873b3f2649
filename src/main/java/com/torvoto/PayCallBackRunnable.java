/*
 * Runs once per SDK purchase result and reports it to native code. Deal codes 102, 104 and 1001
 * count as success and send status 0 with the stored amount and the internal code mapped from the
 * Paycode argument. Missing arguments send -2, a blank Paycode sends -1, and any other deal code
 * sends -3.
 */
package com.torvoto;

import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

import mm.purchasesdk.Purchase;

public class PayCallBackRunnable implements Runnable{

	private String TAG = "SDKCALLBACK";
	private int m_nDealCode; 
	private HashMap m_aArgs;
	
	public PayCallBackRunnable(int nDealCode, HashMap aArgs){
		m_nDealCode = nDealCode;
		m_aArgs = aArgs;
	}
	public void run() {

		// 102、104、1001 视为订购成功
		if (m_nDealCode == 102 || m_nDealCode == 104 || m_nDealCode == 1001) {  
			if(m_aArgs == null)
			{
				Pay.notifyNativePayResult(-2, 0, -1);
				return;
			}
			String lPaytype = null;			
			lPaytype = (String) m_aArgs.get("Paycode");
			if(lPaytype == null || 0 == lPaytype.trim().length())
			{
				Pay.notifyNativePayResult(-1, 0, -1);
				return;
			}
			Pay.notifyNativePayResult(0, Pay.s_nPayRmbNumber, Pay.getInsideCode(lPaytype));
			
	        UMGameAgent.pay(Pay.s_nPayRmbNumber, Pay.s_sPayString, 1, (double)0.0, 5);
	        
	      }else {
			String msg = "订购结果：" + Purchase.getReason(m_nDealCode);			
			Pay.notifyNativePayResult(-3, 0, -1);
		}		
	}

}
