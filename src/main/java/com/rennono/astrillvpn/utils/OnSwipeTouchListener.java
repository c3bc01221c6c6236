/*
 * Feeds every touch into a GestureDetector and reports flings as left or right swipes and taps as
 * single taps, through three do-nothing methods that a subclass overrides.
 */
package com.rennono.astrillvpn.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns touches into horizontal swipes and single taps; the view then gets no click of its own.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {
    private static final int SWIPE_DISTANCE = 100;
    private final GestureDetector detector;

    public OnSwipeTouchListener(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes onTouch return true, so the view keeps receiving
                // the rest of the gesture; without it, later flings and taps would never reach the
                // detector.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onSingleTap();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // e1 can be null when the detector did not see the down event, which leaves no
                // start point to measure from.
                if (e1 == null)
                    return false;
                float dx = e2.getX() - e1.getX();
                // A fling counts only if it moved at least 100 px sideways and further sideways
                // than vertically. For example, dx -150 with dy 40 is a left swipe, dx 80 is
                // ignored, and dx 120 with dy 130 is ignored.
                if (Math.abs(dx) < SWIPE_DISTANCE || Math.abs(dx) < Math.abs(e2.getY() - e1.getY()))
                    return false;
                if (dx > 0)
                    onSwipeRight();
                else
                    onSwipeLeft();
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSingleTap() {
    }
}
