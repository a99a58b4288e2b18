// Stand-in for the payment SDK: no billing service is reached, so every purchase answers unpaid.
// Only a test's own call to setPaidForTests makes pay answer a paid purchase.
package com.ninegame.payment.sdk;

import android.app.Activity;
import android.content.Intent;

public class SDKCore {
	private static boolean paid;

	public static void setPaidForTests(boolean answerPaid) {
		paid = answerPaid;
	}

	public static void initSDK(Activity activity, Intent intent, SDKCallbackListener listener) {
		listener.onSuccessful(0, new Response(100, "started"));
	}

	public static void pay(Activity activity, Intent intent, SDKCallbackListener listener) {
		if (paid)
			listener.onSuccessful(0, new Response(101, "paid"));
		else
			listener.onErrorResponse(new SDKError(-1, "not paid"));
	}

	public static void exitSDK(Activity activity) {
	}
}
