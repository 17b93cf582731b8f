/*
 * Generic interface whose single method a supplies a JsonElement.
 */
package app.json;

public interface v_2<T> {

    JsonElement a();
}
