/*
 * Constraint-layout view for a song list that reacts to song repository and playback callbacks.
 * Repository and download events are posted as runnables through the binding, not applied inside
 * the callback. Playback, queue and deletion requests go to mainViewModel. binding and
 * mainViewModel must be set before any of these callbacks, because a null one ends in an
 * exception. The view saves a scroll position across window detach and attach. When a child view
 * is removed, it passes its own tag to the download repository and to cancelSongDownload.
 */
package app.ui.songs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import app.artist.PlayAllAudioAction;
import app.core.AppFonts;
import app.download.DownloadListenerHub;
import app.listeners.SongPlaybackCallbacks;
import app.mainactivity.MainViewModel;
import app.media2.NetworkHelper;
import app.playback.events.PlayerAction;
import app.repository.SongRepository;
import screentime.AnalyticsEvent;
import app.songlist.SongsAdapter;
import app.ui.binding.HomeSongsBinding;

import com.valnodex.R;
import com.valnodex.data.local.models.song.Song;
import com.valnodex.data.local.models.song.SongDownloadInfo;
import com.valnodex.utils.AppPreference;

import java.util.ArrayList;
import java.util.List;

import lk.Intrinsics;
import m3.a2_2;
import sh.KeyboardHelper;

@SuppressLint({"ViewConstructor"})
public final class SongListView extends ConstraintLayout implements SongRepository.Listener, SongPlaybackCallbacks {
    public HomeSongsBinding binding;
    public GridLayoutManager layoutManager;
    public MainViewModel mainViewModel;
    // Saved in onDetachedFromWindow and reapplied in onAttachedToWindow; a value of 0 means
    // nothing is reapplied.
    public int scrollPosition;
    public SongsAdapter adapter;
    // Set through setSomeSongLoading and returned unchanged by isQueueEmpty.
    public boolean someSongLoading;

    public final String listTag;
    public final AnalyticsEvent playbackSource;
    public final PlayAllAudioAction internetCheck;
    public final String tag;
    public final DownloadListenerHub downloadHandler;
    public final ArrayList<Song> songs;
    public final AppPreference preferences;
    public final AppFonts downloadCallbacks;
    public final NetworkHelper connectivity;

    public SongListView(FragmentActivity activity, String listTag, ArrayList<Song> songs, NetworkHelper networkHelper, AppPreference appPreference, DownloadListenerHub downloadHandler, AppFonts downloadCallbacks, AnalyticsEvent analyticsEvent, PlayAllAudioAction playAllAudioAction) {
        super(activity);
        Intrinsics.e(downloadHandler, "fetchDownloadHandler");
        this.listTag = listTag;
        this.songs = songs;
        this.connectivity = networkHelper;
        this.preferences = appPreference;
        this.downloadHandler = downloadHandler;
        this.downloadCallbacks = downloadCallbacks;
        this.playbackSource = analyticsEvent;
        this.internetCheck = playAllAudioAction;
        // Joins the current time in milliseconds with this view's toString. The result is the key
        // that onViewRemoved later passes to the download calls.
        this.tag = System.currentTimeMillis() + "_" + this;
    }

    @Override
    public final void onSongAdded(Song song) {
        Intrinsics.e(song, "song");
        HomeSongsBinding homeSongsBinding = this.binding;
        if (homeSongsBinding != null) {
            // The new song is handed to a posted SongAddedRunnable, so it is applied after this
            // callback returns.
            homeSongsBinding.b.post(new SongAddedRunnable(this, song));
        } else {
            Intrinsics.j("binding");
            throw null;
        }
    }

    @Override
    public final void onSongRemoved(Song song) {
    }

    @Override
    public final void onSongDeleted(String songId) {
        HomeSongsBinding homeSongsBinding = this.binding;
        if (homeSongsBinding != null) {
            // Posts an a2_2 built from 1, this view and the song id, rather than acting inside the
            // callback.
            homeSongsBinding.b.post(new a2_2(1, this, songId));
        } else {
            Intrinsics.j("binding");
            throw null;
        }
    }

    @Override
    public final boolean isQueueEmpty() {
        return this.someSongLoading;
    }

    @Override
    public final void onPositionChanged(int i) {
    }

    @Override
    public final boolean isSongDownloaded(Song song) {
        Intrinsics.e(song, "song");
        // Three outcomes. If internetCheck yields false, it returns false. If connectivity.d() is
        // true, it emits OnPlaySong and returns true. Otherwise it passes the no_internet text to
        // KeyboardHelper.f and returns false.
        if (!((Boolean) this.internetCheck.invoke()).booleanValue()) {
            return false;
        }
        if (this.connectivity.d()) {
            MainViewModel mainViewModel2 = this.mainViewModel;
            if (mainViewModel2 != null) {
                mainViewModel2.emitEvent(new PlayerAction.OnPlaySong(song));
                return true;
            }
            Intrinsics.j("mainViewModel");
            throw null;
        }
        Context context = getContext();
        Intrinsics.d(context, "getContext(...)");
        String string = getContext().getString(R.string.no_internet);
        Intrinsics.d(string, "getString(...)");
        KeyboardHelper.f(context, string);
        return false;
    }

