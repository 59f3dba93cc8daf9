package com.uxcam;

import com.uxcam.internals.xd;
import com.uxcam.internals.xe;

import java.io.File;
import java.util.concurrent.CountDownLatch;

/**
 * Stand-in for the UXCam SDK's screen recorder (not served here): the state that its encoder
 * callbacks (aa, ab) fill.
 */
public class ad {
    /** Released once when encoding ends; may be unset. */
    public CountDownLatch n;
    /** The encoded video. */
    public File o;
    /** Encoding finished with a file. */
    public boolean p;
    /** Encoding is under way. */
    public boolean q;
    /** Why encoding failed, if it did. */
    public Exception error;

    /** Records the failure, marks encoding stopped and releases n. */
    public void a(Exception error) {
        this.error = error;
        q = false;
        if (n != null) {
            n.countDown();
        }
        xe.b("Video encoding failed: " + error, xd.SCREEN_RECORDING);
    }
}
