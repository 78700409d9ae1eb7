package com.adshow.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

/** Stand-in for the AdShow ad SDK: a full-screen ad shown as a dialog holding one plain view. */
public class VpadnInterstitialAd implements VpadnAd {
	private final Activity activity;
	private VpadnAdListener listener;
	private Dialog dialog;
	private boolean loaded;

	public VpadnInterstitialAd(Activity activity, String key, String platform) {
		this.activity = activity;
	}

	public void setAdListener(VpadnAdListener listener) {
		this.listener = listener;
	}

	public void loadAd(VpadnAdRequest request) {
		loaded = false;
		request.answer(activity, this, () -> listener, () -> loaded = true);
	}

	public void show() {
		if (!loaded) {
			return;
		}
		View ad = new View(activity);
		ad.setBackgroundColor(Color.rgb(33, 150, 243));
		ad.setOnClickListener(v -> listener.onVpadnLeaveApplication(this));
		dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(ad);
		dialog.setOnDismissListener(d -> listener.onVpadnDismissScreen(this));
		dialog.show();
		listener.onVpadnPresentScreen(this);
	}

	public void destroy() {
		if (dialog != null) {
			dialog.setOnDismissListener(null);
			dialog.dismiss();
		}
		dialog = null;
		loaded = false;
		listener = null;
	}
}
