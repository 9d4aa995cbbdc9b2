package com.melnevel.globalapp.more.aftersales

import com.melnevel.globalapp.core.ProductManualInfo

/**
 * Description: 包含标题/子项，两种类型，如果有标题，则用标题，否则用列表子项
 */
data class ProductManualShowBean(
    val headerName: String? = null,
    val dataList: List<ProductManualInfo>? = null
) {

}
