/*
 * Checks that FeedbackActivity turns its intent's feedback type and rating into an email intent
 * and finishes itself. The emailFor helper runs only the create step, asserts that the activity is
 * already finishing, and returns the activity it started. The single test reads the recipients,
 * subject and body prefix of the problem-report email.
 */
package com.evmevo.android.meme.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The feedback form opens an email draft of the chosen kind and closes. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /**
     * Package-private so other tests in this package can reuse it for other feedback types.
     */
    static Intent emailFor(String type) {
        Intent intent = new Intent().putExtra("feedback_type", type).putExtra("rating", 2);
        // Only create() runs, and the activity is already finishing after it, so its work is done
        // in onCreate.
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());
        // Returns the email intent the activity started, or null if it started none.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void bugReportOpensItsEmail() {
        // Type "2" is the kind this test expects to produce the problem report.
        Intent report = emailFor("2");
        assertEquals(Intent.ACTION_SEND, report.getAction());
        assertArrayEquals(new String[]{"support+android@mail.example"}, report.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Problem report for Memeful", report.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the opening is checked, because the body continues after the version line.
        assertTrue(report.getStringExtra(Intent.EXTRA_TEXT).startsWith("What happened:\n\n\n\n---------------\nApp version: 1.0\n"));
    }
}
