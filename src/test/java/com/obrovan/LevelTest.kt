/*
 * Robolectric tests of the level's rules, driven in 10 ms frames: countdown, spawning, pause and
 * stop, winning at zero, each flyer's effect on contact, dragging the sun, and the result screen's
 * buttons. Every test starts from a LevelActivity that is created, started and visible but not
 * resumed, so its countdown runs only where a test resumes it.
 */
package com.obrovan

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.jetx.getx.R
import com.obrovan.jetx.ui.LevelActivity
import com.obrovan.jetx.ui.ResultActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import views.AnimatedView
import views.BirdView
import views.CloudView
import views.SunView

@RunWith(RobolectricTestRunner::class)
class LevelTest {

    /** Advances the clock frame by frame, so each animation frame runs in its turn. */
    fun idle(millis: Long) {
        // Runs work that is already due first; the frame steps then round down, so idle(15)
        // advances one 10 ms frame.
        shadowOf(Looper.getMainLooper()).idle()
        repeat((millis / FRAME).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME)) }
    }

    /**
     * Placed before the still property because initializers run in order, so the level is built
     * with frames already paused.
     */
    init {
        // Frames run only as the clock is advanced, not ahead of it.
        ShadowChoreographer.setPaused(true)
    }

    /** A level laid out on screen, its countdown not started until a test resumes it. */
    val still = Robolectric.buildActivity(LevelActivity::class.java).create().start().visible()
    /**
     * Idling 50 ms lets the work posted while the level is shown run before tests read view sizes.
     */
    val level: LevelActivity = still.get().also { idle(50) }

    /** Sends the flyer on its whole flight at the given top margin, as the level spawns flyers. */
    fun fly(view: AnimatedView, topMargin: Int) {
        (view.layoutParams as RelativeLayout.LayoutParams).topMargin = topMargin
        level.binding.container.addView(view)
        // The flyer must be listed before its flight, since takeOff removes it from animatedViews.
        level.animatedViews.add(view)
        level.startViewAnimation(view)
        // The flight's duration plus 100 ms covers the whole flight; a duration of 4000 gives 410
        // frames.
        idle(level.animationDuration + 100)
    }

    /**
     * Centres the 32-pixel flyer on the sun's middle: a sun top of 100 and height of 90 give 100 +
     * 45 - 16 = 129.
     */
    fun flyAtSun(view: AnimatedView) =
        fly(view, level.binding.sun.top + level.binding.sun.height / 2 - AnimatedView.SIZE / 2)

    @Test
    fun levelCountsDownSpawnsFlyersAndIsWonAtZero() {
        assertEquals("60 s", level.binding.timeText.text.toString())
        // Resuming starts the countdown; the loop below idles up to 250 frames, 2.5 s, until a
        // flyer appears.
        still.resume()
        // A flyer spawns every fourth tick of the countdown.
        repeat(250) { if (level.binding.container.childCount == 0) idle(FRAME) }
        idle(100)
        val flyer = level.binding.container.getChildAt(0) as AnimatedView
        val topMargin = (flyer.layoutParams as RelativeLayout.LayoutParams).topMargin
        // The margin keeps the 32-pixel flyer inside the root: with a height of 500 it is at most
        // 466.
        assertTrue(topMargin in 0 until level.binding.root.height - 33)
        assertTrue(flyer.translationX < 0)
        still.pause()
        // A paused level's countdown stands still.
        val left = level.remainingTime
        idle(1000)
        assertEquals(left, level.remainingTime)
        still.stop()
        // Stopping the level is expected to drop each flyer's animator, and restarting to make a
        // new one.
        assertNull(flyer.animator)
        still.restart().start().resume()
        assertNotNull(flyer.animator)

        // Flights end at once, as with the system's animations off, so no flyer meets the sun.
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.java).invoke(null, 0f)
        // setDurationScale is hidden, hence the reflection above; with instant flights, 60 s of
        // frames runs the countdown to zero.
        idle(60000)
        assertEquals("0 s", level.binding.timeText.text.toString())
        val result = shadowOf(level).nextStartedActivityForResult
        assertEquals(ResultActivity::class.java.name, result.intent.component!!.className)
        assertEquals(1, result.requestCode)
        assertEquals("win", result.intent.getStringExtra("result"))

        // Result code 1, play again, is expected to start a new level and finish this one.
        shadowOf(level).receiveResult(result.intent, 1, null)
        assertEquals(LevelActivity::class.java.name, shadowOf(level).nextStartedActivity.component!!.className)
        assertTrue(level.isFinishing)
    }

    @Test
    fun exitFromTheResultClosesTheLevel() {
        // Request 1 with result code 0, exit, only finishes the level.
        shadowOf(level).callOnActivityResult(1, 0, null)
        assertTrue(level.isFinishing)
        assertNull(shadowOf(level).nextStartedActivity)
    }

    @Test
    fun smallSunMakesTheSunBigUntilItsThreshold() {
        flyAtSun(SunView(level))
        assertTrue(level.isSunBig)
        // The countdown has not moved, so this is the starting time less spawnInterval.
        assertEquals(50000L, level.sunBigThreshold)
        assertEquals(115, level.binding.sun.layoutParams.width)
        assertTrue(level.animatedViews.isEmpty())
        assertEquals(0, level.binding.container.childCount)

        // Just above the threshold; 600 ms of resumed countdown passes it and shrinks the sun.
        level.remainingTime = 50500L
        still.resume()
        idle(600)
        assertFalse(level.isSunBig)
        assertEquals(91, level.binding.sun.layoutParams.width)
    }

    @Test
    fun cloudMakesFlightsLongThenShort() {
        flyAtSun(CloudView(level))
        assertTrue(level.isDurationPending)
        assertEquals(6000L, level.animationDuration)

        level.remainingTime = 50500L
        still.resume()
        idle(600)
        assertEquals(4000L, level.animationDuration)
    }

    @Test
    fun birdEndsTheLevelAsLostUnlessTheSunIsBig() {
        level.isSunBig = true
        // With a big sun the bird is only removed, and no result screen opens.
        flyAtSun(BirdView(level))
        assertNull(shadowOf(level).nextStartedActivityForResult)
        assertTrue(level.animatedViews.isEmpty())

        level.isSunBig = false
        flyAtSun(BirdView(level))
        val result = shadowOf(level).nextStartedActivityForResult
        assertEquals(1, result.requestCode)
        assertEquals("lose", result.intent.getStringExtra("result"))
    }

    @Test
    fun flyerThatMissesTheSunIsTakenOffWhenItsFlightEnds() {
        // Top margin 0 is expected to miss the sun, so only the end of the flight takes the bird
        // off.
        fly(BirdView(level), 0)
        assertNull(shadowOf(level).nextStartedActivityForResult)
        assertTrue(level.animatedViews.isEmpty())
        assertEquals(0, level.binding.container.childCount)
    }

    @Test
    fun dragMovesTheSunUnderTheFinger() {
        val sun = level.binding.sun
        val top = sun.y
        val now = SystemClock.uptimeMillis()
        // ACTION_MOVE at y 0 relative to the sun, so the sun should rise by half its height.
        val touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10f, 0f, 0)
        assertTrue(sun.dispatchTouchEvent(touch))
        // The listener halves the height as a float and the test as an Int, so a 0.5 tolerance
        // covers odd heights: a height of 91 gives 45.5 against 45. The check also assumes no
        // clamping at the top.
        assertEquals(top - sun.height / 2, sun.y, 0.5f)
        val location = IntArray(2).also(sun::getLocationInWindow)
        assertEquals(location.toList(), level.sunLocation.toList())
    }

    @Test
    fun resultScreenShowsTheResultAndReturnsTheChoice() {
        val intent = Intent(level, ResultActivity::class.java).putExtra("result", "lose")
        val lost = Robolectric.buildActivity(ResultActivity::class.java, intent).setup().get()
        assertEquals("You lose", lost.findViewById<TextView>(R.id.result_text).text.toString())
        lost.findViewById<View>(R.id.play_again).performClick()
        assertEquals(1, shadowOf(lost).resultCode)
        assertTrue(lost.isFinishing)

        // putExtra returns the same Intent, replacing "result" with "win".
        val won = Robolectric.buildActivity(ResultActivity::class.java, intent.putExtra("result", "win")).setup().get()
        assertEquals("You win!", won.findViewById<TextView>(R.id.result_text).text.toString())
        won.findViewById<View>(R.id.exit).performClick()
        assertEquals(0, shadowOf(won).resultCode)
        assertTrue(won.isFinishing)
    }

    companion object {
        const val FRAME = 10L
    }
}
