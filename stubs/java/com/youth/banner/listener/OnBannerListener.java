// Replacement for Banner (not the real library): click on a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** The page at this position (index into the images given to the banner) was clicked. */
    void OnBannerClick(int position);
}
