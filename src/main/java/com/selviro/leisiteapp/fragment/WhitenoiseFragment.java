/*
 * Plays one chosen white-noise track in a loop with a MediaPlayer. The screen offers a play/pause
 * button, a track picker popup, an optional stop timer and a link to the clock screen. The track
 * list comes from WhiteNoisePresenter into postMusicListSucc, and picking a track sets
 * currentPlayMusicBean and plays it. Every start or stop goes through startPlayVoice, which keeps
 * the isStart flag, the button icon, the player and audio focus in step. The completion listener,
 * the timer, the focus listener and the button all call it.
 */
package com.selviro.leisiteapp.fragment;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.activity.ClockManagerActivity;
import com.selviro.leisiteapp.base.BaseFragment;
import com.selviro.leisiteapp.bean.MusicBean;
import com.selviro.leisiteapp.bean.WhiteNoiseListBean;
import com.selviro.leisiteapp.contract.WhiteNoiseContract;
import com.selviro.leisiteapp.databinding.FragmentWhitenoiseBinding;
import com.selviro.leisiteapp.presenter.WhiteNoisePresenter;
import com.selviro.leisiteapp.weight.PopSelectMusic;
import com.selviro.leisiteapp.weight.PopTiming;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WhitenoiseFragment extends BaseFragment<WhiteNoisePresenter, FragmentWhitenoiseBinding> implements View.OnClickListener, WhiteNoiseContract.View {
    AudioManager audioManager;
    /**
     * True while playback is meant to run. The completion and focus listeners read it to decide
     * whether to restart.
     */
    private boolean isStart = false;
    private MediaPlayer player = null;
    private PopSelectMusic popSelectMusic;
    private PopTiming popTiming;
    private List<String> hours;
    private List<String> minutes;
    private List<MusicBean> musicBeans;

    private CountDownTimer countDownTimer;
    private MusicBean currentPlayMusicBean;
    private WhiteNoisePresenter whiteNoisePresenter;

    @Override
    public FragmentWhitenoiseBinding getViewBinding() {
        return FragmentWhitenoiseBinding.inflate(getLayoutInflater());
    }

    @Override
    public WhiteNoisePresenter getPresenter() {
        return whiteNoisePresenter;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {

        whiteNoisePresenter = new WhiteNoisePresenter(getContext());
        whiteNoisePresenter.attachView(this, getContext());

        // The list arrives later in postMusicListSucc. Until then musicBeans is the empty list
        // made below, and no track is selected.
        whiteNoisePresenter.postMusicList();

        musicBeans = new ArrayList<>();

        hours = new ArrayList<>();
        minutes = new ArrayList<>();
        // Picker choices: hours 0 to 6 and minutes 1 to 59. The longest timer is 6 h 59 min.
        for (int i = 0; i < 7; i++) {
            hours.add(i + "");
        }
        for (int i = 1; i < 60; i++) {
            minutes.add(i + "");
        }

        player = new MediaPlayer();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Restarting on completion is what makes the track loop. A stopped player does not
                // restart.
                if (isStart) {
                    startPlayVoice(currentPlayMusicBean, true);
                }
            }
        });

        mViewBinding.ivMusicState.setOnClickListener(this);
        mViewBinding.llClock.setOnClickListener(this);
        mViewBinding.llMusic.setOnClickListener(this);
        mViewBinding.llTiming.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_music_state:
                //播放or暂停 状态取反
                startPlayVoice(currentPlayMusicBean, !isStart);
                break;
            case R.id.ll_clock:
                startActivity(ClockManagerActivity.class);
                break;
            case R.id.ll_music:
                // The picker is built once from the list as it stands then. postMusicListSucc
                // clears it so the next press rebuilds it with the loaded list.
                if (popSelectMusic == null) {
                    popSelectMusic = new PopSelectMusic(this.getContext(), musicBeans);
                    popSelectMusic.setPopItemListener(popItemListener);
                }
                popSelectMusic.showPopupWindow();
                break;
            case R.id.ll_timing:
                if (popTiming == null) {
                    popTiming = new PopTiming(this.getContext(), hours, minutes);
                    popTiming.setOnPopClick(popClick);
                }
                popTiming.showPopupWindow();
                break;
        }
    }

    /**
     * The tick interval equals the total time, so only onFinish matters. Any earlier timer is
     * cancelled first, so only the latest choice stops playback.
     */
    private void setTiming(long time) {
        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = new CountDownTimer(time, time) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                startPlayVoice(currentPlayMusicBean, false);
            }
        }.start();
    }

    /**
     * Losing focus, whether permanently or for a moment, stops playback; ducking is ignored. On
     * regaining focus while still playing (after a duck), playback goes on.
     */
    AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int FocusChange) {
            if (FocusChange == AudioManager.AUDIOFOCUS_LOSS) {
                //失去焦点，停止播放
                if (isStart) {
                    startPlayVoice(currentPlayMusicBean, !isStart);
                }
            } else if (FocusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                //暂时失去焦点，停止播放
                if (isStart) {
                    startPlayVoice(currentPlayMusicBean, !isStart);
                }
            } else if (FocusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                //不处理
            } else if (FocusChange == AudioManager.AUDIOFOCUS_GAIN) {
                // This call resets the player, so resuming after a focus gain starts the track
                // again from the beginning.
                if (isStart) {
                    startPlayVoice(currentPlayMusicBean, isStart);
                }
            }
        }
    };

    /**
     * Sets isStart and the icon before touching the player, so the flag follows the request even
     * if loading the file throws. Reset clears the player every time, so each start reloads the
     * data source. prepare() is synchronous and loads the file on the calling thread.
     */
    private void startPlayVoice(MusicBean musicBean, boolean start) {
        if (musicBean == null) {
            ToastUtils.showShort(getString(R.string.play_error));
            return;
        }
        isStart = start;
        mViewBinding.ivMusicState.setImageResource(start ? R.mipmap.whitenoise_pause : R.mipmap.whitenoise_play);
        Log.e("---状态 ", start + "");
        try {
            player.reset();
            if (isStart) {
                if (audioManager == null)
                    audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

                int result = audioManager.requestAudioFocus(afChangeListener,
                        //音频流类型
                        AudioManager.STREAM_MUSIC,
                        //申请的焦点类型
                        AudioManager.AUDIOFOCUS_GAIN);

                // The focus result is only logged. Playback goes ahead whether or not focus was
                // granted.
                Log.e("---音频焦点 ", (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) + "");
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setDataSource(musicBean.getFilePath());
                player.prepare();
                player.start();
            } else {
                player.stop();//停止播放
                if (audioManager != null) {
                    audioManager.abandonAudioFocus(afChangeListener);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (audioManager != null)
            audioManager.abandonAudioFocus(afChangeListener);
        // The player is released here and must not be used after this.
        player.reset();
        player.release();
        mViewBinding.ivMusicState.setImageResource(R.mipmap.whitenoise_play);
    }

    PopTiming.OnPopClick popClick = new PopTiming.OnPopClick() {
        @Override
        public void onClick(int hour, int minute) {
            Log.e("---定时时间 ", hour + " " + minute);
            popTiming.dismiss();
            // Converted to milliseconds. For example, 1 h 30 min gives 3,600,000 + 1,800,000 =
            // 5,400,000 ms. The largest choice, 6 h 59 min, is 25,140,000, which fits in an int.
            setTiming(hour * 60 * 60 * 1000 + minute * 60 * 1000);
        }
    };

    PopSelectMusic.PopItemListener popItemListener = new PopSelectMusic.PopItemListener() {
        @Override
        public void clickItem(MusicBean musicBean, int position) {
            currentPlayMusicBean = musicBean;
            startPlayVoice(musicBean, true);
            // The background image is read from musicBeans by position. This matches the tapped
            // item only while the picker was built from the current musicBeans.
            Glide.with(getContext()).load(musicBeans.get(position).getImage()).into(mViewBinding.ivBg);
            mViewBinding.tvMusicName.setText(musicBean.getName());
            mViewBinding.ivMusicState.setImageResource(R.mipmap.whitenoise_pause);
            popSelectMusic.dismiss();
        }
    };

    @Override
    public void showDataError(String msg) {

    }

    @Override
    public void postMusicListSucc(WhiteNoiseListBean whiteNoiseListBean) {
        Log.e("---白噪音文件", new Gson().toJson(whiteNoiseListBean));
        // The sixth track is chosen as the default when the list has one.
        musicBeans = whiteNoiseListBean.getTopList();
        // a picker opened earlier holds the old list; the next open builds one from this list
        popSelectMusic = null;
        //默认显示第6个
        if (musicBeans.size() > 5) {
            // With five or fewer tracks, none is preselected, and the play button shows the error
            // toast until the user picks one.
            currentPlayMusicBean = musicBeans.get(5);
            mViewBinding.tvMusicName.setText(musicBeans.get(5).getName());
        }
    }

    @Override
    public void showContentView() {

    }
}
