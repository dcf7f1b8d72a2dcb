/*
 * Runs the app's start path under Robolectric against a local backend that is started fresh for
 * each test and stopped after it. The first-launch test goes through the privacy notice and the
 * intro to the main screen. The other tests set isFirst to false, so the splash goes straight to
 * MainActivity, then read which tab fragments are added and which one is visible through tabs().
 * After each click the tests idle once before checking, so the fragment transaction has run.
 */
package com.privilio.yza.easytotravel;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;


import com.privilio.yza.easytotravel.app.utils.SpHelper;
import com.privilio.yza.easytotravel.mvp.ui.activity.IntroActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.MainActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.SplashActivity;
import com.privilio.yza.easytotravel.mvp.ui.fragment.BusinessCenterFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.HomeFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.MineFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.SelectCarFragment;
import com.privilio.yza.easytotravel.mvp.ui.widget.PrivacyNoticeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import backend.BackendServer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.privilio.yza.easytotravel.AppTestSupport.idle;
import static com.privilio.yza.easytotravel.AppTestSupport.launch;
import static com.privilio.yza.easytotravel.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start: splash, privacy notice, intro, and the main screen with its three tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Singletons are reset before the backend starts, so a flag or a signed-in user from an
        // earlier test cannot change where the splash leads.
        AppTestSupport.resetSingletons();
        backend = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Builds the intent a launcher tap would send (MAIN action, LAUNCHER category, this app's
     * package), so SplashActivity starts as it would on a cold start.
     */
    private static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /**
     * With isFirst set to false the splash must not add the "privacy" dialog fragment. After
     * idling it must start MainActivity and finish itself. The returned MainActivity is launched
     * from that recorded intent, so any extras the splash put on it reach the main screen.
     */
    private static MainActivity returningUserReachesMain() {
        SpHelper.getInstance().putBoolean("isFirst", false);
        SplashActivity splash = launch(SplashActivity.class, launcherIntent());
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("privacy"));
        idle(2);
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return launch(MainActivity.class, next);
    }

    /**
     * With visibleOnly false this returns every tab fragment the main screen has added. With it
     * true, hidden ones are dropped as well. The tests expect three added tabs and exactly one
     * visible, so visible.get(0) is the shown tab.
     */
    private static List<Fragment> tabs(MainActivity main, boolean visibleOnly) {
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Four types count as tabs although only three are added at once: the third slot holds
            // MineFragment for an ordinary user and BusinessCenterFragment for the supplier
            // account.
            boolean tab = f instanceof HomeFragment || f instanceof SelectCarFragment
                    || f instanceof MineFragment || f instanceof BusinessCenterFragment;
            if (tab && f.isAdded() && !(visibleOnly && f.isHidden())) {
                tabs.add(f);
            }
        }
        return tabs;
    }

    @Test
    public void firstLaunchShowsPrivacyNoticeAndAcceptingLeadsThroughIntroToMain() {
        SplashActivity splash = launch(SplashActivity.class, launcherIntent());
        PrivacyNoticeDialog dialog = (PrivacyNoticeDialog) splash.getSupportFragmentManager().findFragmentByTag("privacy");
        assertNotNull(dialog);
        // Even after three idles nothing may be started while the notice is unanswered, so the
        // splash's onward start has to wait for the dialog.
        idle(3);
        assertNull("nothing starts before the notice is answered", nextStarted());

        // Confirming does two things: it starts IntroActivity and it stores isFirst as false. That
        // is why reading it with a default of true returns false afterwards.
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        Intent intro = nextStarted();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        assertFalse(SpHelper.getInstance().getBoolean("isFirst", true));

        IntroActivity introActivity = launch(IntroActivity.class, intro);
        ViewPager pager = introActivity.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        // The intro has four pages and index 3 is the last. Every attached page view with a click
        // listener is clicked rather than one fixed child, so the test does not depend on the
        // pager's child order.
        pager.setCurrentItem(3);
        idle(1);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void returningUserReachesMainWithThreeTabsAndHomeShown() {
        MainActivity main = returningUserReachesMain();
        assertEquals(3, tabs(main, false).size());
        List<Fragment> visible = tabs(main, true);
        assertEquals(1, visible.size());
        assertTrue(visible.get(0) instanceof HomeFragment);
    }

    @Test
    public void tabSwitchShowsTheOtherFragment() {
        MainActivity main = returningUserReachesMain();
        main.findViewById(R.id.choose_car_pager_ll).performClick();
        idle(1);
        assertTrue(tabs(main, true).get(0) instanceof SelectCarFragment);
        main.findViewById(R.id.mine_pager_ll).performClick();
        idle(1);
        assertTrue(tabs(main, true).get(0) instanceof MineFragment);
    }

    @Test
    public void afterMainIsBroughtBackByANotificationTheMineTabOpensAgain() {
        MainActivity main = returningUserReachesMain();
        main.findViewById(R.id.mine_pager_ll).performClick();
        idle(1);
        // Delivering a new intent to the running MainActivity, as a notification tap would, sends
        // it back to the home tab. The following click checks that the third slot can still be
        // switched to afterwards.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
                .callActivityOnNewIntent(main, new Intent(main, MainActivity.class));
        idle(1);
        assertTrue(tabs(main, true).get(0) instanceof HomeFragment);
        main.findViewById(R.id.mine_pager_ll).performClick();
        idle(1);
        assertTrue(tabs(main, true).get(0) instanceof MineFragment);
    }

    @Test
    public void supplierUserSeesTheBusinessCentreInTheThirdSlot() {
        // Signing in with the supplier number before the launch makes the main screen put
        // BusinessCenterFragment in the third slot instead of MineFragment.
        AppTestSupport.signIn("13900000002");
        MainActivity main = returningUserReachesMain();
        main.findViewById(R.id.mine_pager_ll).performClick();
        idle(1);
        assertTrue(tabs(main, true).get(0) instanceof BusinessCenterFragment);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = returningUserReachesMain();
        // The first back press only leaves the activity running. The second press comes straight
        // after it, well inside the two-second window, and finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
