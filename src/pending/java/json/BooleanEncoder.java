/*
 * Value encoder that writes a Boolean through the context's f method, which in JsonDataWriter
 * emits a JSON boolean.
 */
package json;

import java.io.IOException;

public final class BooleanEncoder implements oc.f_2 {
  @Override
  public final void a(Object value, Object ctx) throws IOException {
    Boolean bool = (Boolean) value;
    ((oc.g_2) ctx).f(bool);
  }
}
