/*
 * Checks TextHelper's email and URL tests and capitalize directly, with no screens involved.
 * @Config gives Robolectric a plain Application, so the app's own start-up, and everything it
 * installs, never runs here.
 */
package com.zenvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvelia.helpers.TextHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The text rules that sign-up, log-in and the web pages rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TextRulesTest {

    @Test
    public void emailsUrlsAndCapitals() {
        assertTrue(TextHelper.isValidEmail("test@example.com"));
        assertFalse(TextHelper.isValidEmail("test@"));
        // An empty string is rejected rather than passing as an address.
        assertFalse(TextHelper.isValidEmail(""));
        assertTrue(TextHelper.IsValidUrl("https://zenvelia.app/news?id=1"));
        assertFalse(TextHelper.IsValidUrl("mbw://zenvelia.app/brands?id=109"));
        // Null gives false instead of throwing.
        assertFalse(TextHelper.IsValidUrl(null));
        assertEquals("Skincare", TextHelper.capitalize("skincare"));
    }
}
