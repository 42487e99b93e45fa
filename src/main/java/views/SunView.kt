/*
 * Flyer whose contact with the sun makes the sun big for a time.
 */
package views

import android.content.Context
import com.jetx.getx.R

class SunView(context: Context) : AnimatedView(context, R.drawable.small_sun)
