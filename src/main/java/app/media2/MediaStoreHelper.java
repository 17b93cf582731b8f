/*
 * Moves, copies, finds and deletes the app's audio and video files, choosing the mechanism by API
 * level: below Q (API 29) it uses File paths in the public Music and Movies directories, and from
 * Q on it uses MediaStore inserts and queries on the external volume. moveToMusic and copyToMovies
 * store a file; on newer devices they hand off to insertMusic and insertVideo, which use
 * findAudioUri or findVideoUri to pick a free display name and compare checksums to spot a stored
 * copy. Deletions are tried directly first and fall back to a user consent request through the
 * caller's launcher. Most failures surface as null results or a (null, null) callback.
 */
package app.media2;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.app.RemoteAction;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentSender;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.core.net.UriKt;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valnodex.utils.helpers.StorageHelper;

import app.model2.DeviceFile;
import app.util.FileNameUtils;
import helpers.KeyboardHelper;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;

public final class MediaStoreHelper {
    /**
     * Copies the content behind uri into musicDir/song or musicDir/video under fileName and
     * returns the copy's absolute path. It returns null when the stream can't be opened, when a
     * file of that name already holds the same checksum, or when any exception is caught. Example:
     * isSong true, musicDir /m and fileName a.mp3 give /m/song/a.mp3.
     */
    public static String saveToMediaDir(boolean isSong, String uri, String fileName, File musicDir, ContentResolver contentResolver) {
        File mediaDir;
        InputStream openInputStream;
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        if (isSong) {
            mediaDir = new File(musicDir, "song");
        } else {
            mediaDir = new File(musicDir, "video");
        }
        // mkdir makes only the last level, so musicDir itself must already exist; its result is
        // not checked, so an existing subdirectory is fine.
        mediaDir.mkdir();
        File file = new File(mediaDir, fileName);
        try {
            // existed is read before createNewFile, so only a file that was already there goes
            // through the checksum comparison below.
            boolean existed = file.exists();
            if (!existed) {
                file.createNewFile();
            }
            openInputStream = contentResolver.openInputStream(Uri.parse(uri));
            String path = null;
            // A null stream from the resolver skips the copy and returns null, leaving the file
            // created above in place.
            if (openInputStream != null) {
                if (existed) {
                    // an existing copy with the same content is not written again
                    String readText = KeyboardHelper.computeChecksum(openInputStream);
                    if (Intrinsics.areEqual(KeyboardHelper.computeChecksum(new FileInputStream(file)), readText)) {
                        return null;
                    }
                    // Computing the checksum consumed the first stream, so it is closed and
                    // reopened to copy from the beginning.
                    openInputStream.close();
                    openInputStream = contentResolver.openInputStream(Uri.parse(uri));
                }
                // copyInputStreamToFile replaces whatever the file held, so a same-named file with
                // different content is overwritten.
                FileUtils.copyInputStreamToFile(openInputStream, file);
                openInputStream.close();
                path = file.getAbsolutePath();
            }
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Below Q the URI is turned into a File, which UriKt.toFile allows only for file: URIs and
     * rejects with an IllegalArgumentException otherwise; that exception, like any other here, is
     * only printed. From Q the MediaStore path with its consent fallback is used.
     */
    public static void deleteMediaFile(ContentResolver contentResolver, ActivityResultLauncher<IntentSenderRequest> activityResultLauncher, Uri uri) {
        Intrinsics.checkNotNullParameter(activityResultLauncher, "intentLauncher");
        Intrinsics.checkNotNullParameter(uri, "uri");
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                UriKt.toFile(uri).delete();
            } else {
                deleteWithPermission(contentResolver, activityResultLauncher, uri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteMediaFiles(ContentResolver contentResolver, ActivityResultLauncher<IntentSenderRequest> activityResultLauncher, ArrayList<Uri> uris) {
        Intrinsics.checkNotNullParameter(activityResultLauncher, "intentLauncher");
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // An exception on one item ends the loop: earlier files stay deleted and later
                // ones are not tried.
                for (Uri item : uris) {
                    UriKt.toFile(item).delete();
                }
            } else {
                deleteWithPermissionBatch(contentResolver, activityResultLauncher, uris);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches return the external volume's audio or video collection, so every query and
     * insert in this class targets the same collection for a given media kind.
     */
    public static Uri getMediaContentUri(boolean isAudio) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri contentUri = (isAudio ? MediaStore.Audio.Media.getContentUri("external") : MediaStore.Video.Media.getContentUri("external"));
            Intrinsics.checkNotNull(contentUri);
            return contentUri;
        }
        Uri uri = isAudio ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Intrinsics.checkNotNull(uri);
        return uri;
    }

    /**
     * Fills deviceFile from the media behind deviceFile.uri; exceptions from the retriever are not
     * caught and reach the caller.
     */
    public static void loadMetadata(Context context, DeviceFile deviceFile) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(context, Uri.parse(deviceFile.uri));
        String title = mediaMetadataRetriever.extractMetadata(7);
        if (title == null) {
            title = "";
        }
        String artist = mediaMetadataRetriever.extractMetadata(2);
        if (artist == null) {
            artist = "";
        }
        // Both fields are overwritten together once either is nonempty, so a missing one becomes
        // empty: title Song with no artist stores title Song and artists "". When both are empty,
        // the previous values stay.
        if (title.length() > 0 || artist.length() > 0) {
            deviceFile.artists = artist;
            deviceFile.title = title;
        }
        byte[] embeddedPicture = mediaMetadataRetriever.getEmbeddedPicture();
        if (embeddedPicture != null) {
            String saveImageToCache = StorageHelper.saveImageToCache(context, embeddedPicture);
            if (saveImageToCache == null) {
                saveImageToCache = "";
            }
            // The cached image's path, or "" if saving returned null, is stored in
            // deviceFile.type; with no embedded picture, type is left unchanged.
            deviceFile.type = saveImageToCache;
        }
    }

    /**
     * Below Q the file keeps its own name and is moved into the public Music directory, and title
     * and artists are not used; from Q, insertMusic names it from artists and title. The callback
     * receives (location, display name) on success and (null, null) on any caught exception.
     */
    public static void moveToMusic(ContentResolver contentResolver, File indexDir, String fromPath, String title, String artists, Function2<? super String, ? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(fromPath, "fromPath");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(artists, "artists");
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                File file = new File(fromPath);
                String absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath();
                File targetFile = new File(absolutePath + '/' + file.getName());
                // moveFile throws when the target already exists, so a name clash in Music ends in
                // the (null, null) callback and leaves the source in place.
                FileUtils.moveFile(file, targetFile);
                String targetPath = targetFile.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(targetPath, "getAbsolutePath(...)");
                callback.invoke(targetPath, FileNameUtils.getFileName(targetPath));
                return;
            }
            insertMusic(contentResolver, indexDir, fromPath, title, artists, callback);
        } catch (Exception e) {
            // An exception thrown by the callback itself is also caught here, so the callback can
            // then run a second time with (null, null).
            callback.invoke(null, null);
            e.printStackTrace();
        }
    }

