package com.valnodex.run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.MediaItem;
import com.valnodex.R;
import com.valnodex.player.PlaybackService;
import com.valnodex.ui.views.activity_main.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command's own session, as a user drives it: sign in from the launcher, tap an album of
 * the Today feed by its title, then a song of the album: PlaybackService plays it and the player
 * panel shows its title.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSessionTest {
  private final AppSession session = new AppSession();

  @Before
  public void start() throws Exception {
    session.start();
  }

  @After
  public void stop() {
    session.stop();
  }

  @Test
  public void aSongOfAnAlbumOpenedFromTodayPlaysInTheService() throws Exception {
    session.command("click buttonSignIn");
    session.command("type email_input demo@example.com");
    session.command("type password_input demo1234");
    session.command("click sign_in_button");
    assertTrue(session.activity() instanceof MainActivity);
    MainActivity main = (MainActivity) session.activity();
    session.command("click internal_storage_btn");  // the storage-type chooser, shown over the first start

    session.command("click change_items_type");  // the other feed, which has the new albums' row
    session.command("click Slow Tide");
    assertEquals(R.id.albumDetailFragment, main.navController.getCurrentDestination().getId());

    session.command("click Harbour Lights");
    PlaybackService service = session.service(PlaybackService.class);
    for (int i = 0; i < 10 && service.player.getCurrentMediaItem() == null; i++) session.command("");
    MediaItem playing = service.player.getCurrentMediaItem();
    assertEquals("s5", playing == null ? null : playing.mediaId);
    assertEquals("Harbour Lights", main.getBinding().playerUi.panelHeaderTitle.getText().toString());
  }
}
