// Forward declaration for P14 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.main.fragment

import androidx.fragment.app.Fragment

class HomeFragment : Fragment()
