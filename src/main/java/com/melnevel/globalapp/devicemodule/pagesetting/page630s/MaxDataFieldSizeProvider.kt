/*
 * Exposes PageConfigFor630s.getMaxDataFieldSize() as a no-argument function whose result may be
 * null.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s

import com.melnevel.globalapp.devicemodule.pagesetting.page630s.utils.PageConfigFor630s

internal object MaxDataFieldSizeProvider : () -> Int? {
    override fun invoke() = PageConfigFor630s.getMaxDataFieldSize()
}
