package com.selviro.leisiteapp.fragment;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.TestEnv;
import com.selviro.leisiteapp.bean.AppVersionBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestEnv.startServer();
    }

    @Test
    public void updateCheckComparesWithThisAppsVersion() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment fragment = new MineFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestEnv.idle();

        // a server version no newer than the installed one: "latest version", no exception
        fragment.postCommonAppUpdateSucc(new Gson().fromJson("{\"versionCode\":\"0\"}", AppVersionBean.class));
        assertEquals(activity.getString(R.string.latest_version), ShadowToast.getTextOfLatestToast());
    }
}
