/*
 * Lets the user edit one song's tags and cover art, then writes them back to its audio file.
 * onCreate finds the song by the id extra, reads the file with jaudiotagger to fill the fields,
 * and wires the save button and the cover sheet. On Android R and above, save writes tagged copies
 * and asks MediaStore for write access; once that is granted, the copies are streamed over the
 * song's content Uri. Below R it writes in place. If that write fails, songPath, fieldValues and
 * artworkUpdate hold the pending write while the SD card guide and then the folder picker run, and
 * writeTags finishes it. Each completed write ends in finishWithSuccess.
 */
package siva.app.music7pro.app.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.DataSource
import java.io.File
import java.util.EnumMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import siva.app.music7pro.R
import siva.app.music7pro.controls.base.BaseAct
import siva.app.music7pro.data.model.Music
import unnamed.AppResources
import unnamed.CoroutineHelper
import unnamed.CoverArt
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import unnamed.ImageTag
import unnamed.Logger
import unnamed.MusicUtils
import unnamed.PlayerManager
import unnamed.Sheet3Buttons
import unnamed.SdkVersion
import unnamed.StorageAccess
import unnamed.SystemBarsHelper
import unnamed.TagEditorBinding
import unnamed.TagWriteRequest
import unnamed.ToastHelper
import unnamed.UiUtils

class TagEditor : BaseAct()  {

    /**
     * Inflated on first access, which is setContentView in onCreate.
     */
    private val binding by lazy { TagEditorBinding.inflate(layoutInflater) }
    /**
     * Assigned by registerImagePicker during onCreate. The cover sheet's choose-image action
     * launches it through a safe call.
     */
    private var imagePickerLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Scaled picked image. When non-null and artRemoved is false, save sends it as the new cover.
     */
    private var albumArt: Bitmap? = null
    /**
     * Wins over albumArt in save. Picking a new image sets it back to false.
     */
    private var artRemoved = false
    /**
     * Set only in writeValues' failure branch, together with the next two fields. They carry the
     * pending write until onActivityResult 42 hands it to writeTags.
     */
    private var songPath: String? = null
    private var fieldValues: Map<FieldKey, String>? = null
    private var artworkUpdate: CoverArt? = null
    /**
     * Registered in onCreate only after the song checks pass. If onCreate finishes early, it stays
     * uninitialized.
     */
    private lateinit var writeRequestLauncher: ActivityResultLauncher<IntentSenderRequest>
    /**
     * Tagged copies from writeTagsCollect. The write-request callback copies them by index onto
     * getSongUris.
     */
    private var files: List<File> = emptyList()
    private lateinit var music: Music

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Portrait is forced at runtime, hence the suppressed lint warning.
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (AppResources.prefs().isImmersive()) SystemBarsHelper.hideSystemBars(window)
        setContentView(binding.root)
        val coordinator = binding.clContent
        // With decor fitting turned off above, content draws under the system bars, so insets are
        // applied to the coordinator.
        SystemBarsHelper.applyInsets(coordinator)
        binding.toolbar.tvTitle.text = getString(R.string.tag_editor)
        binding.toolbar.btnBack.setOnClickListener { onBackPressed() }

        binding.toolbar.tvTitle.setTheme(4)
        binding.toolbar.btnBack.setTheme(4)

        // Key written by start(). A missing extra yields 0L.
        val id = intent.getLongExtra("Action", 0L)
        val musicViewModel = PlayerManager.getLocalRepository()
        // A null repository or an unknown id gives null, and the screen closes without a message.
        val m = musicViewModel?.musicMap?.get(id)
        if (m == null) {
            finish()
            return
        }
        music = m

        Logger.log(music.relativePath)

