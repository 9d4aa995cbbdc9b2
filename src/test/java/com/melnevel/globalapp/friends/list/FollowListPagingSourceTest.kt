/*
 * Calls the follow and follower paging sources straight against the backend stub. Each call to
 * load sends a refresh request, and the test casts the result to Page or Error to check the data,
 * nextKey and how failures are reported. Each test signs in first and passes the user's id as a
 * string to the source. setUp resets the stub before each test, and tearDown forgets the session
 * afterwards. The cache test needs one plain load to run before the follows are cleared.
 */
package com.melnevel.globalapp.friends.list

import androidx.paging.PagingSource
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.FriendRoutes
import com.melnevel.globalapp.UserActions.forgetSession
import com.melnevel.globalapp.core.FollowingItem
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError
import com.melnevel.globalapp.signInAs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The follow lists' pages: next key until the last page, an empty list as NoDataError, page 1 from the cache. */
@RunWith(RobolectricTestRunner::class)
class FollowListPagingSourceTest {
    private val backend = BackendStub.start()

    @Before
    fun setUp() = BackendStub.reset()

    @After
    fun tearDown() = forgetSession()

    /**
     * runBlocking keeps the test synchronous around the suspending load. The refresh asks for 10
     * items with placeholders off.
     */
    private fun load(source: PagingSource<Int, FollowingItem>, key: Int?) = runBlocking {
        source.load(PagingSource.LoadParams.Refresh(key, 10, false))
    }

    @Test
    fun pagesEndAtTheLastAndAnEmptyListIsNoData() {
        val me = signInAs("rider@example.com", "secret-1")
        val api = NewApiService.create()
        // With no follows yet, the follow list must come back as an Error wrapping NoDataError,
        // not as an empty Page. If a Page came back, the cast would throw and the test would fail.
        assertTrue((load(FollowListPagingSource(api, "$me"), null) as PagingSource.LoadResult.Error).throwable is NoDataError)

        // Registers twelve users, friend0 to friend11, all followed by me. With a load size of 10,
        // that makes one full page plus two left over.
        repeat(12) { FriendRoutes.follows.add(me to backend.store.register("friend$it@example.com", "pw").userId) }
        val first = load(FollowListPagingSource(api, "$me"), null) as PagingSource.LoadResult.Page
        assertEquals(10, first.data.size)
        // Page keys count from 1 and a null key gives the first page, so the next key is 2.
        assertEquals(2, first.nextKey)
        val last = load(FollowListPagingSource(api, "$me"), 2) as PagingSource.LoadResult.Page
        // Page 2 holds the 11th and 12th registered users, in registration order. Their expected
        // names are the part of each e-mail before the @.
        assertEquals(listOf("friend10", "friend11"), last.data.map { it.nickName })
        // 12 = 10 + 2, so there is no third page and nextKey is null.
        assertEquals(null, last.nextKey)
        // Nobody follows this user back: the follower list is empty.
        assertTrue((load(FollowerListPagingSource(api, "$me"), null) as PagingSource.LoadResult.Error).throwable is NoDataError)
    }

    @Test
    fun pageOneComesFromTheCacheWhenAskedAndAFailedRequestIsAnError() {
        val me = signInAs("rider@example.com", "secret-1")
        val friend = backend.store.register("friend@example.com", "pw").userId
        FriendRoutes.follows.add(me to friend)
        val api = NewApiService.create()
        // The result is thrown away; this load only has to fill the cache that the later
        // isGetCache load reads.
        load(FollowListPagingSource(api, "$me"), null)
        FriendRoutes.follows.clear()
        // The follows are cleared now, so the backend has nothing. A page that still holds the
        // friend must come from the cache.
        val cached = load(FollowListPagingSource(api, "$me", isGetCache = true), null) as PagingSource.LoadResult.Page
        assertEquals(listOf(friend), cached.data.map { it.memberId })

        // With the stub unreachable, a load without isGetCache must end in Error.
        backend.store.unreachable = true
        assertTrue(load(FollowListPagingSource(api, "$me"), null) is PagingSource.LoadResult.Error)
    }
}
