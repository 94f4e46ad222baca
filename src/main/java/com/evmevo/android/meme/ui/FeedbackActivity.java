package com.evmevo.android.meme.ui;

import android.os.Bundle;

import unnamed.FeedbackMailer;

/**
 * The feedback form: started with "feedback_type" ("1" suggestion, "2" bug report, "3" after a
 * low rating) and "rating", it opens the matching email draft and closes.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("2".equals(getIntent().getStringExtra("feedback_type"))) {
            FeedbackMailer.sendBugReport(this);
        } else {
            FeedbackMailer.sendSuggestion(this);
        }
        finish();
    }
}
