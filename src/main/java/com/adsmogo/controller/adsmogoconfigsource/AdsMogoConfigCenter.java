/*
 * Holds the two ints an adapter reads from the host, with no range checks; both start at 0.
 */
package com.adsmogo.controller.adsmogoconfigsource;

/** The host's ad settings: ad type (2 banner, 128 full screen) and banner size. */
public class AdsMogoConfigCenter {
	private int adType;
	private int adSize;

	public int getAdType() {
		return adType;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}

	public int getAdSize() {
		return adSize;
	}

	public void setAdSize(int adSize) {
		this.adSize = adSize;
	}
}
