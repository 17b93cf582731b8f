/*
 * Function0 that posts a SelectSongRunnable for the given songs and position onto the fragment's
 * songsView, with no delay argument, and returns Unit. The runnable then runs later, on the view's
 * UI thread.
 */
package app.mylibrary.mysongs;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectSongPostDelayedLambda implements Function0 {
    public final MySongsFragment fragment;
    public final List songs;
    public final int position;

    public SelectSongPostDelayedLambda(MySongsFragment fragment, List songs, int position) {
        this.fragment = fragment;
        this.songs = songs;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        MySongsFragment mySongsFragment = this.fragment;
        mySongsFragment.getBinding().songsView.post(new SelectSongRunnable(mySongsFragment, songs, position));
        return Unit.INSTANCE;
    }
}
