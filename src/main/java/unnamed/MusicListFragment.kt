/*
 * Shows a titled list of music in a fragment. The Factory creates the fragment and fills its
 * fields. setupViews then writes the title and builds the list through SongsListHelper. Tapping a
 * cover or title plays that song through the controller, with the whole list passed along. The
 * options button opens a TrackOptionsDialog, whose update callback runs onDelete. refreshList
 * re-applies the title style and redraws every row of the current adapter.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.ViewGroup
import siva.app.music7pro.controls.base.LifecycleFragment
import siva.app.music7pro.data.model.Music

// Fragment that display a list of music, with ability to play a music and add to playlist
class MusicListFragment : LifecycleFragment<MusicListBinding>() {
    private var playbackController: PlaybackController? = null
    /**
     * Stays null unless create sets it; with null, setupSongsList builds no list.
     */
    private var musicList: List<Music>? = null
    private var title: String? = null
    /**
     * Passed to the list helper's setSpanCount after it is built; defaults to 1.
     */
    private var spanCount = 1

    // This function is to call after a change is made to the list, such as deleting an item.
    private var onDelete: (() -> Unit)? = null

    companion object Factory {
        // Callback is used in case a change is made to the list, such as deleting an item.
        fun create(
            playbackController: PlaybackController?,
            musicHelper: MusicHelper,
            title: String,
            musicList: List<Music>,
            spanCount: Int = 1,
            onDelete: () -> Unit,
        ): MusicListFragment {
            // The fields are assigned on the new instance rather than passed as constructor
            // arguments.
            return MusicListFragment().also {
                it.playbackController = playbackController
                it.setController(musicHelper)
                it.title = title
                it.musicList = musicList
                it.onDelete = onDelete
                it.spanCount = spanCount
            }
        }
    }

    override fun createBinding(container: ViewGroup?): MusicListBinding =
        MusicListBinding.inflate(inflater, container, false)

    override fun setupViews() {
        binding.txtTitle.text = title

        setupSongsList()
    }

    fun setupSongsList() {
        // Click positions index into this same list, so the helper's songs and the click lookups
        // always agree.
        musicList?.let { list ->
            SongsListHelper(
                context = hostContext,
                recyclerView = binding.recyclerView,
                ivCoverClickListener = { position ->
                    controller?.play(list[position], list)
                },
                tvTitleClickListener = { position ->
                    controller?.play(list[position], list)
                },
                scroller = null,
                songs = list,
                ivOptionsClickListener = { position ->
                    TrackOptionsDialog(
                        activity = hostActivity,
                        fragmentManager = childFragmentManager,
                        musicHelper = controller,
                        music = list[position],
                        navigator = playbackController,
                        updateFun = {
                            onDelete?.invoke()
                        }
                    )
                }
            ).apply {
                this.setSpanCount(spanCount)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshList() {
        AppResources.getInstance().applyStyle(binding.txtTitle)

        // The safe call skips the redraw when the RecyclerView has no adapter set.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
