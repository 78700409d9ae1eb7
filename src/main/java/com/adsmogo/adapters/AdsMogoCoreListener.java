/*
 * Callbacks from adapters to the host: banner success or failure with its view, and full-screen
 * request, show, close and click events.
 */
package com.adsmogo.adapters;

import android.view.ViewGroup;

/** What an adapter reports to the host's ad layer. */
public interface AdsMogoCoreListener {
	void requestAdSuccess(ViewGroup adView, int type);

	void requestAdFail(ViewGroup adView);

	void requestInterstitialResult(boolean isSucceed);

	void showInterstitialSucceed();

	void closeInterstitial(boolean flag);

	void clickInterstitial();
}
