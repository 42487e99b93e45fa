/*
 * Runs one timed level. A CountDownTimer counts down from one minute in half-second ticks,
 * updating the time label and spawning views that slide left across the screen. Each spawned view
 * is kept in animatedViews and driven by its own ObjectAnimator. onPause cancels the timer and all
 * animators, onRestart rebuilds the animators, and onResume starts a new timer from remainingTime,
 * so pausing keeps progress. The flags isSunBig and isDurationPending expire when remainingTime
 * reaches their thresholds, and when the timer ends ResultActivity is opened for a result that
 * either restarts or closes the level.
 */
package com.obrovan.jetx.ui

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.util.TypedValue
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.jetx.getx.R
import databinding.ActivityLevelBinding
import helpers.ViewHelper
import kotlin.random.Random
import listeners.LayoutListener
import listeners.TouchListener
import listeners.UpdateListener
import views.AnimatedView
import views.BirdView
import views.CloudView
import views.FrameView
import views.SunView

class LevelActivity : AppCompatActivity() {

    val CHARACTER_ORDINAL_LIMIT = 20

    lateinit var binding: ActivityLevelBinding

    var animationDuration = 3000L

    val animationDurationLong = 6000L

    val animationDurationShort = 4000L

    var countDownTimer: CountDownTimer? = null

    /**
     * Milliseconds left, written on every tick so that the timer created in onResume continues
     * where the old one stopped.
     */
    var remainingTime = 60000L

    val spawnInterval = 10000L

    /**
     * Below this many milliseconds left, the spawn rate doubles and clouds and suns stop
     * appearing.
     */
    val spawnThreshold = 3000L

    var isSunBig = false

    /**
     * Remaining time at which a big sun shrinks back; it is checked only while isSunBig is true.
     */
    var sunBigThreshold = 0L

    var isDurationPending = false

    /**
     * Remaining time at which updateAnimationDuration runs; it is checked only while
     * isDurationPending is true.
     */
    var durationChangeTime = 0L

    var frameAnimation: AnimationDrawable? = null

    /**
     * Pause, restart, finish and duration changes all iterate over every view spawned in this
     * level.
     */
    val animatedViews = ArrayList<AnimatedView>()

    var frameRunnable = FrameAnimationStarter(2, this)

    var isStarted = false

    var sunScale = 0f

    val sunLocation = IntArray(2)

    lateinit var layoutListener: LayoutListener

    var topMarginSmall = 0

    var topMarginLarge = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d("level", "onCreate")

        // The layout is inflated by hand and the binding is assembled from looked-up children,
        // with the root view filling two constructor slots.
        val rootView = layoutInflater.inflate(R.layout.level_screen, null, false)
        binding = ActivityLevelBinding(
            rootView as ConstraintLayout,
            ViewHelper.findChildViewById(rootView, R.id.container) as RelativeLayout?,
            rootView,
            ViewHelper.findChildViewById(rootView, R.id.sun) as ImageView?,
            ViewHelper.findChildViewById(rootView, R.id.time_text) as TextView?
        )
        setContentView(rootView)

        isStarted = true

        binding.sun?.setOnTouchListener(TouchListener(this))

        binding.timeText?.text = getString(R.string.time, remainingTime / 1000)

