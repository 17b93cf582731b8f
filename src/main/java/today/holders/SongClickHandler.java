/*
 * Forwards a banner click: invoke throws on a null value, casts the value to a Gson JsonObject,
 * hands it to the banner holder listener's showOptions and returns Unit.
 */
package today.holders;

import com.google.gson.JsonObject;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class SongClickHandler implements Function1 {
   public final BannerHolder holder;

    public SongClickHandler(BannerHolder holder) {
       super();
       this.holder = holder;
   }

   @Override
   public final Object invoke(Object value) {
      Object item = value;
      Intrinsics.checkNotNullParameter(value, "it");
       holder.listener.showOptions(((JsonObject)item));
      return Unit.INSTANCE;
   }
}
