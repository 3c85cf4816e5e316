/*
 * Binds FAQ entries as expandable rows. The question is always shown, while the answer's
 * visibility and the arrow icon follow the item's isView flag, which the adapter only reads.
 */
package com.selviro.leisiteapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.bean.QuestionListBean;

public class ProblemAdapter extends BaseQuickAdapter<QuestionListBean.AllDataBean, BaseViewHolder> {

    public ProblemAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionListBean.AllDataBean item) {

        TextView tvProblem = helper.findView(R.id.tv_problem);
        tvProblem.setText(item.getQuestion());
        TextView tvContent = helper.findView(R.id.tv_problem_content);
        ImageView ivArrow = helper.findView(R.id.iv_arrow);
        // With isView true the answer is visible and the arrow points down; with false the answer
        // takes no space and the arrow points right.
        tvContent.setVisibility(item.isView()?View.VISIBLE:View.GONE);
        tvContent.setText(item.getAnswer());
        ivArrow.setImageResource(item.isView()?R.mipmap.arrow_down:R.mipmap.arrow_right);
    }

}
