/*
 * Binds one image entry to a delete callback, giving an argument-free click handler for that
 * entry.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

private class ImageItemDeleteAction(
    private val onDeleteClick: (CreateActivityActivity.AddImageBean) -> Unit,
    private val imageBean: CreateActivityActivity.AddImageBean
) : () -> Unit {
    override fun invoke() {
        onDeleteClick(imageBean)
    }
}
