/*
 * Singleton one-argument function that dismisses whichever MaterialDialog it is given, usable
 * wherever a dialog callback is expected.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.afollestad.materialdialogs.MaterialDialog
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object DismissDialogLambda : Lambda<Unit>(1), Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()}
}
