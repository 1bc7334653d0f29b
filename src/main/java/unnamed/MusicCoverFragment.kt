/*
 * Shows one song's album cover in a fragment. newInstance stores the song both in a field and, as
 * Moshi JSON, in the arguments. onCreate falls back to the arguments when the field is empty.
 * onViewCreated then loads the cover art through Glide into the bound image view, with a default
 * cover as placeholder.
 */
package unnamed


import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.squareup.moshi.Moshi
import siva.app.music7pro.R
import siva.app.music7pro.data.model.Music
import siva.app.music7pro.data.model.MusicJsonAdapter

class MusicCoverFragment : Fragment() {
    private var music: Music? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A fragment the system makes again (a rotation, a restored process) reads its song back
        if (music == null) music = arguments?.getString(ARG_MUSIC)?.let { musicJson.fromJson(it) }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val binding = MusicCoverBinding.bind(view)
        // Copied to a local so the null check smart-casts, since the field is a mutable var.
        val music = music
        if (music != null) {
            Glide.with(requireContext())
                .load(ImageDecoder.albumArtUri(music.albumId))
                .placeholder(R.drawable.music_7_default_cover)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.ivCover)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): ConstraintLayout {
        return MusicCoverBinding.inflate(LayoutInflater.from(requireContext())).root
    }

    companion object {
        private const val ARG_MUSIC = "music"
        private val musicJson = MusicJsonAdapter(Moshi.Builder().build())

        fun newInstance(music: Music): MusicCoverFragment {
            val fragment = MusicCoverFragment()
            // Setting the field lets the first onCreate skip parsing; the JSON argument is what
            // survives when the system recreates the fragment.
            fragment.music = music
            fragment.arguments = Bundle().apply { putString(ARG_MUSIC, musicJson.toJson(music)) }
            return fragment
        }
    }
}
