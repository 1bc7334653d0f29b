package unnamed

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** The image loader the screens call: Glide's request manager for a context, view or fragment. */
object ImageLoader {
    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)

    @JvmStatic
    fun with(view: View): RequestManager = Glide.with(view)

    @JvmStatic
    fun with(fragment: Fragment): RequestManager = Glide.with(fragment)
}

/** Loads a drawable resource (the form the player styles call). */
fun RequestManager.loadRes(@androidx.annotation.DrawableRes id: Int?) = load(id)
