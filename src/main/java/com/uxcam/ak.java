package com.uxcam;

import android.util.Log;
import android.webkit.JavascriptInterface;

import org.json.JSONArray;
import org.json.JSONException;

public final class ak {

	/**
	 * Callable from page JavaScript and expects a JSON array string. Parse errors are caught and
	 * not rethrown.
	 */
	@JavascriptInterface
	public void occludeRectsOnNextFrame (String json) {
		try {
			JSONArray json_array = new JSONArray(json);
			UXCam.occludeRectsOnNextFrame(json_array);

		} catch (JSONException e) {
			if (e.getMessage() != null) {
				e.getMessage();
			} else {
				Log.getStackTraceString(e);
			}
		}
	}
}
