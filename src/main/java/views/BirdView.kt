/*
 * Flyer whose contact with the sun loses the level unless the sun is big.
 */
package views

import android.content.Context
import com.jetx.getx.R

class BirdView(context: Context) : AnimatedView(context, R.drawable.bird)
