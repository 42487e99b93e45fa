/*
 * Searches one level deep only: the first direct child with the id wins, and grandchildren are
 * never checked.
 */
package helpers

import android.view.View
import android.view.ViewGroup

object ViewHelper {

    /** The root's direct child with the given id, or null. */
    fun findChildViewById(root: ViewGroup, id: Int): View? =
        (0 until root.childCount).map(root::getChildAt).firstOrNull { it.id == id }
}
