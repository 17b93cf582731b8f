/*
 * Carries a song row's UI state as a mutable value object: playing, loading, selected, downloaded
 * and downloading flags plus an int progress. equals compares all six fields, hashCode folds them
 * in the same order and toString lists them. Every field is public and non-final, so an instance
 * stored in a hash-based collection must not be changed while it is held there, or it can no
 * longer be found.
 */
package app.model2;

public final class SongSetting {
    public boolean isPlaying;
    public boolean isLoading;
    public boolean isSelected;
    public boolean isDownloaded;
    public boolean isDownloading;
    public int progress;

    /**
     * Arguments are stored strictly by position, whatever their names. The first goes to
     * isPlaying, then isLoading, isSelected, isDownloaded and isDownloading, and the sixth, an
     * int, goes to progress. Callers must pass the flags in exactly this order.
     */
    public SongSetting(boolean mediaBrowser, boolean permissionManager, boolean supportedFormats, boolean requiredPermissions, boolean serveMedia, int enableSimpleSearchFragment) {
        super();
        this.isPlaying = mediaBrowser;
        this.isLoading = permissionManager;
        this.isSelected = supportedFormats;
        this.isDownloaded = requiredPermissions;
        this.isDownloading = serveMedia;
        this.progress = enableSimpleSearchFragment;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            return !(o instanceof SongSetting)
                    ? false
                    : (isPlaying != ((SongSetting) o).isPlaying
                            ? false
                            : (isLoading != ((SongSetting) o).isLoading
                                    ? false
                                    : (isSelected != ((SongSetting) o).isSelected
                                            ? false
                                            : (isDownloaded != ((SongSetting) o).isDownloaded
                                                    ? false
                                                    : (isDownloading != ((SongSetting) o).isDownloading ? false : progress == ((SongSetting) o).progress)))));
        }
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. Each flag is folded in with a
        // 31 multiplier, and progress is added last without scaling, so two settings that differ
        // only in progress 0 versus 1 hash exactly one apart. Intermediate products exceed the int
        // range and wrap around.
        return ((
                                ((Boolean.hashCode(isPlaying) * 31 + Boolean.hashCode(isLoading)) * 31 + Boolean.hashCode(isSelected))
                                        * 31
                                    + Boolean.hashCode(isDownloaded)
                            )
                            * 31
                        + Boolean.hashCode(isDownloading)
                )
                * 31
            + progress;
    }

    @Override
    public final String toString() {
        return (
                    "SongSetting(isPlaying="
                            + isPlaying
                            + ", isLoading="
                            + isLoading
                            + ", isSelected="
                            + isSelected
                            + ", isDownloaded="
                            + isDownloaded
                            + ", isDownloading="
                            + isDownloading
                            + ", progress="
                            + progress
                        )
                + ")";
    }
}
