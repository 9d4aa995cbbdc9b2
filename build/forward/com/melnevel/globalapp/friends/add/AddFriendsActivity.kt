// Forward declaration for P13 (build/forward/README.md): only the signature that P13 calls.
package com.melnevel.globalapp.friends.add

import androidx.appcompat.app.AppCompatActivity

class AddFriendsActivity : AppCompatActivity()
