package com.uxcam.internals;

/** Stand-in for the UXCam SDK (not served here): the log categories that the code names. */
public enum xd {
    SCREEN_RECORDING
}
