/*
 * Runs the launch path once as a printout rather than as a check: the splash, the walkthrough
 * closed with its cancel button, home with its two startup dialogs, then the menu. Each stop
 * passes through show, which prints the visible texts and saves a numbered PNG.
 */
package com.evsaro.izmirimkart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): the app from its launcher on a first run, as a phone would run it,
 * against the stand-in server. Prints each screen with its visible texts and saves a screenshot of
 * each under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    /**
     * Counts screenshots across calls to show, so the file names sort in the order the screens
     * appeared.
     */
    private int shot;

    @Test
    public void run() throws IOException {
        System.out.println("Stand-in server: " + Phone.server().apiUrl());
        SplashScreen splash = Phone.start(SplashScreen.class, new Intent());
        show(splash, splash.getWindow().getDecorView());
        WalkThroughActivity walkThrough = Phone.next(splash, WalkThroughActivity.class);
        show(walkThrough, walkThrough.getWindow().getDecorView());
        Phone.tap(walkThrough, R.id.btnWalkThroughCancel);
        HomeActivity home = Phone.next(walkThrough, HomeActivity.class);
        // Home opens two dialogs on a first run; waiting for both keeps the screenshots from
        // catching only one of them.
        Phone.waitUntil(() -> ShadowDialog.getShownDialogs().size() == 2);
        show(home, home.getWindow().getDecorView());
        // Each dialog is drawn from its own window and then dismissed, so the menu tap below
        // reaches the home screen.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            show(home, dialog.getWindow().getDecorView());
            dialog.dismiss();
        }
        Phone.tap(home, R.id.btnMenu);
        show(home, home.getWindow().getDecorView());
    }

    private void show(Activity activity, View root) throws IOException {
        shot++;
        // The home screen, for example, is the third shot and is saved as 03-HomeActivity.
        String name = String.format("%02d-%s", shot, activity.getClass().getSimpleName());
        System.out.println("== " + name + ": " + String.join(" | ", Phone.texts(root)));
        // A root that was never laid out has zero width, and createBitmap rejects zero sizes, so
        // it is laid out at 1080 by 1920 first.
        if (root.getWidth() == 0) root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The start.dir system property, when set, replaces the default output folder.
        File dir = new File(System.getProperty("start.dir", "target/start"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
