/*
 * Launches AppActivity through Robolectric's full create, start and resume cycle, then checks that
 * Pay maps the relive type to its pay code.
 */
package com.tencent.tmgp.wxqcpk;

import static org.junit.Assert.assertEquals;

import com.torvoto.Pay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	@Test
	public void startSetsUpBillingAndFillsThePayCodeTables() {
		Robolectric.setupActivity(AppActivity.class);

		assertEquals(Pay.LEASE_PAYCODE_RELIVE, Pay.getPayCode(Pay.XG_PAY_TYPE_RELIVE));
	}
}
