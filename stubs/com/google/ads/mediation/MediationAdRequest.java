// Stand-in for the older Google Ads SDK's MediationAdRequest: the request handed to a custom event.
package com.google.ads.mediation;

public interface MediationAdRequest {
}
