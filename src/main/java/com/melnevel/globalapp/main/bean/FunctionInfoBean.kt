/*
 * Holds an entry's icon, name, optional subtitle, compatibility flag and click callback.
 */
package com.melnevel.globalapp.main.bean

class FunctionInfoBean(
    var img:Int,//图标
    var name:String,//名称
    var subTitle:String? = null,//描述文字
    var isCompatible:Boolean,
    var onClick:(()->Unit)? = null//回调
){

}
