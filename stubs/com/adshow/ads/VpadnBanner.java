package com.adshow.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

/** Stand-in for the AdShow ad SDK: a banner that, once filled, holds one plain view of its size. */
public class VpadnBanner extends RelativeLayout implements VpadnAd {
	private final VpadnAdSize size;
	private VpadnAdListener listener;

	public VpadnBanner(Activity activity, String key, VpadnAdSize size, String platform) {
		super(activity);
		this.size = size;
	}

	public void setAdListener(VpadnAdListener listener) {
		this.listener = listener;
	}

	public void loadAd(VpadnAdRequest request) {
		request.answer(getContext(), this, () -> listener, () -> {
			float dp = getResources().getDisplayMetrics().density;
			View ad = new View(getContext());
			ad.setBackgroundColor(Color.rgb(255, 152, 0));
			addView(ad, new LayoutParams(size.width < 0 ? LayoutParams.MATCH_PARENT : Math.round(size.width * dp), Math.round(size.height * dp)));
		});
	}

	public void destroy() {
		removeAllViews();
		listener = null;
	}
}
