/*
 * TypeToken subclass that holds the generic type List of MusicVideo at runtime, letting Gson turn
 * a JSON array into that list despite erasure.
 */
package com.valnodex.data.repositories;

import com.google.gson.reflect.TypeToken;
import com.valnodex.data.remote.responses.music_video.MusicVideo;

import java.util.List;

public final class ShazamRepository$parseDeepSearchResponse$token$1 extends TypeToken<List<? extends MusicVideo>> {
}
