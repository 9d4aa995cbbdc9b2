// Stand-in for the Mapbox Maps SDK for Android v10 (com.mapbox.maps) written for this project.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.IconRotationAlignment
import com.mapbox.maps.extension.style.layers.properties.generated.SymbolPlacement

/** The properties a symbol layer takes. */
interface SymbolLayerDsl {
    fun symbolPlacement(symbolPlacement: SymbolPlacement): SymbolLayer

    fun symbolSpacing(symbolSpacing: Double): SymbolLayer

    /** The id of an image added to the style. */
    fun iconImage(iconImage: String): SymbolLayer

    fun iconSize(iconSize: Double): SymbolLayer

    fun iconRotate(iconRotate: Double): SymbolLayer

    fun iconAllowOverlap(iconAllowOverlap: Boolean): SymbolLayer

    fun iconIgnorePlacement(iconIgnorePlacement: Boolean): SymbolLayer

    fun iconRotationAlignment(iconRotationAlignment: IconRotationAlignment): SymbolLayer

    fun textField(textField: Expression): SymbolLayer
}

/** Draws icons and labels at, or along, its source's features. */
class SymbolLayer(override val layerId: String, private val sourceId: String) : Layer(), SymbolLayerDsl {
    override val layerType: String get() = "symbol"
    override val layerSourceId: String get() = sourceId

    /**
     * This getter reads back the value this stub stored when textField was called, so it is null
     * until then. The SDK instead reads the property from the style the layer has been added to.
     */
    val textFieldAsExpression: Expression?
        get() = props["text-field"] as? Expression

    override fun symbolPlacement(symbolPlacement: SymbolPlacement): SymbolLayer =
        apply { setProperty("symbol-placement", symbolPlacement) }

    override fun symbolSpacing(symbolSpacing: Double): SymbolLayer = apply { setProperty("symbol-spacing", symbolSpacing) }

    override fun iconImage(iconImage: String): SymbolLayer = apply { setProperty("icon-image", iconImage) }

    override fun iconSize(iconSize: Double): SymbolLayer = apply { setProperty("icon-size", iconSize) }

    override fun iconRotate(iconRotate: Double): SymbolLayer = apply { setProperty("icon-rotate", iconRotate) }

    override fun iconAllowOverlap(iconAllowOverlap: Boolean): SymbolLayer =
        apply { setProperty("icon-allow-overlap", iconAllowOverlap) }

    override fun iconIgnorePlacement(iconIgnorePlacement: Boolean): SymbolLayer =
        apply { setProperty("icon-ignore-placement", iconIgnorePlacement) }

    override fun iconRotationAlignment(iconRotationAlignment: IconRotationAlignment): SymbolLayer =
        apply { setProperty("icon-rotation-alignment", iconRotationAlignment) }

    override fun textField(textField: Expression): SymbolLayer = apply { setProperty("text-field", textField) }
}

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayerDsl.() -> Unit): SymbolLayer =
    SymbolLayer(layerId, sourceId).apply(block)
