/*
 * Host side used by the tests and runnable on its own: one object is both config interface and
 * core listener over a Robolectric activity whose content is a RelativeLayout. start sets the ad
 * type, registers itself and calls handle. Adapters place views into that layout through
 * addMogoView, and each callback becomes one text line, printed and appended to events in call
 * order.
 */
package com.adsmogo.example;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adapters.AdsMogoCoreListener;
import com.adsmogo.adapters.sdk.AdShowAdapter;
import com.adsmogo.adapters.sdk.AdShowInterstitialAdapter;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.Ration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** The host's part: runs the adapters over a Robolectric activity and prints what they report. */
@RunWith(RobolectricTestRunner.class)
public class AdShowExample implements AdsMogoConfigInterface, AdsMogoCoreListener {
	/**
	 * setup drives the activity through create, start and resume before any adapter uses it.
	 */
	public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	public final RelativeLayout layout = new RelativeLayout(activity);
	public final AdsMogoConfigCenter config = new AdsMogoConfigCenter();
	public final List<String> events = new ArrayList<>();
	public final Ration ration = new Ration();

	public AdShowExample() {
		activity.setContentView(layout);
		// Tests overwrite the key to reach the empty-key path; type 44 comes back in the
		// requestAdSuccess line.
		ration.key = "example-key";
		ration.type = 44;
	}

	public AdsMogoAdapter start(int adType, AdsMogoAdapter adapter) {
		// Set before handle, because a request reads the ad type from this shared config when it
		// starts.
		config.setAdType(adType);
		adapter.setAdsMogoCoreListener(this);
		adapter.handle();
		return adapter;
	}

	@Test
	public void run() {
		start(2, new AdShowAdapter(this, ration));
		AdsMogoAdapter full = start(128, new AdShowInterstitialAdapter(this, ration));
		ShadowLooper.idleMainLooper();
		// The looper is idled first so the stub's answer has loaded the ad; before that, the
		// stub's show does nothing.
		full.showInterstitialAd();
	}

	private void report(String event) {
		System.out.println(event);
		events.add(event);
	}

	public WeakReference<Activity> getActivityReference() {
		return new WeakReference<>(activity);
	}

	public AdsMogoConfigCenter getAdsMogoConfigCenter() {
		return config;
	}

	public void addMogoView(ViewGroup adView, RelativeLayout.LayoutParams params) {
		layout.addView(adView, params);
	}

	public void requestAdSuccess(ViewGroup adView, int type) {
		report("requestAdSuccess " + type);
	}

	public void requestAdFail(ViewGroup adView) {
		// Records only whether a view came with the failure.
		report("requestAdFail " + (adView != null));
	}

	public void requestInterstitialResult(boolean isSucceed) {
		report("requestInterstitialResult " + isSucceed);
	}

	public void showInterstitialSucceed() {
		report("showInterstitialSucceed");
	}

	public void closeInterstitial(boolean flag) {
		report("closeInterstitial " + flag);
	}

	public void clickInterstitial() {
		report("clickInterstitial");
	}
}
