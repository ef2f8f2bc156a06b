package com.obrinia.msplproject.SalandiDam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import damdata.DamDataServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    /**
     * These are the same files the server returns under /Db/DbSalandi/, so served() gives the
     * exact text Content should have stored.
     */
    private static final Path SERVED = Paths.get("stubs/Db/DbSalandi");
    private static HttpServer server;

    /**
     * Content stores the fetched XML here under homedata, gatedata and salientFeatures, as the
     * first test checks.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server's address
        // for the proxy setting.
        server = DamDataServer.start(0, Paths.get("stubs"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @AfterClass
    public static void stopStandIn() {
        // A delay of 0 closes the server without waiting for exchanges still in progress.
        server.stop(0);
    }

    private static String served(String file) throws Exception {
        return new String(Files.readAllBytes(SERVED.resolve(file)), "UTF-8");
    }

    // Starts Content and waits until its data task has set up the tabs
    private Content loadContent() throws Exception {
        return loadContent(Robolectric.buildActivity(Content.class));
    }

    /**
     * setup() drives create, start and resume. The loop then drains the main looper in 10 ms steps
     * until the ViewPager has an adapter or 20 seconds pass, and a last idle runs anything still
     * posted. If the deadline passes, the method still returns and the later assertions fail
     * instead.
     */
    private Content loadContent(ActivityController<Content> controller) throws Exception {
        Content content = controller.setup().get();
        ViewPager pager = (ViewPager) content.findViewById(R.id.viewpager);
        long deadline = System.currentTimeMillis() + 20000;
        while (pager.getAdapter() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return content;
    }

    /**
     * Selecting the page and idling lets the pager build that page's fragment before its view is
     * read through content.adapter.
     */
    private View tab(Content content, int position) {
        ((ViewPager) content.findViewById(R.id.viewpager)).setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return content.adapter.getItem(position).getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Pairs ids[i] with expected[i], so expected must hold at least as many values as there are
     * ids.
     */
    private static void assertTexts(View view, int[] ids, String... expected) {
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], text(view, ids[i]));
        }
    }

    /**
     * With no active network info, getActiveNetworkInfo returns null and
     * Network.isNetworkConnected reports false.
     */
    private static void goOffline() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Runs the menu item's action directly, as a tap on it would.
     */
    private static void clickMenu(Content content, int id) {
        ((Toolbar) content.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void loadsAndKeepsTheDamDataThenShowsFourTabs() throws Exception {
        Content content = loadContent();

        // Each stored string must equal the served file decoded as UTF-8. The kept featureValue
        // 565.4 is the same number the home tab shows as Set_Level and the features tab shows as
        // gsc.
        assertEquals(served("Current_Data_Dam.xml"), prefs.getString("homedata", null));
        assertEquals(served("Current_Data_Gate.xml"), prefs.getString("gatedata", null));
        assertEquals(served("SalientFeatures.xml"), prefs.getString("salientFeatures", null));
        assertEquals("565.4", prefs.getString("featureValue", null));
        assertEquals(View.GONE, content.findViewById(R.id.progressBar3).getVisibility());
        TabLayout tabs = (TabLayout) content.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"Home", "Gate Opening", "Salient Features", "Contact Us"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
    }

    @Test
    public void offlineNothingIsFetchedAndTheTabsShowWhatWasKept() throws Exception {
        // Offline, only homedata is kept beforehand. The home tab still shows its 79.45, and
        // gatedata staying absent shows nothing was fetched.
        goOffline();
        prefs.edit().putString("homedata", served("Current_Data_Dam.xml")).commit();

        Content content = loadContent();

        assertFalse(prefs.contains("gatedata"));
        assertEquals(4, ((TabLayout) content.findViewById(R.id.tabs)).getTabCount());
        assertEquals("79.45", text(tab(content, 0), R.id.water_level3));
        assertEquals("You are Offine...!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeTabShowsTheServedLevelsAndTheLastUpdate() throws Exception {
        View home = tab(loadContent(), 0);

        assertTexts(home, new int[] {R.id.water_level3, R.id.Set_Level, R.id.dam_content2, R.id.live_content2,
                        R.id.percent_content2, R.id.inflow_rate2, R.id.spillway_discharge2, R.id.hr_discharge2,
                        R.id.total_discharge2},
                "79.45", "565.4", "455.6", "401.75", "68.2", "35.5", "120.5", "10.0", "130.5");
        // lastUp is static on Content, so the label is read from the class rather than from the
        // home view.
        assertEquals("Last Update:10-12-2026 14:35:00", Content.lastUp.getText().toString());
    }

    @Test
    public void gateOpeningTabShowsTheElevenServedOpeningsInOrder() throws Exception {
        View gates = tab(loadContent(), 1);

        // Eight gate views and then three sgate views, matched to the served openings in document
        // order.
        assertTexts(gates, new int[] {R.id.gate12, R.id.gate22, R.id.gate32, R.id.gate42, R.id.gate52, R.id.gate62,
                        R.id.gate72, R.id.gate82, R.id.sgate122, R.id.sgate222, R.id.sgate322},
                "0.50", "0.75", "1.00", "1.25", "1.50", "1.25", "0.00", "0.25", "0.30", "0.40", "0.00");
    }

    @Test
    public void gateOpeningTabRereadsTheKeptOpeningsWhenStartedAgain() throws Exception {
        // The controller is kept so the same activity can be stopped and restarted. The kept
        // gatedata changes in between, with 0.50 becoming 2.00, and gate12 must then show 2.00. So
        // the tab rereads preferences on restart, not only on creation.
        ActivityController<Content> controller = Robolectric.buildActivity(Content.class);
        View gates = tab(loadContent(controller), 1);

        controller.pause().stop();
        prefs.edit().putString("gatedata", served("Current_Data_Gate.xml").replace("0.50", "2.00")).commit();
        controller.start().resume();

        assertEquals("2.00", text(gates, R.id.gate12));
    }

    @Test
    public void gateOpeningTabOpensWhenFewerThanElevenGatesAreKept() throws Exception {
        goOffline();
        // Only one kept gate, with opening 0.10. The tab must still open, and gate12 is expected
        // to be empty.
        prefs.edit().putString("gatedata", "<NewDataSet><Current_Data_Gate><Gate_Opening>0.10</Gate_Opening>"
                + "</Current_Data_Gate></NewDataSet>").commit();

        View gates = tab(loadContent(), 1);

        assertEquals("", text(gates, R.id.gate12));
    }

    @Test
    public void salientFeaturesTabShowsTheServedFeatures() throws Exception {
        View features = tab(loadContent(), 2);

        assertTexts(features, new int[] {R.id.damName, R.id.cityName, R.id.district, R.id.state, R.id.riverName,
                        R.id.damType, R.id.purpose, R.id.rbl, R.id.ocl, R.id.dsl, R.id.frl, R.id.rl, R.id.mwl, R.id.gsc,
                        R.id.typeSpillway, R.id.lengthSpillway, R.id.noCanal, R.id.noSpillway},
                "Salandi Dam", "Hadagarh", "Keonjhar", "Odisha", "Salandi", "Earthen", "Irrigation", "38.5 m",
                "84.7 m", "62.5", "82.3", "86.5", "83.8", "565.4", "Ogee", "105.5", "2", "8");
    }

    @Test
    public void contactTabShowsTheDamOfficeNumber() throws Exception {
        View contact = tab(loadContent(), 3);

        ArrayList<View> shown = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case, so the
        // number may sit inside longer text.
        contact.findViewsWithText(shown, "5550100", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(shown.isEmpty());
    }

    @Test
    public void refreshStartsContentAgain() throws Exception {
        Content content = loadContent();

        clickMenu(content, R.id.refresh);

        // Refresh must finish this instance and start a new Content.
        assertTrue(content.isFinishing());
        assertEquals(Content.class.getName(), shadowOf(content).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitClearsTheLoginSoTheNextStartAsksForIt() throws Exception {
        prefs.edit().putString("login", "yes").commit();
        Content content = loadContent();

        clickMenu(content, R.id.exit);

        // Exit leaves login as an empty string rather than removing it. A new MainActivity then
        // stays open, so an empty value counts as logged out.
        assertEquals("", prefs.getString("login", null));
        assertTrue(content.isFinishing());
        assertFalse(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
    }

    @Test
    public void backClosesContent() throws Exception {
        Content content = loadContent();

        content.onBackPressed();

        assertTrue(content.isFinishing());
    }

    @Test
    public void aFileTheServerLacksIsReadAsEmpty() {
        // The request goes through the proxy to the local server. Its 404 for a file it lacks
        // makes the method return an empty string.
        assertEquals("", new xmlRequest().XMLUrlHttpRequest("http://dam-data.example/Db/DbSalandi/Missing.xml"));
    }
}
