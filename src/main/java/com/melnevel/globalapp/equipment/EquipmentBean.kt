/*
 * Holds one equipment record as a Java-serializable data class. Most fields are mutable vars with
 * preset defaults, while id, equipmentType, equipmentMileage and connectedActivitiesNumber are
 * vals fixed at construction.
 */
package com.melnevel.globalapp.equipment

import java.io.Serializable

/**
 * When launchedTimestamp is not passed, it takes the current clock time at construction; other
 * defaults are constants such as bikeWeight 10000, crankLength 170.0 and wheelSize 2096.
 */
data class EquipmentBean(
        var memberId:String? = null,
        var bikeWeight:Int = 10000,
        val connectedActivitiesNumber:Int = 0,
        val equipmentMileage:Int = 0,
        var imageUrl:String? = "",
        var equipmentBrandId:Int? = null,
        var equipmentBrand:String = "",
        var typeId:Int? = null,
        var typeName:String? = null,
        var year:Int? = null,
        var size:String? = null,
        var sizeId:Int? = null,
        var equipmentName:String = "",
        var modelId:Int? = null,
        var crankLength:Double = 170.0,
        var initialMileage:Int = 0,
        var periodMileage:Int = 0,
        var maintainMileage:Int = 500000,
        val equipmentType:Int = 0,
        val id:String? = null,
        var launchedTimestamp:Long = System.currentTimeMillis(),
        var quotaMileage:Int = 99999000,
        var wheelSize:Int = 2096,
        var isActivated:Int = 0,  // 1表示启动，0表示未启动
        var isRetired:Int = 0,  // 1表示退役，0表示未退役
        var tips:String = ""
) :Serializable
