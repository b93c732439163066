/*
 * Builds a JSON log record for an ad event. Both overloads fill the same keys and return null if
 * any step throws. The second overload reuses two keys: "ua" holds the exception text instead of
 * the WebView user agent, and "core" holds the stack frames instead of the fixed tag.
 */
package com.bravotra.adapter;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdMobLogItem {

	public static final String[] short_message = {"onRequest", "onError", "noFill", "onLoaded", "onInit"};

	public static JSONObject getJSON(Context context, String source, String invh, String message, String info, Bundle extras) {
		JSONObject data = null;
		try {
			data = new JSONObject();

			// A WebView is created only to read its user agent; if creating it fails, the catch
			// returns null rather than a partial object.
			WebView wv = new WebView(context);
			String fullUserAgent = wv.getSettings().getUserAgentString();
			data.put("ua", fullUserAgent);

			data.put("id", source);
			data.put("host", context.getPackageName());
			data.put("core", "Core_3.1.5");
			data.put("invh", invh);
			data.put("short_message", message);
			data.put("facility", info);
			// A null extras throws here, so the method returns null.
			data.put("pubId", extras.toString());

		} catch (Throwable e) {
			return null;
		}

		return data;
	}

	public static JSONObject getJSON(Context context, String source, String invh, String message, String info, Bundle extras, Exception e) {
		JSONObject data = null;
		try {
			JSONArray stack = new JSONArray();
			StackTraceElement[] stackTrace = e.getStackTrace();
			for(StackTraceElement line : stackTrace) {
				String s = line.getClassName() + ", " + line.getFileName() + ":" + line.getLineNumber() + " >> " + line.getMethodName() + "()";
				stack.put(s);
			}

			data = new JSONObject();
			data.put("ua", e.toString());
			data.put("id", source);
			data.put("host", context.getPackageName());
			// The key stays the same, but its value is a JSONArray here instead of a string.
			data.put("core", stack);
			data.put("invh", invh);
			data.put("short_message", message);
			data.put("facility", info);
			data.put("pubId", extras.toString());

		} catch (Throwable er) {
			return null;
		}

		return data;
	}

}
