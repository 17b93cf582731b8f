/*
 * Holds the AlbumDao it is given, after passing it with its name to k_2.e.
 */
package album.usecases;

import com.valnodex.data.local.dao.AlbumDao;

import lk.k_2;

public final class DeleteExtraAlbumIds {

   public final AlbumDao albumDao;

   public DeleteExtraAlbumIds(AlbumDao albumDao) {
      k_2.e(albumDao, "albumDao");
      this.albumDao = albumDao;
   }
}
