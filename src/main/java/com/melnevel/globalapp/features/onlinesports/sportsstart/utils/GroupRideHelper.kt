/*
 * Declares an empty class with no members, state or behavior.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart.utils

class GroupRideHelper
