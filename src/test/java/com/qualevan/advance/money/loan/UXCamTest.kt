/*
 * Calls the bundled UXCam classes directly. Two callback types are checked against the recorder
 * object they fill, a JSON array of rectangles is checked to reach
 * UXCam.rectsToOccludeOnNextFrame, and one capture helper call is checked against a fixed result.
 */
package com.qualevan.advance.money.loan

import com.uxcam.UXCam
import com.uxcam.aa
import com.uxcam.ab
import com.uxcam.ad
import com.uxcam.ak
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.CountDownLatch
import com.uxcam.screenshot.capture.aa as capture

@RunWith(RobolectricTestRunner::class)
class UXCamTest {
    @Test
    fun encoderCallbacksFillTheRecorder() {
        // Both callbacks are held to the same expectations, on success and on error.
        for (callback in listOf(::aa, ::ab)) {
            val recorder = ad().apply { q = true; n = CountDownLatch(1) }
            val video = File("video.mp4")
            // On success the test expects p set, q cleared, o holding the same file and the latch
            // counted down.
            callback(recorder).a(video)
            assertTrue(recorder.p)
            assertFalse(recorder.q)
            assertSame(video, recorder.o)
            assertEquals(0, recorder.n.count)
            // A null file on a fresh recorder must only not throw.
            ad().also { callback(it).a(null as File?) }

            val failed = ad().apply { q = true; n = CountDownLatch(1) }
            val error = IllegalStateException("codec")
            // On error the test expects the same exception object stored, q cleared and the latch
            // counted down.
            callback(failed).a(error)
            assertSame(error, failed.error)
            assertFalse(failed.q)
            assertEquals(0, failed.n.count)
        }
    }

    @Test
    fun pageRectsReachTheRecorderAndMalformedOnesAreDropped() {
        UXCam.rectsToOccludeOnNextFrame = null
        // Text that isn't JSON leaves the field null instead of throwing.
        ak().occludeRectsOnNextFrame("not json")
        assertNull(UXCam.rectsToOccludeOnNextFrame)
        ak().occludeRectsOnNextFrame("""[{"x":1,"y":2}]""")
        assertEquals(2, UXCam.rectsToOccludeOnNextFrame.getJSONObject(0).getInt("y"))
    }

    @Test
    fun captureArithmetic() {
        // Only this one input triple is pinned.
        assertEquals(20, capture.a(2, 3, 4))
    }
}
