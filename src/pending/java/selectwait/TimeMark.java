/*
 * Immutable holder for a single nanosecond time value.
 */
package selectwait;

public final class TimeMark {

    public final long nanos;

    public TimeMark(long nanos) {
        this.nanos = nanos;
    }

}
