// Stand-in for the Mapbox Maps SDK for Android v10 (com.mapbox.maps) written for this project.
package com.mapbox.maps.extension.localization

import com.mapbox.maps.extension.style.StyleInterface
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import java.util.Locale

private val NAME_FIELD = Regex("""\["get","name(_[a-zA-Z-]+)?"]""")

/**
 * Shows the labels of the style's symbol layers (all, or those in layerIds) in the locale's language:
 * each ["get","name"] of a text field becomes ["coalesce",["get","name_xx"],["get","name"]].
 */
fun StyleInterface.localizeLabels(locale: Locale, layerIds: List<String>? = null) {
    val localized = """["coalesce",["get","name_${locale.language}"],["get","name"]]"""
    for (info in styleLayers) {
        if (layerIds != null && info.id !in layerIds) continue
        val layer = getStyleLayer(info.id) as? SymbolLayer ?: continue
        val textField = layer.textFieldAsExpression ?: continue
        layer.textField(Expression.fromRaw(textField.toJson().replace(NAME_FIELD) { localized }))
    }
}
