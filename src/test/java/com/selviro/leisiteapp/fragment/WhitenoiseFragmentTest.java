/*
 * Drives the white noise tab of MainActivity under Robolectric. It logs in as a guest, opens the
 * tab and waits until a track name is shown. It then reads the fragment's player, audio manager
 * and timing popup through reflection to check play, pause, a short focus loss and the sleep
 * timer. A last call feeds a one-track list to postMusicListSucc and checks that the chosen track
 * stays.
 */
package com.selviro.leisiteapp.fragment;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selviro.leisiteapp.HeadsetTestSupport;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.TestEnv;
import com.selviro.leisiteapp.activity.MainActivity;
import com.selviro.leisiteapp.bean.WhiteNoiseListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** White noise: the list comes from the server, the default track plays and pauses, and the sleep timer stops it. */
@RunWith(RobolectricTestRunner.class)
public class WhitenoiseFragmentTest {

    @Test
    public void listPlayPauseAndSleepTimer() throws Exception {
        TestEnv.loginAsGuest();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_whitenoise).performClick();
        TestEnv.idle();
        WhitenoiseFragment noise = HeadsetTestSupport.fragment(main, WhitenoiseFragment.class);
        // The name fills in only after several main-looper passes, so this polls until the track
        // name view is non-empty, giving up after 40 passes.
        for (int i = 0; i < 40 && ((TextView) noise.getView().findViewById(R.id.tv_music_name)).length() == 0; i++) {
            TestEnv.idle();
        }
        String path = TestEnv.<com.selviro.leisiteapp.bean.MusicBean>field(noise, "currentPlayMusicBean").getFilePath();
        // ShadowMediaPlayer prepares only data sources it has been told about. Registering the
        // track path with a 600000 ms duration and no preparation delay lets the player start at
        // once on the click below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        MediaPlayer player = TestEnv.field(noise, "player");

        noise.getView().findViewById(R.id.iv_music_state).performClick();
        assertTrue(player.isPlaying());
        // another app ducks it for a moment: playback goes on when focus comes back
        AudioManager audio = TestEnv.field(noise, "audioManager");
        // The listener comes from the last focus request the shadow recorded, so this relies on
        // the play click above having asked for focus.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(player.isPlaying());
        noise.getView().findViewById(R.id.iv_music_state).performClick();
        assertFalse(player.isPlaying());

        // Playback is started again so the timer has something to stop.
        noise.getView().findViewById(R.id.iv_music_state).performClick();
        noise.getView().findViewById(R.id.ll_timing).performClick();
        TestEnv.idle();
        TestEnv.<com.selviro.leisiteapp.weight.PopTiming>field(noise, "popTiming").getContentView().findViewById(R.id.tv_determine).performClick();
        // The timer is confirmed with the popup's default choice. Playback still runs after 61
        // minutes and has stopped after 63, so these assertions pin the default between those two
        // lengths.
        ShadowLooper.idleMainLooper(61, TimeUnit.MINUTES);
        assertTrue(player.isPlaying());
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        assertFalse(player.isPlaying());

        // a list of fewer than six tracks leaves the chosen track
        noise.postMusicListSucc(new Gson().fromJson("{\"topList\":[{\"name\":\"Rain\",\"filePath\":\"" + path + "\"}]}",
                WhiteNoiseListBean.class));
        assertEquals(path, TestEnv.<com.selviro.leisiteapp.bean.MusicBean>field(noise, "currentPlayMusicBean").getFilePath());
    }
}
