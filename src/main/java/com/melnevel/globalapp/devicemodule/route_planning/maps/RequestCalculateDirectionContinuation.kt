package com.melnevel.globalapp.devicemodule.route_planning.maps
