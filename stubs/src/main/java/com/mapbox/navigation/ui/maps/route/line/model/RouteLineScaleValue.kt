// Stand-in for the Mapbox Navigation SDK v2 (com.mapbox.navigation) written for this project.
package com.mapbox.navigation.ui.maps.route.line.model

/** One stop of a route line's width by zoom: at zoom scaleStop the width is scaleMultiplier * scale. */
class RouteLineScaleValue(val scaleStop: Float, val scaleMultiplier: Float, val scale: Float)
