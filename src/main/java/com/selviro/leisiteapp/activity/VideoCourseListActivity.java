/*
 * Shows a course video list handed in by the caller and opens the tapped entry for playback.
 * initData takes the list from the intent, gives it to a VideoAdapter in a vertical RecyclerView
 * and sets the item listener. A tap looks up the entry at that position and starts
 * VideoCourseActivity with the entry's file path and image, and the back button closes the screen.
 */
package com.selviro.leisiteapp.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.adapter.VideoAdapter;
import com.selviro.leisiteapp.base.BaseActivity;
import com.selviro.leisiteapp.base.BasePresenterI;
import com.selviro.leisiteapp.bean.VideoListBean;
import com.selviro.leisiteapp.databinding.ActivityVideoCourseListBinding;

import java.util.List;

/**
 * Course video list; a tap opens the video.
 */
public class VideoCourseListActivity extends BaseActivity<BasePresenterI, ActivityVideoCourseListBinding> implements View.OnClickListener {
    private VideoAdapter videoAdapter;
    /**
     * Same list the adapter is given; the click handler indexes it by adapter position, so both
     * must keep one order.
     */
    private List<VideoListBean.AllDataBean> videoListBeanAllData;

    @Override
    public ActivityVideoCourseListBinding getViewBinding() {
        return ActivityVideoCourseListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        setStatusBarFullBlack();

        // The product page passes its whole video list as the Serializable extra "list".
        videoListBeanAllData = (List<VideoListBean.AllDataBean>) getIntent().getSerializableExtra("list");

        videoAdapter = new VideoAdapter(R.layout.item_video);
        videoAdapter.setList(videoListBeanAllData);
        // The listener is a field initialised during construction, so it already exists when
        // initData runs.
        videoAdapter.setOnItemClickListener(onItemClickListener);
        mViewBinding.rvVideo.setAdapter(videoAdapter);
        mViewBinding.rvVideo.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.ivBack.setOnClickListener(this);
    }

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // Same extras as the product page's course banner
            Intent intent = new Intent(context, VideoCourseActivity.class);
            intent.putExtra("link", videoListBeanAllData.get(position).getFilePath());
            intent.putExtra("img", videoListBeanAllData.get(position).getImage());
            startActivity(intent);
        }
    };

    @Override
    public void showDataError(String msg) {

    }

    @Override
    public void onClick(View v) {
        // Only iv_back is handled; any other view routed here does nothing.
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
