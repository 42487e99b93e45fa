/*
 * Declares nothing itself; all application behaviour comes from BaseApplication.
 */
package com.obrovan.compose

import app.hilt.BaseApplication

class ToDoApplication : BaseApplication()
