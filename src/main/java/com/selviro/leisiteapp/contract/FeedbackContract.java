/*
 * Declares the feedback screen's pair of contracts: a View with result callbacks, and a Presenter
 * that sends feedback text and uploads a picture file.
 */
package com.selviro.leisiteapp.contract;

import com.selviro.leisiteapp.base.BaseViewI;

import java.io.File;

public interface FeedbackContract {

    interface View extends BaseViewI {
        void postFeedbackResult(String msg);

        void postPicUploadSucc(String urls);

    }


    /**
     * Does not extend BasePresenterI, so an implementation used as BaseFragment's presenter type
     * must implement both.
     */
    interface Presenter {
        /**
         * photos is a single String, the same type as the urls value handed to postPicUploadSucc.
         */
        void postFeedback(String titles, String content, String address, String photos);

        void postPicUpload(File file);

    }

}
