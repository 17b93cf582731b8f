/*
 * Keeps one static, mutable AppHolder reference that starts out null.
 */
package app.instance;

public final class AppHolder {
	
	public static AppHolder instance = null;
}
