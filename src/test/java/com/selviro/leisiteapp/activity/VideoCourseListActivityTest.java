/*
 * Starts VideoCourseListActivity with a course list in its "list" extra and lays out its
 * RecyclerView. It then taps the second row and expects VideoCourseActivity to start with that
 * course's filePath as "link" and its image as "img".
 */
package com.selviro.leisiteapp.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selviro.leisiteapp.bean.VideoListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoCourseListActivityTest {

    /** The list as the product page passes it; a tap on the second course opens it with its link. */
    @Test
    public void itemOpensCourseWithItsLink() {
        // Gson parses two courses into an ArrayList so the list can go into the intent as an
        // extra. The first course has an empty image and the second has cover-b, so the img extra
        // shows which row was opened.
        ArrayList<VideoListBean.AllDataBean> list = new Gson().fromJson(
                "[{\"name\":\"a\",\"image\":\"\",\"filePath\":\"http://127.0.0.1/a.mp4\"},"
                        + "{\"name\":\"b\",\"image\":\"cover-b\",\"filePath\":\"http://127.0.0.1/b.mp4\"}]",
                new TypeToken<ArrayList<VideoListBean.AllDataBean>>() {
                }.getType());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCourseListActivity.class);
        intent.putExtra("list", list);
        VideoCourseListActivity activity = Robolectric.buildActivity(VideoCourseListActivity.class, intent).setup().get();

        RecyclerView rv = activity.mViewBinding.rvVideo;
        // A RecyclerView creates its row views only during layout, so it is measured and laid out
        // at exactly 1080 by 1920. That leaves room for both rows, so getChildAt(1) is the second
        // course.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(1).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/b.mp4", next.getStringExtra("link"));
        assertEquals("cover-b", next.getStringExtra("img"));
    }
}
