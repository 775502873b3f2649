/*
 * Runs Utils' static helpers against a launched AppActivity. It covers SIM state and device id
 * through Robolectric's TelephonyManager shadow, settings read from manifest meta-data, level
 * events reaching the Umeng shadow as text, and the current date.
 */
package com.torvoto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.tencent.tmgp.wxqcpk.AppActivity;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	private AppActivity activity;
	private ShadowTelephonyManager telephony;

	@Before
	public void start() {
		// The shadow's call list is static, so leftovers from other tests are cleared before
		// launch.
		ShadowUMGameAgent.calls.clear();
		activity = Robolectric.setupActivity(AppActivity.class);
		// This shadow controls what the activity's TelephonyManager reports for SIM state and
		// device id.
		telephony = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
	}

	@Test
	public void simCardIsReadyOnlyInTheReadyState() {
		telephony.setSimState(TelephonyManager.SIM_STATE_READY);
		assertEquals(1, Utils.isSimCardReady());

		// Any state other than ready, such as absent, yields 0.
		telephony.setSimState(TelephonyManager.SIM_STATE_ABSENT);
		assertEquals(0, Utils.isSimCardReady());
	}

	@Test
	public void imeiIsThePhonesDeviceId() {
		// Reading the device id needs READ_PHONE_STATE, so the permission is granted before the id
		// is set.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		telephony.setDeviceId("860000000000001");

		assertEquals("860000000000001", Utils.getImei());
	}

	@Test
	public void settingsComeFromTheManifest() {
		// These expected strings must match the meta-data entries in the manifest the tests run
		// with.
		assertEquals("cp1001", Utils.getCpId());
		assertEquals("app2002", Utils.getAppId());
		assertEquals("channel01", Utils.getChannelString());
		assertEquals("sub01", Utils.getSubChannelString());
		assertEquals("protocol01", Utils.getProtocolId());
		// The version comes back as the string "5", not as a number.
		assertEquals("5", Utils.getVersionString());
		assertEquals("on", Utils.getSwitchKey1());
		assertEquals("off", Utils.getSwitchKey2());
		// A key missing from the meta-data gives an empty string rather than null.
		assertEquals("", Utils.getMetaDataValueString("com.torvoto.absent", activity));
	}

	@Test
	public void levelsReachUmengAsText() {
		Utils.startLevel(3);
		Utils.failLevel(3);
		// filishLevel reaches Umeng as finishLevel.
		Utils.filishLevel(4);

		assertEquals(Arrays.asList("startLevel 3", "failLevel 3", "finishLevel 4"), ShadowUMGameAgent.calls);
	}

	@Test
	public void dateIsToday() {
		// Calendar.MONTH counts from zero, so both sides agree on, for example, 0 in January. A
		// run that crosses midnight can see different days.
		Calendar today = Calendar.getInstance();

		assertEquals(today.get(Calendar.YEAR), Utils.getYear());
		assertEquals(today.get(Calendar.MONTH), Utils.getMonth());
		assertEquals(today.get(Calendar.DATE), Utils.getDay());
	}
}
