/*
 * Declares an empty generic Serializable class with no fields or methods.
 */
package com.melnevel.globalapp.base

import java.io.Serializable

class BasePagingResponseBean2<T> : Serializable
