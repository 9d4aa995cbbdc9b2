// Stand-in for the Mapbox Maps SDK for Android v10 (com.mapbox.maps) written for this project.
package com.mapbox.maps.extension.style

import com.mapbox.maps.StyleManagerInterface

/** A loaded style, as the style extensions see it. */
interface StyleInterface : StyleManagerInterface
