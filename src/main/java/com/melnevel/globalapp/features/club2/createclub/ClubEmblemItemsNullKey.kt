/*
 * Key function that returns null for whatever argument it receives.
 */
package com.melnevel.globalapp.features.club2.createclub

private object ClubEmblemItemsNullKey : Function1<Any?, Void?> {
    override fun invoke(index: Any?): Void? = null
}
