/*
 * Supplies a statement that deletes every row of the requests table, with nothing to bind.
 */
package request.db;

import androidx.room.h0_2;
import androidx.room.t0_2;

public final class ClearAdapter extends t0_2 {

   public ClearAdapter(h0_2 database) {
      super(database);
   }

   @Override
   public final String b() {
      return "DELETE FROM requests";
   }
}
