/*
 * Runs SplashAnimationHelper's two pulse animations on Probe views, which record the largest scale
 * they are given, and steps the main looper 100 ms at a time for one second. It then checks each
 * peak range and X/Y symmetry, and that stopAnimations clears a view animation already running.
 */
package com.melnelio.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashAnimationHelperTest {

    /** Records the largest scale an animation gives it. */
    private static class Probe extends View {
        /**
         * Both peaks start at 0, so the first scale the animation sets replaces them.
         */
        float maxScaleX;
        float maxScaleY;

        Probe(Context context) {
            super(context);
        }

        @Override
        public void setScaleX(float scaleX) {
            super.setScaleX(scaleX);
            maxScaleX = Math.max(maxScaleX, scaleX);
        }

        @Override
        public void setScaleY(float scaleY) {
            super.setScaleY(scaleY);
            maxScaleY = Math.max(maxScaleY, scaleY);
        }
    }

    @Test
    public void pulsesPeakAtTheirSizeAndStopClearsTheViewAnimation() {
        Probe pulse = new Probe(ApplicationProvider.getApplicationContext());
        Probe simple = new Probe(ApplicationProvider.getApplicationContext());
        SplashAnimationHelper.pulseAnimation(pulse);
        SplashAnimationHelper.simplePulseAnimation(simple);
        // Ten 100 ms steps give one second of animation time, long enough for both pulses to reach
        // their peak.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The pulse peaks just above 1.05 and at most 1.1, the simple pulse between 1.15 and 1.2,
        // with X and Y equal within 0.001.
        assertTrue(pulse.maxScaleX > 1.05f && pulse.maxScaleX <= 1.1f);
        assertEquals(pulse.maxScaleX, pulse.maxScaleY, 0.001f);
        assertTrue(simple.maxScaleX > 1.15f && simple.maxScaleX <= 1.2f);
        assertEquals(simple.maxScaleX, simple.maxScaleY, 0.001f);

        // An AlphaAnimation is started directly so a view animation exists for stopAnimations to
        // clear.
        simple.startAnimation(new AlphaAnimation(0f, 1f));
        SplashAnimationHelper.stopAnimations(simple);
        assertNull(simple.getAnimation());
    }
}
