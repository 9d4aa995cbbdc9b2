/*
 * Gives a list of per-month activity items its own named type by subclassing the mutable
 * ArrayList.
 */
package com.melnevel.globalapp.personal

class YearDetailResponse : ArrayList<YearDetailResponseItem>()
