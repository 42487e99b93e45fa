package androidx.appcompat.widget;

import android.graphics.drawable.AnimationDrawable;

import com.obrovan.jetx.ui.LevelActivity;

/** Starts the level's frame animation; posted to each new frame flyer. */
public final class p1_2 implements Runnable {

    public final int id;
    public final LevelActivity activity;

    public p1_2(int id, LevelActivity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public void run() {
        AnimationDrawable frameAnimation = activity.getFrameAnimation();
        if (frameAnimation != null) {
            frameAnimation.start();
        }
    }
}
