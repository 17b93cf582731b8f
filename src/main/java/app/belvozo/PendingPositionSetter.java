/*
 * Kotlin function that writes the received Integer into the library adapter's pendingPosition and
 * returns Unit, giving holders a callback for recording the clicked row.
 */
package app.belvozo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PendingPositionSetter implements Function1<Integer, Unit> {
  public final LibraryMusicVideoAdapter adapter;

  @Override
  public final Unit invoke(Integer value) {
    adapter.pendingPosition = value;
    return Unit.INSTANCE;
  }

  public PendingPositionSetter(LibraryMusicVideoAdapter adapter) {
    this.adapter = adapter;
  }
}
