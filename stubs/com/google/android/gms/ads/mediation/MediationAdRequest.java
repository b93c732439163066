// Stand-in for the AdMob SDK's MediationAdRequest: the request that AdMob hands to a custom event.
package com.google.android.gms.ads.mediation;

public interface MediationAdRequest {
}
