// Forward declaration of P06's iGS630S page table (build/forward/README.md): page630s/** stays out of the build
// (build/excluded.txt, P06 section); these are the members the device detail screens and model management read.
package com.melnevel.globalapp.devicemodule.pagesetting.page630s.utils

object PageConfigFor630s {

    const val iGS630 = "iGS630"
    private const val iGS630S = "iGS630S"
    val PAGE_SETTING_630s = listOf(iGS630S)
}
