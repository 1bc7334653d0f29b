/*
 * Builds a font list with a default entry first, then each font found by reflection, shown in a
 * RecyclerView whose rows draw their own name in their own typeface. A row tap stores that Font in
 * prefs and rebinds every row so the check mark moves. show() puts a new instance into a container
 * with a replace transaction.
 */
package unnamed

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import siva.app.music7pro.R
import siva.app.music7pro.controls.base.SuggestibleFragment
import siva.app.music7pro.data.model.Font

/**
 * The fonts tab of the themes screen: the default font and each font of the app's res/font, every
 * name written in its own font, the chosen one checked. A tap stores the font, which the text views
 * (Txt, VerticalText) take on when they are made again.
 */
class FontsFragment : SuggestibleFragment<FragFontsBinding>() {

    private val fonts = ArrayList<Font>()

    override fun createBinding(container: ViewGroup?) = FragFontsBinding.inflate(inflater, container, false)

    override fun setupViews() {
        // Cleared first so a repeated setup does not append a second copy of every font.
        fonts.clear()
        fonts.add(Font(0, AppResources.getString(R.string.defaultName), 0, ""))
        // Ids start after the default entry: with fonts a and b found, they get ids 1 and 2 and
        // sit at rows 1 and 2.
        fontResources().forEachIndexed { index, (name, res) -> fonts.add(Font(index + 1, name, res, name)) }

        binding.rvFonts.layoutManager = LinearLayoutManager(hostContext)
        binding.rvFonts.adapter = RecyclerAdapter(object : RecyclerAdapter.Binder<ListItemBinding> {
            override fun getCount() = fonts.size

            override fun createBinding(parent: ViewGroup, viewType: Int) =
                ListItemBinding.inflate(inflater, parent, false)

            override fun bindItem(itemBinding: ListItemBinding, position: Int) {
                val font = fonts[position]
                itemBinding.title.text = font.name
                // A font that gives no typeface falls back to the system default, so the row still
                // shows its text.
                itemBinding.title.typeface = font.loadTypeface(hostContext) ?: Typeface.DEFAULT
                itemBinding.icon.setImageResource(
                    if (AppResources.prefs().currentFont().resName == font.resName) R.drawable.ic_checked
                    else R.drawable.ic_unchecked
                )
                itemBinding.badge.visibility = View.GONE
            }

            override fun setupHolder(itemBinding: ListItemBinding, rvHolder: RecyclerView.ViewHolder, position: Int) {
                itemBinding.root.setOnClickListener {
                    // The holder's position is read at click time, because the position it was
                    // bound at can be stale; a negative value means the holder no longer maps to a
                    // row.
                    val pos = rvHolder.absoluteAdapterPosition
                    if (pos < 0) return@setOnClickListener
                    AppResources.prefs().setCurrentFont(fonts[pos])
                    // All rows are rebound because both the old and the new checked rows change.
                    binding.rvFonts.adapter?.notifyDataSetChanged()
                }
            }
        })
    }

    override fun updateColors() {}

    companion object {
        fun fragmentTag(): String = FontsFragment::class.java.name

        fun show(containerId: Int, fragmentManager: FragmentManager, onReady: (() -> Unit)? = null) {
            val fragment = FontsFragment()
            fragment.onReady = onReady
            fragment.currentFrag = fragmentTag()
            // commitAllowingStateLoss lets this run after state is saved, at the cost that the
            // change may be dropped if the activity is restored.
            fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss()
        }

        /** Name and resource id of each font in res/font, in name order. */
        private fun fontResources(): List<Pair<String, Int>> = try {
            // Only int fields are kept, and getInt(null) reads them as static values; if the class
            // is not found the list is empty and only the default entry appears.
            Class.forName("siva.app.music7pro.R\$font").fields
                .filter { it.type == Int::class.javaPrimitiveType }
                .map { it.name to it.getInt(null) }
                .sortedBy { it.first }
        } catch (e: ClassNotFoundException) {
            emptyList()
        }
    }
}
