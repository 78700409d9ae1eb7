/*
 * Loads one banner from the Vpadn SDK and reports a single success or failure to the mediation
 * core. handle() gets the config interface, activity and config center through weak references and
 * stops quietly if any of them is gone. For ad type 2 it starts the timer, picks a size, builds
 * the banner with a listener, loads it and adds the view. Listener callbacks, the timeout and
 * exceptions all report through sendResult, which stops the timer and clears the core listener so
 * a later outcome is not reported again. clearCache destroys the banner.
 */
package com.adsmogo.adapters.sdk;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adshow.ads.VpadnAd;
import com.adshow.ads.VpadnAdListener;
import com.adshow.ads.VpadnAdRequest;
import com.adshow.ads.VpadnAdSize;
import com.adshow.ads.VpadnBanner;
import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.L;

import java.lang.ref.WeakReference;

public class AdShowAdapter extends AdsMogoAdapter{
	private AdsMogoConfigInterface adsMogoConfigInterface;
	private AdsMogoConfigCenter configCenter;
	private Activity activity;
	private VpadnBanner vpadnBanner;
	
	public AdShowAdapter(AdsMogoConfigInterface adsMogoConfigInterface, Ration ration) {
		super(adsMogoConfigInterface, ration);
	}
	
	@Override
	public void handle() {
		// If the host is already gone, the method returns before the timer starts and without
		// sending any result.
		adsMogoConfigInterface = adsMogoConfigInterfaceReference.get();
		if(adsMogoConfigInterface==null){
			return;
		}
		WeakReference<Activity> activityReference = adsMogoConfigInterface.getActivityReference();
		if(activityReference == null){
			return;
		}
		activity = activityReference.get();
		if(activity==null){
			return;
		}
		configCenter=adsMogoConfigInterface.getAdsMogoConfigCenter();
		if(configCenter==null){
			return;
		}
		
		try {
			// 2 = banner ad type
			if(configCenter.getAdType() == 2){
				// The timer starts before the key check, so every outcome after this point goes
				// through sendResult, which shuts the timer down. If no callback arrives,
				// requestTimeOut reports the failure.
				startTimer();
				String key = getRation().key;
				if(TextUtils.isEmpty(key)){
					L.e("AdsMOGO SDK", "AdShow key is null");
					sendResult(false,null);
					return;
				}
				// Sizes map 0 to BANNER, 1 to IAB_BANNER and 2 to IAB_LEADERBOARD. Any other
				// value, such as 5, falls to SMART_BANNER, so the starting value is always
				// overwritten.
				VpadnAdSize size = VpadnAdSize.SMART_BANNER;
				if(configCenter.getAdSize()==0){
					size = VpadnAdSize.BANNER;
				}else if(configCenter.getAdSize()==1){
					size = VpadnAdSize.IAB_BANNER;
				}else if(configCenter.getAdSize()==2){
					size = VpadnAdSize.IAB_LEADERBOARD;
				}else {
					size = VpadnAdSize.SMART_BANNER;
				}
				
				vpadnBanner = new VpadnBanner(activity, key, size, "ADShow");
				vpadnBanner.setAdListener(new VpadnAdListener(){

					@Override
					public void onVpadnDismissScreen(VpadnAd ad) {
						
					}

					@Override
					public void onVpadnFailedToReceiveAd(VpadnAd ad,
							VpadnAdRequest.VpadnErrorCode code) {
						L.e("AdsMOGO SDK", "AdShow is call onVpadnFailedToReceiveAd code:"+code);
						sendResult(false,null);
					}

					@Override
					public void onVpadnLeaveApplication(VpadnAd ad) {
						
					}

					@Override
					public void onVpadnPresentScreen(VpadnAd ad) {
						
					}

					@Override
					public void onVpadnReceiveAd(VpadnAd ad) {
						L.i("AdsMOGO SDK", "AdShow is ReceiveAd");
						// The banner view itself is passed as the ad, and addMogoView has already
						// attached it to the layout.
						sendResult(true,vpadnBanner);
					}
					
				});
				
				VpadnAdRequest adRequest = new VpadnAdRequest();
				adRequest.addTestDevice("000000000000000");
				// With auto refresh off, each handle call loads the banner once and gets a single
				// result.
				adRequest.setEnableAutoRefresh(false);

				vpadnBanner.loadAd(adRequest);

				RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// The view is attached right after loadAd returns, before any callback, at
				// wrap-content size.
				adsMogoConfigInterface.addMogoView(vpadnBanner, adParams);
				
			}else{
				L.e("AdsMOGO SDK", "nonsupport type");
				sendResult(false,null);
			}
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "AdShow fail Exception :"+e.getMessage());
			sendResult(false,null);
		}
	}
	
	@Override
	public void requestTimeOut() {
		L.e("AdsMOGO SDK", "AdShow Time out");
		// The banner is passed even on timeout. It is null if the timer fired before the banner
		// was built or after clearCache.
		sendResult(false,vpadnBanner);
	}
	
	@Override
	public Ration click() {
		return getRation();
	}
	
	@Override
	public void finish() {
		
	}

	@Override
	public void clearCache() {
		if(vpadnBanner!=null){
			// The null check lets clearCache run before handle or more than once. Clearing the
			// field keeps requestTimeOut from passing a destroyed banner.
			vpadnBanner.destroy();
			vpadnBanner = null;
		}
		super.clearCache();
		
	}
	
	private void sendResult(boolean isSucceed,ViewGroup adView){
		// The timer stops first, so a pending timeout cannot report after a real result. If the
		// activity is null or finishing, nothing is reported and the listener stays set.
		shoutdownTimer();
		if(activity==null){
			return;
		}
		if(!(activity.isFinishing())){
			if(adsMogoCoreListener!=null){
				if(!isSucceed){
					adsMogoCoreListener.requestAdFail(adView);
				}else{
					adsMogoCoreListener.requestAdSuccess(adView,getRation().type);
				}
				// Clearing the listener turns any later callback or timeout into a no-op.
				adsMogoCoreListener = null;
			}
		}
	}
}
