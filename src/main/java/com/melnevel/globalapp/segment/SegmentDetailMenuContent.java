/*
 * Emits two dropdown menu items inside a Compose composition: a share item and a send-to-friend
 * item. Each item's click handler is kept in the composer's remembered slot and rebuilt only when
 * its callback or the shared expanded state changes. Both handlers run their callback and then set
 * expanded to false. The body is skipped when the composer allows it, and is wrapped in trace
 * events while tracing runs.
 */
package com.melnevel.globalapp.segment;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

final class SegmentDetailMenuContent implements Function3<ColumnScope, Composer, Integer, Unit> {
    private final Function0<Unit> onShareClick;
    private final MutableState<Boolean> expanded;
    private final int dirty;
    private final Function0<Unit> onShareToFriendClick;

    SegmentDetailMenuContent(Function0<Unit> onShareClick, MutableState<Boolean> expanded, int dirty,
            Function0<Unit> onShareToFriendClick) {
        this.onShareClick = onShareClick;
        this.expanded = expanded;
        this.dirty = dirty;
        this.onShareToFriendClick = onShareToFriendClick;
    }

    /**
     * Entry point as a three-argument function; it unboxes the change flags, delegates to the int
     * overload, then returns Unit.
     */
    @Override
    public Unit invoke(ColumnScope dropdownMenu, Composer composer, Integer changed) {
        invoke(dropdownMenu, composer, changed.intValue());
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public void invoke(ColumnScope dropdownMenu, Composer composer, int changed) {
        // When the change flags match this pattern and the composer reports it may skip, the
        // earlier output is kept and no item is emitted.
        if ((changed & 0x51) == 0x10 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1395722637, changed, -1,
                    "com.melnevel.globalapp.segment.SegmentDetailTopBar.<anonymous>.<anonymous>.<anonymous> (ComposeCompoents.kt:1256)");
        }

        // Click handlers are remembered until the callback or the menu state changes
        composer.startReplaceableGroup(511388516);
        ComposerKt.sourceInformation(composer, "C(remember)P(1,2):Composables.kt#9igjgp");
        // A non-short-circuit or, so both changed() calls run and each records its argument in the
        // composer.
        boolean shareInvalid = composer.changed(onShareClick) | composer.changed(expanded);
        Object shareHandler = composer.rememberedValue();
        // A new handler is built on first composition, while the slot is still empty, or after
        // either input changed; otherwise the stored one is reused.
        if (shareInvalid || shareHandler == Composer.Companion.getEmpty()) {
            shareHandler = new SegmentDetailShareMenuAction(onShareClick, expanded);
            composer.updateRememberedValue(shareHandler);
        }
        composer.endReplaceableGroup();
        AndroidMenu_androidKt.DropdownMenuItem((Function0<Unit>) shareHandler, null, false, null, null,
                ComposableSingletons$ComposeCompoentsKt.INSTANCE.getShareLabel$app_globalRelease(), composer, 196608,
                30);

        // A second remember group follows the same rule for the send-to-friend handler; the groups
        // keep this order so each one reads its own slot.
        composer.startReplaceableGroup(511388516);
        ComposerKt.sourceInformation(composer, "C(remember)P(1,2):Composables.kt#9igjgp");
        boolean shareToFriendInvalid = composer.changed(onShareToFriendClick) | composer.changed(expanded);
        Object shareToFriendHandler = composer.rememberedValue();
        if (shareToFriendInvalid || shareToFriendHandler == Composer.Companion.getEmpty()) {
            shareToFriendHandler = new SegmentDetailShareToFriendMenuAction(onShareToFriendClick, expanded);
            composer.updateRememberedValue(shareToFriendHandler);
        }
        composer.endReplaceableGroup();
        AndroidMenu_androidKt.DropdownMenuItem((Function0<Unit>) shareToFriendHandler, null, false, null, null,
                ComposableSingletons$ComposeCompoentsKt.INSTANCE.getSendToFriendLabel$app_globalRelease(), composer, 196608,
                30);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
