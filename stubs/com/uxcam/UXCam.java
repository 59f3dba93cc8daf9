package com.uxcam;

import org.json.JSONArray;

/** Stand-in for the UXCam SDK (not served here): the member that the page bridge (ak) calls. */
public final class UXCam {
    /** The rects to hide on the next captured frame. */
    public static JSONArray rectsToOccludeOnNextFrame;

    private UXCam() {
    }

    public static void occludeRectsOnNextFrame(JSONArray rects) {
        // Only stores the rects, and nothing is captured or hidden here.
        rectsToOccludeOnNextFrame = rects;
    }
}
