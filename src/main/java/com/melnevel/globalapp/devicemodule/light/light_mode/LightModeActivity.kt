/*
 * Shows a device's light modes in Compose on two screens: a list of the enabled modes and an edit
 * screen that switches each mode on or off. Both screens read the view model's lightModeList,
 * currentLightMode and deviceName. Their actions go back to the view model through
 * switchLightMode, readCustomModeConfig and enableOrDisableLightMode. Moving between screens goes
 * through a NavController using the route names in the companion object. onCreate puts
 * LightModeActivityContent inside QiWuTheme as the activity's content.
 */
package com.melnevel.globalapp.devicemodule.light.light_mode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.deviceconfig.SelectableItemBean
import com.melnevel.globalapp.devicemodule.light.LightHelper
import com.melnevel.globalapp.devicemodule.light.compose.ItemTitleAndSwitch
import com.melnevel.globalapp.notice.activity.setContent
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.theme.typography
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.uic.compose.SelectableItem
import com.melnevel.globalapp.R

/**
 * The LightMode and LightModeEdit composables read the view model supplied by
 * BaseTitleBarActivity, so both screens share one LightModeViewModel.
 */
class LightModeActivity : BaseTitleBarActivity<LightModeViewModel>() {

	/**
	 * start only builds an explicit Intent with no extras, so the page always opens from the view
	 * model's own state.
	 */
	companion object {
		fun start(context: Context) {
			context.startActivity(Intent(context, LightModeActivity::class.java))
		}

		/**
		 * Route and key names. LIGHT_MODE_EDIT is navigated to from the title bar's function icon,
		 * and PAGE_CUSTOM_MODE_EDITING from a mode row's checked action.
		 */
		const val LIGHT_MODE = "light_mode"
		const val LIGHT_MODE_EDIT = "light_mode_edit"
		const val LIGHT_TIPS_FLAG = "light_tips_flag"
		private const val PAGE_CUSTOM_MODE_EDITING = "page_custom_mode_editing"
	}

