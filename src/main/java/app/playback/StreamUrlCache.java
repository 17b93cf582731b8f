/*
 * Per-song stream link cache. pickSongIds picks ids whose links are missing or near expiry, marks
 * them pending and returns them. The caller fetches and passes the same ids to applyResult, which
 * clears pending and stores each link, or on any non-success result stamps lastUpdateTime. Every
 * public method except needsRefresh takes lock, which guards entries, pendingIds and
 * lastUpdateTime.
 */
package app.playback;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StreamUrlCache {

	/** Time of the last failed fetch, or null after a successful one. */
	public Long lastUpdateTime;
	public final Function0<Long> clock;
	public final Object lock;
	public final HashMap<String, StreamItemState> entries;
	public final HashSet<String> pendingIds;

	public StreamUrlCache(int defaultsMask) {
		CurrentTimeMillisFunction currentTimeMillis = CurrentTimeMillisFunction.CURRENT_TIME_MILLIS;
		clock = currentTimeMillis;
		lock = new Object();
		entries = new HashMap<>();
		pendingIds = new HashSet<>();
	}

	public final void applyResult(List songIds, FetchResult result, Function1<String, Boolean> isLocal) {
		synchronized (lock) {
			// Pending ids are cleared whatever the result, so a failed batch can be picked again
			// later.
			pendingIds.removeAll((Collection) CollectionsKt.toSet(songIds));
			if (result instanceof FetchResult.FetchSuccess) {
				FetchResult.FetchSuccess success = (FetchResult.FetchSuccess) result;
				lastUpdateTime = null;
				long now = ((Number) clock.invoke()).longValue();
				for (String id : (List<String>) songIds) {
					// Ids that isLocal accepts keep their existing entries untouched.
					if (!isLocal.invoke(id)) {
						String url = success.links.get(id);
						StreamItemState state;
						if (url != null && url.length() != 0) {
							Long expiry = success.expiresAt;
							// Links that expire within a minute are stored as already expired
							if (expiry != null && expiry.longValue() - now <= 60_000L) {
								expiry = now;
							}
							// Example: with now = 1_000_000 and expiry 1_050_000 only 50_000 ms
							// remain, so expiry becomes now and hasValidUrl reports false at once.
							state = new StreamItemState(url, expiry, 4);
						} else {
							// A missing or empty link marks the song unavailable, after which
							// needsRefresh stops selecting it.
							state = new StreamItemState(null, null, 3);
						}
						entries.put(id, state);
					}
				}
				return;
			}
			// A non-success result only stamps the failure time, which shouldPrefetch uses for its
			// ten-second backoff.
			lastUpdateTime = clock.invoke();
		}
	}

	public final List<String> pickSongIds(String currentSongId, List<PlayOrderEntry> orderEntries) {
		synchronized (lock) {
			long now = ((Number) clock.invoke()).longValue();
			AbstractCollection<String> ids = new LinkedHashSet<>();
			if (currentSongId != null && needsRefresh(currentSongId, now)) {
				ids.add(currentSongId);
			}
			// The current song is not counted toward the 20, so up to 21 ids can be returned; the
			// LinkedHashSet keeps the current song first and drops duplicates.
			int count = 0;
			for (PlayOrderEntry entry : orderEntries) {
				if (count >= 20) {
					break;
				}
				if (entry.isStream && !ids.contains(entry.songId) && needsRefresh(entry.songId, now)) {
					ids.add(entry.songId);
					count++;
				}
			}
			pendingIds.addAll(ids);
			return CollectionsKt.toList(ids);
		}
	}

	public final boolean hasValidUrl(String songId) {
		boolean valid;
		synchronized (lock) {
			StreamItemState info = entryFor(songId);
			long now = ((Number) clock.invoke()).longValue();
			String url = info.url;
			valid = false;
			if (url != null && !info.isUnavailable) {
				Long expiresAt = info.expiresAt;
				// A link within 60 seconds of expiry counts as invalid, the same margin
				// needsRefresh uses.
				if (expiresAt == null || expiresAt - now > 60_000L) {
					valid = true;
				}
			}
		}
		return valid;
	}

	public final boolean isPending(String songId) {
		boolean contains;
		synchronized (lock) {
			contains = pendingIds.contains(songId);
		}
		return contains;
	}

	/**
	 * The caller must hold lock, because entries and pendingIds are read here without it. Returns
	 * true only for an available song with no usable link that is not already pending; unknown ids
	 * count as available with no link.
	 */
	public final boolean needsRefresh(String songId, long now) {
		StreamItemState state = this.entries.get(songId);
		if (state == null) {
			state = new StreamItemState(null, null, 7);
		}
		boolean unavailable = state.isUnavailable;
		if (!unavailable) {
			if (state.url != null && !unavailable) {
				Long expiresAt = state.expiresAt;
				if (expiresAt == null || expiresAt - now > 60_000L) {
					return false;
				}
			}
			if (!pendingIds.contains(songId)) {
				return true;
			}
		}
		return false;
	}

	public final boolean shouldPrefetch(PlayOrderEntry currentEntry, boolean hasPlayed) {
		boolean prefetch;
		synchronized (lock) {
			prefetch = false;
			if (currentEntry != null && currentEntry.isStream && hasPlayed) {
				long now = ((Number) clock.invoke()).longValue();
				Long last = lastUpdateTime;
				// Wait at least ten seconds after a failed fetch
				if (last == null || now - last >= 10_000L) {
					prefetch = needsRefresh(currentEntry.songId, now);
				}
			}
		}
		return prefetch;
	}

	public final StreamItemState entryFor(String songId) {
		StreamItemState state;
		synchronized (lock) {
			state = entries.get(songId);
			if (state == null) {
				state = new StreamItemState(null, null, 7);
			}
		}
		return state;
	}
}
