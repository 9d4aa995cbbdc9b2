/*
 * Empty view model that supplies the type NoticeTextActivity's base class requires.
 */
package com.melnevel.globalapp.notice.activity

import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class TextViewModel: BaseViewModel() {
}
