package com.adshow.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

/** Stand-in for the AdShow ad SDK: a request, filled while the device has a connected network. */
public class VpadnAdRequest {
	public enum VpadnErrorCode { NETWORK_ERROR }

	public void addTestDevice(String deviceId) {
	}

	public void setEnableAutoRefresh(boolean enable) {
	}

	/** Answers a load later on the main thread, unless the ad has let its listener go by then. */
	void answer(Context context, VpadnAd ad, Supplier<VpadnAdListener> listener, Runnable fill) {
		new Handler(Looper.getMainLooper()).post(() -> {
			VpadnAdListener l = listener.get();
			if (l == null) {
				return;
			}
			NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			if (info == null || !info.isConnected()) {
				l.onVpadnFailedToReceiveAd(ad, VpadnErrorCode.NETWORK_ERROR);
				return;
			}
			fill.run();
			l.onVpadnReceiveAd(ad);
		});
	}
}
