/*
 * Checks that sendEMail starts a chooser wrapping an ACTION_SEND mail of type text/html with the
 * address, subject and body, and that the body arrives as HTML turned into text.
 */
package com.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;

@RunWith(RobolectricTestRunner.class)
public class MailTest {

    @Test
    public void sendsAnHtmlMailThroughAChooser() {
        androidHelpLib activity = Robolectric.buildActivity(androidHelpLib.class).setup().get();
        activity.sendEMail("player@example.com", "Score", "<b>1200</b> points");

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent rides inside the chooser as EXTRA_INTENT, which is where
        // Intent.createChooser places it.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("text/html", mail.getType());
        assertArrayEquals(new String[] {"player@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Score", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // "<b>1200</b> points" arrives as styled text, so toString drops the tags and gives "1200
        // points".
        assertEquals("1200 points", mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
    }
}
