/*
 * Loads and shows a full-screen Vpadn interstitial for the mediation core. handle() gets the same
 * references as the banner adapter. For ad type 128 it starts the full timer, builds the ad with a
 * listener and loads it, and the load outcome goes through sendInterstitialRequestResult. Showing
 * is a separate step: the core calls showInterstitialAd, which restarts the full timer and shows
 * the loaded ad. The listener forwards present, leave-application and dismiss as show, click and
 * close events, and finish destroys the ad.
 */
package com.adsmogo.adapters.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.adshow.ads.VpadnAd;
import com.adshow.ads.VpadnAdListener;
import com.adshow.ads.VpadnAdRequest;
import com.adshow.ads.VpadnInterstitialAd;
import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.L;

import java.lang.ref.WeakReference;

public class AdShowInterstitialAdapter extends AdsMogoAdapter{
	private AdsMogoConfigInterface adsMogoConfigInterface;
	private AdsMogoConfigCenter configCenter;
	private Activity activity;
	private VpadnInterstitialAd interstitialAd;

	public AdShowInterstitialAdapter(AdsMogoConfigInterface adsMogoConfigInterface, Ration ration) {
		super(adsMogoConfigInterface, ration);
	}
	
	@Override
	public void handle() {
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
		try
		{
			// 128 = full-screen ad type
			if(configCenter.getAdType() == 128)
			{
				// The timer starts before the key check, so every failure after this point is
				// reported through sendInterstitialRequestResult.
				startFullTimer();
				String key = getRation().key;
				if(TextUtils.isEmpty(key)){
					L.e("AdsMOGO SDK", "AdShow key is null");
					sendInterstitialRequestResult(false);
					return;
				}
				interstitialAd = new VpadnInterstitialAd(activity, key, "ADShow");
				interstitialAd.setAdListener(new VpadnAdListener(){

					@Override
					public void onVpadnDismissScreen(VpadnAd ad) {
						L.i("AdsMOGO SDK", "adShow call onVpadnDismissScreen");
						sendInterstitialCloseed(false);
					}

					@Override
					public void onVpadnFailedToReceiveAd(VpadnAd ad,
							VpadnAdRequest.VpadnErrorCode code) {
						L.e("AdsMOGO SDK", "adShow call onVpadnFailedToReceiveAd code:"+code);
						sendInterstitialRequestResult(false);
					}

					@Override
					public void onVpadnLeaveApplication(VpadnAd ad) {
						L.i("AdsMOGO SDK", "adShow call onVpadnLeaveApplication");
						// Leaving the app is the only listener event that is reported as a click.
						sendInterstitialClickCount();
					}

					@Override
					public void onVpadnPresentScreen(VpadnAd ad) {
						L.i("AdsMOGO SDK", "adShow call onVpadnPresentScreen");
						sendInterstitialShowSucceed();
					}

					@Override
					public void onVpadnReceiveAd(VpadnAd ad) {
						L.i("AdsMOGO SDK", "adShow call onVpadnReceiveAd");
						sendInterstitialRequestResult(true);
					}
					
				});
				VpadnAdRequest adRequest = new VpadnAdRequest();
				adRequest.addTestDevice("000000000000000");
				interstitialAd.loadAd(adRequest);
				
			}else {
				L.e("AdsMOGO SDK", "nonsupport type");
				sendInterstitialRequestResult(false);
			}
			
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "adShow fail e:"+e.getMessage());
			sendInterstitialRequestResult(false);
		}
		
	}
	
	@Override
	public void requestTimeOut() {
		// The base timeout handling runs first, then the failure is reported as a request result.
		super.requestTimeOut();
		L.e("AdsMOGO SDK", "adShow requestTimeOut");
		sendInterstitialRequestResult(false);
	}
	@Override
	public Ration click() {		
		return null;
	}
	

	@Override
	public void finish() {
		// The null check lets finish run before a load or more than once. Once the field is
		// cleared, showInterstitialAd reports failure instead of showing.
		if(interstitialAd!=null){
			interstitialAd.destroy();
			interstitialAd = null;
		}
	}	


	@Override
	public void showInterstitialAd() {
		super.showInterstitialAd();
		// The full timer restarts for the show phase. If handle never built the ad or finish
		// already ran, a request failure is reported instead of showing.
		startFullTimer();
		if(interstitialAd!=null){
			interstitialAd.show();
		}else {
			sendInterstitialRequestResult(false);
		}
		
		
	}
	
	

}
