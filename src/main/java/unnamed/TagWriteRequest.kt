package unnamed

import org.jaudiotagger.tag.FieldKey

/** What the tag editor writes: the songs' files, the tag fields to set and the cover change (null: none). */
data class TagWriteRequest(
    val paths: List<String>?,
    val fields: Map<FieldKey, String>?,
    val coverArt: CoverArt?
)
