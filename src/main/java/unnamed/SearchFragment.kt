package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import siva.app.music7pro.controls.base.SuggestibleFragment
import siva.app.music7pro.data.model.Album
import siva.app.music7pro.data.model.Artist
import siva.app.music7pro.data.model.Music

class SearchFragment : SuggestibleFragment<FragmentSearchBinding>() {

    private var songsHelper: SongsListHelper? = null


    override fun createBinding(parent: ViewGroup) = FragmentSearchBinding.inflate(inflater, parent, false)

    fun isSearchable(): Boolean {
        Logger.logCaller()
        return true
    }

    override fun setupViews() {
        Logger.logCaller()

        binding.btnSearch.setOnClickListener { binding.etSearch.hideKeyboard { navigator?.openSearch(isReady) } }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                Logger.logCaller(text)

                val query = text.toString()
                search(query)
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable?) {}
        })

        binding.etSearch.attachKeyboardFocusHandler()

        search()
    }

    private fun search(query: String? = null) {
        PlayerManager.localRepository?.loadSongsByCategory(query, ListType.ALL_SONGS) {
            showSongs(it)
        }

        PlayerManager.localRepository?.loadAlbums(query) {
            showAlbums(it)
        }

        PlayerManager.localRepository?.loadArtists(query) {
            showArtists(it)
        }
    }

    private fun showAlbums(albums: List<Album>) {
        Logger.logCaller(albums.size)

        AlbumListBinder(hostContext, binding.rvAlbums, null, albums, imageVisible = true, { position ->
            Logger.logCaller(position)

            val album = albums[position]

            val songs = PlayerManager.localRepository?.getSongsByAlbum(album) ?: emptyList()
            showSongs(songs)
        })
    }

    private fun showArtists(artists: List<Artist>) {
        Logger.logCaller(artists.size)

        ArtistListBinder(hostContext, binding.rvArtists, null, artists, isHorizontal = false, { position ->
            Logger.logCaller(artists[position].artist)

            val songs = PlayerManager.localRepository?.getSongsByArtist(artists[position]) ?: emptyList()
            showSongs(songs)
        })
    }

    private fun showSongs(songs: List<Music>) {
        Logger.logCaller(songs.size)

        songsHelper = SongsListHelper(hostContext, binding.rvSongs, null, songs, { position ->
            Logger.logCaller(songs[position].title)

            controller?.play(songs[position], null)
        }, { position ->
            Logger.logCaller(songs[position].title)

            controller?.play(songs[position], null)
        }, { position ->
            TrackOptionsDialog(hostActivity, childFragmentManager, controller, songs[position], navigator) {
                val id = songs.elementAtOrNull(position)?.id

                // the shown list is edited in place
                val list = songs as MutableList<Music>
                list.removeIf { it.id == songs[position].id }
                songsHelper?.setSongs(list)

                if (id != null && id == PlayerManager.currentMusic?.id)
                    controller?.stop()
            }
        })
    }

    companion object {
        fun tag() = SearchFragment::class.java.name

        fun show(containerViewId: Int, fragmentManager: FragmentManager, musicHelper: MusicHelper, navigator: PlaybackController?,
            isReady: Boolean = false, onReady: (() -> Unit)? = null) {
            val frag = SearchFragment()
            frag.navigator = navigator
            frag.onReady = onReady
            frag.controller = musicHelper
            frag.currentFrag = tag()
            frag.previousFrag = navigator?.trackInfo?.currentFrag
            frag.isReady = isReady

            fragmentManager.commit(allowStateLoss = true) {
                replace(containerViewId, frag)
            }
        }
    }
}
