/*
 * Returns each string part unchanged, typed as a CharSequence.
 */
package com.melnevel.globalapp.devicemodule.service

private object LiveTrackPartTransform : (String) -> CharSequence {
    override fun invoke(part: String): CharSequence {
        return part
    }


}
