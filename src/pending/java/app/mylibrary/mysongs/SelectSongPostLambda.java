/*
 * Function0 that, when invoked, posts a SelectSongTask with the same songs and position to
 * songsView through View.post, so the adapter update runs later on the UI thread; it returns Unit.
 */
package app.mylibrary.mysongs;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectSongPostLambda implements Function0 {
    public final MySongsFragment fragment;
    public final List songs;
    public final int position;

    public SelectSongPostLambda(MySongsFragment fragment, List songs, int position) {
        this.fragment = fragment;
        this.songs = songs;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        MySongsFragment mySongsFragment = this.fragment;
        mySongsFragment.getBinding().songsView.post(new SelectSongTask(mySongsFragment, songs, position));
        return Unit.INSTANCE;
    }
}
