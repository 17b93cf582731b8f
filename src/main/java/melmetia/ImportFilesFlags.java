/*
 * Declares two public int constants, both set to zero.
 */
package melmetia;

public final class ImportFilesFlags {

    public static final int STATE_BUSY = 0;

    public static final int STATE_IDLE = 0;
}
