/*
 * Kotlin function that stores the received Boolean in the library adapter's clickable flag and
 * returns Unit, so a holder can toggle it.
 */
package app.belvozo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickableSetter implements Function1<Boolean, Unit> {
  public final LibraryMusicVideoAdapter adapter;

  @Override
  public final Unit invoke(Boolean value) {
    this.adapter.clickable = value;
    return Unit.INSTANCE;
  }

  public ClickableSetter(LibraryMusicVideoAdapter adapter) {
    this.adapter = adapter;
  }
}
