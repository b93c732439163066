// Stand-in for the InMobi SDK (an ad service, not rebuilt): its init, which does nothing here.
package com.inmobi.sdk;

import android.content.Context;

public class InMobiSdk {

	public static void init(Context context, String accountId) {
	}
}
