package com.evmevo.android.feedback.otto;

/**
 * A feedback row was tapped: type "1" suggestion, "2" bug report, "3" rating.
 */
public class FeedbackTypeSelectedEvent {
    public String type;

    public FeedbackTypeSelectedEvent(String type) {
        this.type = type;
    }
}
