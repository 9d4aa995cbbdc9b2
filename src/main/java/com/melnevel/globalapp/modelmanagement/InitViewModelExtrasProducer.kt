/*
 * Supplies the CreationExtras for a ViewModel lookup.
 */
package com.melnevel.globalapp.modelmanagement

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class InitViewModelExtrasProducer (
    private val extrasProducer: (()-> CreationExtras)?,
    private val activity: ComponentActivity
): () -> CreationExtras{
    override fun invoke(): CreationExtras {
        // The activity's default extras are used only when no producer was passed in.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
