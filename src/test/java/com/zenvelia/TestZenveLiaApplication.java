/*
 * Installs the messaging service before the app's own onCreate runs, and keeps it in
 * AppTest.messaging so tests can read its tokens and topics.
 */
package com.zenvelia;

import stubhost.MessagingService;

/**
 * The application Robolectric starts in place of ZenveLiaApplication (its "Test" name): the host's
 * Play services messaging part is installed first, as on a device, because the app asks it for the
 * FCM token in onCreate, before any @Before runs.
 */
public class TestZenveLiaApplication extends ZenveLiaApplication {

    @Override
    public void onCreate() {
        AppTest.messaging = MessagingService.install();
        super.onCreate();
    }
}
