/*
 * Requests a default bike image for the current brand and model ids. Either id may be null.
 */
package com.melnevel.globalapp.features.my.equipment

class RequestDefaultBikeImageAction (
    private val activity: AddOrEditBikeActivity,
) : () -> Unit {
    override fun invoke() {
        activity.run {
            viewModel.requestDefaultBikeImage(viewModel.brandState?.id, viewModel.modelState?.id)
        }
    }
}
