package com.evmevo.android.feedback.otto;

/**
 * A rating reached the bar, so the app's store page should open.
 */
public class FeedbackOpenPlayStoreEvent {
}
