/*
 * Forces the pre-API-30 path and makes one file unwritable to follow the tag editor through the
 * SD-card guide and the folder picker. The song sits under a 1234-ABCD directory, the same id the
 * tree URI uses, so the editor can map the file into a document tree. A SecurityManager refuses
 * writes to that file while Save runs. The test then answers the guide and the picker itself and
 * routes the song's document URI to a stream on the real file, so the write arrives through the
 * tree.
 */
package siva.app.music7pro.app.activities

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.provider.DocumentsContract
import java.io.File
import java.io.FileOutputStream
import java.io.FilePermission
import java.security.Permission
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import unnamed.MediaFolder
import unnamed.MusicRepository
import unnamed.PlayerManager
import unnamed.SongsViewModel
import unnamed.TagEditorBinding

/**
 * Below API 30 the tag editor writes a song in place; when the song's volume (an SD card) refuses the
 * write, the editor opens the SD-card guide, the guide's OK opens the system's folder picker, and the
 * write goes through the tree the picker grants.
 */
@RunWith(RobolectricTestRunner::class)
class SdCardAccessTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** The tests run as root, so the JVM's access checks refuse the writes to [file] in the volume's place. */
    @Suppress("DEPRECATION")
    private class NoWriteAccess(private val file: File) : SecurityManager() {
        // Refuses only write or delete on this exact file; every other check returns normally, so
        // the song can still be read.
        override fun checkPermission(perm: Permission) {
            if (perm is FilePermission && File(perm.name).absoluteFile == file.absoluteFile &&
                (perm.actions.contains("write") || perm.actions.contains("delete"))) throw SecurityException(perm.toString())
        }

        // The context variant runs the same check.
        override fun checkPermission(perm: Permission, context: Any?) = checkPermission(perm)
    }

    @Suppress("DEPRECATION")
    @Test
    fun aRefusedWriteOpensTheGuideWhoseOkOpensThePickerAndTheTreeTakesTheWrite() {
        val context = RuntimeEnvironment.getApplication()
        val media = MediaFolder(folder.root)
        val file = media.song("1234-ABCD/Rock/a.wav", "Alpha", "Ann", "Stones")
        PlayerManager.localRepository = SongsViewModel(MusicRepository(context))
        val intent = Intent(context, TagEditor::class.java).putExtra("Action", PlayerManager.localRepository.allSongs.single().id)
        val activity = Robolectric.buildActivity(TagEditor::class.java, intent).setup().get()
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is set to Q to take the in-place write path; the outer finally restores it for
        // later tests.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)
        try {
            val binding = activity.javaClass.getDeclaredField("binding\$delegate").apply { isAccessible = true }
                .get(activity).let { (it as Lazy<*>).value as TagEditorBinding }
            binding.etTitle.setText("Alpha (Live)")
            // The security manager is installed only around the Save click and the wait, and the
            // finally removes it even when the wait fails.
            System.setSecurityManager(NoWriteAccess(file))
            val guide = try {
                binding.btnSave.performClick()
                waitFor { shadowOf(activity).nextStartedActivityForResult }
            } finally {
                System.setSecurityManager(null)
            }
            assertEquals(SdCardAccessGuide::class.java.name, guide.intent.component?.className)
            // The refused write leaves the file's tags unchanged.
            assertEquals("Alpha", AudioFileIO.read(file).tag.getFirst(FieldKey.TITLE))

            // Once the guide returns OK, the editor's next request is the system tree picker.
            activity.onActivityResult(guide.requestCode, Activity.RESULT_OK, null)
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)

            // The tree for volume 1234-ABCD's root, in the form the picker returns it.
            val tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "1234-ABCD:")
            var throughTree = false
            // The document for Rock/a.wav under that tree is wired to a stream on the real file;
            // throughTree records that the editor wrote through this URI.
            shadowOf(context.contentResolver).registerOutputStreamSupplier(
                DocumentsContract.buildDocumentUriUsingTree(tree, "1234-ABCD:Rock/a.wav")
            ) { throughTree = true; FileOutputStream(file) }
            // Returning the tree lets the editor retry the write through it.
            activity.onActivityResult(picker.requestCode, Activity.RESULT_OK, Intent().setData(tree))
            waitFor { AudioFileIO.read(file).tag.getFirst(FieldKey.TITLE).takeIf { it == "Alpha (Live)" } }
            assertTrue(throughTree)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
            media.close()
        }
    }

    /**
     * Polls up to 200 times, 50 ms apart, idling the main looper each round. A null result or an
     * exception from value counts as not ready; if nothing comes, it fails.
     */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            runCatching(value).getOrNull()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("nothing came")
    }
}
