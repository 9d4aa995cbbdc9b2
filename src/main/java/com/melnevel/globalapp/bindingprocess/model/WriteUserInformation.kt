/*
 * Private suspend extension on BindingProcessViewModel, visible only inside this file and callable
 * from coroutines.
 */
package com.melnevel.globalapp.bindingprocess.model

private suspend fun BindingProcessViewModel.writeUserInformation() {
}
