/*
 * Flyer that, like BirdView, loses the level on contact unless the sun is big.
 */
package views

import android.content.Context
import com.jetx.getx.R

class FrameView(context: Context) : AnimatedView(context, R.drawable.frames)
