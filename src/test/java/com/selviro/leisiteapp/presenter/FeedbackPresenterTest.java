package com.selviro.leisiteapp.presenter;

import com.selviro.leisiteapp.contract.FeedbackContract;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** FeedbackActivity's job: upload a picture, then send the feedback with its URL. */
public class FeedbackPresenterTest extends ServerTestBase {

    @Test
    public void feedbackWithAPicture() throws Exception {
        loggedIn(registered("abc123"), "abc123");
        FeedbackPresenter presenter = new FeedbackPresenter(context());
        presenter.attachView(view(FeedbackContract.View.class), context());
        File picture = File.createTempFile("shot", ".jpg");
        Files.write(picture.toPath(), new byte[]{9, 8, 7});

        presenter.postPicUpload(picture);
        String url = (String) calls.arg("postPicUploadSucc");
        assertArrayEquals(new byte[]{9, 8, 7}, download(url));
        // as FeedbackActivity calls it: text, contact, problem type, picture URLs
        presenter.postFeedback("It hums", "13900000000", "1", url + ";");
        assertFalse(((String) calls.arg("postFeedbackResult")).isEmpty());
        assertTrue(calls.names.indexOf("showDataError") < 0);
    }
}
