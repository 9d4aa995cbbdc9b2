/*
 * A Picasso load callback that ignores both success and error.
 */
package com.melnevel.globalapp.userinfo.fragment

import com.squareup.picasso.Callback

class EmptyPicassoCallback : Callback {
    override fun onSuccess() {

    }

    override fun onError(e: Exception?) {
    }

}
