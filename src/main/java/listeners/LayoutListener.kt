/*
 * Global-layout callback that rewrites the shared sunLocation array in place, keeping
 * UpdateListener's overlap test current after layout moves the sun.
 */
package listeners

import android.view.ViewTreeObserver
import com.obrovan.jetx.ui.LevelActivity

/** After each layout of the level's container, stores the sun's position in the window. */
class LayoutListener(val activity: LevelActivity) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        activity.binding.sun?.getLocationInWindow(activity.sunLocation)
    }
}
