/*
 * Fills a lazy column with one row per laboratory function in the current status, and draws each
 * row through LabItemContent. The companion reads and writes the Boolean MutableState that the
 * toggle rows keep as their checked flag.
 */
package com.melnevel.globalapp.laboratory

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.melnevel.globalapp.core.LaboratoryFunction
import com.melnevel.globalapp.core.LaboratoryStatusResponse


internal class LaboratoryListContent(
    private val laboratoryStatus: State<LaboratoryStatusResponse?>,
    private val activity: LaboratoryActivity,
    private val dirty: Int
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // A null status or a null function list gives zero rows.
        laboratoryStatus.value?.laboratoryFunction.orEmpty()
            .let { functionList ->
                val labelProvider: (LaboratoryFunction) -> Any = { item -> item.functionKey }
                // Every row gets content type null, so all rows count as one type.
                val contentType: (LaboratoryFunction) -> Any? = { null }
                // Rows are keyed by functionKey, so a row's remembered state stays with its
                // function when the list order changes.
                lazyColumn.items(
                    count = functionList.size,
                    key = LabItemKeyLambda(labelProvider, functionList),
                    contentType = LabItemContentTypeLambda(contentType, functionList),
                    itemContent = { index ->
                        LabItemContent(functionList, activity, dirty, laboratoryStatus)(this, index)
                    }
                )
            }
    }

    companion object {
        @JvmStatic
        fun checkedState(helper: MutableState<Boolean>): Boolean = helper.value

        @JvmStatic
        fun setChecked(helper: MutableState<Boolean>, checked: Boolean) {
            helper.value = checked
        }
    }
}
