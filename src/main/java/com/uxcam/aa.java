/*
 * Receives a video encoding outcome through oq and writes it into the ad instance it was built
 * with. A finished result sets that object's p, q and o and releases its latch, while an error
 * goes to that object's own a(Exception).
 */
package com.uxcam;

import com.uxcam.internals.oq;
import com.uxcam.internals.xd;
import com.uxcam.internals.xe;

import java.io.File;
import java.util.concurrent.CountDownLatch;

public final class aa implements oq {
    public final ad a;

    public aa(ad recorder) {
        this.a = recorder;
    }

    @Override
    public final void a(File resultFile) {
        ad recorder = this.a;
        recorder.p = true;
        recorder.q = false;
        recorder.o = resultFile;
        // The latch is optional, and counting it down after the fields are set means a thread
        // returning from await sees them already updated.
        CountDownLatch countDownLatch = recorder.n;
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
        // A null file still updates the fields and releases the latch; only the message is
        // skipped.
        if (resultFile != null) {
            xe.b("Video encoding complete: " + resultFile.getAbsolutePath(), xd.SCREEN_RECORDING);
        }
    }

    @Override
    public final void a(Exception error) {
        this.a.a(error);
    }
}
