package unnamed

import java.util.Locale

/** Tells audio files from other files by their name. */
object AudioQuery {
    private val musicExtensions = setOf(
        "mp3", "m4a", "aac", "flac", "ogg", "oga", "opus", "wav", "wma", "amr", "mid", "midi",
        "mka", "aif", "aiff", "3gp"
    )

    val instance: AudioQuery
        get() = this

    /** True when the file name ends in the extension of an audio format, in any letter case. */
    fun isMusicName(name: String): Boolean =
        name.substringAfterLast('.', "").lowercase(Locale.ROOT) in musicExtensions
}
