/*
 * Configures Glide for the whole app and offers static helpers for loading images. applyOptions
 * sets a disk LRU cache in the directory CacheDirectoryProvider gives. The three shared
 * RequestOptions combine immediate priority, center crop and one drawable used as both placeholder
 * and error image, for songs, artists and banners. Each ImageLoader load helper builds a request
 * from a URL, applies options, optionally adds a cross-fade, and prints and swallows any exception
 * thrown while building the request.
 */
package com.valnodex.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.valnodex.R;

import app.core.CacheDirectoryProvider;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * This annotation lets Glide's annotation processor register the module, so applyOptions runs when
 * Glide initialises.
 */
@GlideModule
public final class CustomGlideModule extends AppGlideModule {
    public static final RequestOptions songPlaceholderOptions = new RequestOptions().priority(Priority.IMMEDIATE).placeholder(R.drawable.song_placeholder).error(R.drawable.song_placeholder).centerCrop();
    public static final RequestOptions artistPlaceholderOptions = new RequestOptions().priority(Priority.IMMEDIATE).placeholder(R.drawable.artist_placeholder).error(R.drawable.artist_placeholder).centerCrop();
    public static final RequestOptions bannerPlaceholderOptions = new RequestOptions().priority(Priority.IMMEDIATE).placeholder(R.drawable.banner_placeholder).error(R.drawable.banner_placeholder).centerCrop();

    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(builder, "builder");
        super.applyOptions(context, builder);
        // 500 × 1024 × 1024 = 524,288,000 bytes, so the cache holds up to 500 MiB before
        // least-recently-used entries are evicted.
        long diskCacheSizeBytes = 524288000L;
        builder.setDiskCache(new DiskLruCacheFactory(new CacheDirectoryProvider(context), diskCacheSizeBytes));
    }

    public static final class ImageLoader {
        /**
         * submit().get() blocks the calling thread until Glide answers. Because
         * onlyRetrieveFromCache is set, a URL that is not already cached fails, and that failure
         * or any other exception returns null.
         */
        public static Uri getCachedUri(Context context, String url) {
            Intrinsics.checkNotNullParameter(url, "url");

            try {
                File file = (File) ((RequestBuilder) Glide.with(context).asFile().onlyRetrieveFromCache(true)).load(url).submit().get();
                Intrinsics.checkNotNull(file);
                return Uri.fromFile(file);
            } catch (Exception exception) {
                return null;
            }
        }

        /**
         * Glide.with(context) ties the request to that context's lifecycle. The overload below
         * uses the view, which ties it to the view's host.
         */
        public static void load(Context context, String url, ImageView view, RequestOptions options, boolean enableFade) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(options, "_options");
            try {
                RequestBuilder requestBuilder = Glide.with(context).load(url).apply(options);
                Intrinsics.checkNotNullExpressionValue(requestBuilder, "apply(...)");
                if (enableFade) {
                    requestBuilder = requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                    Intrinsics.checkNotNullExpressionValue(requestBuilder, "transition(...)");
                }

                Intrinsics.checkNotNull(requestBuilder.into(view));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        public static void load(String url, ImageView view, RequestOptions options, boolean enableFade) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(options, "_options");
            try {
                RequestBuilder requestBuilder = Glide.with(view).load(url).apply(options);
                Intrinsics.checkNotNullExpressionValue(requestBuilder, "apply(...)");
                if (enableFade) {
                    requestBuilder = requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                    Intrinsics.checkNotNullExpressionValue(requestBuilder, "transition(...)");
                }

                Intrinsics.checkNotNull(requestBuilder.into(view));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        // Bit 4 of the mask selects the song placeholder options; bit 8 turns on the cross-fade.
        public static void load(String url, ImageView view, RequestOptions options, int mask) {
            RequestOptions defaultOptions = CustomGlideModule.songPlaceholderOptions;
            // mask 12 uses the song options with a cross-fade, mask 8 keeps the given options with
            // a fade, and mask 0 uses the given options with no fade.
            load(url, view, (mask & 4) != 0 ? CustomGlideModule.songPlaceholderOptions : options, (mask & 8) != 0);
        }

        /**
         * Uses the profile drawable as both placeholder and error image. None of the shared
         * options apply, so there is no center crop and no immediate priority.
         */
        public static void loadProfile(Context context, String url, ImageView view) {
            Intrinsics.checkNotNullParameter(url, "url");
            try {
                Intrinsics.checkNotNull(((RequestBuilder) ((RequestBuilder) Glide.with(context).load(url).error(R.drawable.ic_profile_place_holder)).placeholder(R.drawable.ic_profile_place_holder)).into(view));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
