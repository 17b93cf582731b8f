/*
 * TypeToken subclass that keeps the full generic type List of MusicVideo at runtime, so Gson can
 * parse a JSON array into that list type despite erasure.
 */
package com.valnodex.data.repositories;

import com.google.gson.reflect.TypeToken;
import com.valnodex.data.remote.responses.music_video.MusicVideo;

import java.util.List;

public final class HomeRepository$parseDeepSearchResponse$token$1 extends TypeToken<List<? extends MusicVideo>> {
}
