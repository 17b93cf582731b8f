/*
 * Rebuilds the list of device audio files that are not yet recorded in the database and publishes
 * it to the import view model. Before Android 10, it first moves .mp3 and .mp4 files from the
 * download cache into the public Music and Movies folders. It then reads the .mp3 files in Music
 * and checksums each one. On newer versions it asks MediaStore for the tracks instead. The new
 * files go to the cache file as JSON and into the state, which also ends loading. Any throwable is
 * rethrown unchanged.
 */
package melmetia;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import app.util.FileNameUtils;
import helpers.KeyboardHelper;
import app.media2.MediaStoreHelper;
import app.model2.DeviceFile;

import com.valnodex.data.local.AppDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;

public final class ScanImportFilesTask
        implements kotlin.jvm.functions.Function0 {

    public final ImportFilesViewModel viewModel;
    public final Context context;

    public ScanImportFilesTask(ImportFilesViewModel vm, Context ctx) {
        this.viewModel = vm;
        this.context = ctx;
    }

    @Override
    public final Object invoke() {
        try {
            ImportFilesViewModel vm = this.viewModel;
            AppDatabase db = vm.appDatabase;
            File cacheFile = vm.importCacheFile;
            File cacheDir = vm.downloadRepository.getCacheDir();

            // Before Android 10, downloaded media is moved into the public Music and Movies folders
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                ArrayList mediaFiles = new ArrayList<>();
                File[] children = cacheDir.listFiles();
                if (children != null && children.length != 0) {
                    for (File file2 : children) {
                        String path = file2.getAbsolutePath();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(path, "getAbsolutePath(...)");
                        // The suffix test is case-sensitive, so a file named SONG.MP3 is not
                        // moved.
                        if (!kotlin.text.StringsKt.endsWith(path, ".mp3", false)) {
                            String path2 = file2.getAbsolutePath();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(path2, "getAbsolutePath(...)");
                            if (!kotlin.text.StringsKt.endsWith(path2, ".mp4", false)) {
                                continue;
                            }
                        }
                        mediaFiles.add(file2.getAbsolutePath());
                    }
                }
                if (!mediaFiles.isEmpty()) {
                    int size = mediaFiles.size();
                    for (int i = 0; i < size; i++) {
                        String fileName = (String) mediaFiles.get(i);
                        try {
                            File source = new File(fileName);
                            String targetDir = Environment.getExternalStoragePublicDirectory(
                                    kotlin.text.StringsKt.endsWith(fileName, ".mp3", false)
                                            ? Environment.DIRECTORY_MUSIC
                                            : Environment.DIRECTORY_MOVIES).getAbsolutePath();
                            File target = new File(targetDir + "/" + source.getName());
                            // An existing file with the same name is left alone, and the cached
                            // copy stays where it is.
                            if (!target.exists()) {
                                FileUtils.moveFile(source, target);
                            }
                        } catch (Exception e) {
                            // A failed move is logged, and the loop goes on with the next file.
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Deleting the file and then creating it leaves an empty cache file while the scan
            // runs.
            cacheFile.delete();
            cacheFile.createNewFile();

            Context context = this.context;
            Iterable deviceFiles;
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    ArrayList musicFiles = new ArrayList<>();
                    File musicFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
                    if (musicFolder != null) {
                        File[] files = musicFolder.listFiles();
                        if (files != null) {
                            for (File file : files) {
                                // Only an exact lowercase mp3 extension is collected, and files
                                // inside subfolders are not visited.
                                if (kotlin.io.FilesKt.getExtension(file).equals("mp3")) {
                                    musicFiles.add(file.getAbsolutePath());
                                }
                            }
                        }
                    }
                    ArrayList scannedFiles = new ArrayList<>();
                    deviceFiles = scannedFiles;
                    int size = musicFiles.size();
                    for (int i = 0; i < size; i++) {
                        String fileName = (String) musicFiles.get(i);
                        // The checksum is later matched against the database, so a file already
                        // recorded under another name is skipped.
                        String checksum = KeyboardHelper.computeChecksum(new FileInputStream(new File(fileName)));
                        DeviceFile deviceFile = new DeviceFile("", "", FileNameUtils.getFileName(fileName), fileName, checksum);
                        MediaStoreHelper.loadMetadata(context, deviceFile);
                        scannedFiles.add(deviceFile);
                    }
                } else {
                    deviceFiles = MediaStoreHelper.queryMusicTracks(context);
                }
            } catch (Exception e4) {
                e4.printStackTrace();
                // One failure anywhere in the gathering discards every file found so far, which
                // leaves nothing to import.
                deviceFiles = kotlin.collections.EmptyList.INSTANCE;
            }

            // Keep only files that are not already known by checksum or file name
            ArrayList newFiles = new ArrayList<>();
            for (Object source : deviceFiles) {
                DeviceFile it = (DeviceFile) source;
                // A file is dropped if either its checksum or its file name is already in the
                // database, so a renamed copy with the same bytes is still skipped.
                if (!db.songDownloadInfoDao().isChecksumExist(it.checksum)
                        && !db.songDownloadInfoDao().isFileNameExist(it.fileName)) {
                    newFiles.add(source);
                }
            }
            String result = new com.google.gson.Gson().toJson(newFiles);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "toJson(...)");
            // Overwrites the file with the JSON array; an empty result writes [].
            kotlin.io.FilesKt.writeText(cacheFile, result, kotlin.text.Charsets.UTF_8);

            kotlinx.coroutines.flow.MutableStateFlow stateFlow = vm.stateFlow;
            Object value;
            // Mask 27 is 1+2+8+16, so loading and listOfDeviceFiles change: loading becomes false
            // and the list becomes newFiles.
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                    ImportFilesState.copy((ImportFilesState) value, null, null, Boolean.FALSE, null, null, newFiles, 27))) {
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Checked exceptions from the file work, such as IOException, leave this Function0
            // without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure removes the cast at runtime, so the original throwable is thrown as is. The
        // return type exists only so callers can write a throw statement.
        throw (T) thrown;
    }
}