        // Any exception while reading, including one caused by a missing path, turns into null, so
        // the check below closes the screen.
        val audioFile = try {
            AudioFileIO.read(File(music.relativePath ?: ""))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        if (id == 0L || audioFile == null) {
            ToastHelper.showError(AppResources.getString(R.string.file_not_exist_restart))
            finish()
            return
        }

        // Registered before save can reach it. Only RESULT_OK copies the files; any other result
        // leaves the copies unused and the screen open.
        writeRequestLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                copyFilesToUris(getSongUris(), files)
            }
        }

        registerImagePicker()

        binding.btnSave.setOnClickListener {
            // EnumMap keeps FieldKey order. All eight keys are always put, even when a field is an
            // empty string.
            val tagFields: MutableMap<FieldKey, String> = EnumMap<FieldKey, String>(
                FieldKey::class.java)
            tagFields[FieldKey.TITLE] = binding.etTitle.inputText
            tagFields[FieldKey.ALBUM] = binding.etAlbum.inputText
            tagFields[FieldKey.ARTIST] = binding.etArtist.inputText
            tagFields[FieldKey.GENRE] = binding.etGenre.inputText
            tagFields[FieldKey.YEAR] = binding.etYear.inputText
            tagFields[FieldKey.TRACK] = binding.etTrack.inputText
            tagFields[FieldKey.DISC_NO] = binding.etDiscNo.inputText
            tagFields[FieldKey.LYRICS] = binding.etLyrics.inputText
            try {
                // Removal gives a CoverArt with a null bitmap. A picked image gives one carrying
                // the bitmap. If neither happened, cover is null.
                val cover = when {
                    artRemoved -> CoverArt(music.albumId, null)
                    albumArt != null -> CoverArt(music.albumId, albumArt!!)
                    else -> null
                }
                // This catch covers only what throws before writeValues launches its coroutine;
                // the coroutine handles its own failures.
                writeValues(tagFields, cover)
            } catch (e: Exception) {
                ToastHelper.showError(AppResources.getString(R.string.tag_editor_save_error))
                e.printStackTrace()
            }
        }

        // Title, album and artist come from the Music model; the other fields are read from the
        // file's tag below.
        binding.etTitle.setText(music.title)
        binding.etAlbum.setText(music.album)
        binding.etArtist.setText(music.artist)

        // Embedded artwork when readArtwork returns it, else the album art Uri built from albumId.
        val model = MusicUtils.readArtwork(music) ?: MusicUtils.buildAlbumArtUri(music.albumId)
        Glide.with(this).load(model).placeholder(R.drawable.ic_twotone_album).into(binding.ivAlbumArt)

        binding.ivAlbumArt.setOnClickListener {
            // Removing only sets the flag and shows the placeholder. albumArt is left as is, but
            // the flag takes precedence in save.
            Sheet3Buttons(
                bottomButtonText = AppResources.getString(R.string.remove_album_art),
                topButtonText = AppResources.getString(R.string.choose_image),
                bottomAction = {
                    artRemoved = true
                    Glide.with(this).load(R.drawable.ic_twotone_album).into(binding.ivAlbumArt)
                },
                topAction = {
                    val pickIntent = Intent()
                        .setType("image/*")
                        .setAction(Intent.ACTION_GET_CONTENT)
                    val intent = Intent.createChooser(
                        pickIntent,
                        AppResources.getString(R.string.select_image)
                    )
                    imagePickerLauncher?.launch(intent)
                }
            ).showSheet(supportFragmentManager)
        }

        // Each field is read separately, so one failing key gives "" without losing the others.
        // tagOrCreateAndSetDefault may attach a default tag in memory; nothing here commits it.
        val genre = try { audioFile.tagOrCreateAndSetDefault.getFirst(FieldKey.GENRE) } catch (e: Exception) { "" }
        val lyrics = try { audioFile.tagOrCreateAndSetDefault.getFirst(FieldKey.LYRICS) } catch (e: Exception) { "" }
        val year = try { audioFile.tagOrCreateAndSetDefault.getFirst(FieldKey.YEAR) } catch (e: Exception) { "" }
        // Track comes from the model, not from the file tag.
        val track = music.track.toString()
        val discNo = try { audioFile.tagOrCreateAndSetDefault.getFirst(FieldKey.DISC_NO) } catch (e: Exception) { "" }

        // getFirst may return null, and then the field keeps its empty text.
        if (genre != null) binding.etGenre.setText(genre)
        if (lyrics != null) binding.etLyrics.setText(lyrics)
        if (year != null) binding.etYear.setText(year)
        binding.etTrack.setText(track)
        binding.etDiscNo.setText(discNo)
    }

    private fun registerImagePicker() {
        // Must run during onCreate, because the Activity Result API requires registration before
        // the activity starts.
        imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Logger.log(result.resultCode)
            if (result.resultCode != RESULT_OK) return@registerForActivityResult
            // data.data is the picked content Uri, loaded as a bitmap straight into the cover
            // view.
            result.data?.let { data ->
                Glide.with(this)
                    .asBitmap()
                    .load(data.data)
                    .placeholder(R.drawable.ic_twotone_album)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean,
                        ): Boolean {
                            // A null resource leaves albumArt null and artRemoved untouched. For
                            // example, remove and then pick a new image: artRemoved becomes false,
                            // and save sends the scaled pick.
                            albumArt = resource?.let {
                                artRemoved = false
                                UiUtils.scaleDownBitmap(it, 4000)
                            }
                            // Returning false lets Glide still put the bitmap into ivAlbumArt.
                            return false
                        }

                        override fun onLoadFailed(
                            exception: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean,
                        ): Boolean {
                            ToastHelper.showError(AppResources.getString(R.string.load_failed))
                            // Returning false leaves the failure to Glide's default handling of
                            // the target.
                            return false
                        }
                    })
                    .into(binding.ivAlbumArt)
            }
        }
    }

    /**
     * Public entry to finishWithSuccess for callers outside this class.
     */
    fun onWriteComplete() = finishWithSuccess()

    private fun finishWithSuccess() {
        ToastHelper.showSuccess(AppResources.getString(R.string.saved_success))
        // Shows the player screen before closing the editor.
        M7Player.launch(this)
        finish()
    }

    private fun copyFilesToUris(uris: List<Uri>, filesToCopy: List<File>) {
        // Pairs copies and Uris by index. With the single-element lists below, this is exactly one
        // copy when the counts match.
        if (filesToCopy.size == uris.size) {
            for (i in filesToCopy.indices) {
                // The "wt" mode truncates, so none of the old, longer file content is left past
                // the new bytes.
                val out = contentResolver.openOutputStream(uris[i], "wt")
                out?.use { outputStream ->
                    filesToCopy[i].inputStream().use { inputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
            }
        }
        // Tied to the activity's lifecycle scope, so it is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            ImageTag.deleteImageFile(applicationContext, getSongPaths())
        }
        finishWithSuccess()
    }

    /**
     * Both helpers name the same single song, which keeps the index pairing in copyFilesToUris
     * aligned.
     */
    private fun getSongPaths() = listOf(music.relativePath)
    private fun getSongUris() = listOf(MusicUtils.buildAudioUri(music.id))

    /**
     * Called with the marked SAF path from request 42. It uses the fieldValues and artworkUpdate
     * stored by writeValues' failure branch.
     */
    private fun writeTags(paths: List<String>) {
        GlobalScope.launch {
            if (SdkVersion.isAtLeastR()) {
                // Tags are written to copies first; the copies replace the songs once the write request is granted.
                try {
                    files = ImageTag.writeTagsCollect(applicationContext, TagWriteRequest(paths, fieldValues, artworkUpdate))

                    val pi = MediaStore.createWriteRequest(
                        contentResolver,
                        getSongUris()
                    )
                    writeRequestLauncher.launch(
                        IntentSenderRequest.Builder(
                            pi
                        ).build()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    CoroutineHelper.runOnMain { ToastHelper.showError(AppResources.getString(R.string.tag_editor_save_error)) }
                }
            } else {
                // Below R, the write goes straight through the marked path, with no MediaStore
                // request.
                ImageTag.writeTags(applicationContext, TagWriteRequest(paths, fieldValues, artworkUpdate))
                finishWithSuccess()
            }
        }
    }

    private fun writeValues(tagFieldValues: Map<FieldKey, String>, artworkChange: CoverArt?) {
        // Runs on the calling thread before the work moves into the coroutine.
        UiUtils.hideKeyboard(this)
        GlobalScope.launch {
            if (SdkVersion.isAtLeastR()) {
                // Tags are written to copies first; the copies replace the songs once the write request is granted.
                try {
                    files = ImageTag.writeTagsCollect(
                        applicationContext,
                        TagWriteRequest(getSongPaths(), tagFieldValues, artworkChange)
                    )
                    val pi = MediaStore.createWriteRequest(contentResolver, getSongUris())
                    writeRequestLauncher.launch(
                        IntentSenderRequest.Builder(pi).build()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    CoroutineHelper.runOnMain { ToastHelper.showError(AppResources.getString(R.string.tag_editor_save_error)) }
                }
            } else {
                try {
                    ImageTag.writeTags(
                        applicationContext,
                        TagWriteRequest(getSongPaths(), tagFieldValues, artworkChange)
                    )
                } catch (e: Exception) {
                    // The volume the song lies on (an SD card) refused the write: the guide (98) and
                    // then the folder picker (42) grant its tree, and the write goes on through it.
                    e.printStackTrace()
                    // Keeps what the retry in writeTags needs, since the write continues only
                    // after two activity results.
                    songPath = music.relativePath
                    fieldValues = tagFieldValues
                    artworkUpdate = artworkChange
                    // Starting an activity needs the main thread; returning skips the success step
                    // below.
                    CoroutineHelper.runOnMain { SdCardAccessGuide.startForResult(this@TagEditor, 98) }
                    return@launch
                }
                // Reached only when the in-place write did not throw.
                CoroutineHelper.runOnMain(WriteValuesCoroutine(this@TagEditor))
            }
        }
    }

    /**
     * Dispatches by request code. Codes not listed here are ignored.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        when (requestCode) {
            42 -> {
                if (resultCode == RESULT_OK) {
                    val treeUri = resultData!!.dataString
                    // The song path, the "###/SAF/###" marker, then the granted tree Uri string,
                    // joined into one path for ImageTag.
                    val writePath = "$songPath###/SAF/###$treeUri"
                    writeTags(listOf(writePath))
                }
            }

            // Saves any tree access granted under this code. Nothing in this class launches it.
            43 -> {
                if (resultCode == RESULT_OK && resultData != null) {
                    StorageAccess.saveTreeAccess(this, resultData)
                    Logger.trace()
                }
            }

            98 -> {
                // Storage permission bookkeeping runs for every result of the guide, OK or not.
                StorageAccess.onPermissionResult(this)
                // The guide's OK: the system's folder picker asks for the tree to write through (42).
                if (resultCode == RESULT_OK) startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 42)
            }
        }
    }

    override fun onBackPressed() {
        // Leaves without saving; edits not yet saved are dropped.
        finish()
    }

    companion object {
        fun start(activity: Activity, music: Music) {
            val intent = Intent(activity, TagEditor::class.java)
            // The id travels under the "Action" key that onCreate reads back.
            intent.putExtra("Action", music.id)
            activity.startActivity(intent)
        }
    }
}
