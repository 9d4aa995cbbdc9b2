/*
 * Builds the rows of the equipment list's lazy column from paged data and its load state. The
 * class is itself a function of LazyListScope, so it can be passed where a LazyListScope.() ->
 * Unit content block is expected. Each call reads the load states of thisApply and adds a spinner,
 * an error item with retry, or an empty-state view, then adds one row per item in lazyPagingItems.
 * It sets the shared isStartLoading flag, which gates the empty view, and passes each row's
 * actions to the callbacks it was given.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.compose.runtime.Composable
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.paging.compose.LazyPagingItems
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.ErrorItem
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import java.net.SocketTimeoutException

/**
 * thisApply decides which status item is shown, while lazyPagingItems alone supplies the count and
 * content of the rows; isRetiredList picks the empty-list view and the four callbacks are handed
 * to every row.
 */
class EquipmentLazyListBuilder(
    private val thisApply: LazyPagingItems<EquipmentBean>,
    private val lazyPagingItems: LazyPagingItems<EquipmentBean>,
    private val isStartLoading: MutableState<Boolean>,
    private val isRetiredList: Int,
    private val activity: EquipmentManagementActivity,
    private val navigator: NavHostController,
    private val onEditClick: () -> Unit,
    private val onResetMillage: () -> Unit,
    private val onRetiredStatusChange: (String, Int) -> Unit,
    private val onItemDelete: (String) -> Unit
) :
    Function1<LazyListScope, Unit> {
    /**
     * Runs each time the list content is built, so the items it adds match the load states read at
     * that moment.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        // Only the first matching branch runs, so order matters: while append is Loading, a
        // refresh Error adds no error item and rows are still drawn, and the empty-state branch is
        // reached only when refresh is neither Loading nor Error.
        when {
            thisApply.loadState.refresh is LoadState.Loading -> {
                //处于刷新状态时
                isStartLoading.value = true
                // The full-screen spinner is added only when there are no rows yet; existing rows
                // stay visible during a refresh.
                if (thisApply.itemCount == 0){
                    lazyColumn.item { Loading() }
                }

            }
            // Adds nothing while a further page is appended; the rows already loaded are drawn
            // below as usual.
            thisApply.loadState.append is LoadState.Loading->{
                //处于分页加载的状态时
            }
            thisApply.loadState.refresh is LoadState.Error->{
                //刷新失败
                val error = thisApply.loadState.refresh as LoadState.Error
                error.error.printStackTrace()
                val isTimeout =  error.error is SocketTimeoutException
                lazyColumn.item {
                    // The button's action calls retry on thisApply, which asks the paging library
                    // to repeat the failed load.
                    ErrorWithButtonItem(
                        stringResource(R.string.poor_network),
                        stringResource(R.string.reload_content),
                        R.mipmap.ic_no_network
                    ) { thisApply.retry() }
                }
                // Returning here skips the row block below, so a failed refresh adds only the
                // error item to the column.
                return
            }
            thisApply.loadState.append is LoadState.NotLoading->{
                // Both conditions are needed before the list counts as having no equipment: with
                // isStartLoading still false and itemCount 0, nothing is added, so the empty view
                // shows only after a refresh has been seen loading.
                if (isStartLoading.value &&
                    thisApply.itemCount == 0){

                    //无内容
                    lazyColumn.item {
                        // A value of 1 shows the no-retirement message; any other value shows the
                        // bike image with a button to add equipment.
                        if (isRetiredList==1) {
                            ErrorItem(
                                stringResource(R.string.no_retirement),
                                R.mipmap.no_content,
                                Modifier.fillParentMaxSize()
                            )
                        }else {
                            Column(
                                modifier = Modifier
                                    .background(Color.Transparent)
                                    .fillMaxSize()
                                    .padding(horizontal = 16.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Image(
                                    painter = painterResource(R.mipmap.equipment_bike),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .padding(horizontal = 41.5.dp)
                                        .padding(top = 138.dp)
                                        .size(128.dp)
                                )
                                Text(
                                    text = stringResource(R.string.you_are_not_equipped),
                                    modifier = Modifier
                                        .padding(horizontal = 32.dp, vertical = 8.dp)
                                        .padding(top = 8.dp),
                                    color = Color(0xFF7C7C7E),
                                    fontSize = 14.sp
                                )
                                Spacer(modifier = Modifier.height(32.dp))
                                Button(
                                    onClick = NavigateToDetailAction(activity, navigator),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(48.dp),
                                    elevation = ButtonDefaults.elevation(
                                        defaultElevation = 0.dp,
                                        pressedElevation = 0.dp,
                                        disabledElevation = 0.dp,
                                        hoveredElevation = 0.dp,
                                        focusedElevation = 0.dp
                                    ),
                                    shape = RoundedCornerShape(4.dp),
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = MaterialTheme.colors.primary
                                    )
                                ) {
                                    Text(text = stringResource(R.string.add_equipment))
                                }
                            }
                        }
                    }
                }
            }
        }
        //正常设备列表
        lazyColumn.items(
            lazyPagingItems.itemCount
        ) { index ->
            val equipmentBean = (lazyPagingItems)[index]!!
            // Reading lazyPagingItems by index also tells the paging library which position is in
            // view, which it uses to load further pages; each row's lambdas pass their arguments
            // straight on to the constructor's callbacks.
            activity.EquipmentItem(
                equipmentBean = equipmentBean,
                onEditClick = { onEditClick() },
                onResetMillage = { onResetMillage() },
                onRetiredStatusChange = { equipmentId, status -> onRetiredStatusChange(equipmentId, status) },
                onItemDelete = { onItemDelete(it) }
            )
        }
    }
}

/** The spinner shown in place of the list while the first page loads. */
@Composable
private fun LazyItemScope.Loading() {
    // fillParentMaxSize sizes the box to the lazy list's viewport, so the spinner is centred in
    // the visible area instead of sitting in a small row.
    Box(modifier = Modifier.fillParentMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = MaterialTheme.colors.primary)
    }
}
