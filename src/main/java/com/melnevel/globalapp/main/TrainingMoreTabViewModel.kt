/*
 * Adds nothing to BaseViewModel; gives the training screen its own type.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class TrainingMoreTabViewModel:BaseViewModel() {
}
