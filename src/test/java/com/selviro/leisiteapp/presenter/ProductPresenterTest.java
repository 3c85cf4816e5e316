/*
 * Fetches product screen lists from the stub server through ProductPresenter and
 * ProductClassifyPresenter: ads, products, questions, videos and categories. It checks that the
 * first entry of each carries usable data, downloading linked images, descriptions and video files
 * to confirm they are served. Another test checks that a token the server rejects shows the
 * message for code 1003 as a toast, with no list callback.
 */
package com.selviro.leisiteapp.presenter;

import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.bean.AdvertisingBean;
import com.selviro.leisiteapp.bean.ProductCateBean;
import com.selviro.leisiteapp.bean.ProductListBean;
import com.selviro.leisiteapp.bean.QuestionListBean;
import com.selviro.leisiteapp.bean.VideoListBean;
import com.selviro.leisiteapp.contract.ProductClassifyContract;
import com.selviro.leisiteapp.contract.ProductContract;
import com.selviro.leisiteapp.util.CodeParseUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Server lists of the Product and White noise tabs and of FilterDeviceActivity, read as those screens read them. */
public class ProductPresenterTest extends ServerTestBase {

    @Test
    public void productTabLists() throws Exception {
        loggedIn(registered("abc123"), "abc123");
        ProductPresenter presenter = new ProductPresenter(context());
        presenter.attachView(view(ProductContract.View.class), context());

        presenter.postAdList();
        // Only the first entry is checked, and an empty list fails here with an
        // IndexOutOfBoundsException from get(0).
        AdvertisingBean.DataBean ad = ((AdvertisingBean) calls.arg("postAdListSucc")).getData().get(0);
        assertTrue(download(ad.getImage()).length > 0);
        assertFalse(ad.getUrl().isEmpty());
        presenter.postProductList("");
        ProductListBean.DataBean product = ((ProductListBean) calls.arg("postProductListSucc")).getData().get(0);
        assertTrue(download(product.getImage().get(0)).length > 0);
        // The description is downloaded as a URL, so getDesc must hold a link the server serves.
        assertTrue(download(product.getDesc()).length > 0);
        presenter.postQuestionList();
        assertFalse(((QuestionListBean) calls.arg("postQuestionListSucc")).getAllData().get(0).getAnswer().isEmpty());
        presenter.postVideoList();
        assertTrue(download(((VideoListBean) calls.arg("postVideoListSucc")).getAllData().get(0).getFilePath()).length > 0);
    }

    @Test
    public void listsNeedASession() {
        ProductPresenter presenter = new ProductPresenter(context());
        presenter.attachView(view(ProductContract.View.class), context());
        // No login happens in this test. Setting a token after runInline cleared it stands for a
        // session the server does not accept.
        Address.TOKEN = "stale-token";
        presenter.postProductList("");
        assertFalse(calls.has("postProductListSucc"));
        // CodeParseUtil.getMessage(1003) gives the text for code 1003, which the presenter must
        // show as a toast.
        assertEquals(CodeParseUtil.getMessage(1003), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void categoriesGiveTheProductTypeTheFilterUses() {
        loggedIn(registered("abc123"), "abc123");
        ProductClassifyPresenter presenter = new ProductClassifyPresenter(context());
        presenter.attachView(view(ProductClassifyContract.View.class), context());
        presenter.postProductCate();
        ProductCateBean.DataBean cate = ((ProductCateBean) calls.arg("postProductCateSucc")).getData().get(0);
        // FilterDeviceActivity: Address.PRODUCT_TYPE = parseInt(pid without "000")
        assertEquals(1, Integer.parseInt(cate.getPid().replace("000", "")));
        assertFalse(cate.getName().isEmpty());
    }
}
