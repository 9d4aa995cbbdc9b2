// Forward declaration for P13 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.loginandregister.activity

class WechatBean(val unionid: String?)
