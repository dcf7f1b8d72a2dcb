/*
 * Robolectric tests drive the home tab and the screens it opens against a local backend started
 * for each test. Each test launches an activity, then waits for background answers by sleeping,
 * advancing the paused main looper and re-laying out the window. It then finds and taps views by
 * their exact text. Started intents are popped one at a time with nextStarted, so the order of
 * taps and pops must match. Some tests edit the backend store's tables before or during a test to
 * change what the app receives.
 */
package com.privilio.yza.easytotravel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.app.utils.SpHelper;
import com.privilio.yza.easytotravel.mvp.model.api2.CarServiceApi;
import com.privilio.yza.easytotravel.mvp.model.db.dao.CarDao;
import com.privilio.yza.easytotravel.mvp.model.db.dao.CityDao;
import com.privilio.yza.easytotravel.mvp.model.entity.H5Bean;
import com.privilio.yza.easytotravel.mvp.model.entity.HomeBean;
import com.privilio.yza.easytotravel.mvp.ui.activity.CityLocateActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.MainActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.MdcActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.SearchCarActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.VehicleDetailActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.WebViewActivity;
import com.privilio.yza.easytotravel.mvp.ui.fragment.HomeFragment;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import static com.privilio.yza.easytotravel.AppTestSupport.idle;
import static com.privilio.yza.easytotravel.AppTestSupport.launch;
import static com.privilio.yza.easytotravel.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: feed, section taps, city picker, vehicle search, car-knowledge articles, hotline. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The backend for the current test. The retry test replaces it after stopping it, so tearDown
     * stops whichever instance is current.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Runs before the backend starts and before any launch, so no singleton state from an
        // earlier test reaches this one.
        AppTestSupport.resetSingletons();
        // Clears any location an earlier test set, so screens see no located city unless a test
        // sets one itself.
        LocationClient.setLocation(null);
        backend = AppTestSupport.startBackend();
        // Written before any activity launches, so every launch in the test reads false for this
        // flag.
        SpHelper.getInstance().putBoolean("isFirst", false);
    }

    @After
    public void tearDown() {
        LocationClient.setLocation(null);
        backend.stop();
    }

    // ---- helpers: wait for the app's background requests, find and tap views by their text ----

    private static void waitFor(String what, Activity activity, BooleanSupplier done) throws Exception {
        // Polls at most 100 times. Each round sleeps 20 ms of real time for background threads,
        // advances the main looper 200 ms and lays the window out again, so a wait costs about 2 s
        // of real time at most.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            layout(activity);
        }
        // Checks once more after the loop, so a condition first met in the last round still
        // passes, and one never met fails with the given label.
        assertTrue("waited for " + what, done.getAsBoolean());
    }

    /**
     * The test window is never laid out by itself. Measuring it at a fixed 1080x1920 makes
     * RecyclerViews bind their visible rows, so their text can be found.
     */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The first shown TextView under root with exactly this text, or null. */
    private static TextView find(View root, String text) {
        // Children are only reached through visible parents, so a match needs every view on its
        // path from root to be VISIBLE.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // EditTexts are skipped, so text typed into a query field is never taken for a label or a
        // result.
        if (root instanceof TextView && !(root instanceof EditText) && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // Depth-first in child order, so when several shown views carry the same text, the first
        // in layout order wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** Taps the view showing the text, as a finger does: the nearest view that takes clicks. */
    private static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    private static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("shown: " + text, v);
        // The text view itself may not take the click, for example when a row's listener sits on a
        // container. Climbing to the nearest ancestor that has a listener mirrors where a finger's
        // tap would be handled.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Lets the main looper run what the click posted before the caller checks started intents
        // or views.
        idle(1);
    }

    private static <T extends Activity> T open(Class<T> expected) {
        // Pops the next started intent and checks its target class. It then launches that class
        // with the same intent, so extras reach the new screen.
        Intent intent = nextStarted();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return launch(expected, intent);
    }

    private MainActivity home() throws Exception {
        // The "热销车型" section is taken as the sign that the feed arrived. The following pop
        // discards the intent left by launching MainActivity, so later pops only see intents
        // caused by taps.
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitFor("the feed", main, () -> shows(main, "热销车型"));
        nextStarted();
        return main;
    }

    /**
     * scrollBy moves by pixels. The layout after it binds the rows that came into view, so find
     * can see them.
     */
    private static void scrollHome(MainActivity main, int dy) {
        ((RecyclerView) main.findViewById(R.id.rv_home)).scrollBy(0, dy);
        layout(main);
    }

    /**
     * Web pages open in WebViewActivity with an H5Bean in the "bean" extra. Its url tells which
     * page a tap opened.
     */
    private static String openedUrl() {
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        return ((H5Bean) web.getSerializableExtra("bean")).getUrl();
    }

    /**
     * Replays a downward drag at x=500: DOWN at y=300, MOVEs to 340, 600, 900 and 1300 at 20 ms
     * steps, and UP at 200 ms. That is a 1000 px pull on the refresh layout.
     */
    private static void pull(View view) throws Exception {
        long t = SystemClock.uptimeMillis();
        float[] ys = {300, 340, 600, 900, 1300};
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 500, ys[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 500, ys[ys.length - 1], 0));
        // Frames of the spinner's settling animation, whose end starts the refresh; the test's
        // window is never drawn by itself, so the frames are drawn here.
        Method drawChild = ViewGroup.class.getDeclaredMethod("drawChild", Canvas.class, View.class, long.class);
        drawChild.setAccessible(true);
        // The bitmap takes the view's laid-out size, so the view must already have a nonzero size;
        // home() has laid the window out by then.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            // For each child with a running animation, draws frames at t, t+500, t+1000 and
            // t+1500. It stops early once the animation has cleared itself, so each child gets at
            // most 4 frames.
            for (long frame = t; group.getChildAt(i).getAnimation() != null && frame < t + 2000; frame += 500) {
                drawChild.invoke(group, canvas, group.getChildAt(i), frame);
            }
        }
    }

    // ---- jobs ----

    @Test
    public void homeFeedShowsTheBackendsSectionsAndPullToRefreshLoadsItAgain() throws Exception {
        MainActivity main = home();
        // Texts from the first screen of the feed, covering services, stores, a hot model, a
        // notice and the new-car section.
        for (String text : new String[]{"购车服务", "门店", "大众-朗逸", "国庆门店营业时间调整", "新车推荐"}) {
            assertTrue(text, shows(main, text));
        }
        // Scrolling 1500 px binds the lower sections. The following -5000 goes back to the top,
        // since scrollBy stops at the start, so the pull begins from there.
        scrollHome(main, 1500);
        assertTrue(shows(main, "购车流程") && shows(main, "猜你喜欢"));
        scrollHome(main, -5000);
        // The notice goes into the store at index 0 after the first load, so it can only show up
        // if the pull really fetches the feed again.
        JsonObject notice = new JsonObject();
        notice.addProperty("title", "周末试驾会");
        backend.store().table("notices").add(0, notice);
        pull(main.findViewById(R.id.refresh));
        waitFor("the refreshed feed", main, () -> shows(main, "周末试驾会"));
    }

    @Test
    public void homeAnswerWithoutNoticesStillShowsTheFeed() throws Exception {
        MainActivity main = home();
        // Fetches the home answer through the app's own Retrofit service, blocking, and turns it
        // into a JSON tree so that one field can be dropped.
        JsonObject answer = new Gson().toJsonTree(ArmsUtils.obtainAppComponentFromContext(main).repositoryManager()
                .obtainRetrofitService(CarServiceApi.class).getHomeData(1).blockingFirst().getData()).getAsJsonObject();
        // With "pubMsg" gone, Gson leaves that field null in the rebuilt HomeBean. The tab must
        // cope with that and still show the list.
        answer.remove("pubMsg");
        HomeFragment tab = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(HomeFragment.class::isInstance).findFirst().get();
        // Hands the edited bean straight to the tab, with no network in between.
        tab.showHome(new Gson().fromJson(answer, HomeBean.class));
        waitFor("the feed", main, () -> shows(main, "热销车型") && main.findViewById(R.id.rv_home).isShown());
    }

    @Test
    public void failedHomeRequestShowsTheErrorPageAndRetryLoadsTheFeed() throws Exception {
        // Stopping the backend before launch makes the first home request fail.
        backend.stop();
        MainActivity main = launch(MainActivity.class, new Intent());
        // btn_ok can be absent until the error page is inflated, hence the null check before
        // isShown.
        waitFor("the error page", main, () -> main.findViewById(R.id.btn_ok) != null
                && main.findViewById(R.id.btn_ok).isShown());
        // The error page replaces the home list rather than sitting on top of it.
        assertFalse(main.findViewById(R.id.rv_home).isShown());
        // Stored in the field so that tearDown stops this new instance.
        backend = AppTestSupport.startBackend();
        main.findViewById(R.id.btn_ok).performClick();
        waitFor("the feed after retry", main, () -> shows(main, "热销车型") && main.findViewById(R.id.rv_home).isShown());
    }

    @Test
    public void sectionTapsOpenTheModelTheWebPageOrTheArticleList() throws Exception {
        MainActivity main = home();
        // Tapping a hot model starts VehicleDetailActivity with the model's id "201" as a string
        // extra.
        tap(main, "丰田-卡罗拉");
        Intent detail = nextStarted();
        assertEquals(VehicleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("201", detail.getStringExtra("cmId"));
        tap(main, "门店");
        assertEquals("https://app.example/h5/stores", openedUrl());
        // The first "更多" in layout order belongs to the services section, so tapping by text opens
        // that section's page.
        tap(main, "更多");
        assertEquals("https://app.example/h5/services", openedUrl());
        tap(main, "特价车");
        assertEquals("103", nextStarted().getStringExtra("cmId"));

        // Steps 400 px at a time, at most 20 times (8000 px), until the article section's title is
        // bound.
        for (int i = 0; i < 20 && !shows(main, "秒懂车"); i++) {
            scrollHome(main, 400);
        }
        // The section's own "more" view is reached through the title's parent, because tapping by
        // text would hit the first "更多" on the page.
        View articlesMore = find(main.getWindow().getDecorView(), "秒懂车");
        ((View) articlesMore.getParent()).findViewById(R.id.tv_section_more).performClick();
        assertEquals(MdcActivity.class.getName(), nextStarted().getComponent().getClassName());
        idle(1);
        // A further 5000 px brings the article rows themselves into view.
        scrollHome(main, 5000);
        tap(main, "一成首付买车要注意什么");
        assertEquals("https://app.example/h5/article/1", openedUrl());
    }

    @Test
    public void locatedCityTitlesHomeAndAPickedCityReplacesItAndIsKeptInHistory() throws Exception {
        // Permissions are granted before launch, so the app's location path can run and pick up
        // the location set on LocationClient.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.READ_CONTACTS", "android.permission.READ_CALL_LOG");
        BDLocation here = new BDLocation();
        here.setCity("广州市");
        here.setProvince("广东省");
        LocationClient.setLocation(here);
        MainActivity main = home();
        TextView title = main.findViewById(R.id.tv_location);
        assertEquals("广州市", title.getText().toString());

        main.findViewById(R.id.ll_location).performClick();
        CityLocateActivity picker = open(CityLocateActivity.class);
        // The index letter "S" appears only once the full city list is bound, not just the hot
        // cities.
        waitFor("the cities", picker, () -> shows(picker, "热门城市") && shows(picker, "S"));
        assertEquals("广州市", ((TextView) picker.findViewById(R.id.tv_located_city)).getText().toString());
        assertTrue(shows(picker, "深圳市"));
        // One tap on a city finishes the picker, retitles home at once and stores that city as the
        // first CityDao row.
        tap(picker, "上海市");
        assertTrue(picker.isFinishing());
        assertEquals("上海市", title.getText().toString());
        assertEquals("上海市", CityDao.queryAll().get(0).getCityName());

        idle(1);
        main.findViewById(R.id.ll_location).performClick();
        CityLocateActivity again = open(CityLocateActivity.class);
        // Opening the picker again shows the "最近访问" section, built from the stored city.
        waitFor("the history", again, () -> shows(again, "最近访问"));
    }

    @Test
    public void vehicleSearchOffersHotTagsFindsSeriesAndOpensTheCarTabFilteredByIt() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.rl_search).performClick();
        SearchCarActivity search = open(SearchCarActivity.class);
        waitFor("the hot tags", search, () -> shows(search, "热门搜索") && shows(search, "卡罗拉"));
        // The first tap hits the hot tag, which runs a search. The single result shows its brand
        // "丰田".
        tap(search, "卡罗拉");
        RecyclerView results = search.findViewById(R.id.rv_search_result);
        waitFor("the results", search, () -> results.isShown() && results.getAdapter().getItemCount() == 1);
        assertTrue(shows(search, "丰田"));

        // The second tap on the same text selects the series. The search screen finishes, the
        // series is saved first in CarDao, and MainActivity leaves the home list to show the
        // series as a chip.
        tap(search, "卡罗拉");
        assertTrue(search.isFinishing());
        assertEquals("卡罗拉", CarDao.queryAll().get(0).getSeriesName());
        waitFor("the car tab with the series chip", main, () -> shows(main, "卡罗拉") && !main.findViewById(R.id.rv_home).isShown());

        idle(1);
        // Going back to the home tab and searching again shows the "历史搜索" section with the saved
        // series.
        main.findViewById(R.id.home_page_ll).performClick();
        idle(1);
        main.findViewById(R.id.rl_search).performClick();
        SearchCarActivity again = open(SearchCarActivity.class);
        waitFor("the history", again, () -> shows(again, "历史搜索") && shows(again, "卡罗拉"));
    }

    @Test
    public void articleListShowsEachCategoryPagesOnAndOpensAnArticle() throws Exception {
        // Ten more category-1 articles push that category past one page. The first load shows 10,
        // and scrolling to the end loads the remaining 2, for 12 in all.
        for (int i = 0; i < 10; i++) {
            JsonObject article = new JsonObject();
            article.addProperty("categoryId", 1);
            article.addProperty("title", "用车常识" + i);
            article.addProperty("shareUrl", "https://app.example/h5/tips/" + i);
            backend.store().table("articles").add(article);
        }
        MdcActivity articles = launch(MdcActivity.class, new Intent());
        waitFor("category 1", articles, () -> shows(articles, "一成首付买车要注意什么"));
        // category() finds the list fragment by its "type" argument, not by page position.
        RecyclerView first = category(articles, 1).findViewById(R.id.rv_mdc);
        assertEquals(10, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) first.getAdapter()).getData().size());
        first.scrollToPosition(first.getAdapter().getItemCount() - 1);
        waitFor("page 2", articles, () ->
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) first.getAdapter()).getData().size() == 12);

        ((android.support.v4.view.ViewPager) articles.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor("category 2", articles, () -> shows(articles, "朗逸和轩逸怎么选"));
        tap(articles, "朗逸和轩逸怎么选");
        assertEquals("https://app.example/h5/article/3", openedUrl());
    }

    @Test
    public void hotlineOpensTheDialerAndTheTopButtonScrollsBack() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.iv_call).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The hotline only fills the dialer and does not call, so ACTION_DIAL with a tel: URI is
        // expected.
        assertEquals("tel:4000000000", dial.getDataString());

        RecyclerView list = main.findViewById(R.id.rv_home);
        // 3000 px moves the first visible row past position 0. The top button may scroll smoothly,
        // so its return to 0 is waited for rather than checked at once.
        scrollHome(main, 3000);
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        idle(1);
        main.findViewById(R.id.iv_top).performClick();
        waitFor("the top", main, () -> ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 0);
    }

    // ---- rules and error paths ----

    @Test
    public void citySearchMatchesPinyinOrNameAndTellsWhenNothingMatches() throws Exception {
        CityLocateActivity picker = launch(CityLocateActivity.class, new Intent());
        waitFor("the cities", picker, () -> shows(picker, "热门城市"));
        // Without a location, the located-city slot shows the "locating" text, and tapping it
        // picks nothing.
        assertEquals(picker.getString(R.string.home_city_locating),
                ((TextView) picker.findViewById(R.id.tv_located_city)).getText().toString());
        picker.findViewById(R.id.tv_located_city).performClick();
        assertFalse("no located city to pick", picker.isFinishing());

        EditText query = picker.findViewById(R.id.et_city_search);
        // "sh" must match "深圳市" by pinyin while leaving "北京市" out.
        query.setText("sh");
        View results = picker.findViewById(R.id.fl_city_search);
        waitFor("pinyin matches", picker, () -> find(results, "深圳市") != null && find(results, "北京市") == null);
        // A Chinese character matches by name: "广" keeps "广州市" and drops "深圳市".
        query.setText("广");
        waitFor("name matches", picker, () -> find(results, "广州市") != null && find(results, "深圳市") == null);
        query.setText("xyz");
        waitFor("no match", picker, () -> picker.findViewById(R.id.tv_no_result).isShown());
        query.setText("shen");
        waitFor("pinyin match", picker, () -> find(results, "深圳市") != null);
        // Tapping inside the search results picks that city, just as tapping the full list does.
        tap(results, "深圳市");
        assertTrue(picker.isFinishing());
        assertEquals("深圳市", CityDao.queryAll().get(0).getCityName());
    }

    @Test
    public void blankSearchAsksNothingAndASearchWithoutResultsSaysSo() throws Exception {
        SearchCarActivity search = launch(SearchCarActivity.class, new Intent());
        waitFor("the hot tags", search, () -> shows(search, "朗逸"));
        ((EditText) search.findViewById(R.id.et_car_search)).setText("   ");
        search.findViewById(R.id.tv_car_search).performClick();
        idle(1);
        assertTrue(search.findViewById(R.id.sv_search_tags).isShown());
        ((EditText) search.findViewById(R.id.et_car_search)).setText("特斯拉");
        search.findViewById(R.id.tv_car_search).performClick();
        // A brand the backend does not know ends in the empty-result text.
        waitFor("the empty result", search, () -> shows(search, search.getString(R.string.home_search_empty)));
    }

    @Test
    public void anEmptyArticleCategoryShowsTheEmptyPageAndAFullOneItsList() throws Exception {
        // Every category-2 article is removed before launch, so that category's first request
        // comes back empty.
        backend.store().table("articles").removeIf(a -> a.get("categoryId").getAsInt() == 2);
        MdcActivity articles = launch(MdcActivity.class, new Intent());
        // Category 2 is checked without switching pages, so its fragment's view must already
        // exist. category() throws at once instead of letting waitFor retry.
        waitFor("both categories", articles, () -> find(category(articles, 1), "一成首付买车要注意什么") != null
                && find(category(articles, 2), "暂无数据") != null);
        assertNull(find(category(articles, 1), "暂无数据"));
    }

    /** The view of the article list of this category. */
    private static View category(MdcActivity activity, int categoryId) {
        // Matches on the "type" argument. The AssertionError below is not caught by waitFor, so a
        // missing category fails the test immediately.
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type") == categoryId) {
                return f.getView();
            }
        }
        throw new AssertionError("no list of category " + categoryId);
    }
}
