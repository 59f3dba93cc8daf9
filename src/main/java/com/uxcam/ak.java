/*
 * Exposes one method to WebView JavaScript that parses a JSON array string and passes it to
 * UXCam.occludeRectsOnNextFrame.
 */
package com.uxcam;

import android.webkit.JavascriptInterface;

import org.json.JSONArray;
import org.json.JSONException;

public final class ak {

	@JavascriptInterface
	public void occludeRectsOnNextFrame(String json) {
		try {
			JSONArray jsonArray = new JSONArray(json);
			UXCam.occludeRectsOnNextFrame(jsonArray);

		} catch (JSONException e) {
			// A malformed string passes nothing on.
		}
	}
}
