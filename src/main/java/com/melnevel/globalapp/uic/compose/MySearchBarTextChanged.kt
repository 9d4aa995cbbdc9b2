/*
 * Singleton text callback that ignores every string passed to it.
 */
package com.melnevel.globalapp.uic.compose

object MySearchBarTextChanged : (String) -> Unit {
    override fun invoke(it: String) {
    }

}
