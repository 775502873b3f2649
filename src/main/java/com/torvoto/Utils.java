/*
 * Static helpers the game calls for device state, manifest meta-data values, analytics level
 * events and the current date. setActivity must be called first, because every device and
 * meta-data lookup goes through the stored activity and would otherwise throw
 * NullPointerException. The meta-data getters differ only in their key and all go through
 * getMetaDataValueString.
 */
package com.torvoto;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.umeng.analytics.game.UMGameAgent;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Utils {

	static Cocos2dxActivity mActivityInstance;
	
	public static void setActivity(Cocos2dxActivity activity){
		mActivityInstance = activity;
	}

	/**
	 * Returns 1 only for SIM_STATE_READY; every other state, including ones not listed, yields 0.
	 */
	public static int isSimCardReady(){
        TelephonyManager telMgr = (TelephonyManager) mActivityInstance.getSystemService(Context.TELEPHONY_SERVICE);  
        int simState = telMgr.getSimState();  
        switch (simState) {  
        case TelephonyManager.SIM_STATE_ABSENT:  
            return 0;  
        case TelephonyManager.SIM_STATE_UNKNOWN:  
            return 0;  
        case TelephonyManager.SIM_STATE_NETWORK_LOCKED:  
            return 0;  
        case TelephonyManager.SIM_STATE_PIN_REQUIRED:  
            return 0;  
        case TelephonyManager.SIM_STATE_PUK_REQUIRED:  
            return 0;  
        case TelephonyManager.SIM_STATE_READY:  
            return 1;  
        }  
		return 0;  
	  }
	
	public static String getImei() {
		  TelephonyManager telephonyManager = (TelephonyManager) mActivityInstance.getSystemService(Context.TELEPHONY_SERVICE);
		  return telephonyManager.getDeviceId(); //获取设备的ID
	}
	
	//业务定义的SDK参数
	public static String getCpId() {
		return getMetaDataValueString("com.torvoto.cpid", mActivityInstance);
	}
	public static String getAppId() {
		return getMetaDataValueString("com.torvoto.appid", mActivityInstance);
	}
	
	public static String getChannelString()	{
		return getMetaDataValueString("com.torvoto.channel.id", mActivityInstance);
	}

	public static String getSubChannelString()
	{
		return getMetaDataValueString("com.torvoto.channel.subid", mActivityInstance);
	}
	
	public static String getProtocolId()
	{
		return getMetaDataValueString("com.torvoto.protocol.id", mActivityInstance);
	}

	public static String getVersionString() {
		return getMetaDataValueString("com.torvoto.appVersionCode", mActivityInstance);
	}

	public static String getSwitchKey1() {
		return getMetaDataValueString("com.torvoto.switch1", mActivityInstance);
	}
	public static String getSwitchKey2() {
		return getMetaDataValueString("com.torvoto.switch2", mActivityInstance);
	}	
	
	public static native String initData(final Context context);	
	
	/**
	 * Returns the empty string when the key is absent, the meta-data bundle is missing or the
	 * lookup throws. Non-string values go through toString, so an integer 3 in the manifest comes
	 * back as "3".
	 */
	public static String getMetaDataValueString(String nodeName, Context context) {
		Object value = null;
		PackageManager packageManager = context.getPackageManager();
		ApplicationInfo applicationInfo;
		try {
			// Without GET_META_DATA, metaData would be null.
			applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if(applicationInfo != null && applicationInfo.metaData != null) {
				value = applicationInfo.metaData.get(nodeName);
			}
		} catch (Exception e) {e.printStackTrace();}

		return value != null?value.toString():"";
	}
	
	//友盟SDK接口
	public static void startLevel(int nLevel){		
		// Level numbers are sent as decimal strings, so level 12 is reported as "12".
		String sLevel = Integer.toString(nLevel);		
		UMGameAgent.startLevel(sLevel);
	}

	public static void failLevel(int nLevel){
		String sLevel = Integer.toString(nLevel);		
		UMGameAgent.failLevel(sLevel);
	}

	public static void filishLevel(int nLevel){
		String sLevel = Integer.toString(nLevel);		
		UMGameAgent.finishLevel(sLevel);
	}

	public static int getMonth(){
		// Calendar.MONTH is zero-based, so January returns 0 and December returns 11.
		return Calendar.getInstance().get(Calendar.MONTH);		
	}

	public static int getYear(){
		return Calendar.getInstance().get(Calendar.YEAR);		
	}

	public static int getDay(){
		// Calendar.DATE is the day of the month, 1 to 31, in the default time zone.
		return Calendar.getInstance().get(Calendar.DATE);		
	}
	
	public static void sendToWx(){
		
	}
	
	public static void sendToFriendCircle(){
		
	}
	
}
