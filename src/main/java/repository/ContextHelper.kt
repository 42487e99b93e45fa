/*
 * Holds a Context; AppGraphTest expects the application here.
 */
package repository

import android.content.Context

class ContextHelper(val context: Context)
