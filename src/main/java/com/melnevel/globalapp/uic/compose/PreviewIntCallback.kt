/*
 * Int callback that ignores its argument and does nothing.
 */
package com.melnevel.globalapp.uic.compose

private object PreviewIntCallback : (Int) -> Unit {
    override fun invoke(v: Int) {

    }
}
