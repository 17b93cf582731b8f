/*
 * Runs the action picked from a song's menu, as a one-argument callback that receives a
 * SongActionDelegate.Action and acts on the song given at construction. Branches reach into the
 * activity for its player panel, connectivity observer, view model and launchers. Each branch
 * either works on the UI directly or starts a coroutine in the view model's or the activity's
 * scope and returns without waiting. Branches 0, 7, 8, 9 and 10 check the connectivity observer
 * first; with no connection they show the no_internet message and stop.
 */
package app.mainactivity;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.valnodex.data.local.models.song.Song;
import com.valnodex.ui.views.activity_main.MainActivity;
import com.valnodex.utils.helpers.StorageHelper;

import java.io.File;
import java.util.ArrayList;

import ui.hilt.SongActionDelegate;
import app.player.PlayerUiHandler;
import sheet.SparseBottomSheetDialogFragment;
import app.ui.fragments2.ViewBindingFragment;
import app.report.ui.VideoType;
import helpers.KeyboardHelper;
import utils.PlayerStates;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Handles song menu actions by ordinal, so reordering SongActionDelegate.Action changes which branch runs; an
 * unknown ordinal throws.
 */
public final class MenuActionHandler implements Function1 {
    /**
     * Activity whose views, view model and launchers every branch works through.
     */
    public final MainActivity activity;
    /**
     * Song captured when the handler is built; all branches except 15 act on it.
     */
    public final Song song;

    public MenuActionHandler(MainActivity mainActivity, Song song) {
        this.activity = mainActivity;
        this.song = song;
    }