	@Composable
	internal fun LightMode(
		controller: NavController,
	) {
		// Runs each time this destination enters composition. The observer is bound to the
		// activity's lifecycle and removed when this destination leaves composition. With a null
		// lightManager nothing is observed.
		DisposableEffect(Unit) {
			// The LiveData reference is kept in a local so that onDispose removes observers from
			// the same instance it observed. removeObservers drops every observer this activity
			// has on that LiveData, not just the one added here.
			val liveData = viewModel.lightManager?.lightModeChangedLiveData
			liveData?.observe(this@LightModeActivity) {
				LightModeChangeAction(this@LightModeActivity).invoke(it)
			}
			onDispose {
				liveData?.removeObservers(this@LightModeActivity)
			}
		}

		Column(
			modifier = Modifier
				.fillMaxSize(),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			// setTipsFlag runs before navigating. The hint bubble further down only renders while
			// viewModel.showTips is false.
			ExIGSTitleBar(
				title = stringResource(R.string.light_mode),
				funcImgResID = R.mipmap.ic_light_mode_edit,
				backgroundColor = Color.Transparent,
				onBackClick = {
					finish()
				},
				onFunctionClick = {
					viewModel.setTipsFlag()
					controller.navigate(LIGHT_MODE_EDIT)
				}
			)

			Spacer(modifier = Modifier.height(8.dp))

			//灯光模式
			Box(
				modifier = Modifier
					.fillMaxSize()
					.padding(horizontal = 12.dp)
			) {
				// A null or empty list draws no card, but the hint bubble below can still appear.
				viewModel.lightModeList?.let { lightModeList ->
					if (lightModeList.isNotEmpty()) {
						Column(
							modifier = Modifier
								.fillMaxWidth()
								.background(
									Color.White, shape = RoundedCornerShape(16.dp)
								)
								.padding(vertical = 4.dp)
						) {
							// Only enabled modes are listed, and isLast is measured on this
							// filtered list. With 4 modes of which 3 are enabled, dividers follow
							// only visible rows 0 and 1.
							val list = lightModeList.filter { it.enable }
							list.forEachIndexed { index, lightModeInfo ->
								val isLast = index == list.size - 1
								// name of the mode currently in use
								val lightModeName = LightHelper.getLightModeName(
									viewModel.currentLightMode,
									this@LightModeActivity,
									viewModel.deviceName,
								)
								val clickRegion = SelectableItemBean(
									LightHelper.getLightModeName(
										lightModeInfo.mode,
										this@LightModeActivity,
										viewModel.deviceName,
									)
								)
								val showArrow =
									viewModel.showArrow(lightModeInfo.mode)
								// The row has two actions. A tap on the click region switches to
								// that mode. The checked action stores the mode in
								// modifyCustomMode and loads its config before opening the editing
								// page, so that page can read the loaded config.
								SelectableItem(
									title = lightModeName,
									checked = showArrow,
									onCheckedChange = {
										viewModel.modifyCustomMode = lightModeInfo.mode
										viewModel.readCustomModeConfig()
										controller.navigate(PAGE_CUSTOM_MODE_EDITING)
									},
									clickRegion = clickRegion,
									backgroundColor = Color.Transparent,
									onClickRegionChecked = {
										viewModel.switchLightMode(lightModeInfo.mode)
									},
								)
								if (!isLast) {
									Divider(
										color = Color.Black.copy(alpha = 0.1f),
										modifier = Modifier
											.fillMaxWidth()
											.padding(horizontal = 16.dp)
											.height(0.2.dp),
									)
								}
							}
						}
					}
				}
				// The bubble is pinned to the top end of the box and shifted 6dp right and 12dp
				// up, so it sits over the card's corner near the edit icon.
				if (!viewModel.showTips) {
					Box(
						modifier = Modifier
							.padding(end = 0.dp)
							.align(Alignment.TopEnd)
							.offset(x = 6.dp, y = -(12).dp),
					) {
						//提示
						Box(
							modifier = Modifier.width(142.dp),
						) {
							// The background image fills the bubble's bounds with FillBounds, so
							// it stretches to whatever height the padded text needs, from a
							// minimum of 32dp at a fixed 142dp width.
							Image(
								painter = painterResource(id = R.mipmap.ic_light_mode_edit_bg),
								contentDescription = "",
								modifier = Modifier.matchParentSize(),
								contentScale = ContentScale.FillBounds,
							)
							Box(
								modifier = Modifier
									.fillMaxWidth()
									.heightIn(min = 32.dp)
									.padding(start = 7.dp, top = 14.dp, end = 7.dp, bottom = 9.dp),
								contentAlignment = Alignment.Center,
							) {
								Text(
									getString(R.string.edit_to_enable_more),
									color = colorResource(R.color.white),
									fontSize = 14.sp,
								)
							}
						}
					}
				}
			}
		}
	}

	@Composable
	internal fun LightModeEdit(
		controller: NavController,
	) {
		Column(modifier = Modifier.fillMaxSize()) {
			IGSTitleBar(
				title = getString(R.string.light_mode_edit),
				backgroundColor = Color.Transparent,
				onBackClick = {
					controller.popBackStack()
				}
			)

			Spacer(modifier = Modifier.height(8.dp))

			Box(
				modifier = Modifier
					.fillMaxSize()
					.padding(horizontal = 12.dp)
			) {
				viewModel.lightModeList?.let { lightModeList ->
					if (lightModeList.isNotEmpty()) {
						Column(
							modifier = Modifier
								.fillMaxWidth()
								.background(
									Color.White, shape = RoundedCornerShape(16.dp)
								)
								.padding(vertical = 4.dp)
						) {
							// Modes without an editable field are always listed. Modes with one
							// are listed only when isEditable is true. The enable flag does not
							// filter here, so disabled modes appear and can be switched back on.
							val list = lightModeList.filter {
								if (it.hasEditable()) {
									it.editable.isEditable
								} else true
							}
							list.forEachIndexed { index, lightModeInfo ->
								val isLast = index == list.size - 1
								val lightModeName = LightHelper.getLightModeName(
									lightModeInfo.mode,
									this@LightModeActivity,
									viewModel.deviceName,
								)
								val enable = lightModeInfo.enable
								// Switching off the mode that is currently in use opens a
								// non-cancelable dialog and does not call the view model. Every
								// other change, whether enabling a mode or disabling one not in
								// use, goes to enableOrDisableLightMode.
								ItemTitleAndSwitch(
									title = lightModeName, isOpen = enable, backgroundColor = Color.Transparent, onCheckedChange = {
										//取消当前模式
										if (it.not() && viewModel.currentLightMode == lightModeInfo.mode) {
											//弹出提示
											val tip = getString(R.string.cur_mode_in_use)
											showPromptDialog(
												content = tip,
												positiveButtonStr = getString(R.string.i_know),
												isCancelable = false,
											)
										} else {
											viewModel.enableOrDisableLightMode(
												it,
												lightModeInfo.mode,
											)
										}
									}
								)
								if (!isLast) {
									Divider(
										color = Color.Black.copy(alpha = 0.1f),
										modifier = Modifier
											.fillMaxWidth()
											.padding(horizontal = 16.dp)
											.height(0.2.dp),
									)
								}
							}
						}
					}
				}
			}
		}
	}


