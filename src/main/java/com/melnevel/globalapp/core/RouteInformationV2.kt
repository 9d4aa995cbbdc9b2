package com.melnevel.globalapp.core

import java.io.Serializable

class RouteInformationV2 : Serializable
