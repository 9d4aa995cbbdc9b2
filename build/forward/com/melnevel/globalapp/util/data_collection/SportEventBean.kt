// Forward declaration for P05 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.util.data_collection

class SportEventBean
