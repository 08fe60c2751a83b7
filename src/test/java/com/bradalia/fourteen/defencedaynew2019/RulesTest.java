/*
 * Tests the branches the jobs depend on: the order in which Back is handled, the playlist wrapping
 * at its ends, controls ignored while paused, the offline path and the premium path. It reuses
 * JobsTest's setup and helpers, so each test starts unpaid and with 60-second sounds. Ad behaviour
 * is checked through the messages logged under the tag Ads_, which ShadowLog records and
 * ShadowLog.reset clears.
 */
package com.bradalia.fourteen.defencedaynew2019;

import static com.bradalia.fourteen.defencedaynew2019.JobsTest.click;
import static com.bradalia.fourteen.defencedaynew2019.JobsTest.idleFor;
import static com.bradalia.fourteen.defencedaynew2019.JobsTest.image;
import static com.bradalia.fourteen.defencedaynew2019.JobsTest.openSong;
import static com.bradalia.fourteen.defencedaynew2019.JobsTest.shown;
import static com.bradalia.fourteen.defencedaynew2019.JobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** The rules and branches that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Before
    public void host() {
        new JobsTest().host();
    }

    /**
     * Messages logged under Ads_ since the last reset; contains matches only the exact text.
     */
    static List<String> adLog() {
        return ShadowLog.getLogsForTag("Ads_").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Requires home to show the list: Back there opens the exit dialog. With no ads, the loading
     * text stays and the dialog's ad card is gone.
     */
    static void assertNoAds(MainActivityTimTim home) {
        assertEquals("Ad is loading…", ((TextView) home.findViewById(R.id.adIsLoading)).getText().toString());
        home.onBackPressed();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.nativeAdCardView).getVisibility());
    }

    @Test
    public void back_closesDrawerFirstAndShowsInterstitialOnEveryOtherPress() throws ClassNotFoundException {
        MainActivityTimTim home = JobsTest.home();
        openSong(home, 0);
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        drawer.openDrawer(Gravity.START);
        JobsTest.settle(drawer);
        // With the drawer open, the first Back only closes it and the player stays.
        home.onBackPressed();
        JobsTest.settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertEquals(R.id.seekBar, shown(home).getView().findViewById(R.id.seekBar).getId());

        // The next Back shows an interstitial; the stub's dismissal runs on idleFor(0), and only
        // then is the list back.
        home.onBackPressed();
        assertTrue(adLog().contains("Interstitial Shown."));
        idleFor(0);
        assertEquals(R.id.tarcks_rv, shown(home).getView().getId());
        assertTrue(adLog().contains("Interstitial Closed."));

        openSong(home, 0);
        // Clearing the log makes the next checks see only new messages: this Back shows no ad, and
        // the one after it shows one again.
        ShadowLog.reset();
        home.onBackPressed();
        idleFor(0);
        assertEquals(R.id.tarcks_rv, shown(home).getView().getId());
        assertFalse(adLog().contains("Interstitial Shown."));

        openSong(home, 0);
        home.onBackPressed();
        assertTrue(adLog().contains("Interstitial Shown."));
    }

    @Test
    public void nextAndPrevious_wrapAtBothEndsAndEachSongEnds() throws ClassNotFoundException {
        View player = openSong(JobsTest.home(), 20);
        // Next at the last song, then previous at the first: each song is played to its end and
        // then started again.
        int[][] steps = {{R.id.next, 0, R.raw.national_anthem}, {R.id.previous, 20, R.raw.ayemardemujahid}};
        for (int[] step : steps) {
            click(player, step[0]);
            assertEquals(step[1], AppTimTim.position_rv);
            assertEquals(step[2], AppTimTim.resourceId);
            click(player, R.id.play_pause);
            idleFor(JobsTest.DURATION);
            assertEquals(R.drawable.play_button, image(player));
            click(player, R.id.play_pause);
            assertEquals(R.drawable.pause_button, image(player));
        }
    }

    @Test
    public void forwardAndBackward_areIgnoredWhilePaused() throws ClassNotFoundException {
        View player = openSong(JobsTest.home(), 0);
        SeekBar seekBar = player.findViewById(R.id.seekBar);
        click(player, R.id.play_pause);
        idleFor(10_000);
        click(player, R.id.play_pause);
        int paused = seekBar.getProgress();
        // Both skips are made while paused, then a second passes: the progress must stay where the
        // pause left it.
        click(player, R.id.forward);
        click(player, R.id.backward);
        idleFor(1000);
        assertEquals(paused, seekBar.getProgress());
    }

    @Test
    public void offline_splashGoesHomeAtOnceAndNoAdShows() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network the stub ad requests fail, the splash starts home during setup
        // without waiting, and home gets no ads.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivityTimTim.class.getName(), started().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNoAds(Robolectric.buildActivity(MainActivityTimTim.class).setup().get());
    }

    @Test
    public void premium_turnsEveryAdRequestOff() {
        // A paid user, set in test code only: without an app store nothing else can set it.
        SharedPrefUtils.getInstance(RuntimeEnvironment.getApplication()).setPremium(true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A paid user gets a plain two-second splash: nothing has started at 1900 ms, and home
        // starts at 2000.
        idleFor(1900);
        assertNull(started());
        idleFor(100);
        assertEquals(MainActivityTimTim.class.getName(), started().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Back on the splash before the two seconds end leaves the app: home does not open later.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        left.get().onBackPressed();
        // The destroyed splash must not start home when its two seconds run out.
        left.pause().stop().destroy();
        idleFor(2000);
        assertNull(started());

        MainActivityTimTim home = Robolectric.buildActivity(MainActivityTimTim.class).setup().get();
        openSong(home, 0);
        home.onBackPressed();
        idleFor(0);
        assertEquals(R.id.tarcks_rv, shown(home).getView().getId());
        // When leaving the player, no interstitial is requested or shown, and no native ad loads.
        assertFalse(adLog().contains("Interstitial Load Request Sent."));
        assertFalse(adLog().contains("Interstitial Shown."));
        assertNoAds(home);
    }
}
