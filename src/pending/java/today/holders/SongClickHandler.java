package today.holders;

import app.json.JsonBody;

import kk.l_2;

import lk.k_2;

import vj.d0_2;

/**
 * Forwards a tapped banner entry to the listener's showOptions; the value must be a JsonBody.
 */
public final class SongClickHandler implements l_2 {
   public final BannerHolder holder;

    public SongClickHandler(BannerHolder holder) {
       super();
       this.holder = holder;
   }

   @Override
   public final Object invoke(Object value) {
      Object item = value;
      k_2.e(value, "it");
       holder.listener.showOptions(((JsonBody)item));
      return d0_2.a;
   }
}
