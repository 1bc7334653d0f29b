/*
 * Shows the library's songs whose title is shared with at least one other song, each with its
 * cover, path, duration and delete and rename buttons. show builds the fragment, fills the
 * base-class fields and swaps it into the given container. setupViews then sets the header and
 * calls loadDuplicates, which fills musicList, the one list the adapter reads by position. Delete
 * goes through a confirmation and then navigates by this fragment's own tag, while rename changes
 * the file on disk and drops its row from musicList.
 */
package unnamed


import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.media.MediaScannerConnection
import android.content.ContentUris
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import siva.app.music7pro.R
import siva.app.music7pro.controls.base.SuggestibleFragment
import siva.app.music7pro.controls.util.FileSizeUtil
import siva.app.music7pro.data.model.Music

class FindDuplicatesFragment : SuggestibleFragment<FindDuplicatesBinding>() {

    private var adapter: RecyclerAdapter<ItemMusicBinding>? = null
    /**
     * Cleared and refilled by loadDuplicates. getCount, bindItem and both click handlers index
     * into it, and a successful rename removes an entry from it.
     */
    private val musicList = mutableListOf<Music>()

    companion object {
        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            musicHelper: MusicHelper,
            qb: PlaybackController?,
            z: Boolean = false,
            b1: (() -> Unit)? = null
        ) {
            // qb, b1 and z go to the base-class fields navigator, onReady and ready. previousFrag
            // is null when qb or its trackInfo is null.
            val fragment = FindDuplicatesFragment()
            fragment.apply {
                navigator = qb
                onReady = b1
                controller = musicHelper
                currentFrag = Companion.currentFrag
                previousFrag = qb?.trackInfo?.currentFrag
                ready = z
            }
            // replace uses the class name as the tag. commitAllowingStateLoss lets this run after
            // the activity has saved its state, at the cost of losing the change if that state is
            // restored.
            fragmentManager.beginTransaction()
                .replace(containerId, fragment, currentFrag)
                .commitAllowingStateLoss()
        }

