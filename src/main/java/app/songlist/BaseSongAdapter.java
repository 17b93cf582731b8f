/*
 * Keeps a RecyclerView's song rows in step with download, loading and selection events. Each
 * song's row state is held twice: on the Song objects in the synchronized songs list, and in a
 * SongSetting per song id in settingsById. Most handlers update both copies and then notify only
 * the changed row with the "update" payload. Handlers find a row by matching song ids while
 * holding the lock on songs, and playingIndex and loadingIndex cache a found position. After
 * changes that can alter stream or download state, hasUnstreamedSongs() is recomputed into the
 * field of the same name, which subclasses and click listeners read.
 */
package app.songlist;

import androidx.recyclerview.widget.RecyclerView;

import com.valnodex.data.local.models.song.Song;
import com.valnodex.data.local.models.song.SongDownloadInfo;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.SongDownloadCallbacks;
import app.listeners.SongPlaybackCallbacks;

import app.model2.SongSetting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseSongAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> implements SongDownloadCallbacks {
    /**
     * Chooses the view type: getItemViewType returns 0 when this is true and 1 otherwise.
     */
    public final boolean compact;
    /**
     * Cached result of hasUnstreamedSongs(). It starts true and is refreshed after adds, list
     * replacement, path changes and completed downloads.
     */
    public boolean hasUnstreamedSongs;
    public final SongPlaybackCallbacks listener;
    /**
     * Row found by onDownloadResult, with -1 meaning no row; that method sets it back to -1 before
     * it returns.
     */
    public int loadingIndex;
    /**
     * Row of the song whose progress onDownloadStatus last reported, or -1 when unknown. It is
     * reset to -1 once progress reaches 100.
     */
    public int playingIndex;
    public boolean ready;

    /**
     * Songs chosen in selection mode; toggleSelectAll compares its size with the songs list to
     * decide whether to select all or clear all.
     */
    public final ArrayList<Song> selectedSongs;
    public boolean selectionMode;

    /**
     * A synchronized list still needs an explicit lock for iteration and for lookups of several
     * steps, because the wrapper guards only single calls; every method here that does more than
     * one access locks on it.
     */
    public final List<Song> songs;

    /**
     * Per-song row state keyed by song id. It lets setSongList carry the state over to new Song
     * objects unless resetSettings is true.
     */
    public final ConcurrentHashMap<String, SongSetting> settingsById;

    public BaseSongAdapter(SongPlaybackCallbacks listener, boolean compact) {
        super();
        this.listener = listener;
        this.compact = compact;
        this.selectedSongs = new ArrayList<>();
        List synchronizedList = Collections.synchronizedList(new ArrayList());
        this.songs = synchronizedList;
        this.settingsById = new ConcurrentHashMap<>();
        // -1 marks both cached indexes as empty before any event arrives.
        this.playingIndex = -1;
        this.loadingIndex = -1;
        this.hasUnstreamedSongs = true;
        this.ready = true;
    }

    @Override
    public final void onDownloadProgress(SongDownloadInfo info) {
        Song song;
        SongSetting songSetting = settingsById.get(info.getSongId());
        if (songSetting != null) {
            songSetting.isDownloaded = info.isDownloaded();
            songSetting.isDownloading = false;
        }
        synchronized (songs) {
            int size = songs.size();
            int i = 0;
            while (true) {
                if (i >= size) {
                    break;
                }
                song = songs.get(i);
                if (Intrinsics.areEqual(song.getSongId(), info.getSongId())) {
                    String path = info.getPath();
                    song.setDownloaded(info.isDownloaded());
                    song.setSongPath(path);
                    song.setDownloading(false);
                    // Writes back the same object. The redraw comes from the "update" payload,
                    // which SongsAdapter handles by rebinding only the status views.
                    songs.set(i, song);
                    notifyItemChanged(i, "update");
                    break;
                }
                i++;
            }
        }
        // The downloaded state may have changed, so the cached flag is recomputed.
        this.hasUnstreamedSongs = hasUnstreamedSongs();
    }

    @Override
    public final void onSongDownloadEnded(String songId) {
        Object obj;
        synchronized (songs) {
            Iterator<Song> it = songs.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                } else {
                    obj = it.next();
                    if (Intrinsics.areEqual(((Song) obj).getSongId(), songId)) {
                        break;
                    }
                }
            }
            Song song = (Song) obj;
            if (song != null) {
                SongSetting songSetting = settingsById.get(song.getSongId());
                if (songSetting != null) {
                    songSetting.isDownloading = false;
                }
                song.setDownloading(false);
                notifyItemChanged(songs.indexOf(song), "update");
            }
        }
    }

    @Override
    public final void onDownloadStatus(int progress, String songId) {
        int index = this.playingIndex;
        // An index past the end of a list that has shrunk is dropped before it can reach get.
        if (index >= this.songs.size()) {
            index = -1;
        }
        this.playingIndex = index;
        Song song = null;
        SongSetting songSetting = settingsById.get(songId);
        if (songSetting != null) {
            songSetting.isDownloading = true;
            songSetting.progress = progress;
        }
        synchronized (this.songs) {
            // The cached row must still hold this song; otherwise the cache is cleared and the
            // search below runs.
            if (this.playingIndex != -1 && !Intrinsics.areEqual(this.songs.get(this.playingIndex).getSongId(), songId)) {
                this.playingIndex = -1;
            }
            if (this.playingIndex == -1) {
                Iterator<Song> it = this.songs.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Song next = it.next();
                    if (Intrinsics.areEqual(next.getSongId(), songId)) {
                        song = next;
                        break;
                    }
                }
                if (song != null) {
                    // The cache stays -1 when no row has the id, so only the setting receives the
                    // progress.
                    this.playingIndex = this.songs.indexOf(song);
                }
                int foundIndex = this.playingIndex;
                if (foundIndex != -1) {
                    Song found = this.songs.get(foundIndex);
                    if (Intrinsics.areEqual(found.getSongId(), songId)) {
                        found.setProgress(progress);
                        found.setDownloading(true);
                        this.songs.set(this.playingIndex, found);
                        notifyItemChanged(this.playingIndex, "update");
                    }
                }
            } else {
                Song cached = this.songs.get(this.playingIndex);
                // A cached row that holds a different song was already cleared above to force a
                // new search.
                if (Intrinsics.areEqual(cached.getSongId(), songId)) {
                    cached.setProgress(progress);
                    cached.setDownloading(true);
                    this.songs.set(this.playingIndex, cached);
                    notifyItemChanged(this.playingIndex, "update");
                }
            }
        }
        // A finished download forgets the cached row, so the next download searches again.
        if (progress == 100) {
            this.playingIndex = -1;
        }
    }

    @Override
    public final void onDownloadCancelled(String songId) {
        synchronized (this.settingsById) {
            for (Map.Entry<String, SongSetting> entry : this.settingsById.entrySet()) {
                String key = entry.getKey();
                SongSetting value = entry.getValue();
                value.isPlaying = Intrinsics.areEqual(key, songId);
                if (value.isPlaying) {
                    value.isLoading = false;
                }
            }
        }
        synchronized (this.songs) {
            int size = this.songs.size();
            for (int i = 0; i < size; i++) {
                Song song = this.songs.get(i);
                song.setPlaying(Intrinsics.areEqual(song.getSongId(), songId));
                if (song.isPlaying()) {
                    song.setLoading(false);
                }
            }
        }
        // Any row's playing flag may have changed, so the whole list is redrawn instead of single
        // rows.
        this.notifyDataSetChanged();
        this.listener.setSomeSongLoading(false);
    }

    @Override
    public final void onSongDownloadRunning(String songId) {
        Object obj;
        synchronized (this.songs) {
            Iterator<Song> it = this.songs.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                } else {
                    obj = it.next();
                    if (Intrinsics.areEqual(((Song) obj).getSongId(), songId)) {
                        break;
                    }
                }
            }
            Song song = (Song) obj;
            if (song != null) {
                SongSetting songSetting = settingsById.get(song.getSongId());
                if (songSetting != null) {
                    songSetting.isDownloading = true;
                }
                int indexOf = this.songs.indexOf(song);
                if (!song.isDownloading()) {
                    song.setDownloading(true);
                    notifyItemChanged(indexOf, "update");
                }
            }
        }
    }

    @Override
    public final void onSongDownloaded(Song song) {
        SongSetting songSetting = this.settingsById.get(song.getSongId());
        if (songSetting != null) {
            songSetting.isDownloading = false;
            songSetting.isDownloaded = song.isDownloaded();
        }
        synchronized (this.songs) {
            int size = this.songs.size();
            int i = 0;
            while (true) {
                if (i >= size) {
                    break;
                }
                Song song2 = this.songs.get(i);
                if (Intrinsics.areEqual(song2.getSongId(), song.getSongId())) {
                    // The stream is copied because hasUnstreamedSongs below counts songs whose
                    // stream is zero length and that are not downloaded.
                    song2.setStream(song.getStream());
                    song2.setDownloaded(song.isDownloaded());
                    song2.setSongPath(song.getSongPath());
                    song2.setDownloading(false);
                    this.songs.set(i, song2);
                    notifyItemChanged(i, "update");
                    break;
                }
                i++;
            }
        }
        this.hasUnstreamedSongs = hasUnstreamedSongs();
    }

    /**
     * True only when the list is non-empty and every song is downloaded; an empty list returns
     * false. It collects the songs that are not downloaded and checks that the count is zero.
     */
    public final boolean allDownloaded() {
        synchronized (this.songs) {
            if (!this.songs.isEmpty()) {
                ArrayList<Song> current = new ArrayList<>();
                for (Song song : this.songs) {
                    if (!song.isDownloaded()) {
                        current.add(song);
                    }
                }
                return current.size() == 0;
            }
        }
        return false;
    }

    /**
     * Clears the downloading flag on every song and its setting, then redraws all rows without a
     * payload, so SongsAdapter rebinds each one fully.
     */
    public final void resetDownloading() {
        synchronized (this.songs) {
            for (Song song : this.songs) {
                SongSetting songSetting = this.settingsById.get(song.getSongId());
                if (songSetting != null) {
                    songSetting.isDownloading = false;
                }
                song.setDownloading(false);
            }
            notifyItemRangeChanged(0, this.songs.size());
        }
    }

    /**
     * Puts every row into the downloading state at zero progress, with loading cleared. A song
     * without a setting still has its own fields changed.
     */
    public final void markAllDownloading() {
        synchronized (this.songs) {
            for (Song song : this.songs) {
                SongSetting songSetting = this.settingsById.get(song.getSongId());
                if (songSetting != null) {
                    songSetting.isDownloading = true;
                    songSetting.isLoading = false;
                }
                song.setDownloading(true);
                song.setProgress(0);
                song.setLoading(false);
            }
            notifyItemRangeChanged(0, this.songs.size());
        }
    }

    /**
     * True when at least one song has a zero-length stream and is not downloaded; false for an
     * empty list. For example, three songs where only the first has a zero-length stream and is
     * not downloaded give a count of one, so the result is true.
     */
    public final boolean hasUnstreamedSongs() {
        synchronized (this.songs) {
            if (!this.songs.isEmpty()) {
                ArrayList<Song> current = new ArrayList<>();
                for (Song song : this.songs) {
                    if (song.getStream().length() == 0 && !song.isDownloaded()) {
                        current.add(song);
                    }
                }
                return current.size() > 0;
            }
        }
        return false;
    }

    /**
     * Stores a fresh setting built from the song, overwriting any earlier one for that id. It then
     * replaces the row with the same id in place, or appends a new row.
     */
    public final void addSong(Song song) {
        synchronized (this.songs) {
            this.settingsById.put(song.getSongId(), song.mapToSetting());
            // A song the list already shows takes its row's place instead of a second row.
            int index = -1;
            for (int i = 0; i < this.songs.size() && index == -1; i++) {
                if (this.songs.get(i).getSongId().equals(song.getSongId())) index = i;
            }
            if (index != -1) {
                this.songs.set(index, song);
                notifyItemChanged(index);
            } else {
                this.songs.add(song);
                notifyItemInserted(this.songs.indexOf(song));
            }
        }
        this.hasUnstreamedSongs = hasUnstreamedSongs();
    }

    /**
     * Replaces the whole list and reconciles the settings. With resetSettings false, a song whose
     * id already has a setting gets that stored state, with the downloaded flag taken from the new
     * song. Otherwise, and for ids not seen before, a fresh setting built from the song is stored.
     * Settings for ids no longer in the list stay in the map. The whole list is then redrawn.
     */
    public final void setSongList(List<Song> list, boolean resetSettings) {
        synchronized (this.songs) {
            this.songs.clear();
            this.songs.addAll(list);
            int size = this.songs.size();
            for (int i = 0; i < size; i++) {
                Song song = this.songs.get(i);
                SongSetting existing = this.settingsById.get(song.getSongId());
                SongSetting songSetting;
                // Keep the stored per-song state, refreshing only the downloaded flag
                if (existing != null) {
                    boolean downloaded = song.isDownloaded();
                    songSetting = new SongSetting(existing.isPlaying, existing.isLoading, existing.isSelected, downloaded, existing.isDownloading, existing.progress);
                } else {
                    songSetting = null;
                }
                // When resetSettings is true the stored state is ignored, so the song's own fields
                // win and overwrite the map entry.
                if (songSetting != null && !resetSettings) {
                    song.setSetting(songSetting);
                } else {
                    this.settingsById.put(song.getSongId(), song.mapToSetting());
                }
                this.songs.set(i, song);
            }
            this.notifyDataSetChanged();
        }
        this.hasUnstreamedSongs = hasUnstreamedSongs();
    }

    @Override
    public final boolean isDownloading() {
        return this.ready;
    }

    @Override
    public final void onSongPathChanged(String songId, String path) {
        synchronized (this.songs) {
            int size = this.songs.size();
            for (int i = 0; i < size; i++) {
                Song song = this.songs.get(i);
                if (Intrinsics.areEqual(song.getSongId(), songId)) {
                    // Only the path is stored, and the downloading flag is left as it
                    // was.
                    song.setSongPath(path);
                    this.songs.set(i, song);
                    notifyItemChanged(i, "update");
                    break;
                }
            }
        }
        this.hasUnstreamedSongs = hasUnstreamedSongs();
    }

    @Override
    public final void onDownloadResult(String songId, boolean isLoading) {
        Song song;
        SongSetting songSetting = this.settingsById.get(songId);
        if (songSetting != null) {
            songSetting.isLoading = isLoading;
        }
        synchronized (this.songs) {
            if (this.loadingIndex == -1) {
                int size = this.songs.size();
                for (int i = 0; i < size; i++) {
                    if (Intrinsics.areEqual(this.songs.get(i).getSongId(), songId)) {
                        this.loadingIndex = i;
                        break;
                    }
                }
                int index = this.loadingIndex;
                if (index != -1) {
                    song = this.songs.get(index);
                    song.setLoading(isLoading);
                    this.songs.set(this.loadingIndex, song);
                    notifyItemChanged(this.loadingIndex, "update");
                }
            } else {
                song = this.songs.get(this.loadingIndex);
                song.setLoading(isLoading);
                this.songs.set(this.loadingIndex, song);
                notifyItemChanged(this.loadingIndex, "update");
            }
            // The looked-up index is not reused by later calls
            this.loadingIndex = -1;
        }
        this.listener.setSomeSongLoading(isLoading);
    }

    /**
     * Turning the mode off clears the selection list and the selected flag on every song and
     * setting. Turning it on keeps any existing selection. All rows are redrawn without a payload
     * so they pick up the mode.
     */
    public final void setSelectionMode(boolean enabled) {
        synchronized (this.songs) {
            if (!enabled) {
                this.selectedSongs.clear();
                for (Song song : this.songs) {
                    SongSetting songSetting = this.settingsById.get(song.getSongId());
                    if (songSetting != null) {
                        songSetting.isSelected = false;
                    }
                    song.setSelected(false);
                }
            }
            this.selectionMode = enabled;
            notifyItemRangeChanged(0, this.songs.size());
        }
    }

    /**
     * When the selection count equals the list size, everything is deselected and the listener
     * receives 0. Otherwise every song is selected, the listener receives the full count, and
     * selectedSongs becomes a copy of the list. For an empty list both sizes are 0, so the
     * deselect branch runs.
     */
    public final void toggleSelectAll() {
        synchronized (this.songs) {
            int size = this.songs.size();
            if (this.selectedSongs.size() == size) {
                for (Song song : this.songs) {
                    SongSetting songSetting = this.settingsById.get(song.getSongId());
                    if (songSetting != null) {
                        songSetting.isSelected = false;
                    }
                    song.setSelected(false);
                }
                this.listener.onPositionChanged(0);
                this.selectedSongs.clear();
            } else {
                for (Song song2 : this.songs) {
                    SongSetting songSetting2 = this.settingsById.get(song2.getSongId());
                    if (songSetting2 != null) {
                        songSetting2.isSelected = true;
                    }
                    song2.setSelected(true);
                }
                this.listener.onPositionChanged(size);
                this.selectedSongs.clear();
                this.selectedSongs.addAll(this.songs);
            }
            notifyItemRangeChanged(0, this.songs.size());
        }
    }

    @Override
    public final long getItemId(int position) {
        if (position < 0 || position >= this.songs.size()) {
            return -1L;
        }
        Song song = this.songs.get(position);
        long itemUniqueId = song.getItemUniqueId();
        return itemUniqueId != -1 ? itemUniqueId : song.getSongId().hashCode();
    }

    @Override
    public final int getItemViewType(int position) {
        return !this.compact ? 1 : 0;
    }
}
