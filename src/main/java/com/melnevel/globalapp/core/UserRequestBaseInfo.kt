/*
 * Class with an empty body that implements only Serializable.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

class UserRequestBaseInfo : Serializable
