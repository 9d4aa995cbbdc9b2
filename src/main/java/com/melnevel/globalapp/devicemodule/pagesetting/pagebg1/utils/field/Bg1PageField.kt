package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.utils.field

import com.melnevel.globalapp.devicemodule.pagesetting.page630s.bean.PageField630s

// One catalogue serves the iGS630S and BG1/BG2 editors.
typealias Bg1PageField = PageField630s
typealias PageFieldFor630s = PageField630s
