/*
 * Streams values as JSON through Android's JsonWriter. encode picks a form by checking, in order,
 * null, Number, arrays, collections, maps, registered object encoders, registered value encoders,
 * enums and finally the fallback encoder. Object encoders run inside braces and call back into the
 * field methods, which write a name and then a value. Value encoders call d or f to write a bare
 * value. Maps and field b go through add, which applies the null-skipping rule.
 */
package json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonDataWriter implements oc.e_2, oc.g_2 {
  public final JsonWriter writer;
  public final Map<Class<?>, oc.d_2<?>> objectEncoders;
  public final Map<Class<?>, oc.f_2<?>> valueEncoders;
  public final oc.d_2<Object> fallbackEncoder;
  public final boolean ignoreNullValues;
  /**
   * ensureActive checks this before writes.
   */
  public final boolean active = true;

  public JsonDataWriter(
          Writer writer,
          HashMap objectEncoders,
          HashMap valueEncoders,
          UnsupportedEncoder fallbackEncoder,
          boolean ignoreNullValues) {
    this.writer = new JsonWriter(writer);
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
    this.ignoreNullValues = ignoreNullValues;
  }

  /**
   * Writes field.a as the name, then the boolean, with no null handling.
   */
  @Override
  public final oc.e_2 a(oc.c_2 field, boolean value) throws IOException {
    String name = field.a;
    ensureActive();
    writer.name(name);
    ensureActive();
    writer.value(value);
    return this;
  }

  @Override
  public final oc.e_2 b(oc.c_2 field, Object value) throws IOException {
    add(value, field.a);
    return this;
  }

  // With ignoreNullValues set, null values are skipped together with their name.
  public final JsonDataWriter add(Object obj, String fieldName) throws IOException {
    // Example: with the flag set, add(null, "x") writes nothing; without it, the same call writes
    // "x":null.
    if (ignoreNullValues) {
      if (obj == null) {
        return this;
      }

      ensureActive();
      writer.name(fieldName);
      encode(obj);
      return this;
    }

    ensureActive();
    writer.name(fieldName);
    if (obj == null) {
      writer.nullValue();
      return this;
    } else {
      encode(obj);
      return this;
    }
  }

  @Override
  public final oc.e_2 c(oc.c_2 field, int value) throws IOException {
    String name = field.a;
    ensureActive();
    writer.name(name);
    ensureActive();
    writer.value(value);
    return this;
  }

  @Override
  public final oc.e_2 e(oc.c_2 field, long value) throws IOException {
    String name = field.a;
    ensureActive();
    writer.name(name);
    ensureActive();
    writer.value(value);
    return this;
  }

  @Override
  public final oc.e_2 g(oc.c_2 field, double value) throws IOException {
    String name = field.a;
    ensureActive();
    writer.name(name);
    ensureActive();
    writer.value(value);
    return this;
  }

  @Override
  public final oc.g_2 d(String value) throws IOException {
    ensureActive();
    writer.value(value);
    return this;
  }

  @Override
  public final oc.g_2 f(boolean value) throws IOException {
    ensureActive();
    writer.value(value);
    return this;
  }

  public final JsonDataWriter encode(Object value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return this;
    } else if (value instanceof Number) {
      // Numbers are written directly, so an encoder registered for a Number class is never
      // reached.
      writer.value((Number) value);
      return this;
    }

    final Class<?> clazz = value.getClass();
    if (clazz.isArray()) {
      if (value instanceof byte[]) {
        ensureActive();
        // Flag 2 is Base64.NO_WRAP, so the string has no line breaks, and a byte array becomes one
        // string rather than a JSON array.
        writer.value(Base64.encodeToString((byte[]) value, 2));
        return this;
      }

      writer.beginArray();
      if (value instanceof int[]) {
        for (int i : (int[]) value) {
          writer.value(i);
        }
      } else if (value instanceof long[]) {
        for (long l : (long[]) value) {
          ensureActive();
          writer.value(l);
        }
      } else if (value instanceof double[]) {
        for (double v : (double[]) value) {
          writer.value(v);
        }
      } else if (value instanceof boolean[]) {
        for (boolean b : (boolean[]) value) {
          writer.value(b);
        }
      } else if (value instanceof Number[]) {
        // Number arrays go element by element through encode, so null elements become null.
        for (Number number : (Number[]) value) {
          encode(number);
        }
      } else {
        for (Object o : (Object[]) value) {
          encode(o);
        }
      }

      writer.endArray();
      return this;
    } else if (value instanceof Collection) {
      Collection c = (Collection) value;
      writer.beginArray();
      for (Object obj : c) {
        encode(obj);
      }
      writer.endArray();
      return this;
    } else if (value instanceof Map) {
      Map map = (Map) value;
      writer.beginObject();
      // Entries go through add, so null values are dropped when ignoreNullValues is set; for
      // example, {"a":1,"b":null} becomes {"a":1}.
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
        Object key = entry.getKey();
        try {
          add(entry.getValue(), (String) key);
        } catch (ClassCastException e) {
          // A non-String key fails the cast inside the try block and is reported as an encoding
          // error that names the key and its type.
          String message =
              String.format(
                  "Only String keys are currently supported in maps, got %s of type %s instead.",
                  key, key.getClass());
          throw new oc.b_2(message, e);
        }
      }

      writer.endObject();
      return this;
    }

    // Lookup is by exact runtime class, so a subclass of a registered class falls through to the
    // later checks.
    oc.d_2 objectEncoderForClass = objectEncoders.get(value.getClass());
    if (objectEncoderForClass != null) {
      writer.beginObject();
      objectEncoderForClass.a(value, this);
      writer.endObject();
      return this;
    }
    // Value encoders write a single value with no surrounding braces.
    oc.f_2 valueEncoderForClass = valueEncoders.get(value.getClass());
    if (valueEncoderForClass != null) {
      valueEncoderForClass.a(value, this);
      return this;
    } else if (value instanceof Enum) {
      // Example: an enum implementing IntEnum whose getValue returns 3 is written as 3; any other
      // enum is written by its name.
      if (value instanceof IntEnum) {
        int intValue = ((IntEnum) value).getValue();
        ensureActive();
        writer.value(intValue);
        return this;
      } else {
        String enumName = ((Enum<?>) value).name();
        ensureActive();
        writer.value(enumName);
        return this;
      }
    }

    // Reached for any other type; with UnsupportedEncoder as the fallback, this throws an error
    // that names the class.
    writer.beginObject();
    fallbackEncoder.a(value, this);
    writer.endObject();
    return this;
  }

  public final void ensureActive() {
    if (!active) {
      throw new IllegalStateException(
              "Parent context used since this context was created. Cannot use this context anymore.");
    }
  }
}
