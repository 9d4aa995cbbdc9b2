// Forward declaration for P09 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer

class MapboxMapImplement : MapViewAbstractLayer
