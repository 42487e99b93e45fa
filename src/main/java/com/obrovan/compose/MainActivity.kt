/*
 * Activity that gets a SharedViewModel scoped to itself from ViewModelProvider's default factory
 * once the base onCreate has run.
 */
package com.obrovan.compose

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.hilt.HiltComponentActivity
import com.obrovan.compose.ui.viewmodel.SharedViewModel

class MainActivity : HiltComponentActivity() {

    /**
     * Unset until onCreate; reading it earlier throws.
     */
    lateinit var sharedViewModel: SharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedViewModel = ViewModelProvider(this).get(SharedViewModel::class.java)
    }
}
