/*
 * Click callback that calls onItemClick only when an image URL is present, so a null URL swallows
 * the click.
 */
package com.melnevel.globalapp.uic.compose

class RowAvatarImageClickAction(
    private val imageUrl: String?,
    private val onItemClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (imageUrl != null) {
            onItemClick()
        }
    }
}
