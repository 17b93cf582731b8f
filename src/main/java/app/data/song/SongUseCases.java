/*
 * Bundles the eight song use cases into one value object with field-wise equality. Callers reach
 * each use case through its public final field, and the lyric one also through getSongLyrics.
 * equals, hashCode and toString all walk the fields in declaration order.
 */
package app.data.song;

import kotlin.jvm.internal.Intrinsics;

public final class SongUseCases {
        public final FetchSongUrlAndDownload fetchAndDownloadSong;
        public final FetchSongUrl fetchSongStreamUrl;
        public final ToggleSongInLibrary toggleSongInLibrary;
        public final FetchSongLyric fetchSongLyric;
        public final SetSongDownloadInfo setSongDownloadInfo;
        public final FindMissingSongIds findMissingSongIds;
        public final DeleteExtraSongIds deleteExtraSongIds;
        public final FetchStreamLinksBatch fetchStreamLinksBatch;

        /**
         * No argument is null-checked. The parameter named songRepositoryHolder carries the
         * FetchSongLyric use case, and the one named songDaoHolder carries DeleteExtraSongIds.
         * Both are stored by position, not by name.
         */
        public SongUseCases(FetchSongUrlAndDownload fetchSongUrlAndDownload, FetchSongUrl fetchSongStreamUrl, ToggleSongInLibrary toggleSongInLibrary,
                FetchSongLyric songRepositoryHolder, SetSongDownloadInfo setSongDownloadInfo, FindMissingSongIds findMissingSongIds,
                DeleteExtraSongIds songDaoHolder, FetchStreamLinksBatch fetchStreamLinksBatch) {
            this.fetchAndDownloadSong = fetchSongUrlAndDownload;
            this.fetchSongStreamUrl = fetchSongStreamUrl;
            this.toggleSongInLibrary = toggleSongInLibrary;
            this.fetchSongLyric = songRepositoryHolder;
            this.setSongDownloadInfo = setSongDownloadInfo;
            this.findMissingSongIds = findMissingSongIds;
            this.deleteExtraSongIds = songDaoHolder;
            this.fetchStreamLinksBatch = fetchStreamLinksBatch;
        }

        /** The lyrics use case, as MainViewModel's lyric loading reads it (songUseCases.songLyrics). */
        public final FetchSongLyric getSongLyrics() {
            return fetchSongLyric;
        }

        /**
         * Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on the first
         * value. The first differing field returns false, so later fields are not compared.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SongUseCases)) {
                return false;
            }
            SongUseCases that = (SongUseCases) other;
            if (!Intrinsics.areEqual(fetchAndDownloadSong, that.fetchAndDownloadSong)) {
                return false;
            }
            if (!Intrinsics.areEqual(fetchSongStreamUrl, that.fetchSongStreamUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(toggleSongInLibrary, that.toggleSongInLibrary)) {
                return false;
            }
            if (!Intrinsics.areEqual(fetchSongLyric, that.fetchSongLyric)) {
                return false;
            }
            if (!Intrinsics.areEqual(setSongDownloadInfo, that.setSongDownloadInfo)) {
                return false;
            }
            if (!Intrinsics.areEqual(findMissingSongIds, that.findMissingSongIds)) {
                return false;
            }
            if (!Intrinsics.areEqual(deleteExtraSongIds, that.deleteExtraSongIds)) {
                return false;
            }
            if (!Intrinsics.areEqual(fetchStreamLinksBatch, that.fetchStreamLinksBatch)) {
                return false;
            }
            return true;
        }

        /**
         * Every field must be non-null, since each field's hashCode is called directly. Each step
         * adds the next field's hash and multiplies by 31, and the last field is added without a
         * multiply; int overflow wraps. Example: if the first two hashes are 1 and 2, the running
         * value is 1*31 = 31, then (2 + 31) * 31 = 1023.
         */
        @Override
        public final int hashCode() {
            int result = fetchAndDownloadSong.hashCode() * 31;
            result = (fetchSongStreamUrl.hashCode() + result) * 31;
            result = (toggleSongInLibrary.hashCode() + result) * 31;
            result = (fetchSongLyric.hashCode() + result) * 31;
            result = (setSongDownloadInfo.hashCode() + result) * 31;
            result = (findMissingSongIds.hashCode() + result) * 31;
            result = (deleteExtraSongIds.hashCode() + result) * 31;
            return fetchStreamLinksBatch.hashCode() + result;
        }

        /**
         * Lists all eight fields in declaration order, each as name=value, inside
         * SongUseCases(...).
         */
        @Override
        public final String toString() {
            return "SongUseCases(fetchAndDownloadSong=" + fetchAndDownloadSong + ", fetchSongStreamUrl=" + fetchSongStreamUrl
                    + ", toggleSongInLibrary=" + toggleSongInLibrary + ", fetchSongLyric=" + fetchSongLyric
                    + ", setSongDownloadInfo=" + setSongDownloadInfo + ", findMissingSongIds=" + findMissingSongIds
                    + ", deleteExtraSongIds=" + deleteExtraSongIds + ", fetchStreamLinksBatch=" + fetchStreamLinksBatch + ")";
        }
}
