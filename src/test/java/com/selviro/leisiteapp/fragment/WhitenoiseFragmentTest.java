package com.selviro.leisiteapp.fragment;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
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

import java.lang.reflect.Field;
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
        WhitenoiseFragment noise = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WhitenoiseFragment) noise = (WhitenoiseFragment) f;
        }
        for (int i = 0; i < 40 && ((TextView) noise.getView().findViewById(R.id.tv_music_name)).length() == 0; i++) {
            TestEnv.idle();
        }
        Field track = WhitenoiseFragment.class.getDeclaredField("currentPlayMusicBean");
        track.setAccessible(true);
        String path = ((com.selviro.leisiteapp.bean.MusicBean) track.get(noise)).getFilePath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        Field playerField = WhitenoiseFragment.class.getDeclaredField("player");
        playerField.setAccessible(true);
        MediaPlayer player = (MediaPlayer) playerField.get(noise);

        noise.getView().findViewById(R.id.iv_music_state).performClick();
        assertTrue(player.isPlaying());
        // another app ducks it for a moment: playback goes on when focus comes back
        AudioManager audio = TestEnv.field(noise, "audioManager");
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(player.isPlaying());
        noise.getView().findViewById(R.id.iv_music_state).performClick();
        assertFalse(player.isPlaying());

        noise.getView().findViewById(R.id.iv_music_state).performClick();
        noise.getView().findViewById(R.id.ll_timing).performClick();
        TestEnv.idle();
        Field pop = WhitenoiseFragment.class.getDeclaredField("popTiming");
        pop.setAccessible(true);
        ((com.selviro.leisiteapp.weight.PopTiming) pop.get(noise)).getContentView().findViewById(R.id.tv_determine).performClick();
        ShadowLooper.idleMainLooper(61, TimeUnit.MINUTES);
        assertTrue(player.isPlaying());
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        assertFalse(player.isPlaying());

        // a list of fewer than six tracks leaves the chosen track
        noise.postMusicListSucc(new Gson().fromJson("{\"topList\":[{\"name\":\"Rain\",\"filePath\":\"" + path + "\"}]}",
                WhiteNoiseListBean.class));
        assertEquals(path, ((com.selviro.leisiteapp.bean.MusicBean) track.get(noise)).getFilePath());
    }
}
