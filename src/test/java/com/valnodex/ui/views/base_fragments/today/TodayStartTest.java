/*
 * Runs the app from sign-in into MainActivity and checks what the Today screen in the nav host
 * lists from the test server. Each test first calls signIn, which fills in AuthActivity's form and
 * returns the Intent it starts; MainActivity is then launched with that Intent. waitForTexts
 * repeatedly idles the looper, lays out the recycler view at a fixed size and collects every
 * TextView's text, so the assertions see what the bound rows show. The tests cover the default
 * home, switching the home type, re-creation with the server stopped, and playing a song from a
 * banner.
 */
package com.valnodex.ui.views.base_fragments.today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import app.repository.TestApp;
import com.valnodex.BaseApplication;
import com.valnodex.player.PlaybackService;
import com.valnodex.R;
import com.valnodex.ui.views.activity_auth.AuthActivity;
import com.valnodex.ui.views.activity_main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/**
 * A signed-in start opens the Today screen in MainActivity's nav host, and it lists the home items
 * the server has for the user's country (Iran by default: "Top songs" and "Playlists").
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TodayStartTest {
    @Rule
    public final TestApp testApp = new TestApp(false, true);
    /**
     * Kept from setup so the banner test can read the player's current media item.
     */
    private PlaybackService service;

    @Before
    public void addAccount() {
        // The server knows this account before sign-in, and signIn types the same credentials.
        testApp.getServer().addAccount("demo@example.com", "demo1234");
        // MainActivity binds the player service as the app does.
        service = testApp.playerService();
    }

    private Intent signIn() throws Exception {
        AuthActivity auth = testApp.launch(AuthActivity.class);
        // This button only opens the sign-in form. Idling lets the form appear before its fields
        // are looked up.
        auth.findViewById(R.id.buttonSignIn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View form = auth.findViewById(R.id.email_input).getRootView();
        ((EditText) form.findViewById(R.id.email_input)).setText("demo@example.com");
        ((EditText) form.findViewById(R.id.password_input)).setText("demo1234");
        form.findViewById(R.id.sign_in_button).performClick();
        Intent started = null;
        // Polls for up to 100 rounds of 50 ms for the Intent AuthActivity starts once the login
        // answer arrives. getNextStartedActivity removes the Intent it returns, so the loop stops
        // at the first one.
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            started = shadowOf(auth).getNextStartedActivity();
        }
        assertNotNull("MainActivity started after sign-in", started);
        return started;
    }

    /**
     * Collects texts depth-first, with a view's own text before its children's. Views that are
     * neither TextView nor ViewGroup add nothing.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The Today screen in the nav host once it shows all the given texts (or after 5 s). */
    private static List<String> waitForTexts(MainActivity main, String... expected) throws Exception {
        List<String> shown = new ArrayList<>();
        // Stops as soon as every expected text is present. After 100 rounds it returns whatever
        // was seen last, so callers assert on the returned list.
        for (int i = 0; i < 100 && !shown.containsAll(java.util.Arrays.asList(expected)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            // The fragment is looked up again each round, so after re-creation the new fragment's
            // list is the one read.
            View list = today(main).getBinding().todayRecyclerView;
            // A RecyclerView only creates and binds rows once it has a size. Measuring and laying
            // it out at 1080 by 4000 gives it room for the rows whose texts are checked.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            // Cleared each round so that texts from an earlier layout don't linger in the result.
            shown.clear();
            texts(list, shown);
        }
        return shown;
    }

    private static TodayFragment today(MainActivity main) {
        // Expects R.id.content_view to hold a NavHostFragment; its primary navigation fragment is
        // the screen currently shown.
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_view);
        TodayFragment today = (TodayFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull("Today is the start destination", today);
        return today;
    }

    @Test
    public void signedInStartShowsTodaysItems() throws Exception {
        MainActivity main = testApp.launch(MainActivity.class, signIn());
        // Night Drive is also waited for, so the playlist row is bound before the assertions run.
        List<String> shown = waitForTexts(main, "Top songs", "Northbound", "Playlists", "Night Drive");
        assertTrue("section titles shown: " + shown, shown.contains("Top songs") && shown.contains("Playlists"));
        assertTrue("songs of the section shown: " + shown, shown.contains("Northbound") && shown.contains("Paper Lanterns"));
        assertTrue("playlist shown: " + shown, shown.contains("Night Drive"));
    }

    /** The change-type button flips the home from Iran to World, stores it, and lists World's items. */
    @Test
    public void changeTypeSwitchesToTheWorldHome() throws Exception {
        MainActivity main = testApp.launch(MainActivity.class, signIn());
        waitForTexts(main, "Top songs", "Northbound");
        // Iran's items are loaded first so the click acts on a screen that has already shown the
        // default home.
        today(main).getBinding().changeItemsType.performClick();
        List<String> shown = waitForTexts(main, "New songs", "New albums");
        assertTrue("World's sections shown: " + shown, shown.contains("New songs") && shown.contains("New albums") && !shown.contains("Top songs"));
        // The choice is stored as the text World under the isIran key in app_preferences.
        assertEquals("World", main.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getString("isIran", null));
    }

    /** A re-created screen keeps the items its view model holds and shows them again (no refetch needed). */
    @Test
    public void recreatedScreenShowsTheHeldItemsAgain() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> controller = testApp.controller(MainActivity.class, signIn());
        waitForTexts(controller.get(), "Top songs", "Northbound");
        TodayFragment before = today(controller.get());
        // With the server stopped, anything shown after recreate can only come from what the view
        // model held.
        testApp.getServer().stop();
        controller.recreate();
        TodayFragment after = today(controller.get());
        List<String> shown = waitForTexts(controller.get(), "Top songs", "Northbound");
        // Reference inequality shows the fragment was created anew rather than reused.
        assertTrue("a new fragment", before != after);
        assertTrue("held items shown again: " + shown, shown.contains("Top songs") && shown.contains("Northbound"));
    }

    /** The World home's song banner ("Morning Light") plays its song in PlaybackService, and the panel shows it with its artist. */
    @Test
    public void theSongBannerPlaysItsSong() throws Exception {
        MainActivity main = testApp.launch(MainActivity.class, signIn());
        waitForTexts(main, "Top songs", "Northbound");
        today(main).getBinding().changeItemsType.performClick();
        waitForTexts(main, "New songs", "Morning Light");
        View banner = null;
        ArrayList<View> titles = new ArrayList<>();
        today(main).getBinding().todayRecyclerView.findViewsWithText(titles, "Morning Light", View.FIND_VIEWS_WITH_TEXT);
        // Several views may show the same title; only the one with the banner_title id is the
        // banner's.
        for (View title : titles) if (title.getId() == R.id.banner_title) banner = title;
        assertNotNull("the song banner shows: " + titles, banner);
        while (!banner.hasOnClickListeners()) banner = (View) banner.getParent();
        banner.performClick();
        // Waits for both the player's item and the panel's artist text, since the panel can update
        // after the player does.
        testApp.idleUntil(() -> service.player.getCurrentMediaItem() != null && main.getBinding().playerUi.panelHeaderArtist.getText().length() > 0);
        assertEquals("s1", service.player.getCurrentMediaItem().mediaId);
        assertEquals("Morning Light", main.getBinding().playerUi.panelHeaderTitle.getText().toString());
        assertEquals("Lina Marlow", main.getBinding().playerUi.panelHeaderArtist.getText().toString());
    }
}
