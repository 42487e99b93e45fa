/*
 * Shows the win or loss text from the result extra and finishes with the tapped button's code.
 */
package com.obrovan.jetx.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jetx.getx.R

/** Shows the level's result; play again returns 1, exit returns 0. */
class ResultActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.result_screen)
        // A missing extra gives null, which is not "win", so the loss text is shown.
        val win = intent.getStringExtra("result") == "win"
        findViewById<TextView>(R.id.result_text).setText(if (win) R.string.result_win else R.string.result_lose)
        findViewById<View>(R.id.play_again).setOnClickListener { finishWith(1) }
        findViewById<View>(R.id.exit).setOnClickListener { finishWith(0) }
    }

    /**
     * setResult comes before finish so the code is returned to the caller.
     */
    fun finishWith(resultCode: Int) {
        setResult(resultCode)
        finish()
    }
}
