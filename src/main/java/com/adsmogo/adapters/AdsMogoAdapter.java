/*
 * Base of every network adapter: the host builds it with its config interface and a Ration, sets
 * the core listener, then calls handle to start a request. One main-looper Handler holds at most
 * one timeout post. Both timer starters cancel it before re-posting, and the result and show
 * reports cancel it before calling the listener, so requestTimeOut runs only when neither came in
 * time.
 */
package com.adsmogo.adapters;

import android.os.Handler;
import android.os.Looper;

import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.Ration;

import java.lang.ref.WeakReference;

/** Base of the network adapters: keeps the host's config and ration, runs the request timer and reports to the core listener. */
public abstract class AdsMogoAdapter {
	private static final long TIMEOUT = 30000;
	private static final long FULL_TIMEOUT = 60000;
	protected WeakReference<AdsMogoConfigInterface> adsMogoConfigInterfaceReference;
	protected AdsMogoCoreListener adsMogoCoreListener;
	private final Ration ration;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * One fixed Runnable, so removeCallbacks cancels exactly what postDelayed queued.
	 */
	private final Runnable timeout = this::requestTimeOut;

	public AdsMogoAdapter(AdsMogoConfigInterface adsMogoConfigInterface, Ration ration) {
		adsMogoConfigInterfaceReference = new WeakReference<AdsMogoConfigInterface>(adsMogoConfigInterface);
		this.ration = ration;
	}

	public void setAdsMogoCoreListener(AdsMogoCoreListener adsMogoCoreListener) {
		this.adsMogoCoreListener = adsMogoCoreListener;
	}

	public Ration getRation() {
		return ration;
	}

	public abstract void handle();

	public abstract Ration click();

	public abstract void finish();

	/**
	 * Runs on the main thread when the timer fires; it is empty here, so a timeout has an effect
	 * only where a subclass overrides it.
	 */
	public void requestTimeOut() {
	}

	public void showInterstitialAd() {
	}

	/**
	 * Afterwards every send helper is a no-op until a listener is set again.
	 */
	public void clearCache() {
		shoutdownTimer();
		adsMogoCoreListener = null;
	}

	protected void startTimer() {
		shoutdownTimer();
		handler.postDelayed(timeout, TIMEOUT);
	}

	protected void startFullTimer() {
		shoutdownTimer();
		handler.postDelayed(timeout, FULL_TIMEOUT);
	}

	protected void shoutdownTimer() {
		handler.removeCallbacks(timeout);
	}

	protected void sendInterstitialRequestResult(boolean isSucceed) {
		shoutdownTimer();
		if(adsMogoCoreListener!=null){
			adsMogoCoreListener.requestInterstitialResult(isSucceed);
		}
	}

	protected void sendInterstitialShowSucceed() {
		shoutdownTimer();
		if(adsMogoCoreListener!=null){
			adsMogoCoreListener.showInterstitialSucceed();
		}
	}

	protected void sendInterstitialCloseed(boolean flag) {
		if(adsMogoCoreListener!=null){
			adsMogoCoreListener.closeInterstitial(flag);
		}
	}

	protected void sendInterstitialClickCount() {
		if(adsMogoCoreListener!=null){
			adsMogoCoreListener.clickInterstitial();
		}
	}
}
