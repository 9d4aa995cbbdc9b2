/*
 * Shows the product manual list: it sets the title, collects the view model's manual list flow,
 * and on each emission installs a fresh adapter on the RecyclerView and swaps the loading view for
 * the list.
 */
package com.melnevel.globalapp.more.aftersales

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.ActivityProductManualBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import kotlinx.coroutines.launch

class ProductManualActivity : BaseTitleBarActivity<ProductManualViewModel>() {

    private lateinit var binding: ActivityProductManualBinding

    /**
     * Returning false here and in the next override keeps this screen open on device timeouts and
     * Bluetooth errors.
     */
    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun initViewModel(): ProductManualViewModel {
        val mViewModel: ProductManualViewModel by viewModels()
        return mViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_manual)
        initTitle(binding.titleBar, titleStr = getString(R.string.product_manual))

        // The collection runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed; each emission replaces the adapter and layout manager instead of updating
        // them.
        lifecycleScope.launch {
            viewModel.getProductManualList().collect { productList ->
                binding.rvData.layoutManager = LinearLayoutManager(this@ProductManualActivity)
                binding.rvData.adapter = ProductManualListAdapter(this@ProductManualActivity, productList)
                binding.rvData.visibility = View.VISIBLE
                binding.loadingView.visibility = View.GONE
            }
        }
    }
}
