package com.privilio.yza.easytotravel;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.app.utils.AppUtils;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.mvp.model.api2.UserApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.UserInfo;

import backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: each Robolectric test gets a new application, so the app's singletons
 * that hold the previous one are cleared first; activities are followed as the app starts them.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Clears the static singletons that would otherwise keep the previous test's application. */
    public static void resetSingletons() throws Exception {
        clear("com.privilio.yza.easytotravel.app.utils.SpHelper", "instance");
        clear("com.privilio.yza.easytotravel.app.utils.HostConfig", "instance");
        clear("com.privilio.yza.easytotravel.mvp.model.db.AppDatabaseHelper", "instance");
        clear("com.privilio.yza.easytotravel.app.LocationHelper", "instance");
        // ButterKnife ignores clicks until the main looper re-enables them; a test that ended
        // before that would leave every later click ignored.
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        Field subscriptions = org.simple.eventbus.EventBus.class.getDeclaredField("subscriptions");
        subscriptions.setAccessible(true);
        ((java.util.Map<?, ?>) subscriptions.get(org.simple.eventbus.EventBus.getDefault())).clear();
    }

    /** A field the screen keeps and doesn't show (e.g. an upload token once its request has returned). */
    public static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void clear(String className, String field) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * Starts the backend stand-in on this machine and points the app at it through its own host
     * setting, as TestConfigActivity does.
     */
    public static BackendServer startBackend() {
        BackendServer server = new BackendServer();
        String url = server.start();
        HostConfig.getInstance().setConfigType(HostConfig.TYPE_CUSTOM);
        HostConfig.getInstance().setDomainHost(url);
        HostConfig.getInstance().setH5Host(url);
        return server;
    }

    /**
     * Signs in through the app's own login call and storage (as LoginActivity does), with one of
     * the seeded users: 13800000001 (customer) or 13900000002 (supplier), password 123456.
     */
    public static UserInfo signIn(String phone) {
        BaseResponse<UserInfo> response = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(UserApi.class)
                .login(phone, "123456", "").blockingFirst();
        AppUtils.saveUserInfo(response.getData());
        return response.getData();
    }

    /** Runs the main looper for the given time, as the device would. */
    public static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates, starts and resumes the activity that the intent names. */
    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(1);
        return activity;
    }

    /** A finger tap on the middle of the view, dispatched to an ancestor as the screen would. */
    public static void touch(View v, View to) {
        int[] at = new int[2], origin = new int[2];
        v.getLocationInWindow(at);
        to.getLocationInWindow(origin);
        float x = at[0] - origin[0] + v.getWidth() / 2f, y = at[1] - origin[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        to.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        to.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(1);
    }

    /** Runs the main looper until the condition holds (the backend answers on its own thread). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("not reached in 10 s");
    }

    /** As until, with the clock moving 50 ms a round, and a second more once the condition holds. */
    public static void untilTicking(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                idle(1);
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("not reached in 10 s");
    }

    /** The activity the app started next, checked to be of this class. */
    public static Intent started(Class<?> cls) {
        Intent next = nextStarted();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The activity the app starts next, once it does (the clock moving), checked to be of this class. */
    public static Intent awaitStarted(Class<?> cls) throws InterruptedException {
        Intent[] found = new Intent[1];
        untilTicking(() -> (found[0] = nextStarted()) != null);
        assertEquals(cls.getName(), found[0].getComponent().getClassName());
        return found[0];
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
