package siva.app.music7pro.data.model

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Font(
    var pos: Int,
    var name: String,
    var resName: Int,
    var id: String = ""
) {

    /** Loads a [Typeface] from the font resource, returning null if unavailable. */
    fun loadTypeface(context: Context): Typeface? = try {
        ResourcesCompat.getFont(context, resName)
    } catch (e: Exception) {
        null
    }
}
