// Stand-in for the ad SDK's full-screen ad: it "loads" at once; show only logs that it was asked.
package com.ucweb.union.ads.mediation;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements UnionAd {
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		if (listener != null)
			listener.onAdLoaded(this);
	}

	public void show() {
		Log.i("InterstitialAd", "show");
	}
}
