// Stand-in for the ad SDK's banner: a plain grey strip that "loads" at once and fetches nothing.
package com.ucweb.union.ads.mediation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View implements UnionAd {
	private AdListener listener;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.GRAY);
		setMinimumHeight(50);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		if (listener != null)
			listener.onAdLoaded(this);
	}

	public void show() {
		setVisibility(VISIBLE);
	}
}
