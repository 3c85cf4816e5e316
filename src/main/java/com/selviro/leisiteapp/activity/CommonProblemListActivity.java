/*
 * Shows the question list passed in the intent extra named list, and toggles a row when it is
 * tapped. initData reads the list from the intent and gives it to ProblemAdapter. The click
 * listener flips that row's view flag in the same list and redraws only that row.
 */
package com.selviro.leisiteapp.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.adapter.ProblemAdapter;
import com.selviro.leisiteapp.base.BaseActivity;
import com.selviro.leisiteapp.base.BasePresenterI;
import com.selviro.leisiteapp.bean.QuestionListBean;
import com.selviro.leisiteapp.databinding.ActivityCommonProblemListBinding;

import java.util.List;

/**
 * 问题列表
 */
public class CommonProblemListActivity extends BaseActivity<BasePresenterI, ActivityCommonProblemListBinding> implements View.OnClickListener {
    private ProblemAdapter problemAdapter;
    private List<QuestionListBean.AllDataBean> questionListBeanAllData;

    @Override
    public ActivityCommonProblemListBinding getViewBinding() {
        return ActivityCommonProblemListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        setStatusBarFullBlack();

        // The caller must put a serializable List of AllDataBean under the key list. The cast is
        // unchecked, so a wrong element type shows up only when rows are read.
        questionListBeanAllData = (List<QuestionListBean.AllDataBean>) getIntent().getSerializableExtra("list");

        problemAdapter = new ProblemAdapter(R.layout.item_problem);
        problemAdapter.setList(questionListBeanAllData);
        problemAdapter.setOnItemClickListener(onItemClickListener);
        mViewBinding.rvProblem.setAdapter(problemAdapter);
        mViewBinding.rvProblem.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.ivBack.setOnClickListener(this);
    }

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // The flag is flipped in the list the adapter shows, and only that position is
            // redrawn. For example, tapping row 2 twice sets its flag true and then false again.
            questionListBeanAllData.get(position).setView(!questionListBeanAllData.get(position).isView());
            problemAdapter.notifyItemChanged(position);
        }
    };

    @Override
    public void showDataError(String msg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showContentView() {

    }

}
