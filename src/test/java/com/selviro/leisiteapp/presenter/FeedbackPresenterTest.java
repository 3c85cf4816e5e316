/*
 * Checks feedback submission against the stub server. After registering and logging in, two
 * temporary files go up through postPicUpload, and the first is downloaded back to compare its
 * bytes. postFeedback then sends both URLs. The test reads the server's stored feedback list and
 * compares text, contact and pictures of the newest entry.
 */
package com.selviro.leisiteapp.presenter;

import com.selviro.leisiteapp.contract.FeedbackContract;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import stubserver.AppRoutes;

/** FeedbackActivity's job: upload the pictures, then send the feedback with their URLs; the server keeps it. */
public class FeedbackPresenterTest extends ServerTestBase {

    @Test
    public void feedbackWithTwoPictures() throws Exception {
        loggedIn(registered("abc123"), "abc123");
        FeedbackPresenter presenter = new FeedbackPresenter(context());
        presenter.attachView(view(FeedbackContract.View.class), context());
        String first = uploaded(presenter, new byte[]{9, 8, 7});
        String second = uploaded(presenter, new byte[]{6, 5});
        assertArrayEquals(new byte[]{9, 8, 7}, download(first));

        // as FeedbackActivity calls it: text, contact, problem type, picture URLs joined with ";"
        presenter.postFeedback("It hums", "13900000000", "1", first + ";" + second + ";");
        // postFeedbackResult needs a non-empty first argument. showDataError must not appear
        // anywhere in the record since loggedIn cleared it, which includes the two uploads.
        assertFalse(((String) calls.arg("postFeedbackResult")).isEmpty());
        assertTrue(calls.names.indexOf("showDataError") < 0);
        List<Map<String, Object>> held = AppRoutes.feedback();
        // Only the newest entry is checked, so feedback left by earlier requests does not matter.
        Map<String, Object> entry = held.get(held.size() - 1);
        assertEquals("It hums", entry.get("text"));
        assertEquals("13900000000", entry.get("contact"));
        // Exactly two URLs are expected even though the joined string ends in ";", so the empty
        // piece after the last separator must not become a picture.
        assertEquals(Arrays.asList(first, second), entry.get("pictures"));
    }

    /**
     * Writes the bytes to a new temp file, uploads it, and returns the URL from the latest
     * postPicUploadSucc call. calls.arg throws if that callback never came.
     */
    private String uploaded(FeedbackPresenter presenter, byte[] bytes) throws Exception {
        File picture = File.createTempFile("shot", ".jpg");
        Files.write(picture.toPath(), bytes);
        presenter.postPicUpload(picture);
        return (String) calls.arg("postPicUploadSucc");
    }
}
