/*
 * A private no-op callback; invoking it has no effect at all.
 */
package com.melnevel.ui.components

private val CommonRadioButtonCallback2: () -> Unit = {

}
