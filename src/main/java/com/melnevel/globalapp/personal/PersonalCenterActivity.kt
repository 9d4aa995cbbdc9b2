package com.melnevel.globalapp.personal

import com.melnevel.globalapp.devicemodule.base.UIBaseActivity

class PersonalCenterActivity :UIBaseActivity<PersonalCenterViewModel>() {
    private var haveYouOperatedTheFollowButton :Boolean= false   //文件即时认时候点击了关注按钮

    companion object{
         const val FRIEND_MEMBER_ID = "FRIEND_MEMBER_ID"   //他人会员id
         /**
          * Value is lowercase, unlike the constant's name, so readers should reference this
          * constant.
          */
         const val BACK_DATA_IS_CLICK_FOLLOW = "back_data_is_click_follow"

    }

}
