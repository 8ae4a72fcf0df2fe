/*
 * Staggers the splash screen's entrance effects with property animators. startSplashAnimation sets
 * the timeline: the logo animates from 0 to 1500 ms and the name from 800 to 1600 ms. The progress
 * bar follows from 1200 to 1800 ms, and the loading text fades in from 1500 to 2000 ms and then
 * blinks without end. Each method builds new animators, starts them at once and keeps no state.
 */
package com.melnelio.io;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;

public class SplashAnimationHelper {

    /**
     * All four animators share the set's 1500 ms and bounce interpolator. The logo therefore grows
     * from 30% to full size, fades in and makes one full turn together, and all four end with the
     * same bounces.
     */
    public static void animateLogo(View logoView) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(logoView, "scaleX", 0.3f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(logoView, "scaleY", 0.3f, 1.0f);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(logoView, "alpha", 0f, 1f);
        ObjectAnimator rotation = ObjectAnimator.ofFloat(logoView, "rotation", 0f, 360f);

        AnimatorSet logoAnimatorSet = new AnimatorSet();
        logoAnimatorSet.playTogether(scaleX, scaleY, fadeIn, rotation);
        logoAnimatorSet.setDuration(1500);
        logoAnimatorSet.setInterpolator(new BounceInterpolator());
        logoAnimatorSet.start();
    }

    /**
     * Animate text elements (app name) with slide up and fade in effect
     */
    public static void animateText(View textView, long delay) {
        // Starts 50 pixels below its laid-out place and slides up while fading in; the set's start
        // delay holds both back together.
        ObjectAnimator translateY = ObjectAnimator.ofFloat(textView, "translationY", 50f, 0f);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(textView, "alpha", 0f, 1f);

        AnimatorSet textAnimatorSet = new AnimatorSet();
        textAnimatorSet.playTogether(translateY, fadeIn);
        textAnimatorSet.setDuration(800);
        textAnimatorSet.setStartDelay(delay);
        textAnimatorSet.setInterpolator(new DecelerateInterpolator());
        textAnimatorSet.start();
    }

    /**
     * Animate progress bar with fade in effect
     */
    public static void animateProgressBar(View progressBar, long delay) {
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(progressBar, "alpha", 0f, 1f);
        fadeIn.setDuration(600);
        fadeIn.setStartDelay(delay);
        fadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeIn.start();
    }

    /**
     * Animate loading text with blinking effect
     */
    public static void animateLoadingText(View loadingText, long delay) {
        // First fade in
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(loadingText, "alpha", 0f, 1f);
        fadeIn.setDuration(500);
        fadeIn.setStartDelay(delay);
        fadeIn.start();

        // Then start blinking effect
        ObjectAnimator blink = ObjectAnimator.ofFloat(loadingText, "alpha", 1f, 0.3f, 1f);
        // The blink's delay of delay plus 500 is when the 500 ms fade-in ends, so the two
        // animators on alpha do not overlap. With delay 1500 the blink starts at 2000 ms and goes
        // from 1 to 0.3 and back every 1500 ms.
        blink.setDuration(1500);
        blink.setRepeatCount(ObjectAnimator.INFINITE);
        blink.setStartDelay(500 + delay);
        blink.start();
    }

    /**
     * Delays are milliseconds after this call; the logo starts at once.
     */
    public static void startSplashAnimation(View logoView, View appNameView, View progressBarView, View loadingTextView) {
        animateLogo(logoView);
        animateText(appNameView, 800);
        animateProgressBar(progressBarView, 1200);
        animateLoadingText(loadingTextView, 1500);
    }

    /**
     * Two separate animators, not a set, scale the axes from 1 to 1.1 and back every 1000 ms
     * forever. They stay in step only because they share settings and start together.
     */
    public static void pulseAnimation(View view) {
        ObjectAnimator pulseAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f);
        ObjectAnimator pulseAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f);

        pulseAnimator.setDuration(1000);
        pulseAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        pulseAnimatorY.setDuration(1000);
        pulseAnimatorY.setRepeatCount(ObjectAnimator.INFINITE);
        pulseAnimatorY.setInterpolator(new AccelerateDecelerateInterpolator());

        // Start both animations
        pulseAnimator.start();
        pulseAnimatorY.start();
    }

    /**
     * Simple pulse animation for logo or loading elements
     */
    public static void simplePulseAnimation(View view) {
        // Like pulseAnimation but to 1.2 times over 800 ms, with no interpolator set.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f, 1f);

        scaleX.setDuration(800);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);

        scaleY.setDuration(800);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);

        scaleX.start();
        scaleY.start();
    }

    /**
     * Stop all animations on a view
     */
    public static void stopAnimations(View view) {
        // A null view is ignored.
        if (view != null) {
            view.clearAnimation();
            view.animate().cancel();
        }
    }
}
