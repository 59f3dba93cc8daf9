package com.uxcam.internals;

import java.io.File;

/** Stand-in for the UXCam SDK (not served here): what the recorder's encoder reports back. */
public interface oq {
    void a(File resultFile);

    void a(Exception error);
}
