package com.melnevel.globalapp.lineplan

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.melnevel.globalapp.R

/**
 * The list error thrown by paging sources when the first page is empty; one class for all lists,
 * so `error is NoDataError` holds whichever package a caller imports it from.
 */
typealias NoDataError = com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError

/**
 * An empty-list state: image above a line of text. Callers pass the text and image positionally
 * (text, image, modifier) or by the names below.
 */
@Composable
fun ErrorItem(
    message: String? = null,
    imageId: Int? = null,
    modifier: Modifier = Modifier,
    info: String? = null,
    icon: Int? = null,
    contentModifier: Modifier = Modifier
) {
    com.melnevel.globalapp.uic.compose.ErrorItem(
        message = message ?: info,
        imageId = imageId ?: icon,
        modifier = modifier,
        contentModifier = contentModifier
    )
}

/**
 * A network-error state: image, the poor-network line and a button whose label is the string
 * given (usually "reload content"); the button runs whichever action is given.
 */
@Composable
fun ErrorWithButtonItem(
    message: String? = null,
    imageId: Int? = null,
    info: String? = null,
    icon: Int? = null,
    buttonTitle: String? = null,
    name: String? = null,
    iconResId: Int? = null,
    onAction: (() -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null,
    onRetry: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    com.melnevel.globalapp.uic.compose.ErrorWithButtonItem(
        title = stringResource(R.string.poor_network),
        buttonText = message ?: info ?: buttonTitle ?: name ?: "",
        icon = imageId ?: icon ?: iconResId,
        onClick = onClick ?: onAction ?: onButtonClick ?: onRetry
    )
}
