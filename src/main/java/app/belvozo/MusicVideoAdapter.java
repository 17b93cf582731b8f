/*
 * Shared base for the music video RecyclerView adapters: it owns the list of MusicVideoEntity rows
 * and the flags that the click listeners and download callbacks act on. The list is filled as a
 * whole by replaceItems, and later changes come through methods that find rows by video id, change
 * the entity in place or swap it, and notify only the affected index. The id-based methods lock on
 * items, so their scans and edits do not interleave. clickable and pendingPosition work as a pair:
 * a row click records the position and may turn clicks off, and clearLoadingItem undoes both.
 */
package app.belvozo;

import androidx.recyclerview.widget.RecyclerView;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class MusicVideoAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T>{

    /**
     * Gates row clicks; a click on an entity without a local file sets it to false, and
     * clearLoadingItem restores it.
     */
    public boolean clickable = true;
    /**
     * Adapter position of the row waiting to load, or -1 when there is none; clearLoadingItem
     * reads it and resets it.
     */
    public int pendingPosition = -1;

    /**
     * Backing list for all rows, and also the lock object for the id-based updates below.
     */
    public final ArrayList<MusicVideoEntity> items = new ArrayList<>();

    /**
     * Clears the list, then copies the given list in, so later changes to the caller's list do not
     * reach the adapter; every row is then rebound with notifyDataSetChanged.
     */
    public static void replaceItems(MusicVideoAdapter adapter, List<MusicVideoEntity> list) {
        ArrayList<MusicVideoEntity> items = adapter.items;
        Intrinsics.checkNotNullParameter(list, "list");
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The stable id is the entity's hashCode widened to long, so two equal entities get the
        // same id.
        return items.get(position).hashCode();
    }

    /**
     * Cached index of the row whose progress is being reported, or -1 to search by id on the next
     * updateProgress call.
     */
    public int downloadingPosition = -1;

    /**
     * Sets the file path on the first row whose video id matches and redraws that row; with no
     * match, nothing changes and no notification is sent.
     */
    public final void updateVideoPath(String videoId, final String path) {

        Intrinsics.checkNotNullParameter(videoId, "videoId");
        Intrinsics.checkNotNullParameter(path, "path");

        synchronized (this.items) {
            MusicVideoEntity videoEntity = null;
            Iterator<MusicVideoEntity> it = this.items.iterator();
            while (true) {
                boolean hasNext = it.hasNext();
                if (!hasNext) break;
                Object element = it.next();
                MusicVideoEntity candidate = (MusicVideoEntity) element;
                boolean match = Intrinsics.areEqual(candidate.getVideoId(), videoId);
                if (match) {
                    videoEntity = (MusicVideoEntity) element;
                    break;
                }
            }

            MusicVideoEntity track = videoEntity;
            if (track != null) {
                // indexOf supplies the position to notify, because the search loop does not count
                // indices.
                int index = this.items.indexOf(track);
                track.setVideoPath(path);
                this.notifyItemChanged(index);
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    /**
     * Flags every row with the given id as downloading, not just the first, and notifies each one
     * separately.
     */
    public final void markDownloading(String videoId) {
        synchronized (this.items) {
            Iterable entries = this.items;
            int nextIndex = 0;
            Iterator iterator = entries.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                int index = nextIndex++;
                // Guards against the counter wrapping past Integer.MAX_VALUE, which would make the
                // index negative.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                MusicVideoEntity videoEntity = (MusicVideoEntity) element;
                if (Intrinsics.areEqual(videoEntity.getVideoId(), videoId)) {
                    videoEntity.setDownloading(true);
                    this.notifyItemChanged(index);
                }
            }

            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Ends a pending load: clicks are turned back on first, and if a position was recorded, its
     * entity's loading flag is cleared and the row is rebound, which lets the bind hide the
     * spinner. A recorded position must still lie inside items.
     */
    public final void clearLoadingItem() {
        clickable = true;
        if (pendingPosition != -1) {
            MusicVideoEntity oldItem = this.items.get(this.pendingPosition);

            oldItem.setLoadingItem(false);
            // set stores the same object back; the notify call is what redraws the row.
            items.set(pendingPosition, oldItem);
            notifyItemChanged(pendingPosition);

            // Clear the pending position
            pendingPosition = -1;
        }
    }

    /**
     * For every row with the id, downloaded takes isDownloaded and downloading is cleared; the
     * path is written only when isDownloaded is true, so a false call leaves the old path in
     * place.
     */
    public final void updateDownloadState(String videoId,String path, boolean isDownloaded) {
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        synchronized (this.items) {
            Iterable entries = this.items;
            int nextIndex = 0;
            Iterator iterator = entries.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                int index = nextIndex++;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                MusicVideoEntity videoEntity = (MusicVideoEntity) element;
                if (Intrinsics.areEqual(videoEntity.getVideoId(), videoId)) {
                    videoEntity.setDownloaded(isDownloaded);
                    videoEntity.setDownloading(false);
                    if (isDownloaded) {
                        videoEntity.setVideoPath(path);
                    }
                    this.notifyItemChanged(index);
                }
            }

            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Puts the given entity in place of the first row with the same video id and redraws it; with
     * no match, the list is left alone.
     */
    public final void replaceItem(MusicVideoEntity item) {
        Intrinsics.checkNotNullParameter(item, "item");
        synchronized (this.items) {
            MusicVideoEntity videoEntity = null;
            Iterator<MusicVideoEntity> it = this.items.iterator();
            while (true) {
                boolean hasNext = it.hasNext();
                if (!hasNext) break;
                Object element = it.next();
                MusicVideoEntity candidate = (MusicVideoEntity) element;
                boolean match = Intrinsics.areEqual(candidate.getVideoId(), item.getVideoId());
                if (match) {
                    videoEntity = (MusicVideoEntity) element;
                    break;
                }
            }

            MusicVideoEntity current = videoEntity;
            if (current != null) {
                int index = this.items.indexOf(current);
                this.items.set(index, item);
                this.notifyItemChanged(index);
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    /**
     * Records download progress for one video and uses downloadingPosition to skip the linear
     * search on repeated calls. Progress 100 ends the download: the entity's downloading flag
     * becomes false and the cache is reset, so the next call searches again. Example: with the
     * match at index 2 and the cache at -1, a call with 40 stores 2, sets progress 40 and
     * downloading true, and notifies index 2 with the update payload; the next call goes straight
     * to index 2.
     */
    public final void updateProgress(int progress, String videoId) {
        // A cached index past the end, such as after the list shrank, is dropped so that get below
        // cannot read out of range.
        if (this.downloadingPosition >= this.items.size()) {
            downloadingPosition = -1;
        }
        synchronized (this.items) {
            // Cold path: find the first row with the id and cache its index; with no match the
            // cache stays -1 and nothing is updated.
            if (downloadingPosition == -1) {
                Iterator<MusicVideoEntity> iterator = items.iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object next = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    MusicVideoEntity videoEntity = (MusicVideoEntity) next;
                    if (Intrinsics.areEqual(videoEntity.getVideoId(), videoId)) {
                        downloadingPosition = items.indexOf(videoEntity);
                        break;
                    }
                }

                if (downloadingPosition != -1) {
                    Object current = this.items.get(this.downloadingPosition);
                    Intrinsics.checkNotNullExpressionValue(current, "get(...)");
                    MusicVideoEntity videoEntity = (MusicVideoEntity) current;
                    if (Intrinsics.areEqual(videoEntity.getVideoId(), videoId)) {
                        videoEntity.setProgress(progress);
                        videoEntity.setDownloading(progress != 100);
                        this.items.set(this.downloadingPosition, videoEntity);
                        // MusicVideoListAdapter overrides only the two-argument onBindViewHolder,
                        // which RecyclerView's default payload overload calls, so this row is
                        // fully rebound.
                        this.notifyItemChanged(this.downloadingPosition, "update");
                    }
                }
            } else {
                // Warm path: the cached row is used as it is; if it now holds another video, the
                // call is ignored and the cache is kept.
                Object current = this.items.get(this.downloadingPosition);
                Intrinsics.checkNotNullExpressionValue(current, "get(...)");
                MusicVideoEntity videoEntity = (MusicVideoEntity) current;

                if (Intrinsics.areEqual(videoEntity.getVideoId(), videoId)) {
                    videoEntity.setProgress(progress);
                    videoEntity.setDownloading(progress != 100);
                    this.items.set(this.downloadingPosition, videoEntity);
                    this.notifyItemChanged(this.downloadingPosition, "update");
                }
            }

            Unit unit = Unit.INSTANCE;
        }

        // The reset happens outside the lock, after the row has already been stored with
        // downloading set to false.
        if (progress == 100) {
            downloadingPosition = -1;
        }
    }

    /**
     * Clears the downloading flag on every row with the id and redraws each one, leaving progress,
     * path and the downloaded flag untouched.
     */
    public final void clearDownloading(String videoId) {
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        synchronized (this.items) {
            Iterable entries = this.items;
            int nextIndex = 0;
            Iterator iterator = entries.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                int index = nextIndex++;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                MusicVideoEntity videoEntity = (MusicVideoEntity) element;
                if (Intrinsics.areEqual(videoEntity.getVideoId(), videoId)) {
                    videoEntity.setDownloading(false);
                    this.notifyItemChanged(index);
                }
            }

            Unit unit = Unit.INSTANCE;
        }
    }
}
