/*
 * A RatingBar that forwards only user-made rating changes to a callback, while setScore and
 * getScore set and read the stars directly.
 */
package com.rennono.astrillvpn.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * A star bar that reports the stars the user picks.
 */
public class CustomRatingBar extends RatingBar {

    public interface IRatingBarCallbacks {
        void scoreChanged(float score);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScoreChanged(final IRatingBarCallbacks callbacks) {
        setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Changes made in code, such as setScore, also fire the listener with fromUser
                // false; they are filtered out here, so the callback never echoes them.
                if (fromUser)
                    callbacks.scoreChanged(rating);
            }
        });
    }

    public void setScore(float score) {
        setRating(score);
    }

    public float getScore() {
        return getRating();
    }
}
