package app.repository

import com.valnodex.data.remote.responses.GetLibraryUpdatesResponse

/**
 * The library's ids oldest first, as the sync fetches and stores them: the server lists them newest
 * first when its sort is "desc", and the DAOs read the rows in the order they were stored, which the
 * pages' "desc" order reverses.
 */
val GetLibraryUpdatesResponse.idsOldestFirst: List<String>
    get() = if (sort == "desc") ids.asReversed() else ids
