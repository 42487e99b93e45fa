/*
 * Base for flyers: sets the drawable and a SIZE-square box on the parent's right edge, and carries
 * the animator and location buffer that UpdateListener uses.
 */
package views

import android.animation.ObjectAnimator
import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout

/**
 * A flyer: starts at the right edge of its parent, so a flight of one root width takes it across
 * the screen. It is no taller than the top margins of LevelActivity leave room for.
 */
open class AnimatedView(context: Context, image: Int) : ImageView(context) {

    /**
     * LevelTest expects null after the level stops and a new animator after restart.
     */
    var animator: ObjectAnimator? = null

    val location = IntArray(2)

    init {
        setImageResource(image)
        layoutParams = RelativeLayout.LayoutParams(SIZE, SIZE).apply {
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        }
    }

    companion object {
        const val SIZE = 32
    }
}
