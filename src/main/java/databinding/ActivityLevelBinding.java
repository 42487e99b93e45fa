/*
 * Plain holder for the level screen's views, which callers pass in already found; nothing is
 * looked up or checked.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the layout level_screen. */
public final class ActivityLevelBinding {

    public final ConstraintLayout rootView;
    /**
     * Flyers are added to and removed from this view.
     */
    public final RelativeLayout container;
    /**
     * TouchListener keeps the sun within this view's height.
     */
    public final ConstraintLayout root;
    public final ImageView sun;
    /**
     * Countdown text, "60 s" at the start in LevelTest.
     */
    public final TextView timeText;

    public ActivityLevelBinding(ConstraintLayout rootView, RelativeLayout container, ConstraintLayout root,
            ImageView sun, TextView timeText) {
        this.rootView = rootView;
        this.container = container;
        this.root = root;
        this.sun = sun;
        this.timeText = timeText;
    }
}
