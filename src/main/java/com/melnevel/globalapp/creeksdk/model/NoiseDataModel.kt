/*
 * Pairs one sample value with its offset; both may be null.
 */
package com.melnevel.globalapp.creeksdk.model

data class NoiseDataModel(
    var  offset : Int?,
    var  value : Int?,


    ){}
