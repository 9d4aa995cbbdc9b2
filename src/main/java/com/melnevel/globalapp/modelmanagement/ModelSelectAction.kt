/*
 * Click callback that runs onModelSelected only when the model is not already selected.
 */
package com.melnevel.globalapp.modelmanagement

internal class ModelSelectAction(
    private val isSelected: Boolean,
    private val onModelSelected: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (isSelected.not())
            onModelSelected()
    }
}
