package com.selviro.leisiteapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Common questions; view is the local expanded state of a row, not sent by the server.
 */
public class QuestionListBean implements Serializable {

    private List<AllDataBean> allData;

    public List<AllDataBean> getAllData() {
        return allData;
    }

    public static class AllDataBean implements Serializable {
        private String question;
        private String answer;
        /**
         * The server never sets this, so it stays false and every row starts collapsed.
         */
        private boolean view;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }

        public boolean isView() {
            return view;
        }

        /**
         * Changes the bean in place, so a row stays expanded for as long as this list instance is
         * kept.
         */
        public void setView(boolean view) {
            this.view = view;
        }
    }
}
