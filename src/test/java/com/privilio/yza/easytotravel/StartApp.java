/*
 * Runs the app as it is started from the home screen, under Robolectric with a paused main looper
 * and native graphics, and follows the activities it opens for at most four screens. Each round
 * resolves the current intent inside the app's package, builds and sets up that activity, and runs
 * 3 seconds of looper time. show() then prints the visible view tree and any dialog fragments and
 * saves a PNG, and the activity it started next becomes the following round's intent. The loop
 * ends early when nothing was started or an intent resolves to no activity of the app.
 */
package com.privilio.yza.easytotravel;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privilio.yza.easytotravel.app.utils.SpHelper;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README): the application from the manifest, then the launcher intent, the
 * main looper run, with the backend stand-in on this machine; each screen reached is printed as its view tree with texts and saved as a PNG
 * under target/. -Dstart.returning=true starts as a user who already accepted the privacy notice.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = AppTestSupport.startBackend();
        System.out.println("backend stand-in at " + backend.baseUrl());
        // Unless the system property is set, the app starts as a first-time user.
        if (Boolean.getBoolean("start.returning")) {
            SpHelper.getInstance().putBoolean("isFirst", false);
        }
        // Restricting the launcher intent to the app's own package makes it resolve to the app's
        // launcher activity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Intent next = launcher;
        // Stops after four screens even if every screen keeps starting another.
        for (int screen = 1; next != null && screen <= 4; screen++) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
            // A null resolution means no activity in the app takes the intent, so there is nothing
            // to build.
            if (info == null) {
                System.out.println("== started outside the app: " + next);
                break;
            }
            Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, next).setup().get();
            // The looper is paused, so posted and delayed work, such as a timer moving to the next
            // screen, runs only during this 3-second idle.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            show(activity, screen);
            // The first activity started during that idle becomes the next screen, and null ends
            // the loop.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        backend.stop();
    }

    private static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + screen + ": " + activity.getClass().getSimpleName());
        print(root, "");
        for (View dialog : dialogViews(activity)) {
            System.out.println("-- dialog");
            print(dialog, "");
        }
        // The decor view is laid out at an exact 1080 x 1920 before drawing, so the PNG has a
        // fixed size whatever the configuration.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (View dialog : dialogViews(activity)) {
            // Dialogs are measured at up to 900 x 1600 and then centred. A 900 x 600 dialog, for
            // example, is drawn at an offset of 90 and 660.
            dialog.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
            dialog.layout(0, 0, dialog.getMeasuredWidth(), dialog.getMeasuredHeight());
            canvas.save();
            canvas.translate((1080 - dialog.getMeasuredWidth()) / 2f, (1920 - dialog.getMeasuredHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        // Each screen overwrites target/screen-N.png from any earlier run.
        File png = new File("target/screen-" + screen + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
    }

    private static java.util.List<View> dialogViews(Activity activity) {
        java.util.List<View> views = new java.util.ArrayList<>();
        // Only support-library dialog fragments that have created a dialog are collected; other
        // dialogs are not drawn.
        if (activity instanceof android.support.v4.app.FragmentActivity) {
            for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) activity)
                    .getSupportFragmentManager().getFragments()) {
                if (f instanceof android.support.v4.app.DialogFragment
                        && ((android.support.v4.app.DialogFragment) f).getDialog() != null) {
                    views.add(((android.support.v4.app.DialogFragment) f).getDialog().getWindow().getDecorView());
                }
            }
        }
        return views;
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is left out together with its children, matching what the
        // screen shows.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        try {
            // Ids not above zero print nothing; an id that has no resource entry name prints as a
            // plain number instead.
            id = view.getId() > 0 ? "#" + view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (android.content.res.Resources.NotFoundException e) {
            id = "#" + view.getId();
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
