/*
 * Static file helpers that build unique output paths, store the last played song list and per-id
 * folder JSON under the files directory, cache thumbnails, copy content-URI media into the cache,
 * and measure directory size. The methods share no state. They pair only by file name:
 * saveLastPlayedList and loadLastPlayedList both use "lastPlayedList.json", and saveFolderJson and
 * loadFolderJson both use "folders/<id>.json". Error handling differs between methods: some print
 * and swallow exceptions, some return null, and others let them propagate.
 */
package com.valnodex.utils.helpers;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.google.gson.reflect.TypeToken;
import com.valnodex.data.local.models.music_video.MusicVideoEntity;
import com.valnodex.data.local.models.song.Song;

import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import org.apache.commons.io.FileUtils;

import app.util.FileNameUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import com.google.gson.Gson;

public final class StorageHelper {

    // Returns the first "<title>[ (n) ].<extension>" path that exists neither in the app folder
    // nor, when observed on pre-Q devices, in the matching public media folder
    public static String uniqueFilePath(File parentDir, String title, String extension, boolean isObserve) {
        int i = 0;
        String outputPath = "";
        int copyNumber = 0;
        // Only "mp3" maps to the "song" subfolder; every other extension goes to "video".
        final String folderName = extension.equals("mp3") ? "song" : "video";
        while (true) {
            // The first pass uses the bare title and later passes append the copy number. For
            // title "Intro" and extension mp3, the tries are "song/Intro.mp3", then "song/Intro
            // (1) .mp3", and so on, with a space before the dot.
            String value = i++ == 0 ? title : title + " (" + copyNumber + ") ";
            outputPath = parentDir + "/" + folderName + "/" + value + "." + extension;
            final File newSongFile = new File(outputPath);
            boolean newSongFileExistsInPublicDir = false;
            if (isObserve && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Only the file name is looked up in Music (for mp3) or Movies, not the app's song
                // or video subfolder.
                final String parentDirPublic = Environment.getExternalStoragePublicDirectory(FilesKt.getExtension(newSongFile).equals("mp3")?Environment.DIRECTORY_MUSIC:Environment.DIRECTORY_MOVIES).getAbsolutePath();
                newSongFileExistsInPublicDir = new File(parentDirPublic + "/" + newSongFile.getName()).exists();
            }
            // There is no retry limit; the loop ends only when neither location holds the name.
            if (!newSongFile.exists() && !newSongFileExistsInPublicDir) break;
            copyNumber++;
        }
        return outputPath;
    }