    @Override
    public final Object invoke(Object obj) {
        MainActivity mainActivity = this.activity;
        // Read up front because branches 3 and 10 append to it. It is the activity's own list, so
        // entries added here stay there after this call returns.
        ArrayList<Uri> pendingUris = mainActivity.pendingUris;
        // Example: an action declared third has ordinal 2 and runs the text-share branch.
        int ordinal = ((SongActionDelegate.Action) obj).ordinal();
        Song song = this.song;
        switch (ordinal) {
            // Add to playlist: requires a connection. The player panel is hidden first when idle so the
            // height updates see the final layout.
            case 0:
                {
                    int i = MainActivity.NO_FLAGS;
                    // When offline, the message is the only effect: the panel is not touched and
                    // no download job starts.
                    if (!mainActivity.getConnectivityObserver().isConnected()) {
                        KeyboardHelper.showMessage(mainActivity, com.valnodex.R.string.no_internet);
                        break;
                    }
                    if (!PlayerStates.isActive(mainActivity.getPlayerState())) {
                        mainActivity.hidePlayerPanel();
                    }
                    mainActivity.updateBottomNavHeight();
                    mainActivity.updatePanelHeaderHeight();
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(mainActivity);
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // The picker job runs in the lifecycle scope, so it is cancelled with the
                    // activity.
                    BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DownloadSongCoroutine(mainActivity, song, null));
                    break;
                }
            case 1:
                {
                    int i = MainActivity.NO_FLAGS;
                    // Same panel and height sequence as branch 0, run before the share chooser
                    // opens.
                    if (!PlayerStates.isActive(mainActivity.getPlayerState())) {
                        mainActivity.hidePlayerPanel();
                    }
                    mainActivity.updateBottomNavHeight();
                    mainActivity.updatePanelHeaderHeight();
                    try {
                        // Subject is the title, " by ", the artists and a fixed suffix. For
                        // example, title Song A and artists B, C give "Song A by B, C - " followed
                        // by that suffix.
                        String subject = song.getTitle() + " by " + song.getArtists() + " - Sparse";
                        String songPath = song.getSongPath();
                        // The prefix test below is case-sensitive. With files dir
                        // /data/user/0/pkg/files, a song at /data/user/0/pkg/files/a.mp3 is shared
                        // from its own path; a song stored elsewhere goes through
                        // StorageHelper.resolveSongPath first.
                        String absolutePath = mainActivity.getFilesDir().getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                        Uri uri;
                        // songs stored in the app's files dir are shared directly, others through the storage path
                        if (StringsKt.startsWith(songPath, absolutePath, false)) {
                            // getUriForFile throws IllegalArgumentException when the file lies
                            // outside the paths configured for that authority. The catch below
                            // turns this into a printed stack trace, and no chooser is shown.
                            uri = FileProvider.getUriForFile(mainActivity, "com.valnodex.provider", new File(song.getSongPath()));
                            Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(...)");
                        } else {
                            String resolvedPath = StorageHelper.resolveSongPath(mainActivity, song);
                            uri = FileProvider.getUriForFile(mainActivity, "com.valnodex.provider", new File(resolvedPath));
                            Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(...)");
                        }
                        ShareCompat.IntentBuilder shareBuilder = new ShareCompat.IntentBuilder(mainActivity);
                        shareBuilder.getIntent();
                        shareBuilder.setType("audio/*");
                        shareBuilder.setStream(uri);
                        shareBuilder.setText(subject);
                        shareBuilder.startChooser();
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
            case 2:
                {
                    int i = MainActivity.NO_FLAGS;
                    if (!PlayerStates.isActive(mainActivity.getPlayerState())) {
                        mainActivity.hidePlayerPanel();
                    }
                    mainActivity.updateBottomNavHeight();
                    mainActivity.updatePanelHeaderHeight();
                    // The shared text is the title, the artists, a fixed suffix and, on a new
                    // line, a link that ends in the song id.
                    String link = "https://links.example/sparse/open?item=" + song.getSongId();
                    String text = song.getTitle() + " by " + song.getArtists() + " - Sparse\n" + link;
                    Intrinsics.checkNotNullParameter(text, "text");
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", text);
                    // createChooser always shows the picker under the share_choose_title heading,
                    // even if the user has set a default app for text.
                    mainActivity.startActivity(Intent.createChooser(intent, mainActivity.getString(com.valnodex.R.string.share_choose_title)));
                    break;
                }
            case 3:
                {
                    // Branch 3 records the song's path, parsed as a Uri, in pendingUris. It then
                    // passes the content resolver and the delete launcher to the view model's
                    // deleteSong.
                    pendingUris.add(Uri.parse(song.getSongPath()));
                    MainViewModel mainViewModel = mainActivity.getMainViewModel();
                    ContentResolver contentResolver = mainActivity.getContentResolver();
                    Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                    ActivityResultLauncher<IntentSenderRequest> launcher = mainActivity.deleteIntentSenderLauncher;
                    // If the launcher is not registered yet, this throws
                    // UninitializedPropertyAccessException before deleteSong is reached.
                    if (launcher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("deleteIntentSenderLauncher");
                        throw null;
                    }
                    mainViewModel.deleteSong(song, contentResolver, launcher);
                    break;
                }
            case 4:
                {
                    PlayerUiHandler playerController = mainActivity.playbackManager;
                    // With no playback manager yet, play-next is silently dropped.
                    if (playerController != null) {
                        playerController.addToQueueAndPlayNext(song);
                    }
                    break;
                }
            case 5:
                {
                    int i = MainActivity.NO_FLAGS;
                    mainActivity.showSongDetails(song);
                    break;
                }
            case 6:
                {
                    int i = MainActivity.NO_FLAGS;
                    mainActivity.showSongEditor(song);
                    break;
                }
            case 7:
            case 8:
                {
                    // Ordinals 7 and 8 fall into one branch, so both actions start the same
                    // ToggleLikeCoroutine in the view model's scope.
                    int i = MainActivity.NO_FLAGS;
                    if (!mainActivity.getConnectivityObserver().isConnected()) {
                        KeyboardHelper.showMessage(mainActivity, com.valnodex.R.string.no_internet);
                        break;
                    }
                    MainViewModel mainViewModel = mainActivity.getMainViewModel();
                    mainViewModel.getClass();
                    Intrinsics.checkNotNullParameter(song, "songEntity");
                    // With an empty added context the job keeps the view model scope's own
                    // dispatcher. It is tied to the view model's lifetime, not to the activity's.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleLikeCoroutine(null, song, mainViewModel));
                    break;
                }
            case 9:
                {
                    int i = MainActivity.NO_FLAGS;
                    // Unlike branch 12, this branch checks connectivity before launching.
                    if (!mainActivity.getConnectivityObserver().isConnected()) {
                        KeyboardHelper.showMessage(mainActivity, com.valnodex.R.string.no_internet);
                        break;
                    }
                    MainViewModel mainViewModel = mainActivity.getMainViewModel();
                    mainViewModel.getClass();
                    Intrinsics.checkNotNullParameter(song, "song");
                    BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddToLibraryCoroutine(null, song, mainViewModel));
                    break;
                }
            // Copy to internal: the local copy is deleted and the song downloaded again; both start without
            // waiting, so they are not ordered.
            case 10:
                {
                    if (!mainActivity.getConnectivityObserver().isConnected()) {
                        KeyboardHelper.showMessage(mainActivity, com.valnodex.R.string.no_internet);
                        break;
                    }
                    pendingUris.add(Uri.parse(song.getSongPath()));
                    MainViewModel mainViewModel = mainActivity.getMainViewModel();
                    ContentResolver contentResolver = mainActivity.getContentResolver();
                    Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                    ActivityResultLauncher<IntentSenderRequest> launcher = mainActivity.deleteIntentSenderLauncher;
                    if (launcher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("deleteIntentSenderLauncher");
                        throw null;
                    }
                    mainViewModel.deleteSong(song, contentResolver, launcher);
                    MainViewModel mainViewModel2 = mainActivity.getMainViewModel();
                    mainViewModel2.getClass();
                    CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(mainViewModel2);
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // RedownloadSongCoroutine runs on the IO dispatcher in the view model's scope,
                    // so it keeps running if the activity goes away while the delete is pending.
                    BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new RedownloadSongCoroutine(null, song, mainViewModel2));
                    break;
                }
            // If the panel shows the song, it drops its lyrics and closes the lyrics view before the
            // stored lyrics are deleted.
            case 11:
                {
                    PlayerUiHandler playerController = mainActivity.playbackManager;
                    if (playerController != null) {
                        String songId = song.getSongId();
                        Intrinsics.checkNotNullParameter(songId, "songId");
                        // areEqual accepts a null current id, which never matches a song id.
                        if (Intrinsics.areEqual(playerController.getCurrentSongId(), songId)) {
                            playerController.setCurrentLyrics(null);
                            playerController.setLyricsEnabled(true);
                        }
                    }
                    MainViewModel mainViewModel = mainActivity.getMainViewModel();
                    String songId = song.getSongId();
                    mainViewModel.getClass();
                    Intrinsics.checkNotNullParameter(songId, "songId");
                    CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(mainViewModel);
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // RemoveDownloadCoroutine runs on IO with only the song id. The panel changes
                    // above have already run on this thread before it is launched.
                    BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new RemoveDownloadCoroutine(null, mainViewModel, songId));
                    break;
                }
            case 12:
                {
                    int i = MainActivity.NO_FLAGS;
                    MainViewModel mainViewModel = mainActivity.getMainViewModel();
                    String songId = song.getSongId();
                    mainViewModel.getClass();
                    Intrinsics.checkNotNullParameter(songId, "songId");
                    // There is no connectivity check here. The job runs in the view model's scope
                    // on that scope's default dispatcher.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveFromLibraryCoroutine(null, mainViewModel, songId));
                    break;
                }
            case 13:
                {
                    int i = MainActivity.NO_FLAGS;
                    MainViewModel mainViewModel = mainActivity.getMainViewModel();
                    String songId = song.getSongId();
                    String title = song.getTitle();
                    String artists = song.getArtists();
                    String songPath = song.getSongPath();
                    mainViewModel.getClass();
                    Intrinsics.checkNotNullParameter(songId, "songId");
                    Intrinsics.checkNotNullParameter(title, "title");
                    Intrinsics.checkNotNullParameter(artists, "artists");
                    Intrinsics.checkNotNullParameter(songPath, "path");
                    CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(mainViewModel);
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // Arguments go in as view model, path, title, artists, id, matching
                    // MoveSongToExternalCoroutine's constructor. All four are Strings, so swapping
                    // title and artists would not be caught.
                    BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new MoveSongToExternalCoroutine(mainViewModel, songPath, title, artists, songId, null));
                    break;
                }
            case 14:
                {
                    int i = MainActivity.NO_FLAGS;
                    // Reports the song with VideoType.Songs as its type, along with its id, title,
                    // artists and photo.
                    mainActivity.getMainViewModel().report(song.getSongId(), VideoType.Songs, song.getTitle(), song.getArtists(), song.getPhoto());
                    break;
                }
            case 15:
                {
                    // The sheet wraps a SleepTimerHandler, which turns the chosen minutes into a
                    // session command. The sheet is shown on the activity's support fragment
                    // manager.
                    SparseBottomSheetDialogFragment bottomSheet = new ViewBindingFragment(new SleepTimerHandler(mainActivity));
                    FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    bottomSheet.show(supportFragmentManager);
                    break;
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
