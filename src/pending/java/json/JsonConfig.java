/*
 * Holds the encoder registry that JsonEncoder reads: object encoders, value encoders, the fallback
 * and the null-handling flag. String, Boolean and Date get value encoders by default. Each
 * registration removes the class from the other map, so a class registered this way has only one
 * kind of encoder.
 */
package json;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class JsonConfig implements pc.a_2<JsonConfig> {
  public static final UnsupportedEncoder unsupportedEncoder = new UnsupportedEncoder();
  public static final StringEncoder stringEncoder = new StringEncoder();
  public static final BooleanEncoder booleanEncoder = new BooleanEncoder();
  public static final Iso8601DateEncoder dateEncoder = new Iso8601DateEncoder();
  public final HashMap<Class<?>, oc.d_2<?>> objectEncoders = new HashMap<>();
  public final HashMap<Class<?>, oc.f_2<?>> valueEncoders = new HashMap<>();
  public final UnsupportedEncoder fallbackEncoder = JsonConfig.unsupportedEncoder;
  public boolean ignoreNullValues = false;

  public JsonConfig() {
    valueEncoders.put(String.class, stringEncoder);
    objectEncoders.remove(String.class);

    valueEncoders.put(Boolean.class, booleanEncoder);
    objectEncoders.remove(Boolean.class);

    valueEncoders.put(java.util.Date.class, dateEncoder);
    objectEncoders.remove(java.util.Date.class);
  }

  /**
   * Registers an object encoder for exactly this class, drops any value encoder for it, and
   * returns this for chaining.
   */
  public final pc.a_2 a(Class type, oc.d_2 encoder) {
    objectEncoders.put(type, encoder);
    valueEncoders.remove(type);
    return this;
  }

  public static final class Iso8601DateEncoder implements oc.f_2 {
    public static final SimpleDateFormat formatter;

    static {
      // Example: the Date at epoch millisecond 0 formats as 1970-01-01T00:00:00.000Z. The zone is
      // set to UTC, so the literal Z matches the written time.
      formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
      formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public final void a(Object value, Object ctx) throws IOException {
      Date date = (Date) value;
      ((oc.g_2) ctx).d(formatter.format(date));
    }
  }
}
