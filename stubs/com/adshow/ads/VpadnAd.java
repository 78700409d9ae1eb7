package com.adshow.ads;

/** Stand-in for the AdShow ad SDK, which no registry serves: an ad that reports to a VpadnAdListener. */
public interface VpadnAd {
}
