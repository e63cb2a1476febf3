package com.evsaro.izmirimkart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.security.Security;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * The phone's part for tests and the start run: the stand-in server, the main looper, and the
 * activities the app starts, brought up as the OS would.
 */
public final class Phone {
    private static StandInServer server;
    private static final List<ActivityController<?>> started = new ArrayList<>();

    private Phone() {
    }

    /** The stand-in server, started once per test JVM; it points the app's settings at itself. */
    public static synchronized StandInServer server() {
        if (server == null) {
            server = StandInServer.start();
            // The phone's runtime names itself Dalvik, and Retrofit reads that name to call back on
            // the main thread; OkHttp keeps the JVM platform it has already taken.
            okhttp3.internal.platform.Platform.Companion.get();
            System.setProperty("java.vm.name", "Dalvik");
        }
        return server;
    }

    /** Runs the main looper, letting background work finish, until the condition holds (15 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts an activity for the intent and runs it to resumed and visible. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        server();
        // A phone has its keystore and its ANDROID_ID; Robolectric starts without either.
        if (!(Security.getProvider("AndroidKeyStore") instanceof DeviceKeyStore)) {
            Security.removeProvider("AndroidKeyStore");
            Security.addProvider(new DeviceKeyStore());
        }
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f2c9a7e1b3d4c60");
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Waits for the activity the given one starts, and starts it as the OS would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent.getComponent() == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("started " + intent);
        }
        return start(expected, intent);
    }

    /** Starts the app from its launcher on a later run (walkthrough seen) and returns Home. */
    public static HomeActivity launch() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(WalkThroughActivity.WALK_THROUGH_STATUS, true).commit();
        SplashScreen splash = start(SplashScreen.class, new Intent());
        return next(splash, HomeActivity.class);
    }

    /** Signs in from Home's menu as a user would, and returns to Home signed in. */
    public static void signIn(HomeActivity home, String login, String password) {
        tap(home, R.id.btnMenu);
        tapText(home.findViewById(R.id.homeContent), "Giriş Yap");
        LoginActivity login1 = next(home, LoginActivity.class);
        type(login1, R.id.et_login_username, login);
        type(login1, R.id.et_login_password, password);
        tap(login1, R.id.btn_login);
        waitUntil(login1::isFinishing);
    }

    /** Taps the row or button that shows the text, as a finger on that text would. */
    public static void tapText(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no view shows " + text + " in " + texts(root));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        tap(view);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits for the child to finish and hands its result to the activity that started it for one. */
    public static void result(Activity parent, Activity child) {
        waitUntil(child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text into the view, as the keyboard would. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the view and runs what the tap posts. */
    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog on screen that shows the text, or null. */
    public static Dialog dialogShowing(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) return dialog;
        }
        return null;
    }

    /** The texts a person sees on the screen, top to bottom. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    private static int users;

    /**
     * Registers a new user on the stand-in server as the sign-up screens do (CreateNewUser, then
     * the SMS code back through ApprovedPhoneBySmsCode) and returns the phone number to sign in
     * with, password "Test1234". Each call makes another user, so a test that changes a user's
     * state leaves the others alone.
     */
    public static synchronized String newUser() {
        String phone = String.format("55%08d", (System.currentTimeMillis() / 10 + ++users) % 100000000L);
        com.google.gson.JsonObject user = new com.google.gson.JsonObject();
        user.addProperty("tcKimlikNo", "1" + phone);
        user.addProperty("firstName", "Deneme");
        user.addProperty("lastName", "Kullanıcı");
        user.addProperty("pass", "Test1234");
        user.addProperty("passRe", "Test1234");
        user.addProperty("email", "u" + phone + "@example.com");
        user.addProperty("mobile", phone);
        String tranGuid = post("CreateNewUser", user).getAsJsonObject("Result").get("tranGuid").getAsString();
        com.google.gson.JsonObject code = new com.google.gson.JsonObject();
        code.addProperty("Code", server().lastSmsCode(phone));
        code.addProperty("TranGuid", tranGuid);
        post("ApprovedPhoneBySmsCode", code);
        return phone;
    }

    /**
     * Each test is a new run of the app's process: the local database handle the app keeps in a
     * static (telraNo.utils.DBHelper, FileProvider's paths) starts empty, as when the OS starts the process, instead of
     * pointing at the database of an earlier test.
     */
    public static void newProcess() {
        try {
            java.lang.reflect.Field db = telraNo.utils.DBHelper.class.getDeclaredField("instance");
            db.setAccessible(true);
            db.set(null, null);
            java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((java.util.Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The app's log service, created and bound as the OS would for the screens that bind it. */
    public static void bindLogService() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, com.evsaro.userlogger.LogService.class),
                Robolectric.setupService(com.evsaro.userlogger.LogService.class).onBind(null));
    }

    private static com.google.gson.JsonObject post(String path, com.google.gson.JsonObject body) {
        okhttp3.Request request = new okhttp3.Request.Builder().url(server().apiUrl() + path)
                .post(okhttp3.RequestBody.create(body.toString(), okhttp3.MediaType.get("application/json"))).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The user leaves the screen for another one and comes back to it (onPause, onStop, then onRestart, onStart, onResume). */
    public static void leaveAndReturn(Activity activity) {
        ActivityController<?> controller = controllerOf(activity);
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user turns the phone: the system rebuilds the screen from its saved state, and this returns the new one. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T turn(T activity) {
        ActivityController<?> controller = controllerOf(activity);
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        return (T) controller.get();
    }

    private static ActivityController<?> controllerOf(Activity activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) return controller;
        }
        throw new AssertionError("not started on the phone: " + activity);
    }
}