    /**
     * Below API 29, copies into the public Movies directory and deletes the source. If a file with
     * that name and the same content already exists there, nothing is copied, the source is still
     * deleted, and the existing path is reported; with different content, (null, null) is reported
     * and the source is kept.
     */
    public static void copyToMovies(ContentResolver contentResolver, File indexDir, String fromPath, String title, String artists, Function2<? super String, ? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(fromPath, "fromPath");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(artists, "artists");
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                File file = new File(fromPath);
                String absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath();
                File targetFile = new File(absolutePath + '/' + file.getName());
                if (!targetFile.exists()) {
                    FileUtils.copyFile(file, new FileOutputStream(targetFile));
                } else if (!FileUtils.contentEquals(file, targetFile)) {
                    callback.invoke(null, null);
                    return;
                }
                file.delete();
                String targetPath = targetFile.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(targetPath, "getAbsolutePath(...)");
                callback.invoke(targetPath, FileNameUtils.getFileName(targetPath));
                return;
            }
            // Unlike the music path, insertVideo reports (null, null) and keeps the source when an
            // identical video is already stored.
            insertVideo(contentResolver, indexDir, fromPath, title, artists, callback);
        } catch (Exception e) {
            callback.invoke(null, null);
            e.printStackTrace();
        }
    }

    /**
     * Returns a usable location for a track. Below Q, or when uri contains localPath (a
     * case-sensitive substring test), that is a filesystem path; otherwise it is the content URI
     * string of the audio entry whose display name equals fileName. Example: localPath /files and
     * uri /files/a.mp3 return /files/a.mp3 if that file exists, else null. Any exception gives
     * null.
     */
    public static String resolveFilePath(ContentResolver contentResolver, String localPath, String uri, String fileName) {
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || StringsKt.contains(uri, localPath, false)) {
                File file = new File(uri);
                if (file.exists()) {
                    return file.getAbsolutePath();
                }
                return null;
            }
            return findAudioUri(contentResolver, fileName);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Deletes uri through the ContentResolver and also deletes any file at uri.getPath(), which
     * matters for file: URIs. When the provider refuses with a SecurityException, it asks the user
     * instead: from R with MediaStore.createDeleteRequest, on Q with the action carried by a
     * RecoverableSecurityException, and below Q not at all. The answer arrives at the callback
     * registered with activityResultLauncher; this method does not retry the delete.
     */
    public static void deleteWithPermission(ContentResolver contentResolver, ActivityResultLauncher<IntentSenderRequest> activityResultLauncher, Uri uri) {
        IntentSender intentSender;
        try {
            contentResolver.delete(uri, null, null);
            String path = uri.getPath();
            if (path != null) {
                // A failure deleting the plain file is caught on its own, so it does not reach the
                // SecurityException handling below.
                try {
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (SecurityException e) {
            int i = Build.VERSION.SDK_INT;
            if (i >= Build.VERSION_CODES.R) {
                // On R and later the system performs the deletion itself once the user approves.
                intentSender = MediaStore.createDeleteRequest(contentResolver, CollectionsKt.listOf(uri)).getIntentSender();
            } else if (i >= Build.VERSION_CODES.Q) {
                // On Q, approval only grants access to this item, so the delete must be issued
                // again by whoever handles the launcher result; a SecurityException that is not
                // recoverable yields no request.
                RecoverableSecurityException recoverable = e instanceof RecoverableSecurityException ? (RecoverableSecurityException) e : null;
                PendingIntent pendingIntent = null;
                if (recoverable != null) {
                    RemoteAction userAction = recoverable.getUserAction();
                    if (userAction != null) {
                        pendingIntent = userAction.getActionIntent();
                    }
                }
                intentSender = pendingIntent != null ? pendingIntent.getIntentSender() : null;
            } else {
                intentSender = null;
            }
            if (intentSender != null) {
                IntentSenderRequest build = new IntentSenderRequest.Builder(intentSender).build();
                Intrinsics.checkNotNullExpressionValue(build, "Builder(intentSender).build()");
                try {
                    // launch() declares no SendIntentException; this keeps the handler below legal
                    if (false) {
                        throw (IntentSender.SendIntentException) null;
                    }
                    activityResultLauncher.launch(build);
                } catch (IntentSender.SendIntentException e2) {
                    activityResultLauncher.launch(build);
                    e2.printStackTrace();
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes each URI in order, as deleteWithPermission does; the first SecurityException ends
     * the loop, so items before it are already gone.
     */
    public static void deleteWithPermissionBatch(ContentResolver contentResolver, ActivityResultLauncher<IntentSenderRequest> activityResultLauncher, ArrayList<Uri> uris) {
        IntentSender intentSender;
        try {
            for (Uri uri : uris) {
                contentResolver.delete(uri, null, null);
                String path = uri.getPath();
                if (path != null) {
                    try {
                        File file = new File(path);
                        if (file.exists()) {
                            file.delete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (SecurityException e) {
            int i = Build.VERSION.SDK_INT;
            if (i >= Build.VERSION_CODES.R) {
                // The R-and-later request covers the whole list, including items that were already
                // deleted before the failure.
                intentSender = MediaStore.createDeleteRequest(contentResolver, uris).getIntentSender();
            } else if (i >= Build.VERSION_CODES.Q) {
                // On Q the recoverable exception belongs to the single URI that failed, so
                // approval covers only that item and the rest of the list is not retried here.
                RecoverableSecurityException recoverable = e instanceof RecoverableSecurityException ? (RecoverableSecurityException) e : null;
                PendingIntent pendingIntent = null;
                if (recoverable != null) {
                    RemoteAction userAction = recoverable.getUserAction();
                    if (userAction != null) {
                        pendingIntent = userAction.getActionIntent();
                    }
                }
                intentSender = pendingIntent != null ? pendingIntent.getIntentSender() : null;
            } else {
                intentSender = null;
            }
            if (intentSender != null) {
                IntentSenderRequest build = new IntentSenderRequest.Builder(intentSender).build();
                Intrinsics.checkNotNullExpressionValue(build, "Builder(it).build()");
                activityResultLauncher.launch(build);
            }
        } catch (IllegalArgumentException e) {
            // ignored
        }
    }

    /**
     * Lists audio entries of the external collection whose display name or title ends with .mp3,
     * checked case-sensitively, so Song.MP3 is skipped. Each kept entry becomes a DeviceFile built
     * from title, artist, display name and content URI, with a checksum of its full content and
     * the cached path of its embedded picture. Exceptions from opening or checksumming a track
     * propagate; the cursor is closed on both the normal and the throwing path.
     */
    public static ArrayList<DeviceFile> queryMusicTracks(Context context) throws IOException, NoSuchAlgorithmException {
        Uri mediaContentUri = getMediaContentUri(true);
        ArrayList<DeviceFile> tracks = new ArrayList<>();
        String[] projection = {"_id", "_display_name", "artist", "title"};
        Cursor cursor = context.getContentResolver().query(mediaContentUri, projection, null, null, null);
        if (cursor != null) {
            try {
                int columnIndex = cursor.getColumnIndex("_id");
                int displayNameIndex = cursor.getColumnIndex("_display_name");
                int titleIndex = cursor.getColumnIndex("title");
                int artistIndex = cursor.getColumnIndex("artist");
                // Column indexes are looked up once; they are valid because the projection
                // requests all four columns.
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(columnIndex);
                    String displayName = cursor.getString(displayNameIndex);
                    if (displayName == null) {
                        displayName = "";
                    }
                    String title = cursor.getString(titleIndex);
                    if (title == null) {
                        title = "";
                    }
                    String artist = cursor.getString(artistIndex);
                    if (artist == null) {
                        artist = "";
                    }
                    Uri withAppendedId = ContentUris.withAppendedId(mediaContentUri, id);
                    Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(...)");
                    if (StringsKt.endsWith(displayName, ".mp3", false) || StringsKt.endsWith(title, ".mp3", false)) {
                        String uri = withAppendedId.toString();
                        Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
                        DeviceFile deviceFile = new DeviceFile(title, artist, displayName, uri, "");
                        InputStream openInputStream = context.getContentResolver().openInputStream(Uri.parse(uri));
                        // A null stream leaves checksum untouched rather than skipping the track.
                        if (openInputStream != null) {
                            deviceFile.checksum = KeyboardHelper.computeChecksum(openInputStream);
                            openInputStream.close();
                        }
                        String picturePath = "";
                        try {
                            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                            mediaMetadataRetriever.setDataSource(context, withAppendedId);
                            byte[] embeddedPicture = mediaMetadataRetriever.getEmbeddedPicture();
                            if (embeddedPicture != null) {
                                String saveImageToCache = StorageHelper.saveImageToCache(context, embeddedPicture);
                                if (saveImageToCache != null) {
                                    picturePath = saveImageToCache;
                                }
                            }
                        } catch (RuntimeException ignored) {
                        }
                        deviceFile.type = picturePath;
                        tracks.add(deviceFile);
                    }
                }
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th) {
                CloseableKt.closeFinally(cursor, th);
                throw th;
            }
            CloseableKt.closeFinally(cursor, null);
        }
        return tracks;
    }

    /**
     * Stores sourceFile in the audio collection under a display name built from the sanitized
     * artists and title. Candidates are tried in turn until findAudioUri finds no entry; for
     * artists A and title B that is A - B.mp3, then A - B (1) .mp3, A - B (2) .mp3 and so on, with
     * a space before the extension. If a taken name already holds content with the same checksum,
     * the source is deleted and the existing URI and name are reported, with nothing inserted.
     */
    public static void insertMusic(ContentResolver contentResolver, File file, String fromPath, String title, String artists, Function2<? super String, ? super String, Unit> callback) {
        try {
            File sourceFile = new File(fromPath);
            int i = 0;
            int copyNumber = 0;
            String displayName;
            while (true) {
                String suffix = i == 0 ? "" : " (" + copyNumber + ") ";
                String candidate = FileNameUtils.sanitizeFileName(artists) + " - " + FileNameUtils.sanitizeFileName(title) + suffix + ".mp3";
                String findAudioUri = findAudioUri(contentResolver, candidate);
                if (findAudioUri == null) {
                    displayName = candidate;
                    break;
                }
                InputStream openInputStream = contentResolver.openInputStream(Uri.parse(findAudioUri));
                // An existing entry whose stream can't be opened is treated as different content,
                // and the next suffix is tried.
                if (openInputStream != null) {
                    String readText = KeyboardHelper.computeChecksum(new FileInputStream(sourceFile));
                    String readText2 = KeyboardHelper.computeChecksum(openInputStream);
                    openInputStream.close();
                    if (Intrinsics.areEqual(readText, readText2)) {
                        // the same track is already stored under this name
                        sourceFile.delete();
                        callback.invoke(findAudioUri, candidate);
                        return;
                    }
                }
                // i only switches the suffix on after the first miss; copyNumber then counts 1, 2,
                // 3 across later rounds.
                if (i == 0) {
                    i = 1;
                }
                copyNumber++;
            }
            Uri mediaContentUri = getMediaContentUri(true);
            ContentValues contentValues = new ContentValues();
            contentValues.put("title", title);
            contentValues.put("_display_name", displayName);
            contentValues.put("is_music", 1);
            contentValues.put("mime_type", "audio/mpeg");
            contentValues.put("artist", artists);
            // From Q the location is given as a path relative to the volume, and MediaStore
            // chooses the actual file path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put("relative_path", Environment.DIRECTORY_MUSIC);
            } else {
                contentValues.put("_data", "" + file + displayName);
            }
            Uri insert = contentResolver.insert(mediaContentUri, contentValues);
            String uri = insert != null ? insert.toString() : null;
            // If insert returns null, nothing is written, the source is kept, and the callback
            // gets (null, displayName).
            if (insert != null) {
                ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(insert, "w");
                try {
                    // The whole source is read into memory and written in one go; the source is
                    // deleted only after the write returns, and closeFinally closes the descriptor
                    // on both paths.
                    new ParcelFileDescriptor.AutoCloseOutputStream(openFileDescriptor).write(FilesKt.readBytes(sourceFile));
                    sourceFile.delete();
                } catch (Throwable th) {
                    CloseableKt.closeFinally(openFileDescriptor, th);
                    throw th;
                }
                CloseableKt.closeFinally(openFileDescriptor, null);
            }
            callback.invoke(uri, displayName);
        } catch (Exception e) {
            // Failures are recorded with the source path and names as custom keys before (null,
            // null) is reported.
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.setCustomKey("fromPath", fromPath);
            crashlytics.setCustomKey("fileName", title + " - " + artists);
            crashlytics.recordException(e);
            e.printStackTrace();
            callback.invoke(null, null);
        }
    }

    /**
     * Uses the same naming scheme as insertMusic, with .mp4 and the video collection. The
     * differences: an existing entry with the same checksum ends with (null, null) and keeps the
     * source, no is_music flag is set, and content is streamed with FileUtils.copyFile instead of
     * being read fully into memory.
     */
    public static void insertVideo(ContentResolver contentResolver, File file, String fromPath, String title, String artists, Function2<? super String, ? super String, Unit> callback) {
        try {
            File sourceFile = new File(fromPath);
            int i = 0;
            int copyNumber = 0;
            String displayName;
            while (true) {
                String suffix = i == 0 ? "" : " (" + copyNumber + ") ";
                String candidate = FileNameUtils.sanitizeFileName(artists) + " - " + FileNameUtils.sanitizeFileName(title) + suffix + ".mp4";
                String findVideoUri = findVideoUri(contentResolver, candidate);
                if (findVideoUri == null) {
                    displayName = candidate;
                    break;
                }
                InputStream openInputStream = contentResolver.openInputStream(Uri.parse(findVideoUri));
                if (openInputStream != null) {
                    String readText = KeyboardHelper.computeChecksum(new FileInputStream(sourceFile));
                    String readText2 = KeyboardHelper.computeChecksum(openInputStream);
                    openInputStream.close();
                    if (Intrinsics.areEqual(readText, readText2)) {
                        // the same video is already stored under this name
                        callback.invoke(null, null);
                        return;
                    }
                }
                if (i == 0) {
                    i = 1;
                }
                copyNumber++;
            }
            Uri mediaContentUri = getMediaContentUri(false);
            ContentValues contentValues = new ContentValues();
            contentValues.put("title", title);
            contentValues.put("_display_name", displayName);
            contentValues.put("mime_type", "video/mp4");
            contentValues.put("artist", artists);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put("relative_path", Environment.DIRECTORY_MOVIES);
            } else {
                contentValues.put("_data", "" + file + displayName);
            }
            Uri insert = contentResolver.insert(mediaContentUri, contentValues);
            String uri = insert != null ? insert.toString() : null;
            if (insert != null) {
                ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(insert, "w");
                try {
                    FileUtils.copyFile(sourceFile, new ParcelFileDescriptor.AutoCloseOutputStream(openFileDescriptor));
                    sourceFile.delete();
                } catch (Throwable th) {
                    CloseableKt.closeFinally(openFileDescriptor, th);
                    throw th;
                }
                CloseableKt.closeFinally(openFileDescriptor, null);
            }
            callback.invoke(uri, displayName);
        } catch (Exception e) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.setCustomKey("fromPath", fromPath);
            crashlytics.setCustomKey(" - fileName", title + " - " + artists);
            crashlytics.recordException(e);
            e.printStackTrace();
            callback.invoke(null, null);
        }
    }

    /**
     * Returns the content URI string of the first audio entry whose display name equals
     * displayName, or null when none matches or the query returns no cursor. The name is passed as
     * a bound argument, so quotes or other characters in it can't change the selection; the Java
     * check then demands an exact, case-sensitive match.
     */
    public static String findAudioUri(ContentResolver contentResolver, String displayName) throws IOException {
        Uri mediaContentUri = getMediaContentUri(true);
        Cursor cursor = contentResolver.query(mediaContentUri, new String[]{"_id", "_display_name"}, "_display_name == ? ", new String[]{displayName}, null);
        if (cursor == null) {
            return null;
        }
        String result = null;
        try {
            int columnIndex = cursor.getColumnIndex("_id");
            int nameIndex = cursor.getColumnIndex("_display_name");
            while (cursor.moveToNext()) {
                long id = cursor.getLong(columnIndex);
                String name = cursor.getString(nameIndex);
                Uri withAppendedId = ContentUris.withAppendedId(mediaContentUri, id);
                Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(...)");
                if (Intrinsics.areEqual(name, displayName)) {
                    result = withAppendedId.toString();
                    break;
                }
            }
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            CloseableKt.closeFinally(cursor, th);
            throw th;
        }
        CloseableKt.closeFinally(cursor, null);
        return result;
    }

    /**
     * Mirrors findAudioUri for the video collection, with the same bound-argument query and exact
     * name check.
     */
    public static String findVideoUri(ContentResolver contentResolver, String displayName) throws IOException {
        Uri mediaContentUri = getMediaContentUri(false);
        Cursor cursor = contentResolver.query(mediaContentUri, new String[]{"_id", "_display_name"}, "_display_name == ? ", new String[]{displayName}, null);
        if (cursor == null) {
            return null;
        }
        String result = null;
        try {
            int columnIndex = cursor.getColumnIndex("_id");
            int nameIndex = cursor.getColumnIndex("_display_name");
            while (cursor.moveToNext()) {
                long id = cursor.getLong(columnIndex);
                String name = cursor.getString(nameIndex);
                Uri withAppendedId = ContentUris.withAppendedId(mediaContentUri, id);
                Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(...)");
                if (Intrinsics.areEqual(name, displayName)) {
                    result = withAppendedId.toString();
                    break;
                }
            }
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            CloseableKt.closeFinally(cursor, th);
            throw th;
        }
        CloseableKt.closeFinally(cursor, null);
        return result;
    }
}
