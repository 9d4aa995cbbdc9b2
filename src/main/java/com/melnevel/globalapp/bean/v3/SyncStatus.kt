/*
 * Declares an empty Serializable class with no fields or methods.
 */
package com.melnevel.globalapp.bean.v3

import java.io.Serializable

class SyncStatus : Serializable
