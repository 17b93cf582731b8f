/*
 * Value encoder that writes a String as a bare JSON string through the context's d method.
 */
package json;

import java.io.IOException;

public final class StringEncoder implements oc.f_2 {
  @Override
  public final void a(Object value, Object ctx) throws IOException {
    String string = (String) value;
    ((oc.g_2) ctx).d(string);
  }
}
