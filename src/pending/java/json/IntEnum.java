/*
 * Enum contract for JSON output: JsonDataWriter writes such enums as the integer from getValue
 * instead of their name.
 */
package json;

public interface IntEnum {
    public int getValue();
}
