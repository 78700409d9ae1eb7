/*
 * Robolectric tests of the full-screen adapter through AdShowExample. They read its events list
 * and idle the main looper to run the stub SDK's posted answer, the 60 s full timer and the dialog
 * callbacks. request sets the ad type before handle, so 128 asks for a full-screen ad and 2 makes
 * the request fail.
 */
package com.adsmogo.adapters.sdk;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.example.AdShowExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdShowInterstitialAdapterTest {
	private static final String FAIL = "requestInterstitialResult false";
	private final AdShowExample host = new AdShowExample();

	private AdsMogoAdapter request(int adType) {
		return host.start(adType, new AdShowInterstitialAdapter(host, host.ration));
	}

	@Test
	public void loadReportsSuccessOnce() {
		request(128);
		// Idling 120 s would also fire the 60 s timer, so one result shows that success cancelled
		// it.
		ShadowLooper.idleMainLooper(120000, MILLISECONDS);
		assertEquals(List.of("requestInterstitialResult true"), host.events);
	}

	@Test
	public void emptyKeyOtherTypeOfflineAndTimeoutEachFail() {
		host.ration.key = "";
		request(128);
		host.ration.key = "key";
		request(2);
		// After finish right after handle, this request is left to the 60 s timer: at 59 999 ms
		// only the two earlier failures are in.
		request(128).finish();
		ShadowLooper.idleMainLooper(59999, MILLISECONDS);
		assertEquals(List.of(FAIL, FAIL), host.events);
		// The last millisecond fires that timer for the third failure; the fourth comes from
		// having no active network.
		ShadowLooper.idleMainLooper(1, MILLISECONDS);
		shadowOf(host.activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		request(128);
		ShadowLooper.idleMainLooper();
		assertEquals(List.of(FAIL, FAIL, FAIL, FAIL), host.events);
	}

	@Test
	public void shownAdReportsShowClickAndClose() {
		AdsMogoAdapter adapter = request(128);
		ShadowLooper.idleMainLooper();
		adapter.showInterstitialAd();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
		// Idling long after the show proves no timeout failure follows a shown ad.
		ShadowLooper.idleMainLooper(120000, MILLISECONDS);
		dialog.dismiss();
		ShadowLooper.idleMainLooper();
		assertEquals(List.of("requestInterstitialResult true", "showInterstitialSucceed", "clickInterstitial",
				"closeInterstitial false"), host.events);
		assertNull(adapter.click());
	}

	@Test
	public void showWithoutAdFails() {
		// Showing fails both for a request that never loaded (type 2) and for a loaded ad released
		// by finish.
		request(2).showInterstitialAd();
		AdsMogoAdapter released = request(128);
		ShadowLooper.idleMainLooper();
		released.finish();
		released.showInterstitialAd();
		assertEquals(List.of(FAIL, FAIL, "requestInterstitialResult true", FAIL), host.events);
	}
}
