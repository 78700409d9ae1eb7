package com.adshow.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Stand-in for the AdShow ad SDK: a request, filled while the device has a connected network. */
public class VpadnAdRequest {
	public enum VpadnErrorCode { NETWORK_ERROR }

	public void addTestDevice(String deviceId) {
	}

	public void setEnableAutoRefresh(boolean enable) {
	}

	static boolean online(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
