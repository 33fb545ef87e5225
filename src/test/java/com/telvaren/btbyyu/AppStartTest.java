/*
 * Tests a first launch end to end in Robolectric: the splash screen's agreement dialog is accepted
 * and leads into MainActivity. Each step waits for its own signal: the dialog appearing, the
 * splash finishing, and a settle for the main screen, which has no marker to wait for. show prints
 * the visible texts of each screen and, only under native graphics, saves a PNG of it.
 */
package com.telvaren.btbyyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.telvaren.btbyyu.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: SplashActivity on a first launch, its agreement accepted, into the main screen. It prints what
 * each screen shows and, where Robolectric's native graphics run (-Drobolectric.graphicsMode=NATIVE), writes a
 * PNG of each to target/screens.
 */
public class AppStartTest extends AppTest {

    @Test
    public void firstLaunchAcceptsAgreementIntoMainScreen() throws IOException {
        // The agreement dialog is shown after setup, so it is awaited rather than read at once.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog agreement = ShadowDialog.getLatestDialog();
        show("splash", splash.getWindow().getDecorView());
        show("agreement", agreement.getWindow().getDecorView());
        assertTrue(texts(agreement.getWindow().getDecorView()).contains("同意"));

        // The tap runs through the dialog's own confirm handler, which is what finishes the
        // splash.
        agreement.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> splash.isFinishing());
        // Robolectric records the started intent without launching it, so MainActivity is built by
        // hand from that intent.
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // settle idles the looper in a loop, since no visible change says the main screen's
        // answers have arrived.
        settle();
        show("main", main.getWindow().getDecorView());
        assertTrue(texts(main.getWindow().getDecorView()).contains("首页"));
    }

    /**
     * Newlines are flattened so that each text prints on one line.
     */
    private static void show(String name, View view) throws IOException {
        System.out.println("== " + name + " ==");
        for (String text : texts(view)) {
            System.out.println("  " + text.replace('\n', ' '));
        }
        // Robolectric's other graphics modes produce no real pixels, and a zero-width view cannot
        // back a bitmap, so the PNG is skipped in both cases.
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode")) && view.getWidth() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new android.graphics.Canvas(bitmap));
            File dir = new File("target/screens");
            // mkdirs also succeeds when the directory already exists, so repeated runs overwrite
            // the files.
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                // The quality argument is ignored for lossless PNG output, and try-with-resources
                // closes the file even if compress fails.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
