/*
 * Fallback object encoder that throws for any value, naming the value's class.
 */
package json;

public final class UnsupportedEncoder implements oc.d_2 {
  @Override
  public final void a(Object value, Object ctx) {
    throw new oc.b_2(
        "Couldn't find encoder for type " + value.getClass().getCanonicalName());
  }
}
