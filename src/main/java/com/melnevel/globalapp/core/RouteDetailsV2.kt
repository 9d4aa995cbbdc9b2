package com.melnevel.globalapp.core

import java.io.Serializable

class RouteDetailsV2 : Serializable
