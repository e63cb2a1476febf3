package com.evsaro.izmirimkart;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.evsaro.userlogger.LogService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telraNo.model.virtualcard.SellVirtualCardRequest;
import telraNo.utils.DBHelper;
import webapi.ApiDeclaration;
import webapi.ApiService;
import webapi.pojo.CommitTopUpRequest;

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
        String phone = Phone.newUser();
        HomeActivity home = Phone.launch();
        Phone.signIn(home, phone, "Test1234");
        // The user's digital card, bought as the digital card screens buy it: the order, then its
        // paid commit; opened again, the app stores it.
        ApiDeclaration api = new ApiService(home).build();
        String order = api.sellVirtualCardOrder(new SellVirtualCardRequest("35000001", 1)).execute().body().getResult().getOrderNumber();
        CommitTopUpRequest commit = new CommitTopUpRequest();
        commit.setOrderNumber(order);
        commit.setPaymentResult(true);
        api.commitTopUp(commit).execute();
        HomeActivity again = Phone.launch();
        Phone.waitUntil(() -> DBHelper.getInstance(again).getVirtualCardActiveToken() != null);

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The scanner binds the app's log service; the OS would create it and hand over its binder.
        Intent log = new Intent(app, LogService.class);
        IBinder binder = Robolectric.setupService(LogService.class).onBind(log);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(log, new ComponentName(app, LogService.class), binder);
        Phone.tap(again, R.id.flReadQr);
        QrReadActivity scanner = Phone.next(again, QrReadActivity.class);

        // Once the log service is bound, leaving the scanner is logged.
        Phone.leaveAndReturn(scanner);
        Phone.waitUntil(() -> Phone.server().userActivityLogs().stream()
                .anyMatch(entry -> entry.contains("\"Tag\":\"QrReadActivity\"") && entry.contains("\"Message\":\"Web socket paused\"")));
        assertTrue(Phone.server().userActivityLogs().stream().allMatch(entry -> entry.contains("\"AppVersion\":\"1.0.19\"")));
    }
}
