/*
 * Holds one shared integer constant, zero.
 */
package app.ui.equalizer;

public final class EqualizerConstants {

	public static final int DEFAULT_VALUE = 0;
}
