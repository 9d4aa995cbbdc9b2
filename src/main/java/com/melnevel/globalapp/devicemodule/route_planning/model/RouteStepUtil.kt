/*
 * Keeps an undo/redo history of route snapshots, capped at CACHE_STEP entries. addStep appends a
 * snapshot and makes it the preview, discarding any steps after the current preview. undoStep and
 * redoStep move the preview along the list, find it with indexOf, and report whether further moves
 * are allowed.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

class RouteStepUtil {
    private var steps = mutableListOf<RouteStructure>()

    private var currentPreviewStep: RouteStep? = null

    private var hasDroppedSteps = false

    var isInitial: Boolean = false

    fun addStep(step: RouteStructure): RouteStep {
        if (currentPreviewStep !== null) {
            val step = steps.indexOf(currentPreviewStep?.routeStructure)
            if (step < steps.size - 1) {
                // Drops the redo branch. After undoing past the first step, the preview is an
                // empty structure that is not in the list, so index is -1 and every step is
                // removed.
                steps.removeAll { steps.indexOf(it) > step }
            }
        }
        steps.add(step)
        if (steps.size > CACHE_STEP) {
            steps.removeAt(0)
            hasDroppedSteps = true
        }
        // With isInitial set, a lone first step cannot be undone.
        currentPreviewStep = RouteStep(steps.last(), !(isInitial && steps.size == 1), false)
        return currentPreviewStep !!
    }

    fun redoStep(): RouteStep {
        if (currentPreviewStep != null && currentPreviewStep !!.canRedo == false || steps.isEmpty()) {
            throw ErrorOperationException()
        }
        val index = steps.indexOf(currentPreviewStep?.routeStructure)
        currentPreviewStep =
            RouteStep(steps[index + 1], canUndo = true, canRedo = index < steps.size - 2)
        return currentPreviewStep !!
    }

    fun undoStep(): RouteStep {
        if (currentPreviewStep != null && currentPreviewStep !!.canUndo == false || steps.isEmpty()) {
            throw ErrorOperationException()
        }
        val index = steps.indexOf(currentPreviewStep?.routeStructure)
        if (index == 0) {
            currentPreviewStep =
                RouteStep(RouteStructure(null, null, null, null), false, true)
        } else {
            // Once the cache is full the oldest steps are gone, so the first kept step can't be undone
            val undo =
                !((isInitial && index == 1) || (hasDroppedSteps && index == 1))
            currentPreviewStep =
                RouteStep(steps[index - 1], canUndo = undo, canRedo = true)
        }
        return currentPreviewStep !!
    }

    companion object {
        const val CACHE_STEP = 10
    }
}
