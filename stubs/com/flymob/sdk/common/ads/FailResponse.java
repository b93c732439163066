// Stand-in for the FlyMob SDK (an ad service, not rebuilt): why a request failed.
package com.flymob.sdk.common.ads;

public class FailResponse {

	private final int statusCode;

	public FailResponse(int statusCode) {
		this.statusCode = statusCode;
	}

	public int getStatusCode() {
		return statusCode;
	}
}
