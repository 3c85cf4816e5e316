/*
 * Checks MinePresenter against the stub server: fetching the logged-in user's own profile by
 * Address.UID, logging out, and asking for an unknown product. After logout the same profile
 * request must fail with the code "1003" passed to showDataError.
 */
package com.selviro.leisiteapp.presenter;

import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.bean.MyUserInfoBean;
import com.selviro.leisiteapp.contract.MineContract;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** MineFragment's requests through MinePresenter. */
public class MinePresenterTest extends ServerTestBase {

    private MinePresenter presenter;

    @Before
    public void attach() {
        presenter = new MinePresenter(context());
        presenter.attachView(view(MineContract.View.class), context());
    }

    @Test
    public void logoutEndsTheSession() {
        String phone = registered("abc123");
        loggedIn(phone, "abc123");
        // Address.UID was set by loggedIn, so this asks for the user's own profile.
        presenter.postGetOtherInfo(Address.UID);
        assertEquals(phone, ((MyUserInfoBean) calls.arg("postGetOtherSucc")).getUserInfo().getUserName());

        presenter.postLogout();
        assertTrue(calls.has("postLogoutSucc"));
        // MineFragment.showDataError sends the user back to login on "1003"
        presenter.postGetOtherInfo(Address.UID);
        // This is the first argument of the latest showDataError call, and it must be the string
        // "1003".
        assertEquals("1003", calls.arg("showDataError"));
    }

    @Test
    public void unknownProductHasNoFirmware() {
        loggedIn(registered("abc123"), "abc123");
        // "0099" is expected to match no product, so only the fail callback should be recorded.
        presenter.postProductInfo("0099");
        assertTrue(calls.has("postProductInfoFail"));
    }
}