    @Override
    public final void onSongSelected(Song song) {
    }

    @Override
    public final void onSongPlayed(Song song) {
        Intrinsics.e(song, "song");
        MainViewModel mainViewModel2 = this.mainViewModel;
        if (mainViewModel2 != null) {
            mainViewModel2.deleteSongFiles(song.getSongId());
        } else {
            Intrinsics.j("mainViewModel");
            throw null;
        }
    }

    @Override
    public final void setQueue(List<Song> list, int i) {
        Intrinsics.e(list, "list");
        // A negative start index is ignored. Otherwise the list is played from index i, tagged
        // with playbackSource, with the last flag fixed to false.
        if (i < 0) {
            return;
        }
        MainViewModel mainViewModel2 = this.mainViewModel;
        if (mainViewModel2 != null) {
            mainViewModel2.playSongs(list, i, this.playbackSource, false);
        } else {
            Intrinsics.j("mainViewModel");
            throw null;
        }
    }

    @Override
    public final void onSongAdded2(Song song) {
        Intrinsics.e(song, "song");
        MainViewModel mainViewModel2 = this.mainViewModel;
        if (mainViewModel2 != null) {
            mainViewModel2.emitEvent(new PlayerAction.OnQueueSong(song));
        } else {
            Intrinsics.j("mainViewModel");
            throw null;
        }
    }

    @Override
    public final void onSongFieldChanged(String songId, String path) {
        Intrinsics.e(songId, "songId");
        Intrinsics.e(path, "path");
        HomeSongsBinding homeSongsBinding = this.binding;
        if (homeSongsBinding != null) {
            // Both strings go to a posted SongPathRunnable, so the path change is applied after
            // this callback.
            homeSongsBinding.b.post(new SongPathRunnable(this, songId, path));
        } else {
            Intrinsics.j("binding");
            throw null;
        }
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        GridLayoutManager gridLayoutManager = this.layoutManager;
        if (gridLayoutManager != null) {
            int position = this.scrollPosition;
            // A saved position of 0 skips the y0 call; any other value is handed back to the
            // layout manager.
            if (position != 0) {
                gridLayoutManager.y0(position);
            }
        }
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(this);
        if (owner != null) {
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(owner);
            if (lifecycleScope != null) {
                // Work starts only when a lifecycle owner is found in the view tree. The block
                // runs in that owner's lifecycle scope, so it ends with that lifecycle.
                ja.a_2.f(lifecycleScope, null, new SongListAttachBlock(this, null), 3);
            }
        }
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        GridLayoutManager gridLayoutManager = this.layoutManager;
        if (gridLayoutManager != null) {
            if (gridLayoutManager == null) {
                Intrinsics.j("mLayoutManager");
                throw null;
            }
            // Stores W0() plus 2 for the next attach, before the superclass detaches. Example: if
            // W0 returns 10, then 12 is saved.
            this.scrollPosition = gridLayoutManager.W0() + 2;
        }
        super.onDetachedFromWindow();
    }

    @Override // android.view.ViewGroup
    public final void onViewRemoved(View view) {
        MainViewModel mainViewModel2 = this.mainViewModel;
        if (mainViewModel2 == null) {
            Intrinsics.j("mainViewModel");
            throw null;
        }
        String str = this.tag;
        Intrinsics.e(str, "tag");
        // Both download calls receive the tag built in the constructor, which is the same string
        // for the whole life of this view.
        mainViewModel2.downloadRepository.w(str);
        MainViewModel mainViewModel3 = this.mainViewModel;
        if (mainViewModel3 == null) {
            Intrinsics.j("mainViewModel");
            throw null;
        }
        mainViewModel3.cancelSongDownload(str);
        super.onViewRemoved(view);
    }

    @Override
    public final void onDownloadInfoChanged(SongDownloadInfo info) {
        Intrinsics.e(info, "info");
        HomeSongsBinding homeSongsBinding = this.binding;
        if (homeSongsBinding == null) {
            Intrinsics.j("binding");
            throw null;
        }
        // The download info is applied through a posted DownloadInfoRunnable, not inside this
        // callback.
        homeSongsBinding.b.post(new DownloadInfoRunnable(this, info));
    }

    @Override
    public void setSomeSongLoading(boolean z) {
        this.someSongLoading = z;
    }

    @Override
    public final void onRefresh() {
        MainViewModel mainViewModel2 = this.mainViewModel;
        if (mainViewModel2 == null) {
            Intrinsics.j("mainViewModel");
            throw null;
        }
        // Passes this view's own songs list together with a FragmentInjector built on this view.
        mainViewModel2.processSongList(this.songs, new FragmentInjector(this));
    }
}
