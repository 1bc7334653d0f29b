package unnamed

import android.graphics.Bitmap

/** A new cover for the album [id]; a null [bitmap] removes the cover. */
class CoverArt(val id: Long, val bitmap: Bitmap?)
