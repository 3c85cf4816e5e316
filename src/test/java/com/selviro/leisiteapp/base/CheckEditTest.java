package com.selviro.leisiteapp.base;

import com.selviro.leisiteapp.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * checkEdit(text, pattern) with the phone and password patterns LoginActivity passes.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckEditTest {

    /**
     * Eleven digits starting with 1; ten digits or a leading 2 fail.
     */
    private static final String PHONE = "[1]\\d{10}$";
    /**
     * A letter, then 5 to 15 letters or digits that are not all letters: 6 to 16 in all, so
     * "ab123" (5) and the 17-character case fail.
     */
    private static final String PASSWORD = "[a-zA-Z](?![a-zA-Z]+$)[0-9A-Za-z]{5,15}$";

    @Test
    public void loginPatternsMatchTheWholeText() {
        // The activity is built with new, with no lifecycle run, and used only for checkEdit.
        LoginActivity activity = new LoginActivity();
        assertTrue(activity.checkEdit("13800138000", PHONE));
        assertFalse(activity.checkEdit("23800138000", PHONE));
        assertFalse(activity.checkEdit("1380013800", PHONE));
        // The whole text must match, not a tail of it.
        assertFalse(activity.checkEdit("913800138000", PHONE));
        // password: starts with a letter, has a digit, 6 to 16 characters
        assertTrue(activity.checkEdit("abc123", PASSWORD));
        assertFalse(activity.checkEdit("abcdef", PASSWORD));
        assertFalse(activity.checkEdit("1abc23", PASSWORD));
        assertFalse(activity.checkEdit("ab123", PASSWORD));
        assertFalse(activity.checkEdit("a1234567890123456", PASSWORD));
    }
}
