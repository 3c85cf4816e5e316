/*
 * Hosts ProductFragment on a plain FragmentActivity and feeds it parsed responses directly through
 * postAdListSucc and postProductListSucc. The banner test lays out the Banner and scrolls its
 * inner ViewPager to the second ad. It finds the page in view and expects a click on it to open
 * JumpLinkHintActivity with that ad's url as "link". The product test checks that an entry with an
 * empty image list still shows its name, and that an empty list is accepted without an exception.
 */
package com.selviro.leisiteapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.activity.JumpLinkHintActivity;
import com.selviro.leisiteapp.bean.AdvertisingBean;
import com.selviro.leisiteapp.bean.ProductListBean;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ProductFragmentTest {

    @Test
    public void clickOnTheSecondAdOpensItsLink() {
        ProductFragment fragment = openProductPage();
        FragmentActivity host = fragment.requireActivity();

        // The image URLs are never checked. Only the url values, which end in 0 and 1, tell which
        // ad was opened.
        fragment.postAdListSucc(new Gson().fromJson("{\"data\":["
                + "{\"image\":\"http://127.0.0.1:1/a.png\",\"url\":\"https://ads.test/0\"},"
                + "{\"image\":\"http://127.0.0.1:1/b.png\",\"url\":\"https://ads.test/1\"}]}", AdvertisingBean.class));
        Banner banner = fragment.mViewBinding.bannerAdvertising;
        ViewPager pager = findPager(banner);
        // Jumps to index 1 without animation, so the scroll position is final before layout.
        pager.setCurrentItem(1, false);
        // Measuring and laying out at 300 by 150 gives the pages their left edges, so the loop
        // below can compare them with the scroll offset.
        banner.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 300, 150);
        // The page in view starts where the pager is scrolled to.
        View shown = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page whose left edge equals the pager's scroll offset is the one on screen. If
            // more than one matches, the last is kept.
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
    public void productsWithoutPicturesOrNoProductsAtAllShow() {
        ProductFragment fragment = openProductPage();

        fragment.postProductListSucc(new Gson().fromJson("{\"data\":[{\"name\":\"Buds\",\"image\":[]}]}", ProductListBean.class));
        assertEquals("Buds", fragment.mViewBinding.tvProduct1.getText().toString());
        // No assertion follows; the call only has to complete without throwing when data is empty.
        fragment.postProductListSucc(new Gson().fromJson("{\"data\":[]}", ProductListBean.class));
    }

    // The product page on a host screen.
    private static ProductFragment openProductPage() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup, so the activity's views and the fragment's inflated
        // layout use Theme_LeiSiTe.
        controller.get().setTheme(R.style.Theme_LeiSiTe);
        ProductFragment fragment = new ProductFragment();
        // commitNow adds the fragment synchronously, so its view and mViewBinding exist by the
        // time it is returned.
        controller.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Depth-first search of a view tree for a ViewPager. It returns the first one found, or null
     * if there is none.
     */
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
