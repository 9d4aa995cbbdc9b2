package com.melnevel.globalapp.devicemodule.route_planning.model

/**
 * A paged list's load that found no items: the lists show their empty state for it.
 */
class NoDataError : Exception()
