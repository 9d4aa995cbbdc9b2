/*
 * Supplies the fixed page style choices for a page made of a given number of grids, from 1 to 10.
 * Each count has its own private list, built once with the companion object, and the lookup method
 * only picks one of these lists and hands it back. Every entry takes two values written as base-2
 * strings and parsed with toInt(2), plus a drawable resource id or null. The longest string has 14
 * digits, so each parsed value fits in an Int.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.utils.style

import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean.Bg1PageShowTypeBean

class PageStyleConfig630s {

    companion object {

        /**
         * Counts 1, 2, 3, 9 and 10 each have one entry with a null drawable. Counts 4 to 8 each
         * have two entries, and each entry has its own drawable.
         */
        private val pageStyleForGrids1: List<Bg1PageShowTypeBean> =
            listOf(
                Bg1PageShowTypeBean("0000001".toInt(2), "0000101".toInt(2), null),
            )

        private val pageStyleForGrids2: List<Bg1PageShowTypeBean> =
            listOf(
                Bg1PageShowTypeBean("1001".toInt(2), "10011".toInt(2), null),
            )

        private val pageStyleForGrids3: List<Bg1PageShowTypeBean> =
            listOf(
                Bg1PageShowTypeBean("1001001".toInt(2), "1010010".toInt(2), null),
            )

        private val pageStyleForGrids4: List<Bg1PageShowTypeBean> =
            listOf(
                Bg1PageShowTypeBean("10001001".toInt(2), "1010010".toInt(2), R.drawable.bg_icon_630_page_mode_4_type1),
                Bg1PageShowTypeBean("1001001001".toInt(2), "1001010001".toInt(2), R.drawable.bg_icon_630_page_mode_4_type2),
            )

        private val pageStyleForGrids5: List<Bg1PageShowTypeBean> =
            listOf(
                Bg1PageShowTypeBean("10001001001".toInt(2), "1001010001".toInt(2), R.drawable.bg_icon_630_page_mode_5_type1),
                Bg1PageShowTypeBean("1001001001001".toInt(2), "1001001001001".toInt(2), R.drawable.bg_icon_630_page_mode_5_type2),
            )

        private val pageStyleForGrids6: List<Bg1PageShowTypeBean> =
            listOf(
                Bg1PageShowTypeBean("10010001001".toInt(2), "1001010001".toInt(2), R.drawable.bg_icon_630_page_mode_6_type1),
                Bg1PageShowTypeBean("10001001001001".toInt(2), "1001001001001".toInt(2), R.drawable.bg_icon_630_page_mode_6_type2),
            )

        private val pageStyleForGrids7: List<Bg1PageShowTypeBean> =
            listOf(
                Bg1PageShowTypeBean("10010001010".toInt(2), "1001010001".toInt(2), R.drawable.bg_icon_630_page_mode_7_type1),
                Bg1PageShowTypeBean("10010001001001".toInt(2), "1001001001001".toInt(2), R.drawable.bg_icon_630_page_mode_7_type2),
            )

        private val pageStyleForGrids8: List<Bg1PageShowTypeBean> =
            listOf(
                Bg1PageShowTypeBean("10010001001010".toInt(2), "1001001001001".toInt(2), R.drawable.bg_icon_630_page_mode_8_type1),
                Bg1PageShowTypeBean("10010010001001".toInt(2), "1001001001001".toInt(2), R.drawable.bg_icon_630_page_mode_8_type2),
            )

        private val pageStyleForGrids9: List<Bg1PageShowTypeBean> =
            listOf(
                Bg1PageShowTypeBean("10010010010001".toInt(2), "1001001001001".toInt(2), null),
            )

        private val pageStyleForGrids10: List<Bg1PageShowTypeBean> =
            listOf(
                Bg1PageShowTypeBean("10010010010010".toInt(2), "1001001001001".toInt(2), null),
            )

        /**
         * Returns the stored list instance itself rather than a copy. It is exposed as a read-only
         * List.
         */
        fun get630sPageStyleForGrids(pageDataSize: Int): List<Bg1PageShowTypeBean> {
            val list = when (pageDataSize) {
                1 -> pageStyleForGrids1
                2 -> pageStyleForGrids2
                3 -> pageStyleForGrids3
                4 -> pageStyleForGrids4
                5 -> pageStyleForGrids5
                6 -> pageStyleForGrids6
                7 -> pageStyleForGrids7
                8 -> pageStyleForGrids8
                9 -> pageStyleForGrids9
                10 -> pageStyleForGrids10
                else -> pageStyleForGrids1
            }
            return list
        }

        fun get630sPicturePageStyleForGrids(pageType: Config.PAGE_TYPE): List<Bg1PageShowTypeBean> {
            return emptyList()
        }
    }
}
