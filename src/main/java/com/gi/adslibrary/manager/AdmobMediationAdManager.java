/*
 * Defines only a public string constant named after its class.
 */
package com.gi.adslibrary.manager;

public class AdmobMediationAdManager {

	public static final String TAG = "AdmobMediationAdManager";
}
