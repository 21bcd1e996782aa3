/*
 * Walks the app's launch as a first launch would and records each screen reached. start serves the
 * ad configuration over HTTP. It then repeatedly builds the activity named by the current intent,
 * lets awaitNext run the main looper until that activity starts another, and hands the screen to
 * print. print collects the visible texts with texts and renders the window with save, and does
 * the same for a showing dialog the screen owns. The walk ends when a screen starts nothing within
 * five seconds or after twenty screens.
 */
package com.ixrilin.casttotvs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.ixrilin.casttotvs.server.AdConfigServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start as a first-launch user sees it (not a test; surefire's default includes skip
 * it): serves stubs/adconfig.json from the ad-config stand-in, launches the launcher intent of the
 * application built from the manifest, and follows the screens opened until one waits for the
 * user, printing each screen's texts and saving its picture to target/screens/.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server is up before the first activity is built, and the finally block stops it even
        // when a screen throws.
        HttpServer server = AdConfigServer.start(AdConfigServer.PORT, new File("stubs/adconfig.json"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The manifest's provider that a device creates at start (Robolectric creates none).
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
            File dir = new File("target/screens");
            dir.mkdirs();
            // A package without a launcher activity gives null here, and the loop does not run at
            // all.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The cap of 20 ends the walk if screens keep opening one another in a cycle.
            for (int n = 1; intent != null && n <= 20; n++) {
                // setup runs create, start, resume and visible before the looper is run. The class
                // is loaded by name, so the intent must name an explicit component.
                Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                // Printing after awaitNext shows the screen after its posted and delayed work has
                // run.
                intent = awaitNext(screen);
                print(n, screen, dir);
            }
            // This is also printed when the 20-screen cap ends the loop.
            System.out.println("-- the last screen waits for the user");
        } finally {
            server.stop(0);
        }
    }

    /** Lets the screen run (network replies, posted and delayed work) until it opens another. */
    private static Intent awaitNext(Activity screen) throws InterruptedException {
        // The limit is five seconds of real time, while each round moves the looper clock 100 ms.
        // About 500 rounds can fit, so delayed work up to roughly 50 s ahead can run.
        long end = System.currentTimeMillis() + 5_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // This real pause gives other threads time to deliver replies that they post to the
            // main looper.
            Thread.sleep(10);
        }
        return null;
    }

    private static void print(int n, Activity screen, File dir) throws Exception {
        String name = screen.getClass().getSimpleName();
        System.out.println("== screen " + n + ": " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        for (String text : texts(root, new ArrayList<>())) {
            System.out.println("   " + text);
        }
        System.out.println("   picture: " + save(root, new File(dir, n + "-" + name + ".png")));
        // getLatestDialog is the most recent dialog of the whole run, so the owner check keeps an
        // earlier screen's dialog out of this screen's output.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == screen) {
            View dialogRoot = dialog.getWindow().getDecorView();
            System.out.println("   dialog:");
            for (String text : texts(dialogRoot, new ArrayList<>())) {
                System.out.println("     " + text);
            }
            System.out.println("   picture: " + save(dialogRoot, new File(dir, n + "-" + name + "-dialog.png")));
        }
    }

    /**
     * Depth-first in child order. A view that is not shown stops the descent, since none of its
     * children can be shown either.
     */
    private static List<String> texts(View view, List<String> out) {
        if (!view.isShown()) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
        return out;
    }

    private static File save(View view, File file) throws Exception {
        // Unlaid views are sized to the display: at w360dp xhdpi that is exactly 720 px wide and
        // at most 1280 px tall.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int w = view.getResources().getDisplayMetrics().widthPixels;
            int h = view.getResources().getDisplayMetrics().heightPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // createBitmap rejects a zero size, so a view that is still empty is drawn into at least
        // 1x1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
