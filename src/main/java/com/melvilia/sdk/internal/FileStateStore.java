/*
 * Persists the SDK's JSON state, plus one player ID per app id, as files in a "beacon" folder
 * under the no-backup files directory. AtomicFile lets a reader see either the old or the new
 * contents, never a partial write. Load methods turn I/O and JSON errors into null or a fresh
 * PersistedState. Save methods create the folder when needed and log a failed write instead of
 * throwing.
 */
package com.melvilia.sdk.internal;

import android.content.Context;
import android.util.AtomicFile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Pattern;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the SDK state and player ids as files under noBackupFilesDir.
 */
public final class FileStateStore implements StateStore {
    @NonNull
    private final AtomicFile stateFile;
    @NonNull
    private final File dir;

    public FileStateStore(@NonNull Context context) {
        dir = new File(context.getNoBackupFilesDir(), "beacon");
        stateFile = new AtomicFile(new File(dir, "state.json"));
    }

    @NonNull
    private final AtomicFile playerFile(@NonNull String appId) {
        // Replaces each character other than ASCII letters, digits and '-' with '_' so the app id
        // forms a plain file name; e.g. "ab.c/1" becomes "ab_c_1".
        String sanitized = Pattern.compile("[^A-Za-z0-9-]").matcher(appId).replaceAll("_");
        File file = new File(dir, "player-" + sanitized);

        return new AtomicFile(file);

    }

    private final void write(@NonNull AtomicFile file, @NonNull String contents) {
        // Creates the folder on first save and ignores the result; if it could not be made,
        // startWrite throws and the save is logged and dropped.
        dir.mkdirs();
        FileOutputStream stream;
        try {
            stream = file.startWrite();
        } catch (IOException e) {
            Log.INSTANCE.warning("Could not save state", e);
            return;
        }
        try {
            stream
                    .write(
                            contents.getBytes(Charsets.UTF_8));
            // finishWrite commits the new contents in place of the old file; on error, failWrite
            // discards the partial data and the previous contents stay.
            file.finishWrite(stream);
        } catch (IOException e) {
            file.failWrite(stream);
            Log.INSTANCE.warning("Could not save state", e);
        }

    }

    @Override
    @Nullable
    public String loadPlayerId(@NonNull String appId) {
        String value = null;
        try {
            // When no ID has been saved yet, readFully throws an IOException, which leaves value
            // null.
            byte[] fullyData = playerFile(appId).readFully();
            String id = new String(fullyData, Charsets.UTF_8);
            // A blank file counts as no ID, so a whitespace-only write reads back as null.
            boolean boolValue = StringsKt.isBlank(id);
            if (!boolValue) {
                value = id;
            }
        } catch (IOException e) {
        }
        return value;
    }

    @Override
    @NonNull
    public PersistedState loadState() {

        try {
            PersistedState.Companion companion = PersistedState.Companion;
            byte[] fullyData = stateFile.readFully();
            String string = new String(fullyData, Charsets.UTF_8);
            return companion.fromJson(new JSONObject(string));
        } catch (IOException e) {
            // No readable file yet: start from the default state.
            return new PersistedState();
        } catch (JSONException e) {
            // Corrupt JSON is logged and replaced by defaults, and the next saveState overwrites
            // it.
            Log.INSTANCE.warning("Ignoring unreadable saved state", e);
            return new PersistedState();
        }
    }

    @Override
    public void savePlayerId(@Nullable String playerId, @NonNull String appId) {
        AtomicFile file = playerFile(appId);
        if (playerId == null) {
            // A null ID removes the file, so loadPlayerId then returns null.
            file.delete();
        } else {
            write(file, playerId);
        }
    }

    @Override
    public void saveState(@NonNull PersistedState state) {
        String string = state.toJson().toString();
        write(stateFile, string);
    }
}
