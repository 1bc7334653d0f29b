package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import siva.app.music7pro.data.model.Music
import siva.app.music7pro.mvvm.model.Recent

class RecentList(repo: RecentRepository) : ViewModel() {
    private val repository: RecentRepository = repo
    val recents: LiveData<List<Recent>>

    // Kept in sync with the size of the player's recent list
    var itemCount: Int = 0
        private set

    init {
        this.recents = repository.getRecents()
        PlayerManager.setRecentListener { list: List<Recent> -> itemCount = list.size }
    }

    val recentMusic: List<Music>
        get() {
            val recentList: List<Recent> = repository.getRecents().value ?: emptyList()
            val musicMap: Map<Long, Music> = PlayerManager.localRepository?.musicMap ?: emptyMap()

            return recentList
                .map { recent: Recent -> musicMap[recent.songId] }
                .filterNotNull()
        }

    fun getRecentList(): List<Music> = recentMusic

    fun insert(recent: Recent): Job {
        return viewModelScope.launch {
            repository.insert(recent)
        }
    }

    // Makes the song the most recently played: its entry goes above all others
    fun putOnTop(songId: Long): Job {
        return viewModelScope.launch {
            repository.putOnTop(songId)
        }
    }

    // Checks off the main thread whether a recent entry exists for the song; defaults to the current song
    fun hasRecent(songId: Long = PlayerManager.currentMusic?.id ?: -1L, onResult: (Boolean) -> Unit) {
        AsyncLoader<Boolean>(
            { repository.getRecent(songId) != null },
            { onResult(it) }
        )
    }

    fun update(recent: Recent): Job {
        return viewModelScope.launch {
            repository.update(recent)
        }
    }

    class RecentViewModelFactory(repo: RecentRepository) : ViewModelProvider.Factory {
        private val repository: RecentRepository = repo

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RecentList(repository) as T
        }
    }
}
