/*
 * Exercises LoginPresenter against the stub server: registering with a code, password and code
 * login, password reset, and guest and third-party login. Each test gets a fresh presenter in
 * attach(), and its requests complete on the calling thread. Each outcome is read from the
 * recorded callback names and first arguments, with failure texts compared to the app's string
 * resources.
 */
package com.selviro.leisiteapp.presenter;

import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.bean.MyUserInfoBean;
import com.selviro.leisiteapp.contract.LoginContract;

import org.junit.Before;
import org.junit.Test;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Account jobs of LoginActivity and ForgetPswActivity through LoginPresenter, with the calls those screens make. */
public class LoginPresenterTest extends ServerTestBase {

    private LoginPresenter presenter;

    @Before
    public void attach() {
        // The presenter reports to a recording view that writes into this test's own calls record,
        // which starts empty for each test object.
        presenter = new LoginPresenter(context());
        presenter.attachView(view(LoginContract.View.class), context());
    }

    @Test
    public void registerWithCodeThenPasswordLogin() {
        String phone = newPhone();
        // The code is read from what the server prints while the send request runs.
        String code = codeSentBy(() -> presenter.postSendVerify(phone, "1", "1"), phone);
        assertTrue(calls.has("postSendVerifySucc"));

        // The wrong code is chosen so it surely differs from the real one: 111111 when the real
        // code is 000000, otherwise 000000.
        presenter.postRegister(phone, "000000".equals(code) ? "111111" : "000000", "abc123");
        assertEquals(context().getString(R.string.code_error), calls.arg("postRegisterFail"));
        presenter.postRegister(phone, code, "abc123");
        assertTrue(calls.has("postRegisterSucc"));

        // The first argument picks the login type. "1" goes with a password and an empty code, and
        // codeLoginTakesTheCodeOnce uses "2" with an empty password and a code.
        presenter.postLogin("1", phone, "abc123", "");
        MyUserInfoBean user = (MyUserInfoBean) calls.arg("postLoginSucc");
        assertFalse(user.getToken().isEmpty());
        assertEquals(phone, user.getUserInfo().getUserName());
    }

    @Test
    public void wrongPasswordAndUnknownAccountGiveTheirTexts() {
        String phone = registered("abc123");
        // abc124 differs from the registered password by one character and must give psw_error. A
        // number never registered must give account_error.
        presenter.postLogin("1", phone, "abc124", "");
        assertEquals(context().getString(R.string.psw_error), calls.arg("postLoginFail"));
        presenter.postLogin("1", newPhone(), "abc123", "");
        assertEquals(context().getString(R.string.account_error), calls.arg("postLoginFail"));
        assertFalse(calls.has("postLoginSucc"));
    }

    @Test
    public void codeLoginTakesTheCodeOnce() {
        String phone = registered("abc123");
        // The second argument of postSendVerify differs by job across these tests: 1 for register,
        // 4 for code login, 2 for reset and 3 for a phone change.
        String code = codeSentBy(() -> presenter.postSendVerify(phone, "4", "1"), phone);
        presenter.postLogin("2", phone, "", code);
        assertEquals(phone, ((MyUserInfoBean) calls.arg("postLoginSucc")).getUserInfo().getUserName());
        // Reusing the same code must fail, so a code cannot log in twice.
        presenter.postLogin("2", phone, "", code);
        assertEquals(context().getString(R.string.code_error), calls.arg("postLoginFail"));
    }

    @Test
    public void resetPasswordReplacesTheOldOne() {
        String phone = registered("abc123");
        String code = codeSentBy(() -> presenter.postSendVerify(phone, "2", "1"), phone);
        presenter.postForgetPwd(phone, code, "xyz789");
        assertTrue(calls.has("postForgetPwdSucc"));
        // After the reset the old password must fail with psw_error and the new one must succeed.
        presenter.postLogin("1", phone, "abc123", "");
        assertEquals(context().getString(R.string.psw_error), calls.arg("postLoginFail"));
        presenter.postLogin("1", phone, "xyz789", "");
        assertTrue(calls.has("postLoginSucc"));
    }

    @Test
    public void guestAndThirdPartyLoginOpenSessions() {
        presenter.postLoginGuest("3", UUID.randomUUID().toString());
        MyUserInfoBean guest = (MyUserInfoBean) calls.arg("postLoginGuestSucc");
        // A random openid makes each run a new third-party account, so the returned name is the
        // one sent here.
        presenter.postLoginThird("openid-" + UUID.randomUUID(), "1", "Nick", "");
        MyUserInfoBean third = (MyUserInfoBean) calls.arg("postLoginThirdSucc");
        assertEquals("Nick", third.getUserInfo().getUserName());
        // The guest and the third-party login must get different uids, and the guest session needs
        // a non-empty token.
        assertNotEquals(guest.getUserInfo().getUid(), third.getUserInfo().getUid());
        assertFalse(guest.getToken().isEmpty());
    }
}
