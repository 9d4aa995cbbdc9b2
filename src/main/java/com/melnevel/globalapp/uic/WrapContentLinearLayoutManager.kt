package com.melnevel.globalapp.uic

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 竖向列表，高度随内容
 */
class WrapContentLinearLayoutManager(context: Context?) : LinearLayoutManager(context)
