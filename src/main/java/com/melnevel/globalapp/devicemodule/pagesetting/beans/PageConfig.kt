/*
 * Describes one page as plain values plus an IntArray, with equals and hashCode overridden so two
 * configs match when all fields and the array contents match.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.beans

data class PageConfig(
    val pageIndex: Int,
    val pageName: String,
    val dataSite: Int,
    val status: Int,
    val pageType: Int,
    val data: IntArray,
) {
    // data is compared and hashed by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PageConfig

        if (pageIndex != other.pageIndex) return false
        if (pageName != other.pageName) return false
        if (dataSite != other.dataSite) return false
        if (status != other.status) return false
        if (pageType != other.pageType) return false
        // contentEquals compares element by element, where the generated check would compare array
        // references.
        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pageIndex
        result = 31 * result + pageName.hashCode()
        result = 31 * result + dataSite
        result = 31 * result + status
        result = 31 * result + pageType
        // Hashes the array contents, so configs that are equal also hash alike.
        result = 31 * result + data.contentHashCode()
        return result
    }
}
