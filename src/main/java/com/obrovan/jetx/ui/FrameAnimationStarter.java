/*
 * Runnable that starts the LevelActivity's current frame animation, fetching it only when run so
 * it sees the drawable present at that moment.
 */
package com.obrovan.jetx.ui;

import android.graphics.drawable.AnimationDrawable;

/** Starts the level's frame animation; posted to each new frame flyer. */
public final class FrameAnimationStarter implements Runnable {

    public final int id;
    public final LevelActivity activity;

    public FrameAnimationStarter(int id, LevelActivity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public void run() {
        AnimationDrawable frameAnimation = activity.getFrameAnimation();
        // When there is no animation yet, nothing happens.
        if (frameAnimation != null) {
            frameAnimation.start();
        }
    }
}
