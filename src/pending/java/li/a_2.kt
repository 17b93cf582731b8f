/*
 * Returns the list a.n gives for groupId, with the entry sharing the given download's id replaced;
 * with no match, no entry is replaced.
 */
package li

import com.tonyodev.fetch2.Download
import request.db.k_2

class a_2(private val a: k_2) {

  fun a(groupId: Int, download: Download): ArrayList<Download> {
    val downloads = a.n(groupId) as ArrayList<Download>
    val index: Int = downloads.indexOfFirst { it.id == download.id }
    if (index != -1) {
      downloads[index] = download
    }
    return downloads
  }

}
