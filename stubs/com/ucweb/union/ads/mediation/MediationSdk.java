// Stand-in for the ad mediation SDK's entry point; no ad service is reached.
package com.ucweb.union.ads.mediation;

import android.content.Context;

public class MediationSdk {
	public static void start(Context context) {
	}
}