    /**
     * Serializes a copy of the list with Gson and overwrites the file as UTF-8. Any failure is
     * printed and swallowed, so callers cannot tell whether the save worked.
     */
    public static void saveLastPlayedList(File filesDir, List<Song> list) {
        try {
            final String json = new Gson().toJson(new ArrayList<Song>(list));
            final File file = new File(filesDir + "/lastPlayedList.json");
            if (!file.exists()) file.createNewFile();
            final PrintWriter outWriter = new PrintWriter(new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file.getAbsolutePath()), Charsets.UTF_8)));
            try {
                outWriter.write(json);
                outWriter.flush();
                outWriter.close();
                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                // Closes the writer, keeping any close failure as a suppressed exception, then
                // rethrows to the outer catch.
                CloseableKt.closeFinally(outWriter, e);
                throw e;
            }
            // On the normal path the writer is already closed, and closing a closed PrintWriter
            // has no effect.
            outWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored list, or an empty list (CollectionsKt.emptyList()) when the file is
     * missing or cannot be read or parsed.
     */
    public static List loadLastPlayedList(File filesDir) {
        final Gson gson = new Gson();
        try {
            final File file = new File(filesDir + "/lastPlayedList.json");
            if (file.exists()) {
                final String fileContent = FilesKt.readText(file, Charsets.UTF_8);
                // The anonymous subclass keeps the generic element type, so Gson builds Song
                // objects instead of generic maps.
                final Type listType = new TypeToken<List<? extends Song>>() {
                }.getType();
                final Object result = gson.fromJson(fileContent, TypeToken.get(listType));
                return (List) result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Decodes the bytes and re-encodes them as a JPEG at quality 100 under a random UUID name in
     * the cache directory. It returns null on any exception, including bytes that BitmapFactory
     * cannot decode, because the null bitmap then fails at compress.
     */
    public static String saveImageToCache(Context context, byte[] thumbnailBytes) {
        try {
            final File file = new File(context.getCacheDir(), UUID.randomUUID() + ".jpg");
            final Bitmap bitmap = BitmapFactory.decodeByteArray(thumbnailBytes, 0, thumbnailBytes.length);
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            }
            // Recycling comes after the stream is closed, since the bitmap is not used again.
            bitmap.recycle();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Paths inside the app's files directory, and all paths before Android Q, are returned
     * unchanged. Otherwise the path is parsed as a content URI and copied to the cache as
     * "<artists> - <title>.mp4".
     */
    public static String resolveVideoPath(Context context, MusicVideoEntity mv) throws IOException {
        final String originalVideoPath = mv.getVideoPath();
        // A null path throws here, before any URI parsing.
        Intrinsics.checkNotNull(originalVideoPath);
        if (StringsKt.startsWith(originalVideoPath, context.getFilesDir().getAbsolutePath(), false)) return mv.getVideoPath();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return mv.getVideoPath();
        // Both the artists part and the title are sanitized before forming the file name.
        final String outName = FileNameUtils.sanitizeFileName(String.valueOf(mv.getArtists())) + " - " + FileNameUtils.sanitizeFileName(mv.getTitle()) + ".mp4";
        final File outFile = new File(context.getCacheDir(), outName);
        final ContentResolver contentResolver = context.getContentResolver();
        final Uri uri = Uri.parse(mv.getVideoPath());
        // Opening the URI can throw FileNotFoundException, which leaves the method as the declared
        // IOException.
        final InputStream inputStream = contentResolver.openInputStream(uri);
        if (inputStream != null) {
            FileUtils.copyInputStreamToFile(inputStream, outFile);
            inputStream.close();
        }
        // The cache name depends only on artists and title, so an earlier copy with the same name
        // is returned even when this open gave no stream.
        if (outFile.exists()) return outFile.getAbsolutePath();
        else return mv.getVideoPath();

    }

    /**
     * Works like resolveVideoPath but writes ".mp3" and declares no exceptions. Checked failures
     * still escape unchanged through sneakyThrow.
     */
    public static String resolveSongPath(Context context, Song song) {
        try {
            if (StringsKt.startsWith(song.getSongPath(), context.getFilesDir().getAbsolutePath(), false))
                return song.getSongPath();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return song.getSongPath();
            final String outName = FileNameUtils.sanitizeFileName(String.valueOf(song.getArtists())) + " - " + FileNameUtils.sanitizeFileName(song.getTitle()) + ".mp3";
            final File outFile = new File(context.getCacheDir(), outName);
            final ContentResolver contentResolver = context.getContentResolver();
            final Uri uri = Uri.parse(song.getSongPath());
            final InputStream inputStream = contentResolver.openInputStream(uri);
            if (inputStream != null) {
                FileUtils.copyInputStreamToFile(inputStream, outFile);
                inputStream.close();
            }
            return outFile.exists() ? outFile.getAbsolutePath() : song.getSongPath();
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this outer throw is never reached and only satisfies
            // the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Walks the tree breadth-first with a queue and adds length() for every entry, directories
     * included. A missing path gives 0 and a plain file gives its own length.
     */
    public static long folderSize(final File directory) {
        if (!directory.exists()) return 0L;
        if (!directory.isDirectory()) return directory.length();
        long length = 0;
        final List<File> items = new LinkedList<>();
        items.add(directory);
        while (!items.isEmpty()) {
            final File file = items.remove(0);
            if (!file.exists()) continue;
            File[] foldersArray = file.listFiles();
            // listFiles returns null for unreadable directories, which are skipped instead of
            // failing the whole walk.
            if (foldersArray == null || foldersArray.length == 0) continue;
            for (final File f : foldersArray) {
                length += f.length();
                // Subdirectories are queued so their contents are added later. For example, a
                // directory holding a.txt of 10 bytes and sub/b of 5 bytes totals 10 +
                // sub.length() + 5.
                if (f.isDirectory()) items.add(f);
            }
        }
        return length;
    }

    /**
     * Unlike saveLastPlayedList, this method lets failures propagate: opening the stream can throw
     * FileNotFoundException, for example when the folder could not be created.
     */
    public static void saveFolderJson(File filesDir, String json, String id) throws FileNotFoundException {
        final String path = filesDir + "/folders/";
        final File folder = new File(path);
        if (!folder.exists()) folder.mkdirs();
        final String filePath = folder + "/" + id + ".json";
        final File file = new File(filePath);
        // Deleting first means the new content fully replaces any earlier JSON for this id.
        if (file.exists()) file.delete();
        final PrintWriter outWriter = new PrintWriter(new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), Charsets.UTF_8)));
        try {
            outWriter.write(json);
            outWriter.flush();
            outWriter.close();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            CloseableKt.closeFinally(outWriter, e);
            throw e;
        }
        outWriter.close();
    }

    /**
     * Returns null when either the folder or the file is missing, while read errors propagate as
     * IOException.
     */
    public static String loadFolderJson(File filesDir, String id) throws IOException {
        final File folder = new File(filesDir + "/folders/");
        if (folder.exists()) {
            final File file = new File(folder + "/" + id + ".json");
            if (file.exists()) {
                return FilesKt.readText(file, Charsets.UTF_8);
            }
        }
        return null;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the erased cast does nothing at
        // runtime, so the original checked throwable propagates undeclared.
        throw (T) thrown;
    }
}
