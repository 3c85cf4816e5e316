/*
 * Checks PersonalInformationPresenter against the stub server for a user registered and logged in
 * before each test. It covers avatar upload with a nickname edit, phone change with a code,
 * password change and account removal. Results are confirmed from outside this presenter:
 * MinePresenter reads the profile back, and loggedIn or a LoginPresenter show which credentials
 * still work.
 */
package com.selviro.leisiteapp.presenter;

import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.bean.MyUserInfoBean;
import com.selviro.leisiteapp.contract.LoginContract;
import com.selviro.leisiteapp.contract.MineContract;
import com.selviro.leisiteapp.contract.PersonalInformationContract;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Profile jobs of PersonalInformationActivity and ModificationActivity through their presenter. */
public class PersonalInformationPresenterTest extends ServerTestBase {

    private PersonalInformationPresenter presenter;
    private String phone;

    @Before
    public void attach() {
        // Each test starts with its own newly registered number and an open session, so tests
        // never share an account.
        phone = registered("abc123");
        loggedIn(phone, "abc123");
        presenter = new PersonalInformationPresenter(context());
        presenter.attachView(view(PersonalInformationContract.View.class), context());
    }

    @Test
    public void avatarAndNicknameReachTheProfile() throws Exception {
        File picture = File.createTempFile("avatar", ".jpg");
        // The bytes are compared byte for byte after the round trip through the server.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 0, (byte) 0xFF, (byte) 0xD9};
        Files.write(picture.toPath(), bytes);
        presenter.postPicUpload(picture);
        String url = (String) calls.arg("postPicUploadSucc");
        assertArrayEquals(bytes, download(url));

        presenter.postEditUserinfo(url, "Nick");
        assertTrue(calls.has("postEditUserinfoSucc"));
        // This second presenter gets another recording view, but it writes into the same calls
        // record, so the calls.arg below sees its callback.
        MinePresenter mine = new MinePresenter(context());
        mine.attachView(view(MineContract.View.class), context());
        mine.postGetOtherInfo(Address.UID);
        MyUserInfoBean.UserInfoBean user = ((MyUserInfoBean) calls.arg("postGetOtherSucc")).getUserInfo();
        assertEquals("Nick", user.getUserName());
        assertEquals(url, user.getIconUrl());
    }

    @Test
    public void phoneChangeNeedsTheCodeSentToTheNewNumber() {
        String newPhone = newPhone();
        // The code goes to the new number with job type 3, and postEditAccount uses it.
        String code = codeSentBy(() -> presenter.postSendVerify(newPhone, "3", "1"), newPhone);
        assertTrue(calls.has("postSendVerifySucc"));
        presenter.postEditAccount(newPhone, code);
        assertTrue(calls.has("postEditAccountSucc"));
        // loggedIn asserts postLoginSucc, so this fails unless the new number now logs in with the
        // old password.
        loggedIn(newPhone, "abc123");
    }

    @Test
    public void passwordChangeChecksTheCurrentOne() {
        // A wrong current password must skip the success callback and show psw_error1 as a toast
        // rather than through the view.
        presenter.postEditPassword("abc124", "xyz789");
        assertFalse(calls.has("postEditPasswordSucc"));
        assertEquals(context().getString(R.string.psw_error1), ShadowToast.getTextOfLatestToast());
        presenter.postEditPassword("abc123", "xyz789");
        assertTrue(calls.has("postEditPasswordSucc"));
        // The new password must now open a session, or loggedIn fails.
        loggedIn(phone, "xyz789");
    }

    @Test
    public void logoffClosesTheAccount() {
        presenter.postLogoff();
        assertTrue(calls.has("postLogoffSucc"));
        LoginPresenter login = new LoginPresenter(context());
        login.attachView(view(LoginContract.View.class), context());
        // After logoff, the old credentials must give account_error, the same text as a number
        // that was never registered.
        login.postLogin("1", phone, "abc123", "");
        assertEquals(context().getString(R.string.account_error), calls.arg("postLoginFail"));
    }
}
