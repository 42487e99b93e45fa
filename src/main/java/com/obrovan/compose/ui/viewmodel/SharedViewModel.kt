/*
 * Holds a repository and two helpers given by its creator; in AppGraphTest both helpers hold the
 * application.
 */
package com.obrovan.compose.ui.viewmodel

import androidx.lifecycle.ViewModel
import repository.ContextHelper
import repository.FileHelper
import repository.ToDoRepository

class SharedViewModel(
    val repository: ToDoRepository,
    val contextHelper: ContextHelper,
    val fileHelper: FileHelper
) : ViewModel()
