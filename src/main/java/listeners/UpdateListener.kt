/*
 * Per-frame check for one flyer: its window box is compared with the sun's box at sunLocation, and
 * the flyer is taken off on contact or when its flight ends. On contact, SunView enlarges the sun,
 * CloudView changes the flight duration, and BirdView or FrameView loses the level unless the sun
 * is big.
 */
package listeners

import android.animation.ValueAnimator
import android.content.Intent
import com.obrovan.jetx.ui.LevelActivity
import com.obrovan.jetx.ui.ResultActivity
import views.AnimatedView
import views.BirdView
import views.CloudView
import views.FrameView
import views.SunView

/**
 * On each frame of a flyer's flight: when the flyer meets the sun, or its flight has ended, it is
 * taken off; what it met the sun with decides what happens next.
 */
class UpdateListener(val view: AnimatedView, val activity: LevelActivity) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.getLocationInWindow(view.location)
        val sun = activity.binding.sun
        val (x, y) = view.location
        val (sunX, sunY) = activity.sunLocation
        // Strict < ignores edge contact: a flyer at x 100 with width 32 does not meet a sun at x
        // 132.
        val meetsSun = x < sunX + sun.width && sunX < x + view.width &&
            y < sunY + sun.height && sunY < y + view.height
        if (!meetsSun) {
            // The final frame has fraction 1, so a flyer that never met the sun leaves then.
            if (animation.animatedFraction == 1f) takeOff()
            return
        }
        // The flyer is removed before its effect, so it is gone even when lose opens the result
        // screen.
        takeOff()
        when (view) {
            is SunView -> {
                activity.isSunBig = true
                // Each effect lasts one spawnInterval of countdown; LevelTest expects 50000 while
                // the countdown is still at its start.
                activity.sunBigThreshold = activity.remainingTime - activity.spawnInterval
                activity.updateSunSize()
            }
            is CloudView -> {
                activity.isDurationPending = true
                activity.durationChangeTime = activity.remainingTime - activity.spawnInterval
                activity.updateAnimationDuration()
            }
            is BirdView, is FrameView -> if (!activity.isSunBig) lose()
        }
    }

    fun takeOff() {
        view.animator?.cancel()
        activity.binding.container.removeView(view)
        activity.animatedViews.remove(view)
    }

    fun lose() {
        // Stops the countdown and all flights, then asks ResultActivity for a result under request
        // code 1.
        activity.countDownTimer?.cancel()
        activity.animatedViews.forEach { it.animator?.cancel() }
        activity.startActivityForResult(
            Intent(activity, ResultActivity::class.java).putExtra("result", "lose"), 1
        )
    }
}
