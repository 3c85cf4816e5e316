/*
 * Plays a looping bundled sound at full media volume and puts the volume back afterwards. play
 * builds a fresh MediaPlayer and, on Android 8.0 and later, requests audio focus. It then starts
 * playback, saves the current music-stream volume and raises it to the maximum. stop restores that
 * saved volume, stops and releases the player, and gives focus back. The isPlay flag keeps
 * repeated play calls from stacking players and keeps repeated stop calls from restoring the
 * volume twice.
 */
package com.selviro.leisiteapp.weight;

import android.app.Service;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.blankj.utilcode.util.Utils;
import com.selviro.leisiteapp.R;

public class MediaPlayUtils {

    private static MediaPlayUtils mediaPlayUtils;

    boolean isPlay;

    public static MediaPlayUtils getInstance() {
        if (mediaPlayUtils == null) {
            mediaPlayUtils = new MediaPlayUtils();
        }
        return mediaPlayUtils;
    }

    /**
     * Audio focus callbacks are delivered on the main looper through this handler; the listener
     * below ignores them, so losing focus does not pause playback.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    AudioManager audioManager;
    AudioFocusRequest audioFocusRequest;

    MediaPlayer mMediaPlayer;
    AudioManager mAudioManager;

    /**
     * Runs on every play, so each start gets a new player from the raw resource; mAudioManager is
     * fetched again each time, while audioManager is fetched only once.
     */
    private void init() {
        mAudioManager = (AudioManager) Utils.getApp().getSystemService(Service.AUDIO_SERVICE);
        mMediaPlayer = MediaPlayer.create(Utils.getApp(), R.raw.opening);
        // Looping keeps the sound going until stop is called.
        mMediaPlayer.setLooping(true);

        if (audioManager == null) {
            audioManager = (AudioManager) Utils.getApp().getSystemService(Service.AUDIO_SERVICE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_MEDIA)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                    .build())
                    .setWillPauseWhenDucked(true)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(mListener, mHandler)
                    .build();
            audioManager.requestAudioFocus(audioFocusRequest);
        }

        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                stop();
            }
        });
    }

    AudioManager.OnAudioFocusChangeListener mListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int i) {

        }
    };

    public void play() {
        // Already playing: the running player and the volume saved before it stay.
        if (isPlay) {
            return;
        }
        try {
            init();
            mMediaPlayer.start();
            setMaxVolume();
            isPlay = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        try {
            if (mMediaPlayer != null) {
                // Restores the volume saved by setMaxVolume only on the first stop after a play,
                // because isPlay is cleared right after; a second stop leaves the volume alone.
                if (currentMediaVolume != -1 && isPlay) {
                    setVolume(currentMediaVolume);
                }
                isPlay = false;
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                // Released and set to null, so the next play has to go through init again.
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (audioManager != null && audioFocusRequest != null) {
                    audioManager.abandonAudioFocusRequest(audioFocusRequest);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    int currentMediaVolume = -1;

    /**
     * 设置最大音量
     */
    private void setMaxVolume() {
        // 获取可调节的最大音量值
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Saved before the volume is raised so that stop can put the user's level back; -1 means
        // no level has been saved yet.
        currentMediaVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        setVolume(maxVolume);
    }

    /**
     * 设置音量
     */
    private void setVolume(int volume) {
        // Flags of 0 change the level without showing the system volume panel or playing a sound.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

}
