package com.melnevel.globalapp.common.web

/** Help and feedback (CN "my" page): the web page screen, started with the help page's URL and title. */
typealias HelpAndFeedbackWebActivity = BaseWebViewActivity
