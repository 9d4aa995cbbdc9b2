/*
 * Pairs an event name string with the Module it is grouped under.
 */
package com.melnevel.globalapp.analytics

data class Event(val name: String, val module: Module)
