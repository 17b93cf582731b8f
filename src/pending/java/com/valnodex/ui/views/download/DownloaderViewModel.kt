/*
 * Holds the download list in LiveData; each load reads it from the repository on an IO coroutine,
 * and each delete reloads it afterward.
 */
package com.valnodex.ui.views.download

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnodex.database.models.ToDownload
import com.valnodex.repository.SongRepository
import com.valnodex.util.AuthResourceWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DownloaderViewModel(
    private val songRepository: SongRepository
) : ViewModel() {

    val downloads = MutableLiveData<AuthResourceWrapper<List<ToDownload>>>()

    fun deleteDownload(download: ToDownload) = viewModelScope.launch(Dispatchers.IO) {
        songRepository.deleteDownload(download)
        // Starts a new load only once the deletion has finished, so the refreshed list leaves out
        // the removed entry.
        loadDownloadList()
    }

    fun loadDownloadList() = viewModelScope.launch(Dispatchers.IO) {
        val dList = songRepository.downloadDao.getDownloadList()
        // postValue is used because this runs off the main thread, where setValue is not allowed.
        downloads.postValue(AuthResourceWrapper(dList))
    }
}
