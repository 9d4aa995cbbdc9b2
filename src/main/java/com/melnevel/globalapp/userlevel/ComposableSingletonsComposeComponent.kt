/*
 * Keeps two shared lazy-list item contents, each an 8dp vertical spacer between entries.
 */
package com.melnevel.globalapp.userlevel

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$ComposeComponentKt` {
    internal val noviceTaskSpacer: @Composable LazyItemScope.() -> Unit =
        { Spacer(modifier = Modifier.height(8.dp)) }
    /**
     * This duplicates noviceTaskSpacer, so changing one height leaves the other unchanged.
     */
    internal val dailyTaskSpacer: @Composable LazyItemScope.() -> Unit =
        { Spacer(modifier = Modifier.height(8.dp)) }
}
