/*
 * File-private function object returning NewApiService.create() with no argument.
 */
package com.melnevel.globalapp.core

private object NewApiServiceFactory : () -> NewApiService {

    override fun invoke() = NewApiService.create()
}
