/*
 * Robolectric tests of the banner adapter, driven through AdShowExample, whose listener methods
 * append to events. Each test idles the main looper by hand, so the stub SDK's posted answer and
 * the adapter timer run at chosen moments. The banner is child 0 of the host layout, and its
 * filled ad view is the banner's child 0.
 */
package com.adsmogo.adapters.sdk;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.adshow.ads.VpadnBanner;
import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.example.AdShowExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdShowAdapterTest {
	private final AdShowExample host = new AdShowExample();

	private AdsMogoAdapter request() {
		return host.start(2, new AdShowAdapter(host, host.ration));
	}

	private VpadnBanner banner() {
		return (VpadnBanner) host.layout.getChildAt(0);
	}

	@Test
	public void bannerIsAddedLoadedAndReportedOnce() {
		request();
		// Idling 60 s would also fire the 30 s timer, so a single event shows that success
		// cancelled it.
		ShadowLooper.idleMainLooper(60000, MILLISECONDS);
		assertEquals(List.of("requestAdSuccess 44"), host.events);
		// adSize 0 gives the 320 dp banner; with Robolectric's default density of 1, dp equal px.
		assertEquals(320, banner().getChildAt(0).getLayoutParams().width);
	}

	@Test
	public void adSizeMapsToBannerSize() {
		// Widths for adSize 1, 2 and 3; the stub turns a negative width into MATCH_PARENT, which
		// is -1.
		int[] widths = {468, 728, -1};
		for (int size = 1; size <= 3; size++) {
			host.layout.removeAllViews();
			host.config.setAdSize(size);
			request();
			ShadowLooper.idleMainLooper();
			assertEquals(widths[size - 1], banner().getChildAt(0).getLayoutParams().width);
		}
	}

	@Test
	public void emptyKeyOtherTypeAndOfflineFailOnceAndFinishingGetsNothing() {
		host.ration.key = "";
		request();
		host.ration.key = "key";
		// Ad type 128 is not a banner, so this request fails as the empty key did.
		host.start(128, new AdShowAdapter(host, host.ration));
		shadowOf(host.activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		request();
		ShadowLooper.idleMainLooper();
		// Once the activity is finishing, a request is expected to report nothing at all, even
		// after 60 s.
		host.activity.finish();
		request();
		ShadowLooper.idleMainLooper(60000, MILLISECONDS);
		assertEquals(List.of("requestAdFail false", "requestAdFail false", "requestAdFail false"), host.events);
	}

	@Test
	public void silentSdkTimesOutWithOneFailure() {
		AdsMogoAdapter adapter = request();
		// Destroying the banner drops its listener, so the stub's answer is discarded and only the
		// timer can end the request.
		banner().destroy();
		ShadowLooper.idleMainLooper(29999, MILLISECONDS);
		assertEquals(List.of(), host.events);
		ShadowLooper.idleMainLooper(60000, MILLISECONDS);
		// A second, direct timeout must add no report; "true" means the failure came with a
		// non-null view.
		adapter.requestTimeOut();
		assertEquals(List.of("requestAdFail true"), host.events);
	}

	@Test
	public void clickGivesRationAndClearCacheDestroysBanner() {
		AdsMogoAdapter adapter = request();
		assertSame(host.ration, adapter.click());
		adapter.clearCache();
		ShadowLooper.idleMainLooper();
		assertEquals(0, banner().getChildCount());
		// 0 means nothing is left queued on the main looper, so clearCache also cancelled the
		// timer.
		assertEquals(0, shadowOf(getMainLooper()).getNextScheduledTaskTime().toMillis());
	}
}
