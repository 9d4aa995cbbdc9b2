/*
 * Calls the view model's paging source directly, with no UI, using a Refresh load of 10 items per
 * call. It checks the Page returned for 12 seeded posts and the Error returned for an empty feed
 * or an unreachable backend.
 */
package com.melnevel.globalapp.features.community

import androidx.paging.PagingSource
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.SocialRoutes
import com.melnevel.globalapp.core.DynamicListBean
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError
import com.melnevel.globalapp.signInAs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The feed's paging rules: pages of 10, a short page is the last, an empty first page is "no posts". */
@RunWith(RobolectricTestRunner::class)
class DynamicViewModelTest {
    private val backend = BackendStub.start()
    private var me = 0

    @Before
    fun setUp() {
        BackendStub.reset()
        me = signInAs("ann@example.com", "secret1")
    }

    /**
     * A null key asks for the first page. A new view model is built on each call, so no paging
     * state carries over between loads.
     */
    private fun load(page: Int?): PagingSource.LoadResult<Int, DynamicListBean> = runBlocking {
        DynamicViewModel().ItemPagingSource().load(PagingSource.LoadParams.Refresh(page, 10, false))
    }

    @Test
    fun fullPageAsksForTheNextAndShortPageEndsTheFeed() {
        // Added oldest first as Ride 1 to Ride 12, so page one holds Ride 12 down to Ride 3 and
        // page two holds the remaining two.
        repeat(12) { SocialRoutes.addPost(me, "Ride ${it + 1}") }

        val first = load(null) as PagingSource.LoadResult.Page
        assertEquals(10, first.data.size)
        assertEquals("Ride 12", first.data.first().content)
        assertEquals(2, first.nextKey)

        val second = load(2) as PagingSource.LoadResult.Page
        assertEquals(listOf("Ride 2", "Ride 1"), second.data.map { it.content })
        assertNull(second.nextKey)
    }

    @Test
    fun emptyFirstPageIsNoDataAndABackendErrorIsAnError() {
        assertTrue((load(null) as PagingSource.LoadResult.Error).throwable is NoDataError)

        // Restored in finally, so the stub is reachable again even when the assertion fails.
        backend.store.unreachable = true
        try {
            val error = load(null) as PagingSource.LoadResult.Error
            assertTrue(error.throwable !is NoDataError)
        } finally {
            backend.store.unreachable = false
        }
    }
}
