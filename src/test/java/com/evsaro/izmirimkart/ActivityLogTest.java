package com.evsaro.izmirimkart;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The user-activity log (com.evsaro.userlogger): the QR scanner is the screen that starts the
 * logger and logs its visit (KartIslemleri starts it too but logs nothing, and nothing opens it).
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityLogTest {

    @Before
    public void newProcess() {
        Phone.newProcess();
    }

    @Test
    public void aVisitToTheQrScannerReachesTheLogServer() throws Exception {
        QrReadActivity scanner = QrFareTest.openScanner(QrFareTest.homeWithDigitalCard());

        // Once the log service is bound, leaving the scanner is logged.
        Phone.leaveAndReturn(scanner);
        Phone.waitUntil(() -> Phone.server().userActivityLogs().stream()
                .anyMatch(entry -> entry.contains("\"Tag\":\"QrReadActivity\"") && entry.contains("\"Message\":\"Web socket paused\"")));
        assertTrue(Phone.server().userActivityLogs().stream().allMatch(entry -> entry.contains("\"AppVersion\":\"1.0.19\"")));
    }
}
