/*
 * Composable body that lays out the segment editing screen inside a full-size Box. The Box holds
 * the edit scaffold with its top bar, content, save and back handlers, then a save dialog when the
 * activity asks for it and a repeat-segment dialog when repetition segments exist. The view model
 * and dialog state are read from the shared SegmentActivity on each composition, so changes to
 * those activity fields appear only when this body recomposes. The Box node is built by hand: its
 * measure policy, composition locals and modifier are applied to a ComposeUiNode between balanced
 * replaceable groups.
 */
package com.melnevel.globalapp.segment

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration

import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class SegmentContentLambda(
    private val activity: SegmentActivity,
) : Lambda(2), Function2<Composer, Int, Unit> {

    /**
     * changed carries the caller's change flags, and the body either skips entirely or recomposes
     * everything below.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // When the flags show nothing relevant changed and the composer allows skipping, the
        // previous output is kept as it is.
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace markers run only while a trace is active, and the matching end is emitted at
            // the bottom of the body.
            if (isTraceInProgress()) {
                traceEventStart(
                    -604110017,
                    changed,
                    -1,
                    "com.melnevel.globalapp.segment.SegmentActivity.onCreate.<anonymous>.<anonymous> (SegmentActivity.kt:160)",
                )
            }
            val viewModel = activity.viewModel
            val modifier1 = Modifier.fillMaxSize()
            val topStart = Alignment.TopStart
            // The Box does not pass its minimum constraints on to its children, which align to the
            // top start.
            val propagateMinConstraints = false
            composer.startReplaceableGroup(733328855)
            sourceInformation(
                composer,
                "C(Box)P(2,1,3)70@3267L67,71@3339L130:Box.kt#2w3rfo",
            )
            // The measure policy is remembered for this alignment and flag, so it is rebuilt only
            // if either of them changes.
            val materialized = rememberBoxMeasurePolicy(
                topStart,
                propagateMinConstraints,
                composer,
                0,
            )
            composer.startReplaceableGroup(-1323940314)
            sourceInformation(
                composer,
                "C(Layout)P(!1,2)74@2915L7,75@2970L7,76@3029L7,77@3041L460:Layout.kt#80mrfh",
            )
            sourceInformationMarkerStart(
                composer,
                2023513938,
                "C:CompositionLocal.kt#9igjgp",
            )
            // Density, layout direction and view configuration are read from composition locals
            // and then pushed into the node below.
            val density = composer.consume(LocalDensity)
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(
                composer,
                2023513938,
                "C:CompositionLocal.kt#9igjgp",
            )
            val layoutDirection = composer.consume(LocalLayoutDirection)
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(
                composer,
                2023513938,
                "C:CompositionLocal.kt#9igjgp",
            )
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            sourceInformationMarkerEnd(composer)
            val localConstructor = ComposeUiNode.Constructor
            val materializer =
                materializerOf(modifier1) as Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit>
            // Creating a UI node needs an Applier; without one, composition stops here with an
            // error.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion a new ComposeUiNode is created, and on recomposition the existing
            // node is used.
            if (composer.inserting) {
                composer.createNode(localConstructor)
            } else {
                composer.useNode()
            }
            // Reusing is paused while the node's properties are set and is turned back on
            // afterwards.
            composer.disableReusing()
            val constructor1 = Updater<ComposeUiNode>(composer)
            // Each set writes its value into the node only on insertion or when the value differs
            // from the previous one.
            constructor1.set(
                materialized,
                ComposeUiNode.SetMeasurePolicy,
            )
            constructor1.set(
                density,
                ComposeUiNode.SetDensity,
            )
            constructor1.set(
                layoutDirection,
                ComposeUiNode.SetLayoutDirection,
            )
            constructor1.set(
                viewConfiguration,
                ComposeUiNode.SetViewConfiguration,
            )
            composer.enableReusing()
            // Applies the fillMaxSize modifier to the node.
            materializer(
                SkippableUpdater<ComposeUiNode>(composer),
                composer,
                0,
            )
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-2137368960)
            sourceInformation(composer, "C72@3384L9:Box.kt#2w3rfo")
            val boxScope: BoxScope = BoxScopeInstance
            // The top bar and content lambdas are remembered under fixed keys, so the same
            // instances are reused across recompositions; the save and back handlers receive the
            // view model and activity.
            SegmentEditScaffold(
                composableLambda(composer, 1953259341, true, EditScaffoldTopBar(activity)),
                composableLambda(
                    composer,
                    -708810226,
                    true,
                    EditScaffoldContent(viewModel, activity),
                ),
                EditScaffoldOnSave(viewModel, activity),
                EditScaffoldOnBack(activity, viewModel),
                composer,
                54,
            )
            // Each optional dialog sits in its own group, so the slots after it line up whether or
            // not the dialog is shown.
            composer.startReplaceableGroup(-1727026320)
            // The dialog receives the segment's name, description, type, road surface type and
            // privacy status from the activity.
            if (activity.isShowSaveDialog) {
                SegmentSaveDialog(
                    activity.segmentName,
                    activity.segmentDesc,
                    activity.segmentType,
                    activity.roadSurfaceType,
                    activity.stagePrivacyStatus,
                    SaveDialogOnDismiss(activity),
                    SaveDialogOnConfirm(activity),
                    composer,
                    0,
                    0,
                )
            }
            composer.endReplaceableGroup()
            // The list is read once into a local, so the null check and the dialog call see the
            // same value.
            val repetitionSegments = activity.repetitionSegments
            composer.startReplaceableGroup(-69673007)
            if (repetitionSegments != null) {
                RepeatSegmentDialog(
                    repetitionSegments,
                    RepeatDialogOnDismiss(activity),
                    RepeatDialogOnSelect(activity),
                    composer,
                    8,
                )
            }
            composer.endReplaceableGroup()
            // Groups close in reverse order: the two content groups, then the node, then the
            // Layout and Box groups, and each start above must keep its matching end.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
