/*
 * Each event shifts the sun and then refreshes sunLocation for UpdateListener's hit test.
 */
package listeners

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.obrovan.jetx.ui.LevelActivity

/** Drags the sun up and down: its centre follows the finger, kept inside the root. */
class TouchListener(val activity: LevelActivity) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val maxY = (activity.binding.root.height - view.height).toFloat()
        // event.y is relative to the view: with y 100, height 80 and a touch at 10, the sun moves
        // to 70.
        view.y = (view.y + event.y - view.height / 2f).coerceIn(0f, maxY)
        view.getLocationInWindow(activity.sunLocation)
        // Returning true consumes the event, so the rest of the gesture keeps arriving.
        return true
    }
}
