package com.selviro.leisiteapp.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.MediaController;

import com.bumptech.glide.Glide;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.base.BaseActivity;
import com.selviro.leisiteapp.base.BasePresenterI;
import com.selviro.leisiteapp.databinding.ActivityVideoCourseBinding;

/**
 * Course video: the cover image with a play button; a tap on it plays the video.
 */
public class VideoCourseActivity extends BaseActivity<BasePresenterI, ActivityVideoCourseBinding> implements View.OnClickListener {

    @Override
    public ActivityVideoCourseBinding getViewBinding() {
        return ActivityVideoCourseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        setStatusBarFullBlack();

        // "link" is the video's address and "img" its cover, as the product page and the course
        // list put them.
        String link = getIntent().getStringExtra("link");
        String img = getIntent().getStringExtra("img");

        Glide.with(this).load(img).into(mViewBinding.ivImg);
        mViewBinding.vvVideo.setMediaController(new MediaController(this));
        // The path is set up front, but playback waits for the play button.
        mViewBinding.vvVideo.setVideoPath(link);
        // At the end the cover and play button come back for another round
        mViewBinding.vvVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mViewBinding.ivImg.setVisibility(View.VISIBLE);
                mViewBinding.ivPlay.setVisibility(View.VISIBLE);
            }
        });

        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.ivPlay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_play:
                // Cover and button are hidden before start so they do not cover the playing video.
                mViewBinding.ivImg.setVisibility(View.GONE);
                mViewBinding.ivPlay.setVisibility(View.GONE);
                // After completion this starts again from the beginning.
                mViewBinding.vvVideo.start();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cover and play button stay hidden after a pause, so playback resumes through the
        // MediaController.
        mViewBinding.vvVideo.pause();
    }

    @Override
    public void showDataError(String msg) {

    }

    @Override
    public void showContentView() {

    }
}
