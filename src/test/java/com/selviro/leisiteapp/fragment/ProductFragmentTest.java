package com.selviro.leisiteapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.TestEnv;
import com.selviro.leisiteapp.activity.JumpLinkHintActivity;
import com.selviro.leisiteapp.bean.AdvertisingBean;
import com.selviro.leisiteapp.bean.ProductListBean;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ProductFragmentTest {

    @Test
    public void clickOnTheSecondAdOpensItsLink() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        ProductFragment fragment = openWithTwoAds(controller);
        FragmentActivity host = controller.get();
        Banner banner = fragment.mViewBinding.bannerAdvertising;
        ViewPager pager = findPager(banner);
        pager.setCurrentItem(1, false);
        banner.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 300, 150);
        // The page in view starts where the pager is scrolled to.
        View shown = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                shown = pager.getChildAt(i);
            }
        }
        assertNotNull(shown);
        shown.performClick();

        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(JumpLinkHintActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://ads.test/1", opened.getStringExtra("link"));
    }

    @Test
    public void adsTurnAgainAfterTheScreenComesBackAndProductsWithoutPicturesShow() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        ProductFragment fragment = openWithTwoAds(controller);
        // the page's own list requests come and go first
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        TestEnv.idle();
        ViewPager pager = findPager(fragment.mViewBinding.bannerAdvertising);
        int shown = pager.getCurrentItem();

        controller.pause().resume();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNotEquals(shown, pager.getCurrentItem());

        fragment.postProductListSucc(new Gson().fromJson("{\"data\":[{\"name\":\"Buds\",\"image\":[]}]}", ProductListBean.class));
        assertEquals("Buds", fragment.mViewBinding.tvProduct1.getText().toString());
        fragment.postProductListSucc(new Gson().fromJson("{\"data\":[]}", ProductListBean.class));
    }

    // The product page on a host screen, showing two ads from the server.
    private static ProductFragment openWithTwoAds(ActivityController<FragmentActivity> controller) {
        controller.get().setTheme(R.style.Theme_LeiSiTe);
        ProductFragment fragment = new ProductFragment();
        controller.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.postAdListSucc(new Gson().fromJson("{\"data\":["
                + "{\"image\":\"http://127.0.0.1:1/a.png\",\"url\":\"https://ads.test/0\"},"
                + "{\"image\":\"http://127.0.0.1:1/b.png\",\"url\":\"https://ads.test/1\"}]}", AdvertisingBean.class));
        return fragment;
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = findPager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
