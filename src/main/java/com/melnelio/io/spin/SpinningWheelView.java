package com.melnelio.io.spin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Draws the labels 1 to 10 around an ellipse, and spin() rotates the whole view. The result comes
 * from a separate Random call, not from the final angle.
 */
public class SpinningWheelView extends View {
    private Paint paint;
    private List<String> numbers;
    private String selectedNumber; // Store the selected number
    private boolean isSpinning = false;
    private static final int SPIN_DURATION = 4000;  // Spin time for deceleration effect
    /**
     * Counted after SPIN_DURATION ends, so isSpinning stays true for about 8000 ms from the start
     * of a spin.
     */
    private static final int RESULT_DELAY = 4000;  // Delay after spin completion
    private boolean isAnimationComplete = false;  // Track when the animation and the result delay have completed

    public SpinningWheelView(Context context) {
        super(context);
        init();
    }

    public SpinningWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpinningWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        numbers = new ArrayList<>();

        // Initialize numbers (1 to 10, all visible)
        numbers.add("1");
        numbers.add("2");
        numbers.add("3");
        numbers.add("4");
        numbers.add("5");
        numbers.add("6");
        numbers.add("7");
        numbers.add("8");
        numbers.add("9");
        numbers.add("10");

        selectedNumber = null; // Initially no selected number
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        float centerX = width / 2f;
        float centerY = height / 2f;

        // Calculate the angle for each number
        float angleStep = 360f / numbers.size();

        // Because canvas y grows downward, increasing angles move clockwise.
        float currentAngle = 0f; // Start at the right

        // Draw every number around the circle
        for (String number : numbers) {
            // Calculate position for each number on the circle (confined to a small radius)
            float x = centerX + (width / 4f) * (float) Math.cos(Math.toRadians(currentAngle));
            // The radii are width/4 and height/4, so the labels form an ellipse unless the view is
            // square. For example, a 400x400 view gives a radius of 100. drawText treats (x, y) as
            // the left end of the baseline.
            float y = centerY + (height / 4f) * (float) Math.sin(Math.toRadians(currentAngle));

            // Set text properties
            paint.setTextSize(40f);  // Set text size for all numbers
            canvas.drawText(number, x, y, paint);  // Draw the number

            // Move to the next angle for the next number
            currentAngle += angleStep;
        }

        // Draw the selected number in the center only after animation has completed
        if (selectedNumber != null && isAnimationComplete) {
            // measureText uses the 40 px size left by the loop. Shifting left by half the width
            // centers the label.
            float x = centerX - paint.measureText(selectedNumber) / 2;  // Center the text horizontally
            // With 40 px text the baseline sits 20 px below center.
            float y = centerY + paint.getTextSize() / 2;  // Center the text vertically

            canvas.drawText(selectedNumber, x, y, paint);
        }
    }



    public void spin() {
        // Only the delayed result callback clears this flag, so calls during the spin and the
        // following RESULT_DELAY are ignored.
        if (isSpinning) return;  // Prevent multiple spins at the same time

        isSpinning = true;
        isAnimationComplete = false;  // Hide the last result during this spin

        // Define start and end angles for rotation animation
        float fromDegrees = 0f;
        // getRandomRotation is in [0, 360), so toDegrees is in [720, 1080), which is two to three
        // turns.
        float toDegrees = 720f + getRandomRotation();  // Ensure it spins multiple times (at least 2 full turns)

        // Create rotation animation
        RotateAnimation rotateAnimation = new RotateAnimation(
                fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f,  // Rotate around the center (X-axis)
                Animation.RELATIVE_TO_SELF, 0.5f); // Rotate around the center (Y-axis)

        rotateAnimation.setDuration(SPIN_DURATION);  // Set spin duration
        // The next spin still starts from 0 degrees, so the view jumps back before turning.
        rotateAnimation.setFillAfter(true);  // Keep the state of the animation after it completes

        // Add a deceleration effect for the animation
        rotateAnimation.setInterpolator(new DecelerateInterpolator());

        // Set animation listener to handle animation completion
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Start the delay for the result to show after animation completes
                // The runnable keeps this view referenced for RESULT_DELAY ms, even if the view is
                // detached meanwhile.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Select a random number as the result
                        selectedNumber = numbers.get(getRandomNumber());
                        isAnimationComplete = true;

                        // Redraw the view to show the selected number
                        invalidate();

                        // Allow more spins after animation
                        isSpinning = false;
                    }
                }, RESULT_DELAY);  // 4-second additional delay

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Start the rotation animation
        startAnimation(rotateAnimation);
    }

    private int getRandomNumber() {
        // nextInt(size) returns 0..size-1 (0..9 here) and throws on an empty list.
        Random random = new Random();
        return random.nextInt(numbers.size());  // Select a random number
    }

    private float getRandomRotation() {
        Random random = new Random();
        return random.nextFloat() * 360f;  // Random rotation angle for randomness
    }

    public String getSelectedNumber() {
        return selectedNumber;
    }
}
