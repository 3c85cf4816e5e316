/*
 * Shows a two-column grid of product entries passed in as a serializable list under the extra
 * "list", and opens an entry's description link in H5Activity when it is tapped. The search field
 * only hides the keyboard on the search action and does not filter the list. The
 * InputMethodManager fetched there is kept in a field, so that unRegisterSomething can hide the
 * keyboard again on teardown.
 */
package com.selviro.leisiteapp.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.adapter.ProductListAdapter;
import com.selviro.leisiteapp.base.BaseActivity;
import com.selviro.leisiteapp.base.BasePresenterI;
import com.selviro.leisiteapp.bean.ProductListBean;
import com.selviro.leisiteapp.databinding.ActivityProductPecificationListBinding;

import java.util.List;

public class ProductPecificationListActivity extends BaseActivity<BasePresenterI,ActivityProductPecificationListBinding> implements View.OnClickListener{
    private List<ProductListBean.DataBean> productBeanList;
    private ProductListAdapter productListAdapter;
    private InputMethodManager imm;
    private String product;

    @Override
    public ActivityProductPecificationListBinding getViewBinding() {
        return ActivityProductPecificationListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        // Unchecked cast: the caller must put a List of DataBean under "list", and both the
        // adapter and the click handler read this same list.
        productBeanList = (List<ProductListBean.DataBean>) getIntent().getSerializableExtra("list");
        productListAdapter = new ProductListAdapter(R.layout.item_product_list);
        productListAdapter.setList(productBeanList);
        productListAdapter.setOnItemClickListener(onItemClickListener);
        mViewBinding.rvProduct.setAdapter(productListAdapter);
        mViewBinding.rvProduct.setLayoutManager(new GridLayoutManager(this,2));
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.etSearch.setOnEditorActionListener(editorActionListener);
    }

    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the search action is consumed by returning true; any other action returns
            // false, so its default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Kept in the field for unRegisterSomething; it stays null until search is first
                // pressed, which that method checks.
                imm = (InputMethodManager) getSystemService(context.INPUT_METHOD_SERVICE);
                View view = getCurrentFocus();
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return true;
            }
            return false;
        }
    };

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // Marks the tapped position in the adapter, then uses the same position to index
            // productBeanList, whose desc value is opened as the page link.
            productListAdapter.setPosition(position);
            Intent intent = new Intent(context, H5Activity.class);
            intent.putExtra("title",getString(R.string.product_specification));
            intent.putExtra("link",productBeanList.get(position).getDesc());
            startActivity(intent);
        }
    };

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void unRegisterSomething() {
        super.unRegisterSomething();
        View view = getCurrentFocus();
        // imm is only set after a search action, so the keyboard is hidden here only if one
        // happened.
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
