/*
 * Flyer whose contact with the sun changes the flight duration.
 */
package views

import android.content.Context
import com.jetx.getx.R

class CloudView(context: Context) : AnimatedView(context, R.drawable.cloud)
