package com.quanera.remote.tv.smart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, Robolectric, the way a phone starts it (README: the start command).
 * Not a test: Surefire's default includes do not match the name. System properties: start.hops (how many
 * started activities to follow, default 3), start.idleMs (main-looper time per screen, default 3500),
 * screens.dir (where the PNGs go, default target/screens).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Robolectric's main thread is not a daemon: end the JVM (and exec:java) here.
        System.out.flush();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("[start] launch intent: " + intent);
        ActivityController<? extends Activity> front = launch(app, intent);
        for (int hop = Integer.getInteger("start.hops", 3); ; hop--) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.getLong("start.idleMs", 3500)));
            show(front.get());
            Intent next = shadowOf(front.get()).getNextStartedActivity();
            if (next == null || hop <= 0) {
                break;
            }
            System.out.println("[start] " + front.get().getClass().getSimpleName() + " started " + next);
            front.pause().stop();
            if (front.get().isFinishing()) {
                front.destroy();
            }
            front = launch(app, next);
        }
    }

    /** Prints the screen in front with its visible texts and saves its screenshot. */
    private static void show(Activity activity) throws Exception {
        System.out.println("[start] front activity: " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        printTexts(activity.getWindow().getDecorView());

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File png = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot: " + png.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> launch(Application app, Intent intent) throws Exception {
        // throws NameNotFoundException when the activity is not in the manifest
        app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Every shown TextView (buttons included) that is at least partly on screen, in tree order. */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        Rect r = new Rect();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(r)) {
            String id = view.getId() == View.NO_ID ? "" : "#" + view.getResources().getResourceEntryName(view.getId());
            System.out.println("[start]   " + view.getClass().getSimpleName() + id + " " + r.toShortString()
                    + ": \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
