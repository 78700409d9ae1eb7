package com.adshow.ads;

/** Stand-in for the AdShow ad SDK: banner sizes in dp; a width of -1 fills the parent. */
public enum VpadnAdSize {
	BANNER(320, 50), IAB_BANNER(468, 60), IAB_LEADERBOARD(728, 90), SMART_BANNER(-1, 50);

	final int width, height;

	VpadnAdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
