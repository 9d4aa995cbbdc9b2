/*
 * Shows a bottom-anchored dialog where the user picks one of three route methods: "CUSTOM",
 * "BICYCLE" or "FAST". The starting method is passed in the fragment arguments by newInstance and
 * copied into Compose state in onCreateView. The Compose content set in onViewCreated reads that
 * state to decide which item is marked selected. Tapping an item writes the new value to the
 * state, which recomposes the highlight, and reports it through onRouteMethodChange. The item
 * lambdas themselves do not dismiss the dialog. onStart restyles the window as a full-width sheet
 * at the bottom of the screen.
 */
package com.melnevel.globalapp.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.DialogSelectRouteMethodModeBinding

class SelectRouteMethodDialog : DialogFragment() {

    lateinit var binding: DialogSelectRouteMethodModeBinding
    /**
     * Backed by Compose mutable state, so any write here, whether from onCreateView or a click
     * lambda, makes the setContent block recompose and re-run the equality checks that choose the
     * highlighted item. The empty default matches none of the three values, so no item is
     * highlighted.
     */
    var routeMethod: String by mutableStateOf("")
    /**
     * Assigned by the host after the dialog is created; while it is null, a tap only changes the
     * highlight. It is not stored in the arguments, so it is lost if the system recreates the
     * fragment.
     */
    var onRouteMethodChange: ((routeMethod: String) -> Unit)? = null

    companion object {

        private const val INIT_METHOD = "INIT_METHOD"

        /**
         * The method goes into the arguments Bundle rather than a field, so it survives fragment
         * recreation and is read back in onCreateView.
         */
        fun newInstance(method: String): SelectRouteMethodDialog {
            val dialog = SelectRouteMethodDialog()
            val args = Bundle().also {
                it.putString(INIT_METHOD, method)
            }
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_select_route_method_mode,
            container,
            false
        );
        // If the arguments or the key are missing, or the value is null, routeMethod keeps its
        // current value, which starts as empty.
        arguments?.let { args ->
            args.getString(INIT_METHOD).let {
                if (it != null) {
                    routeMethod = it
                }
            }
        };
        return binding.root;
    }

    override fun onStart() {
        super.onStart()
        // Both the dialog and its window are forced non-null; by onStart the dialog has been
        // created.
        val window = dialog!!.window!!
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
        // The transparent background lets the Compose column's rounded top corners show instead of
        // the window's default rectangle.
        window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        window.setWindowAnimations(R.style.BottomDialog_Animation)
    }


    override fun show(manager: FragmentManager, tag: String?) {
        kotlin.runCatching {
            // Removes this instance from the manager before showing it, so showing the same
            // instance again is not rejected as already added. Any exception from the removal or
            // the show is caught and only printed, so a failed show leaves the dialog hidden
            // without crashing.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        }.onFailure {
            it.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on onCreateView having already assigned the lateinit binding.
        binding.selectRouteMethodCompose.setContent {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .background(
                        Color.White, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                    )
                    .height(216.dp)
                    .fillMaxWidth()
            ) {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {
                    Text(
                        text = getString(R.string.attention_actual_road_conditions),
                        color = Color(0xff7c7c7e),
                        fontSize = 12.sp
                    )
                    IconButton(onClick = { dismiss() }) {
                        Icon(
                            painter = painterResource(id = R.mipmap.ic_close),
                            contentDescription = "",
                            tint = Color.Unspecified
                        )
                    }
                }
                // Each item is marked selected by comparing routeMethod with its own literal. Its
                // lambda writes that same literal and then notifies the listener. For example,
                // tapping the bicycle item sets routeMethod to "BICYCLE", so only that item's flag
                // is true after recomposition.
                RouteMethodItem(
                    painterResource(id = R.mipmap.method_icon_custom),
                    getString(R.string.custom_path),
                    getString(R.string.include_routes_with_bad_road_conditions),
                    routeMethod == "CUSTOM"
                ) {
                    routeMethod = "CUSTOM"
                    onRouteMethodChange?.invoke("CUSTOM")
                }
                RouteMethodItem(
                    painterResource(id = R.mipmap.method_icon_bicycle),
                    getString(R.string.ride),
                    getString(R.string.include_walking_biking_directions),
                    routeMethod == "BICYCLE"
                ) {
                    routeMethod = "BICYCLE"
                    onRouteMethodChange?.invoke("BICYCLE")
                }
                RouteMethodItem(
                    painterResource(id = R.mipmap.method_icon_fast),
                    getString(R.string.fast),
                    getString(R.string.include_car_navigation_express_directions),
                    routeMethod == "FAST"
                ) {
                    routeMethod = "FAST"
                    onRouteMethodChange?.invoke("FAST")
                }
            }
        }
    }
}
