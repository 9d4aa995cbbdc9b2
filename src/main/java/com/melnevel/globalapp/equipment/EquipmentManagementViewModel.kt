/*
 * Holds the state and server calls for a member's equipment screens, with every request keyed by
 * the member id `mUidEncrypted`. Two pagers feed the active list (`isRetired` 0) and the retired
 * list (`isRetired` 1) through `EquipmentSource`. Each source also writes the server's total into
 * `equipmentSize` or `retiredEquipmentSize`. The add, edit, delete and toggle calls each go
 * through `tryRequest`, which shows the loading flag and turns failures into `false`.
 * `setEquipmentBean` must run before `uploadImage`, because `uploadImage` relies on the
 * `isAddDevice` value it sets.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import java.io.File
import kotlinx.coroutines.delay

class EquipmentManagementViewModel : BaseViewModel() {

    /**
     * Set only by `setEquipmentBean`: it is true when the bean has a null or empty id, which means
     * the bean has not been saved yet.
     */
    var isAddDevice: Boolean = false
        private set

    var editingEquipmentBean: EquipmentBean? by mutableStateOf(null)
        private set

    /**
     * Also clears `tempImage`, so an image picked for the previous bean does not carry over to
     * this one.
     */
    fun setEquipmentBean(equipmentBean: EquipmentBean) {
        editingEquipmentBean = equipmentBean
        tempImage = null
        isAddDevice = equipmentBean.id.isNullOrEmpty()
    }


    /**
     * Paging calls this factory for every new PagingSource, including after invalidation. Each
     * call builds a fresh source with its counters at zero and reads `mUidEncrypted` at that
     * moment.
     */
    val equipmentsPager =
        Pager(PagingConfig(pageSize = 10)) {
            val apiService = NewApiService.create()
            val uidEncrypted = mUidEncrypted
            EquipmentSource(apiService, uidEncrypted, 0)
        }

    val retiredEquipmentsPager =
        Pager(config = PagingConfig(pageSize = 10, enablePlaceholders = true)) {
            val newApiService = NewApiService.create()
            val uidEncrypted = mUidEncrypted
            EquipmentSource(newApiService, uidEncrypted, 1)
        }

    // 装备总数
    var equipmentSize by mutableStateOf(0)

    // 已报废总数
    var retiredEquipmentSize by mutableStateOf(0)

    // 装备列表
    inner class EquipmentSource(val apiService: NewApiService, val uidEncrypted: String, val isRetired: Int) :
        PagingSource<Int, EquipmentBean>() {
        // These counters belong to one source instance. `currentSize` adds up the item counts of
        // every page loaded so far and decides when paging stops.
        var totalSize = 0
        var currentSize = 0

        // `load` always returns a null `prevKey`, so this normally resolves through `nextKey - 1`.
        // For example, a page with `nextKey` 4 gives 3. The last page has a null `nextKey`, which
        // yields null, so the refresh starts again from page 1.
        override fun getRefreshKey(state: PagingState<Int, EquipmentBean>): Int? {
            return state.anchorPosition?.let { anchorPosition ->
                val page = state.closestPageToPosition(anchorPosition)
                page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
            }
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EquipmentBean> {
            return try {
                // A null key means the initial load, which starts at page 1.
                val nextPage = params.key ?: 1
                val equipmentPageBean = if (nextPage == 1) {
                    // 第一页先写入缓存，再从缓存读取
                    val data = kotlin.runCatching {
                        apiService.getMemberEquipmentList(
                            uidEncrypted,
                            nextPage,
                            isRetired = isRetired
                        ).data
                    }
                    if (data.isSuccess) {
                        AppCacheDiskManager.getInstance()
                            .putEquipmentList(data.getOrThrow(), isRetired)
                    }
                    delay(50)
                    AppCacheDiskManager.getInstance()
                        .getEquipmentList(isRetired).getOrNull()!!
                } else {
                    // Later pages come straight from the server, and any exception here becomes
                    // `LoadResult.Error`.
                    apiService.getMemberEquipmentList(uidEncrypted, nextPage, isRetired = isRetired).data
                }
                val equipmentList = equipmentPageBean.items
                totalSize = equipmentPageBean.total
                currentSize += equipmentList.size
                // As an inner class, the source writes the total into the outer view model's
                // Compose state, which is picked by the retired flag.
                if (isRetired == 0) {
                    equipmentSize = totalSize
                } else {
                    retiredEquipmentSize = totalSize
                }
                // Example with total 25 and 10 items per page: after page 1, `currentSize` is 10,
                // so the next key is 2. After page 2 it is 20, so the next key is 3. After page 3
                // it is 25, so `nextKey` is null and paging ends.
                LoadResult.Page(
                    data = equipmentList,
                    prevKey = null,
                    nextKey = if (currentSize < totalSize) nextPage + 1 else null
                )
            } catch (exception: Exception) {
                LoadResult.Error(exception)
            }
        }
    }

    // 添加装备
    suspend fun addOrEditEquipment(equipment: EquipmentBean): Boolean {
        // Mutates the caller's bean, so it carries the member id both in the request and
        // afterwards.
        equipment.memberId = mUidEncrypted
        return tryRequest {
            val apiService = NewApiService.create()
            apiService.addOrEditEquipment(equipment)
        }
    }

    // 清除装备里程
    suspend fun clearDistance(equipment: EquipmentBean): Boolean {
        return tryRequest {
            val apiService = NewApiService.create()
            apiService.resetMemberEquipmentPeriodMileage(equipment)
        }
    }

    // 删除装备
    suspend fun deleteEquipment(id: String): Boolean {
        val uidEncrypted = mUidEncrypted
        val equipmentBean = EquipmentBean(
            memberId = uidEncrypted,
            id = id
        )
        return tryRequest {
            val apiService = NewApiService.create()
            apiService.deleteEquipment(equipmentBean)
        }
    }

    // 修改装备
    suspend fun toggleActivatedStatus(id: String, intentStatus: Int): Boolean {
        val uidEncrypted = mUidEncrypted
        val equipmentBean = EquipmentBean(
            memberId = uidEncrypted,
            isActivated = intentStatus,
            id = id
        )
        return tryRequest {
            val apiService = NewApiService.getInstance()
            apiService.toggleEquipmentActivated(equipmentBean)
        }
    }

    // 报废装备
    suspend fun toggleRetiredStatus(id: String, intentStatus: Int): Boolean {
        val uidEncrypted = mUidEncrypted
        val equipmentBean = EquipmentBean(
            memberId = uidEncrypted,
            isRetired = intentStatus,
            id = id
        )
        return tryRequest {
            val apiService = NewApiService.create()
            apiService.toggleEquipmentRetired(equipmentBean)
        }
    }

    var isShowLoadingDialog by mutableStateOf(false)

    /**
     * Sets the loading flag before the request and clears it in `finally` on every path. Any
     * Exception is printed and reported as `false` rather than thrown.
     */
    private suspend fun tryRequest(request: suspend () -> Unit): Boolean {
        isShowLoadingDialog = true
        return try {
            request()
            true
        } catch (exception: Exception) {
            exception.printStackTrace()
            false
        } finally {
            isShowLoadingDialog = false
        }
    }

    /**
     * For a new device, only the bean's `imageUrl` is set, and it is saved later with
     * `addOrEditEquipment`. For an existing device, the change is saved at once.
     */
    suspend fun uploadImage(equipment: EquipmentBean, ossUrl: String): Boolean {
        if (isAddDevice) {
            // 如果是添加装备，则更新图片路径
            equipment.imageUrl = ossUrl
            return true
        } else {
            return tryRequest {
                // 重新设置装备图片
                equipment.imageUrl = ossUrl
                // `addOrEditEquipment` runs its own `tryRequest` and returns `false` instead of
                // throwing. `check` turns that `false` into an `IllegalStateException`, so the
                // outer `tryRequest` also returns `false`.
                check(addOrEditEquipment(equipment))
            }
        }
    }

    /**
     * A locally chosen image file, held until it is used. `setEquipmentBean` resets it to null.
     */
    var tempImage by mutableStateOf<File?>(null)

    /**
     * Integer keys in ascending order, each paired with a tire size label. Key 2155 appears twice
     * (`700×32C` and `27×1-1/8`), so a lookup by number is not unique, and a first-match search
     * returns `700×32C`.
     */
    val tierSizePairs =
        listOf(
            935 to "12×1.75",
            1020 to "14×1.5",
            1055 to "14×1.75",
            1185 to "16×1.5",
            1195 to "16×1.75",
            1340 to "18×1.5",
            1350 to "18×1.75",
            1515 to "20×1.75",
            1615 to "20×1-3/8",
            1753 to "24×1",
            1770 to "22×1-3/8",
            1785 to "24×3/4Tubular",
            1795 to "24×1-1/8",
            1890 to "24×1.75",
            1905 to "24×1-1/4",
            1913 to "26×1(59)",
            1920 to "26×7/8",
            1925 to "24×2.00",
            1952 to "26×1(65)",
            1965 to "24×2.125",
            1970 to "26×1-1/8",
            2005 to "26×1.40",
            2010 to "26×1.50",
            2023 to "26×1.75",
            2050 to "26×1.95",
            2055 to "26×2.00",
            2068 to "26×2.10",
            2070 to "700×18C",
            2080 to "700×19C",
            2083 to "26×2.35",
            2086 to "700×20C",
            2090 to "650×35A",
            2096 to "700×23C",
            2100 to "26×1-1/2",
            2105 to "700×25C",
            2125 to "650×38A",
            2130 to "700CTubular",
            2136 to "700×28C",
            2145 to "26×1",
            2155 to "700×32C",
            2155 to "27×1-1/8",
            2161 to "26×1-1/4",
            2168 to "700×35C",
            2169 to "26×1-3/8",
            2170 to "700×30C",
            2180 to "700×38C",
            2200 to "700×40C",
            2288 to "29×2.1",
            2298 to "29×2.2",
            2326 to "29×2.3",
        )

    // 曲柄长度
    val crankSizeList =
        listOf(152.0, 155.0, 158.0, 160.0, 162.5, 167.5, 170.0, 172.5, 175.0, 177.5, 180.0, 185.0, 190.0, 195.0, 200.0, 205.0, 210.0, 215.0, 220.0)
}
