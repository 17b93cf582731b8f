/*
 * Supplies the wall-clock time as a Kotlin Function0, so StreamUrlCache reads its clock through
 * invoke() and gets System.currentTimeMillis() boxed as a Long.
 */
package app.playback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Function reference to {@link System#currentTimeMillis()}, used as the default clock. */
public final class CurrentTimeMillisFunction extends FunctionReferenceImpl implements Function0 {

	/**
	 * Shared instance; the constructor arguments name the referenced static method and its JVM
	 * signature.
	 */
	public static final CurrentTimeMillisFunction CURRENT_TIME_MILLIS = new CurrentTimeMillisFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

	@Override
	public final Object invoke() {
		return System.currentTimeMillis();
	}

	public CurrentTimeMillisFunction(int i, Class cls, String str, String str2, int i2) {
		super(i, cls, str, str2, i2);
	}
}
