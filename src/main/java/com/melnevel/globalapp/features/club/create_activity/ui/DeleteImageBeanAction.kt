/*
 * Callback that removes the given image entry by passing it to the view model's delImage.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

private class DeleteImageBeanAction(
    private val activity: CreateActivityActivity
) : (CreateActivityActivity.AddImageBean) -> Unit {
    override fun invoke(imageBean: CreateActivityActivity.AddImageBean) {
        activity.viewModel.delImage(imageBean)
    }
}
