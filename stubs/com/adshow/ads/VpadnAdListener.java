package com.adshow.ads;

/** Stand-in for the AdShow ad SDK: the events of one ad. */
public interface VpadnAdListener {
	void onVpadnDismissScreen(VpadnAd ad);

	void onVpadnFailedToReceiveAd(VpadnAd ad, VpadnAdRequest.VpadnErrorCode code);

	void onVpadnLeaveApplication(VpadnAd ad);

	void onVpadnPresentScreen(VpadnAd ad);

	void onVpadnReceiveAd(VpadnAd ad);
}
