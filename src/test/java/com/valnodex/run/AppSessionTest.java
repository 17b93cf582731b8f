package com.valnodex.run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import androidx.media3.common.MediaItem;
import com.valnodex.R;
import com.valnodex.player.PlaybackService;
import com.valnodex.ui.views.activity_main.MainActivity;
import com.valnodex.ui.views.activity_verification.VerificationActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's own session, as a user drives it: sign in from the launcher, tap an album of
 * the Today feed by its title, then a song of the album: PlaybackService plays it and the player
 * panel shows its title. A signed-in launch is a cold start; a link opened in another app opens a new
 * MainActivity (standard launch mode), and so does the settings' language toggle, in place of the
 * running one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // as the start command runs
public class AppSessionTest {
  /**
   * JUnit makes a new instance for each test, so each test runs its own session and server.
   */
  private final AppSession session = new AppSession();

  @Before
  public void start() throws Exception {
    session.start();
  }

  @After
  public void stop() {
    session.stop();
  }

  private MainActivity signIn() throws Exception {
    session.command("click buttonSignIn");
    session.command("type email_input demo@example.com");
    session.command("type password_input demo1234");
    session.command("click sign_in_button");
    assertTrue(session.activity() instanceof MainActivity);
    session.command("click internal_storage_btn");  // the storage-type chooser, shown over the first start
    return (MainActivity) session.activity();
  }

  @Test
  public void aSongOfAnAlbumOpenedFromTodayPlaysInTheService() throws Exception {
    MainActivity main = signIn();

    session.command("click change_items_type");  // the other feed, which has the new albums' row
    session.command("drag New albums page_title");  // the row scrolled up into sight
    session.command("click Slow Tide");
    assertEquals(R.id.albumDetailFragment, main.navController.getCurrentDestination().getId());

    session.command("click Harbour Lights");
    PlaybackService service = session.service(PlaybackService.class);
    // An empty command only settles: up to 10 of them, each 1 s of the app's time, for the player
    // to load.
    for (int i = 0; i < 10 && service.player.getCurrentMediaItem() == null; i++) session.command("");
    MediaItem playing = service.player.getCurrentMediaItem();
    // A missing item gives null here, so the assertion fails with the value shown, not a
    // NullPointerException.
    assertEquals("s5", playing == null ? null : playing.mediaId);
    assertEquals("Harbour Lights", main.getBinding().playerUi.panelHeaderTitle.getText().toString());
  }

  @Test
  public void aSignedInLaunchIsAColdStartWithOneVerificationScreen() throws Exception {
    MainActivity first = signIn();
    // launch ends with a settle; the five empty commands after it add 5 s of the app's time.
    session.command("launch");
    for (int i = 0; i < 5; i++) session.command("");  // the unverified account's prompt comes 3 s after the account is read
    assertTrue(first.isDestroyed());
    assertTrue(session.activity() instanceof VerificationActivity);
    session.command("back");
    assertTrue(session.activity() instanceof MainActivity);
    session.command("click change_items_type");
    session.command("drag New albums page_title");
    session.command("click Paper Lanterns");
    session.command("click Morning Light");  // MainActivity stopped under the prompt: its panel follows the new controller
    PlaybackService service = session.service(PlaybackService.class);
    // Up to 8 more settles for s3 to become the current item.
    for (int i = 0; i < 8 && !"s3".equals(service.player.getCurrentMediaItem().mediaId); i++) session.command("");
    MainActivity main = (MainActivity) session.activity();
    assertEquals("City of Rain", main.getBinding().playerUi.panelHeaderTitle.getText().toString());
  }

  @Test
  public void theVerificationPromptsDoNotShowAgainRowKeepsItAwayAtTheNextLaunch() throws Exception {
    signIn();
    session.command("launch");
    for (int i = 0; i < 5; i++) session.command("");
    assertTrue(session.activity() instanceof VerificationActivity);
    session.command("click Do not show again");  // the row's text, on its box: the row takes the tap
    session.command("back");
    session.command("launch");
    for (int i = 0; i < 5; i++) session.command("");
    assertTrue(session.activity() instanceof MainActivity);
  }

  @Test
  public void anAlbumLinkOpenedInAnotherAppShowsTheAlbumInANewMainActivity() throws Exception {
    MainActivity first = signIn();
    session.command("open https://links.example/sparse/open?album=al1");
    assertTrue(session.activity() instanceof MainActivity && session.activity() != first);  // standard launch mode
    // A stopped activity's lifecycle reports CREATED.
    assertEquals("CREATED", first.getLifecycle().getCurrentState().name());  // stopped under it, as Android stops a covered activity
    MainActivity main = (MainActivity) session.activity();
    assertEquals(R.id.albumDetailFragment, main.navController.getCurrentDestination().getId());
    assertEquals("Paper Lanterns", ((TextView) session.find("detail_album_title")).getText().toString());
  }

  @Test
  public void theSettingsLanguageToggleLeavesOneMainActivityInTheNewLanguage() throws Exception {
    // The expected language is whichever of en and fa is not current.
    String language = signIn().getAppPreference().getAppLanguage().equals("en") ? "fa" : "en";
    session.command("click main_nav_library");
    session.command("click library_setting");
    session.command("click changeLanguage");
    List<String> running = new ArrayList<>();
    // The language of each MainActivity left in the task: exactly one must remain, in the new
    // language.
    for (Activity a : session.task()) if (a instanceof MainActivity) running.add(a.getResources().getConfiguration().getLocales().get(0).getLanguage());
    assertEquals(List.of(language), running);
  }
}