        layoutListener = LayoutListener(this)
        binding.container.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Sets the sun image and size: 115 dp when big, or 91 dp with a 15 dp start margin when small.
     * applyDimension converts dp to pixels, so 115 dp at density 2 gives 230 px.
     */
    fun updateSunSize() {
        val params = binding.sun?.layoutParams as ConstraintLayout.LayoutParams
        if (isSunBig) {
            binding.sun?.setImageResource(R.drawable.strong_sun)
            params.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 115f, resources.displayMetrics
            ).toInt()
            params.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 115f, resources.displayMetrics
            ).toInt()
        } else {
            binding.sun?.setImageResource(R.drawable.small_sun)
            params.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 91f, resources.displayMetrics
            ).toInt()
            params.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 91f, resources.displayMetrics
            ).toInt()
            params.marginStart = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 15f, resources.displayMetrics
            ).toInt()
        }
    }

    fun computeTopMarginSmall(): Int {
        // Random.nextInt(bound) returns 0 to bound-1, so a 1000 px root gives a margin of 0 to
        // 964. The root must already be laid out and taller than 35 px, or nextInt throws.
        return Random.nextInt(binding.root?.height!! - 35)
    }

    fun computeTopMarginLarge(): Int {
        // Same rule with a 33 px allowance, so a 1000 px root gives a margin of 0 to 966.
        return Random.nextInt(binding.root?.height!! - 33)
    }

    /**
     * Request code 1 is the ResultActivity started in onFinish. Result 1 starts a new
     * LevelActivity and closes this one, result 0 only closes this one, and any other combination
     * is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == 1) {
            startActivity(Intent(this, LevelActivity::class.java))
            finish()
        } else if (requestCode == 1 && resultCode == 0) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // onResume restarts the countdown from remainingTime.
        countDownTimer?.cancel()
        // Animators are set to null so that onRestart's startViewAnimation builds new ones.
        animatedViews.forEach {
            it.animator?.cancel()
            it.animator = null
        }
    }

    override fun onRestart() {
        super.onRestart()
        // ObjectAnimator given a single target value starts from the current translationX. Each
        // view therefore resumes where it stopped but takes a full animationDuration for the
        // shorter remaining distance.
        animatedViews.forEach {
            startViewAnimation(it)
        }
    }

    override fun onResume() {
        super.onResume()

        Log.d("level", "onResume")

        // Only one level timer may run at a time
        countDownTimer?.cancel()
        // After a pause at 42300 ms, the new timer runs 42300 ms in 500 ms ticks.
        countDownTimer = object: CountDownTimer(remainingTime, 500L) {
            override fun onFinish() {
                // Views stop in place before the result screen opens.
                animatedViews.forEach {
                    it.animator?.cancel()
                    it.animator = null
                }
                startActivityForResult(Intent(this@LevelActivity, ResultActivity::class.java).apply {
                    putExtra("result", "win")
                }, 1)
            }

            // Updates the time text and spawns new views every few ticks
            override fun onTick(millisUntilFinished: Long) {
                remainingTime = millisUntilFinished
                binding.timeText?.text = getString(R.string.time, millisUntilFinished / 1000)
                if (remainingTime > spawnThreshold) {
                    // Integer division turns the remaining time into a count of half-seconds. For
                    // example, 56000 ms gives 112, which is a multiple of 4, so a view spawns
                    // about every fourth tick, or every 2 s.
                    if (remainingTime / 500 % 4 == 0L) {
                        spawnView()
                    }

                    // 49000 ms gives 98, a multiple of 14 but not of 4, so only a cloud or a sun
                    // appears. 56000 ms gives 112, which triggers both spawns on the same tick.
                    if (remainingTime / 500 % 14 == 0L && remainingTime > spawnThreshold) {
                        val option = Random.nextInt(2)
                        when (option) {
                            0 -> {
                                val cloud = CloudView(this@LevelActivity)
                                val layoutParams = cloud.layoutParams as RelativeLayout.LayoutParams
                                layoutParams.topMargin = computeTopMarginLarge()
                                binding.container.addView(cloud)

                                Log.d("tag", "view is added")

                                animatedViews.add(cloud)
                                startViewAnimation(cloud)
                            }
                            1 -> {
                                val sun = SunView(this@LevelActivity)
                                val layoutParams = sun.layoutParams as RelativeLayout.LayoutParams
                                layoutParams.topMargin = computeTopMarginSmall()
                                binding.container.addView(sun)

                                animatedViews.add(sun)
                                startViewAnimation(sun)
                            }
                        }
                    }
                } else {
                    // In the last 3 s, every second half-second count spawns a view, which is
                    // about once per second.
                    if (remainingTime / 500 % 2 == 0L) {
                        spawnView()
                    }
                }
                // Expiring flags are checked only on ticks, so their timing is accurate only to
                // the 500 ms interval.
                if (isSunBig && remainingTime <= sunBigThreshold) {
                    isSunBig = false
                    updateSunSize()
                }
                if (isDurationPending && remainingTime <= durationChangeTime) {
                    isDurationPending = false
                    // The flag is cleared before the call, so updateAnimationDuration picks
                    // animationDurationShort here.
                    updateAnimationDuration()
                }
            }

        }.start()
    }

    /**
     * Slides the view to a translationX of minus the root width over animationDuration at constant
     * speed, so a 1080 px root gives a target of -1080. It replaces view.animator, and callers
     * that restart a running view cancel it first.
     */
    fun startViewAnimation(view: AnimatedView) {
        view.animator = ObjectAnimator.ofFloat(
            view,
            "translationX",
            -(binding.root?.width?.toFloat()!!)
        )
        view.animator?.interpolator = LinearInterpolator()
        view.animator?.duration = animationDuration
        view.animator?.start()

        val location = view.location
        view.getLocationInWindow(location)
        Log.d("tag", "${location[0]}, ${location[1]}")

        view.animator?.addUpdateListener(UpdateListener(view, this))
    }

    /**
     * Cancelling before restarting keeps each view on a single animator; each new animator starts
     * from the view's current offset.
     */
    fun updateAnimationDuration() {
        animationDuration = if (isDurationPending) animationDurationLong else animationDurationShort
        animatedViews.forEach {
            it.animator?.cancel()
            startViewAnimation(it)
        }
    }

    fun spawnView() {
        val option = Random.nextInt(2)

        when (option) {
            0 -> {
                val view = FrameView(this@LevelActivity)
                val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
                layoutParams.topMargin = computeTopMarginLarge()
                binding.container.addView(view)

                animatedViews.add(view)
                // frameAnimation holds only the newest FrameView's drawable. frameRunnable is
                // posted to the view's message queue rather than run immediately.
                frameAnimation = view.drawable as AnimationDrawable
                view.post(frameRunnable)

                startViewAnimation(view)
            }
            1 -> {
                val view = BirdView(this@LevelActivity)
                val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
                layoutParams.topMargin = computeTopMarginSmall()
                binding.container.addView(view)

                animatedViews.add(view)

                startViewAnimation(view)
            }
        }
    }

    companion object {
        const val MODE_DEFAULT = 0
    }
}
