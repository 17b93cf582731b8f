package filestore

import hm.i_2
import hm.u_2
import hm.y_2
import j2.q0_2
import java.io.FileNotFoundException

/**
 * Class that manages reading the stored state from a file.
 *
 * @param fileSystem The file system that is read from.
 * @param path The path to the file in which the state is serialized.
 * @param serializer The [Serializer] used to read the state from the file.
 */
open class FileStore<T>(
    val fileSystem: i_2,
    val path: y_2,
    val serializer: Serializer<T>,
) : q0_2<T> {

    // set once this scope has been closed
    val scope = ScopeState()

    /**
     * Reading after close is rejected, so close must never come before the last read.
     */
    final override suspend fun a(): T {
        check(!scope.closed.get()) { "This scope has already been closed." }
        // FileNotFoundException: will be thrown if it doesn't exist or if it is in a directory
        // or if there is some other failure to open or create it
        return try {
            // An opened source implies that the file existed, even if it was empty.
            // serializers deal with empty values
            u_2.a(fileSystem.P(path)).use { source ->
                serializer.readFrom(source)
            }
        } catch (e: FileNotFoundException) {
            // A missing file gives the serializer's default value, while an existing file that
            // failed to open is opened once more, and a second failure is thrown to the caller.
            if (fileSystem.B(path)) {
                // the file exists although reading it failed, so read it once more
                u_2.a(fileSystem.P(path)).use { source ->
                    serializer.readFrom(source)
                }
            } else {
                // the file has never been created
                serializer.defaultValue()
            }
        }
    }

    final override fun close() {
        // Closing only sets the flag, so a read that has already passed the check still completes.
        scope.closed.set(true)
    }
}
