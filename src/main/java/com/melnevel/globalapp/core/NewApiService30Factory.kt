/*
 * File-private function object returning NewApiService.create(30).
 */
package com.melnevel.globalapp.core

private object NewApiService30Factory : () -> NewApiService {
    override fun invoke() = NewApiService.create(30)
}