	/**
	 * A 56dp-high bar with 16dp of top padding. It has a 56dp back area on the left, a title
	 * starting 72dp in, and an optional 56dp function area on the right. Both clickable areas
	 * share one interactionSource and pass a null indication, so taps show no ripple.
	 */
	@Composable
	fun ExIGSTitleBar(
		leftImgResId: Int? = null,
		title: String? = null,
		titleColor: Color = colorResource(id = R.color.color_242328),
		funcImgResID: Int? = null,
		backgroundColor: Color? = null,
		interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
		onBackClick: () -> Unit,
		onFunctionClick: (() -> Unit)? = null
	) {
		Box(
			modifier = Modifier
				.background(backgroundColor ?: colorResource(id = R.color.white))
				.fillMaxWidth()
				.height(56.dp)
				.padding(top = 16.dp),
		) {
			Box(
				modifier = Modifier
					.width(56.dp)
					.fillMaxHeight()
					.clickable(interactionSource, null,
						onClick = onBackClick),
				contentAlignment = Alignment.TopCenter,
			) {
				Image(
					painter = painterResource(leftImgResId ?: R.mipmap.icon_back_black_common),
					contentDescription = "",
					modifier = Modifier.size(24.dp),
				)
			}

			// A null title draws no text, leaving only the icons.
			title?.let {
				Row(
					modifier = Modifier
						.fillMaxHeight(),
					verticalAlignment = Alignment.Top,
				) {
					Text(
						text = it,
						modifier = Modifier
							.padding(start = 72.dp),
						color = titleColor,
						fontSize = 18.sp,
						fontWeight = FontWeight.Bold,
						style = typography.subtitle1
					)
				}
			}

			// The function area exists only when funcImgResID is given. With a null
			// onFunctionClick, the area still takes taps but does nothing.
			funcImgResID?.let {
				Row(
					modifier = Modifier
						.fillMaxHeight()
						.align(Alignment.CenterEnd),
					horizontalArrangement = Arrangement.End,
				) {
					Box(modifier = Modifier
						.width(56.dp)
						.fillMaxHeight()
						.clickable(interactionSource, null,
							onClick = { onFunctionClick?.invoke() }), contentAlignment = Alignment.TopCenter
					) {
						Image(
							painter = painterResource(id = it),
							contentDescription = "",
							modifier = Modifier.size(24.dp)
						)
					}
				}
			}
		}
	}

	/**
	 * ViewModelProvider keyed to this activity returns the same instance across configuration
	 * changes, so list state survives rotation.
	 */
	override fun initViewModel(): LightModeViewModel =
		ViewModelProvider(this)[LightModeViewModel::class.java]

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// enableEdgeToEdge is called before setContent so the Compose content is laid out edge to
		// edge from its first frame.
		enableEdgeToEdge()
		setContent {
			QiWuTheme {
				LightModeActivityContent(this@LightModeActivity)()
			}
		}
	}
}
