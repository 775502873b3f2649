/*
 * Replaces UMGameAgent's level and payment calls during tests, so the tests can compare them as
 * strings.
 */
package com.torvoto;

import com.umeng.analytics.game.UMGameAgent;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Keeps the level and payment calls that reach Umeng, each as one line of text. */
@Implements(UMGameAgent.class)
public class ShadowUMGameAgent {

	public static final List<String> calls = new ArrayList<String>();

	@Implementation
	protected static void startLevel(String level) {
		calls.add("startLevel " + level);
	}

	@Implementation
	protected static void failLevel(String level) {
		calls.add("failLevel " + level);
	}

	@Implementation
	protected static void finishLevel(String level) {
		calls.add("finishLevel " + level);
	}

	@Implementation
	protected static void pay(double money, String item, int number, double price, int source) {
		// Price and source are dropped, and money prints as a double, so a payment of 6 for one
		// item reads "pay 6.0 <item> 1".
		calls.add("pay " + money + " " + item + " " + number);
	}
}
