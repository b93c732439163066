package com.gi.adslibrary.mediation;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Base of the mediation events: reads the AdMob server parameter, a JSON object such as
 * {"placementid":"123"}, into the ids that each network needs.
 */
public abstract class BasicMediationEvent {

	/**
	 * Returns the server parameter's keys and values, or null when the string is null or is not a
	 * JSON object.
	 */
	protected Map<String, String> checkParameters(String serverParameter) {
		if (serverParameter == null) {
			return null;
		}
		try {
			JSONObject json = new JSONObject(serverParameter);
			Map<String, String> parameters = new HashMap<String, String>();
			Iterator<String> keys = json.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				parameters.put(key, json.getString(key));
			}
			return parameters;
		} catch (Exception e) {
			return null;
		}
	}

	protected String getParameterString(Map<String, String> parameters, String key) {
		return parameters.get(key);
	}

	public abstract boolean cleanAds();

	public abstract String getPublisher();
}
