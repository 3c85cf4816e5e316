/*
 * Shows product categories in a two-column grid, fetched through ProductClassifyPresenter as soon
 * as the screen starts. A tap on a category turns its pid into a number, stores it in the static
 * Address.PRODUCT_TYPE and closes the screen. The choice is left in that shared field rather than
 * returned in a result Intent.
 */
package com.selviro.leisiteapp.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.adapter.FilterDeviceAdapter;
import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.base.BaseActivity;
import com.selviro.leisiteapp.bean.ProductCateBean;
import com.selviro.leisiteapp.contract.ProductClassifyContract;
import com.selviro.leisiteapp.databinding.ActivityFilterDeviceBinding;
import com.selviro.leisiteapp.presenter.ProductClassifyPresenter;

import java.util.List;

public class FilterDeviceActivity extends BaseActivity<ProductClassifyPresenter, ActivityFilterDeviceBinding> implements View.OnClickListener, ProductClassifyContract.View {
    private FilterDeviceAdapter addDeviceAdapter;
    private ProductClassifyPresenter presenter;
    /**
     * The latest category list from the presenter. Item taps index into it, and the adapter is
     * filled from this same list, so positions line up.
     */
    private List<ProductCateBean.DataBean> listBeanList;

    @Override
    public ProductClassifyPresenter getPresenter() {
        return presenter;
    }

    @Override
    public ActivityFilterDeviceBinding getViewBinding() {
        return ActivityFilterDeviceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showContentView() {

    }

    @Override
    protected void initData() {
        presenter = new ProductClassifyPresenter(this);
        presenter.attachView(this, this);
        addDeviceAdapter = new FilterDeviceAdapter(R.layout.item_filter_device);

        mViewBinding.rvAddList.setAdapter(addDeviceAdapter);
        mViewBinding.rvAddList.setLayoutManager(new GridLayoutManager(this, 2));

        // Starts the fetch; postProductCateSucc fills the grid when the result arrives.
        presenter.postProductCate();

        mViewBinding.ivBack.setOnClickListener(this);
        addDeviceAdapter.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void showDataError(String errorMsg) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void postProductCateSucc(ProductCateBean data) {
        listBeanList = data.getData();
        addDeviceAdapter.setList(listBeanList);
    }

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // Every "000" in the pid is removed before parsing, left to right. For example, "2000"
            // gives 2, and "10000" gives "10", so 10.
            Address.PRODUCT_TYPE = Integer.parseInt(listBeanList.get(position).getPid().replace("000", ""));
            finish();

        }
    };
}
