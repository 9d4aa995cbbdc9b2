/*
 * Predicate that keeps only page plans whose id is neither null nor empty.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.model

import com.melnevel.globalapp.devicemodule.pagesetting.beans.PagePlanInfo

internal object PagePlanIdFilter : (PagePlanInfo) -> Boolean {
    override fun invoke(plan: PagePlanInfo) = !plan.id.isNullOrEmpty()
}
