package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import siva.app.music7pro.R
import siva.app.music7pro.data.model.Music
import siva.app.music7pro.mvvm.model.PlaylistName
import siva.app.music7pro.mvvm.model.PlaylistSong

/**
 * The songs of the library with a check mark on those in [playlist], over the whole screen: a tap
 * adds the song to the playlist or takes it out. [onDismiss] runs when the picker is closed.
 */
class SongPickerDialog(
    private val playlist: PlaylistName,
    private val title: String,
    private val context: Context,
    private val fragmentManager: FragmentManager,
    entries: List<PlaylistSongEntry>,
    musicList: List<Music>,
    private val onDismiss: (() -> Unit)? = null
) {
    /** The playlist's songs first, in their order, then the other songs of the library. */
    private val dataSource: List<PlaylistSongEntry>

    init {
        val inPlaylist = entries.associateBy { it.song.songId }
        val others = musicList.filter { it.id !in inPlaylist }
            .map { PlaylistSongEntry(PlaylistSong(playlistId = playlist.playlistId, songId = it.id), false, it) }
        dataSource = entries + others
    }

    fun show() {
        FullScreenDialog.create(object : FullScreenDialog.DialogContentCallback {
            override fun createView(): View = ListRecyclerviewBinding.inflate(LayoutInflater.from(context), null, false).root

            override fun bindView(view: View, dialogFragFullScreen: FullScreenDialog) {
                val binding = ListRecyclerviewBinding.bind(view)
                binding.root.background = PlayerManager.albumArt
                binding.tvTitle.text = title
                binding.ivReOrder.visibility = View.GONE
                binding.tvReorder.visibility = View.GONE
                binding.ivClose.setOnClickListener {
                    dialogFragFullScreen.dismissAllowingStateLoss()
                    onDismiss?.invoke()
                }
                setupList(binding.rvList)
            }
        }).apply { isCancelable = false }.show(fragmentManager, SongPickerDialog::class.java.name)
    }

    private fun setupList(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        lateinit var adapter: RecyclerAdapter<ListItemBinding>
        adapter = RecyclerAdapter(object : RecyclerAdapter.Binder<ListItemBinding> {
            override fun getCount(): Int = dataSource.size

            override fun createBinding(parent: ViewGroup, viewType: Int): ListItemBinding =
                ListItemBinding.inflate(LayoutInflater.from(context), parent, false)

            override fun bindItem(itemBinding: ListItemBinding, position: Int) {
                val entry = dataSource[position]
                itemBinding.title.text = entry.music?.title.orEmpty()
                itemBinding.icon.setImageResource(if (entry.isSelected) R.drawable.ic_checked else R.drawable.ic_unchecked)
            }

            override fun setupHolder(itemBinding: ListItemBinding, rvHolder: RecyclerView.ViewHolder, position: Int) {
                itemBinding.root.setOnClickListener {
                    val pos = rvHolder.absoluteAdapterPosition
                    if (pos < 0) return@setOnClickListener
                    toggle(dataSource[pos])
                    adapter.notifyItemChanged(pos)
                }
            }
        })
        recyclerView.adapter = adapter
    }

    private fun toggle(entry: PlaylistSongEntry) {
        val songs = PlayerManager.getPlaylistViewModel() ?: return
        entry.isSelected = !entry.isSelected
        if (entry.isSelected) {
            entry.song.position = PlayerManager.getPlaylistSongs().count { it.playlistId == playlist.playlistId }
            songs.insert(entry.song)
        } else {
            // The stored entry carries the key the table knows it by.
            val stored = PlayerManager.getPlaylistSongs()
                .firstOrNull { it.playlistId == playlist.playlistId && it.songId == entry.song.songId }
            songs.delete(stored ?: entry.song)
        }
    }
}
