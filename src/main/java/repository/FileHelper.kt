/*
 * Holds a Context; AppGraphTest expects the application here too.
 */
package repository

import android.content.Context

class FileHelper(val context: Context)
