/*
 * Drives the app through Robolectric the way a user would, one test per job, and holds the static
 * helpers that RulesTest imports. Each test runs host first, which resets the premium flag and
 * makes every sound report a 60-second media length, so the players the app creates have a known
 * duration. The helpers expect a fixed order: home (or an ActivityController) builds the screen,
 * openSong then taps a row, and shown, click and image read the player fragment it opened. Time
 * passes only through idleFor, which runs the main-looper tasks that the stub ad callbacks and the
 * player post.
 */
package com.bradalia.fourteen.defencedaynew2019;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** One test for each job of the app, driven as a user drives it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Length in milliseconds that every sound reports; the seek bar's maximum must equal it, and
     * idling this long plays a song to its end.
     */
    static final int DURATION = 60_000;

    @Before
    public void host() {
        // The premium flag is read through BillingUtilsIAP.isPremium, so it is set to unpaid here
        // before any screen is built; otherwise the ad assertions would have nothing to check.
        SharedPrefUtils.getInstance(RuntimeEnvironment.getApplication()).setPremium(false);
        // The host's part: every sound has media info, so that MediaPlayer.create gives a player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
    }

    /**
     * Moves the main looper's clock ahead by millis and runs each task due by then; idleFor(0)
     * runs only the tasks that are already due, such as the ad answers the stub posts.
     */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The cast holds only while the chain of activities started from the launcher ends on the home
     * screen.
     */
    static MainActivityTimTim home() throws ClassNotFoundException {
        return (MainActivityTimTim) AppStart.start();
    }

    /** Taps the song's row and returns the player's view. */
    static View openSong(MainActivityTimTim home, int position) {
        // AppStart.row scrolls the row into view first so that its view holder exists; idleFor(0)
        // then lets the fragment change run before the container is read.
        AppStart.row(home.findViewById(R.id.tarcks_rv), position).performClick();
        idleFor(0);
        return shown(home).getView();
    }

    /**
     * The fragment now in the container; tests tell the list (its view id is tarcks_rv) from the
     * player (it holds a seekBar) by its view.
     */
    static Fragment shown(MainActivityTimTim home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static void click(View player, int id) {
        player.findViewById(id).performClick();
    }

    /**
     * Resource id that the play/pause drawable was created from: pause_button while a song plays,
     * play_button while it is paused or has ended.
     */
    static int image(View player) {
        return shadowOf(((ImageView) player.findViewById(R.id.play_pause)).getDrawable()).getCreatedFromResId();
    }

    /** Runs the drawer's slide to its end, as drawing frames would. */
    static void settle(DrawerLayout drawer) {
        // Without drawn frames the drawer's slide does not move, so a second of clock time passes
        // and computeScroll then applies the scroller's end position before isDrawerOpen or the ad
        // card's visibility is checked.
        idleFor(1000);
        drawer.computeScroll();
        idleFor(0);
    }

    static void assertNear(int expected, int actual) {
        // Progress depends on when the seek bar's updater last ran, so values within 200 ms either
        // side pass: after seeking to 20000 and idling 1000, anything from 20800 to 21200 passes.
        assertTrue("expected about " + expected + " but was " + actual, Math.abs(expected - actual) <= 200);
    }

    static Intent started() {
        // Each call removes one intent from the application's queue of started activities, and
        // returns null when that queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void start_buildsPlaylistAndLaunchesSplash() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The manifest's launcher must be the splash, the application object must be AppTimTim
        // with its 21-song playlist, and a fresh install is unpaid.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppTimTim);
        assertEquals(21, AppTimTim.tracksDataList.tracksList.size());
        assertFalse(BillingUtilsIAP.isPremium());
    }

    @Test
    public void splash_showsAppOpenAdThenOpensHome() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the ad callbacks posted during setup; only after them does the splash start home
        // and finish.
        idleFor(0);
        assertEquals(MainActivityTimTim.class.getName(), started().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void home_listsSongsAndShowsNativeAdOutsideTheDrawer() throws ClassNotFoundException {
        MainActivityTimTim home = home();
        // Names taken from the playlist in order, so any change in the list's order or count fails
        // the comparison.
        String[] names = new String[21];
        for (int i = 0; i < names.length; i++) {
            names[i] = AppTimTim.tracksDataList.tracksList.get(i).getName();
        }
        assertArrayEquals(names, AppStart.rows(home.findViewById(R.id.tarcks_rv)));
        assertEquals(home.getString(R.string.app_name), home.getSupportActionBar().getTitle());
        assertNotNull(((Toolbar) home.findViewById(R.id.toolbar)).getNavigationIcon());
        View card = home.findViewById(R.id.adViewCardView);
        // The first visible line of the ad card is the native ad's text, which carries the
        // native_advance unit id.
        assertEquals("Test ad of unit " + home.getString(R.string.native_advance), AppStart.text(card).split("\n")[0]);
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        // Opening the drawer must hide the native ad card, and closing it must show the card
        // again.
        drawer.openDrawer(Gravity.START);
        settle(drawer);
        assertEquals(View.GONE, card.getVisibility());
        drawer.closeDrawer(Gravity.START);
        settle(drawer);
        assertEquals(View.VISIBLE, card.getVisibility());
    }

    @Test
    public void row_opensThatSongsPlayer() throws ClassNotFoundException {
        MainActivityTimTim home = home();
        View player = openSong(home, 3);
        assertTrue(player.findViewById(R.id.seekBar) instanceof SeekBar);
        // The list was put on the back stack under the name AllFragment, which is what lets Back
        // return to it.
        assertEquals("AllFragment", home.getSupportFragmentManager().getBackStackEntryAt(0).getName());
        // The chosen position and its raw resource are kept in AppTimTim's static fields: row 3
        // maps to laal_mere_ki_jawani.
        assertEquals(3, AppTimTim.position_rv);
        assertEquals(R.raw.laal_mere_ki_jawani, AppTimTim.resourceId);
        // Turning the device recreates the screen with the player in it.
        ActivityController<MainActivityTimTim> turned = Robolectric.buildActivity(MainActivityTimTim.class).setup();
        openSong(turned.get(), 3);
        turned.recreate();
        idleFor(0);
        assertNotNull(shown(turned.get()).getView());
    }

    @Test
    public void player_playsPausesSeeksSkipsAndEnds() throws ClassNotFoundException {
        View player = openSong(home(), 0);
        SeekBar seekBar = player.findViewById(R.id.seekBar);
        // Worked positions: play at 0, then 1000 ms later about 1000; a user drag to 20000, then
        // 1000 ms later about 21000; forward adds 5000 (about 26000) and backward takes 5000 off
        // again.
        click(player, R.id.play_pause);
        assertEquals(R.drawable.pause_button, image(player));
        assertEquals(DURATION, seekBar.getMax());
        idleFor(1000);
        assertNear(1000, seekBar.getProgress());
        // A drag is sent with fromUser true, so the listener is called directly, as the seek bar
        // would call it.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 20_000, true);
        idleFor(1000);
        assertNear(21_000, seekBar.getProgress());
        click(player, R.id.forward);
        idleFor(0);
        int skipped = seekBar.getProgress();
        assertNear(26_000, skipped);
        click(player, R.id.backward);
        idleFor(0);
        assertNear(skipped - 5000, seekBar.getProgress());
        click(player, R.id.play_pause);
        assertEquals(R.drawable.play_button, image(player));
        click(player, R.id.play_pause);
        // Resuming and idling a whole DURATION runs past the end, so the completed song must show
        // the play icon again.
        idleFor(DURATION);
        assertEquals(R.drawable.play_button, image(player));
    }

    @Test
    public void nextAndPrevious_prepareTheNeighbouringSong() throws ClassNotFoundException {
        View player = openSong(home(), 5);
        // From row 5, next gives 6 and two previous steps give 4; each step sets the resource, and
        // play/pause then starts the song that was prepared.
        click(player, R.id.next);
        assertEquals(6, AppTimTim.position_rv);
        assertEquals(R.raw.tu_salamat_watan, AppTimTim.resourceId);
        click(player, R.id.previous);
        click(player, R.id.previous);
        assertEquals(4, AppTimTim.position_rv);
        assertEquals(R.raw.yaroo_mera_yaar_na_raha, AppTimTim.resourceId);
        click(player, R.id.play_pause);
        assertEquals(R.drawable.pause_button, image(player));
    }

    @Test
    public void back_returnsToListThenAsksBeforeExit() throws ClassNotFoundException {
        MainActivityTimTim home = home();
        openSong(home, 0);
        // The first Back on the player returns to the list; the next Back on the list opens the
        // exit dialog, whose native ad is shown.
        home.onBackPressed();
        idleFor(0);
        assertEquals(R.id.tarcks_rv, shown(home).getView().getId());
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View adCard = dialog.findViewById(R.id.nativeAdCardView);
        assertEquals(View.VISIBLE, adCard.getVisibility());
        assertTrue(AppStart.text(adCard).startsWith("Test ad of unit"));
        // No closes the dialog and keeps the app open; a third Back followed by Yes finishes the
        // activity.
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void drawerLinks_shareRateMoreAndPrivacyThenClose() throws ClassNotFoundException {
        MainActivityTimTim home = home();
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        NavigationView navigation = home.findViewById(R.id.nav_menu_main);
        String packageName = home.getPackageName();
        drawer.openDrawer(Gravity.START);
        settle(drawer);
        navigation.getMenu().performIdentifierAction(R.id.nav_item_one, 0);
        // Share starts a chooser, so the send intent is taken from the chooser's EXTRA_INTENT;
        // picking any item also closes the drawer.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(packageName, share.getStringExtra(Intent.EXTRA_TEXT));
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        navigation.getMenu().performIdentifierAction(R.id.nav_item_two, 0);
        // Rate opens the store page built from the package name; the next two items start plain
        // view intents.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName), started().getData());
        navigation.getMenu().performIdentifierAction(R.id.nav_item_three, 0);
        assertEquals(Intent.ACTION_VIEW, started().getAction());
        navigation.getMenu().performIdentifierAction(R.id.nav_item_four, 0);
        assertEquals(Intent.ACTION_VIEW, started().getAction());
    }

    @Test
    public void removeAds_withNoStoreStaysUnpaidWithAds() throws ClassNotFoundException {
        MainActivityTimTim home = home();
        // Billing has no store to reach here, so no PURCHASED purchase arrives, isPremium stays
        // false and ads keep loading on home and on the splash.
        assertTrue(shadowOf(home).clickMenuItem(R.id.removeAds));
        idleFor(0);
        assertFalse(BillingUtilsIAP.isPremium());
        assertTrue(AppStart.text(home.findViewById(R.id.adViewCardView)).startsWith("Test ad of unit"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        idleFor(0);
        assertEquals(MainActivityTimTim.class.getName(), started().getComponent().getClassName());
    }
}