        val currentFrag: String get() = FindDuplicatesFragment::class.java.name
    }

    override fun createBinding(group: ViewGroup) = FindDuplicatesBinding.inflate(inflater, group, false)

    override fun setupViews() {
        Logger.instance.log()
        binding.header.tvTitle.text = AppResources.getString(R.string.find_duplicates)
        binding.header.btnBack.setOnClickListener(::onBackClick)

        loadDuplicates()
    }

    private fun onBackClick(view: View) {
        navigator?.onBackPressed(isReady)
    }

    /**
     * Without a local repository both lookups are absent, so the list stays empty and only the
     * toast shows.
     */
    private fun loadDuplicates() {
        val vm = PlayerManager.localRepository
        val songMap = vm?.allSongs
        val musicMap = vm?.musicMap ?: emptyMap<Long, Music>()
        musicList.clear()

        songMap?.let { map ->
            // 1. Group songs by title
            val titleToIds = map
                .groupBy({ it.title }, { it.id })
                .mapValues { it.value.toMutableList() }

            // 2. For each title, if more than one song shares the same title, add them to musicList
            for ((_, ids) in titleToIds) {
                // Titles are compared exactly, and groupBy keeps the first-seen order of titles
                // and of the songs within each. With A (id 1, "X"), B (id 2, "Y") and C (id 3,
                // "X"), the groups are X: [1, 3] and Y: [2], so musicList becomes [A, C]. An id
                // missing from musicMap is skipped, so a group can add fewer songs than it has
                // ids.
                if (ids.size > 1) {
                    for (id in ids) {
                        val music = musicMap[id] ?: continue
                        musicList.add(music)
                    }
                }
            }
        }

        // Returning here leaves the RecyclerView with no adapter.
        if (musicList.isEmpty()) {
            ToastHelper.instance.show(AppResources.getString(R.string.no_duplicates))
            return
        }

        // 3. Set up RecyclerView & Adapter
        binding.rvList.layoutManager = LinearLayoutManager(hostContext)
        adapter = RecyclerAdapter(
            object : RecyclerAdapter.Binder<ItemMusicBinding> {
                override fun getCount(): Int = musicList.size

                override fun createBinding(parent: ViewGroup, i: Int): ItemMusicBinding {
                    return ItemMusicBinding.inflate(inflater, parent, false)
                }

                override fun bindItem(rvBinding: ItemMusicBinding, i: Int) {
                    val music = musicList[i]

                    // Populate title, path and album artwork
                    rvBinding.tvTitle.text = music.title

                    // Loads the album art by album id and shows the placeholder until it arrives.
                    // The image is center-cropped into the view with corners rounded by 30 pixels.
                    Glide.with(hostContext)
                        .load(ImageDecoder.albumArtUri(music.albumId))
                        .placeholder(R.drawable.ic_music_cover)
                        .transform(CenterCrop(), RoundedCorners(30))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(rvBinding.ivCover)

                    rvBinding.tvPath.text = music.relativePath

                    DurationTracker(supplier = MusicInfoSupplier(music), setter = DurationTextSetter(rvBinding))
                    // relativePath is used as a file path here, and the edit button shows only
                    // when that file can be written.
                    val musicFile = File(music.relativePath)
                    rvBinding.ivEdit.visibility = if (musicFile.canWrite()) View.VISIBLE else View.GONE

                    // Apply touch-feedback animations
                    AppResources.getAnimator().applyTouchFeedback(rvBinding.ivEdit)
                    AppResources.getAnimator().applyTouchFeedback(rvBinding.ivDelete)
                }

                // Listeners are set once per holder, so the handlers look up the row's position at
                // click time instead of using i.
                override fun setupHolder(
                    rvBinding: ItemMusicBinding,
                    rvHolder: RecyclerView.ViewHolder,
                    i: Int
                ) {
                    // When "Delete" is clicked, confirm and delete the song
                    rvBinding.ivDelete.setOnClickListener { this@FindDuplicatesFragment.onDeleteClick(rvHolder,this@FindDuplicatesFragment, it) }

                    // When "Edit/Rename" is clicked, show the rename dialog
                    rvBinding.ivEdit.setOnClickListener { this@FindDuplicatesFragment.onEditClick(rvHolder,this@FindDuplicatesFragment, it) }
                }

            }
        )

        binding.rvList.adapter = adapter

    }

    private fun onEditClick(rvHolder: RecyclerView.ViewHolder,e: FindDuplicatesFragment, view: View) {
        val pos = rvHolder.absoluteAdapterPosition
        // A negative position means the holder is no longer bound to a row, so the tap is dropped.
        if (pos < 0) return
        val music = e.musicList[pos]
        e.showRenameDialog(music, pos)
    }

    private fun onDeleteClick(rvHolder: RecyclerView.ViewHolder,fragment: FindDuplicatesFragment, view: View) {
        val pos = rvHolder.absoluteAdapterPosition
        if (pos < 0) return
        val music = fragment.musicList[pos]
        // The lambda handed to the helper logs and then navigates by this fragment's own tag.
        DeleteConfirmHelper.instance.show(music,fragment.navigator, fragment.childFragmentManager)
        {
            Logger.instance.log("Deleted")
            fragment.navigate(FindDuplicatesFragment.Companion.currentFrag)
        }
    }

    private class MusicInfoSupplier(
        private val music: Music
    ) : Function0<String> {
        override fun invoke(): String = ImageDecoder.formatDuration(music.duration, false, false)
    }

    private class DurationTextSetter(
        private val rvBinding: ItemMusicBinding
    ) : Function1<String, Unit> {
        override fun invoke(text: String) {
            rvBinding.tvDuration.text = text
        }
    }

    private val NoOpCallback = object : Function0<Unit> {
        override fun invoke() {
            // do nothing
        }
    }

    /**
     * If the file no longer exists, a toast is shown instead of the sheet. The sheet starts with
     * the current name without its extension; its positive action renames through RenameAction,
     * and its negative one does nothing.
     */
    private fun showRenameDialog(music: Music, pos: Int) {
        val musicFile = File(music.relativePath)
        if (musicFile.exists()) {
            val title    = AppResources.getString(R.string.rename_music_file)
            val hint     = AppResources.getString(R.string.enter_new_file_name)
            val oldName  = musicFile.nameWithoutExtension
            val okText   = AppResources.getString(R.string.rename)

            val dialog = SheetInput(
                title                 = title,
                positiveText          = okText,
                hint                  = hint,
                text                  = oldName,
                lines                 = 3,
                maxLength             = 100,
                filterEnabled         = true,
                onPositiveClick       = RenameAction(musicFile,this,pos,music),
                onNegativeClick       = NoOpCallback
            )
            dialog.showSheet(childFragmentManager)

        } else {
            ToastHelper.instance.show(AppResources.getString(R.string.file_not_exist_restart))
        }
    }

    private class RenameAction(private val musicFile: File, val funFragment: FindDuplicatesFragment, val pos: Int, val music: Music): Function1<String, Unit> {
        override fun invoke(inputText: String) {
            renameFile(inputText)
        }

        private fun renameFile(inputText: String) {
            Logger.instance.log(inputText)
            val musicPath    = musicFile.absolutePath
            val oldName      = musicFile.nameWithoutExtension
            // Keeps the old extension. For song.mp3 the old name is song, removePrefix leaves
            // .mp3, and the input track gives track.mp3 in the same folder. A name with no
            // extension leaves an empty suffix.
            val newFileName  = File(musicFile.parentFile, inputText + musicFile.name.removePrefix(oldName)).path
            val newMusicFile = File(newFileName)
            if (musicFile.renameTo(newMusicFile)) {
                ToastHelper.instance.show("Rename Success")
                // The row is removed from musicList and the adapter at the position taken when the
                // dialog was opened.
                funFragment.musicList.removeAt(pos)
                funFragment.adapter?.notifyItemRemoved(pos)
                // 1. Build a "content://media/external/audio/media/{ID}" URI
                val contentUri = ContentUris.withAppendedId(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    music.id
                )

                // 2. Let ContentResolver notify the MediaStore provider
                funFragment.hostContext.contentResolver.refresh(contentUri, null, null)
                // Both the old and the new path go to the media scanner, so each is examined
                // again.
                MediaScannerConnection.scanFile(funFragment.hostContext, arrayOf(musicFile.path, newMusicFile.path), null, null)

            } else {
                ToastHelper.instance.show("Unable to Rename..!")
            }
        }

    }
}
