// Forward declaration for P12 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.friends.add

import androidx.appcompat.app.AppCompatActivity

class AddFriendsActivity : AppCompatActivity()
