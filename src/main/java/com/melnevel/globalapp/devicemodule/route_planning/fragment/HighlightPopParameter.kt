/*
 * Supplies a highlight parameter that places the like, collect and share menu below the given
 * view, with its end edge lined up with that view's end edge.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

import android.view.View
import com.hyy.highlightpro.parameter.Constraints
import com.hyy.highlightpro.parameter.HighlightParameter
import com.melnevel.globalapp.databinding.MenuLikeCollectShareBinding

internal class HighlightPopParameter(
    private val view: View,
    private val menuBinding: MenuLikeCollectShareBinding,
) : () -> HighlightParameter {
    /**
     * Each call builds a new parameter, and any code that takes a () -> HighlightParameter can
     * take this object.
     */
    override fun invoke(): HighlightParameter {
        return HighlightParameter.Builder()
            .setHighlightView(view)
            .setTipsView(menuBinding.root)
            .setConstraints(Constraints.TopToBottomOfHighlight + Constraints.EndToEndOfHighlight)
            .build()
    }
}
