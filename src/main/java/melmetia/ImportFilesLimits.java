/*
 * Holds two public int constants, each of them zero.
 */
package melmetia;

public final class ImportFilesLimits {

    public static final int MAX_RETRIES = 0;

    public static final int MAX_FILES = 0;
}
