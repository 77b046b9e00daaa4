/*
 * Opens ContactActivity from the drawer and checks its prefilled recipient and subject. A blank
 * message must give a toast and start nothing, while a real message must start a chooser that
 * wraps an email intent carrying all three fields. At the end the ad slot must settle on one
 * StartApp Mrec.
 */
package com.milelor.vcoolz.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.milelor.vcoolz.R;
import com.startapp.sdk.ads.banner.Mrec;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ContactActivityTest extends AppTest {

    @Test
    public void emptyMessageIsRefusedOtherwiseEmailChooserCarriesIt() throws Exception {
        MainActivity main = launchMain();
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class, select(main, R.id.nav_contact)).setup().get();
        assertEquals("apps@milelor.example", contact.to.getText().toString());
        assertEquals("VcoolzApp", contact.subject.getText().toString());

        // Three spaces are refused just like an empty string, so blank text counts as empty.
        contact.message.setText("   ");
        contact.send.performClick();
        assertEquals("Message is empty", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(contact).getNextStartedActivity());

        contact.message.setText("Hello");
        contact.send.performClick();
        Intent chooser = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"apps@milelor.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("VcoolzApp", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hello", email.getStringExtra(Intent.EXTRA_TEXT));

        waitFor(() -> contact.ads.getChildCount() > 0);
        // With no network filling, the extra 2.5 s lets the earlier ads fail, so the slot ends
        // holding the Mrec alone.
        runFor(2500);
        assertEquals(1, contact.ads.getChildCount());
        assertTrue(contact.ads.getChildAt(0) instanceof Mrec);
    }
}
