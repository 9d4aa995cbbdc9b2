/*
 * Bundles a route id with title, description, status and exercise type.
 */
package com.melnevel.globalapp.core

data class RenameRouteBean(val routeId: Int,val title: String,val description: String,val status: Int,val exerciseType: Int)
