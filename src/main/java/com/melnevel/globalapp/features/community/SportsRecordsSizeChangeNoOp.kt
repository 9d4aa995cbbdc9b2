/*
 * An empty size callback that ignores both the width and height.
 */
package com.melnevel.globalapp.features.community

internal object SportsRecordsSizeChangeNoOp : (Int, Int) -> Unit {
    override fun invoke(width: Int, height: Int) {}
}
