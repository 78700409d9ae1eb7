/*
 * Supplies an adapter's host side: a weak activity reference that may come back empty, the shared
 * settings, and addMogoView to place an ad view with its layout params.
 */
package com.adsmogo.interstitial;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;

import java.lang.ref.WeakReference;

/** What the host's ad layer gives an adapter: its activity, its config and its ad view. */
public interface AdsMogoConfigInterface {
	WeakReference<Activity> getActivityReference();

	AdsMogoConfigCenter getAdsMogoConfigCenter();

	void addMogoView(ViewGroup adView, RelativeLayout.LayoutParams params);
}
