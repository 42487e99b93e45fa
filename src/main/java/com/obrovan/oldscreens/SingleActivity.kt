/*
 * Prints every extra of its launching intent, one per line; MessagingTest reaches it from a
 * notification.
 */
package com.obrovan.oldscreens

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jetx.getx.R

/** Shows each extra of the intent that opened it, the push message's data, as a key: value line. */
class SingleActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.single_screen)
        // With no extras, an empty Bundle leaves the text blank.
        val extras = intent.extras ?: Bundle()
        // A value that is not a string reads as null and shows as "null".
        findViewById<TextView>(R.id.data_text).text =
            extras.keySet().joinToString("\n") { "$it: ${extras.getString(it)}" }
    }
}
