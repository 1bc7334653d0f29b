/*
 * Shows a folder list in a RecyclerView with a fast scroller, binding each row's name, a fixed
 * folder cover and a summary subtitle. The subtitles are computed per folder by FolderSummary and
 * collected in counts by position; each arrival refreshes just that row. setFolders swaps the
 * list, drops old subtitles and starts a new run, and a guard on list identity discards results
 * from an earlier list. Row and action clicks report the adapter position to the optional
 * callbacks.
 */
package unnamed


import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.futuremind.recyclerviewfastscroll.FastScroller
import siva.app.music7pro.R
import siva.app.music7pro.data.model.Folder

class FolderListAdapter( private val context           : Context,
                         recyclerView                  : RecyclerView,
                         rvFastScroller                : FastScroller,
                         list                          : List<Folder>,
                         rowClick                      : ((Int) -> Unit)?    = null,
                         actionClick                   : ((Int) -> Unit)?    = null)
{
   private var folders : List<Folder> = list
   private var adapter : RecyclerAdapter<*>? =  null
   /**
    * Subtitle text keyed by row position; a missing key shows an empty subtitle until that
    * folder's summary arrives.
    */
   private val counts  = mutableMapOf< Int, String>()

   init {
      // Runs before the adapter exists, so an early result is stored without a refresh and appears
      // when the row is first bound.
      loadCounts()
      
      recyclerView.layoutManager = LinearLayoutManager( context)
      adapter                    = RecyclerAdapter< FolderItemBinding>(

         object : RecyclerAdapter.Binder< FolderItemBinding>
         {
            override fun getCount() : Int = folders.size

            override
            fun createBinding( parent: ViewGroup, viewType: Int): FolderItemBinding =
               FolderItemBinding.inflate( LayoutInflater.from( context),
                  parent, false)

            override
            fun bindItem( rvBinding: FolderItemBinding, index: Int)
            {
               val folder = folders[ index]
               rvBinding.apply {
                  title.text = folder.name

                  Glide.with( context).load( R.drawable.ic_folder_cover)
                     .placeholder( R.drawable.ic_folder_cover)
                     .apply( RequestOptions())
                     .transition( DrawableTransitionOptions.withCrossFade())
                     .into( cover)
                  
                  subtitle.text = counts[ index] ?: ""
               }
            }

            override
            fun setupHolder( rvBinding: FolderItemBinding, rvHolder: RecyclerView.ViewHolder, index: Int)
            {
               // Reads the holder's position when clicked rather than capturing index, because a
               // holder can later be rebound to another row.
               rvBinding.root  .setOnClickListener { rowClick     ?.let{ it(rvHolder.absoluteAdapterPosition) } }
               rvBinding.action.setOnClickListener { actionClick  ?.let{ it(rvHolder.absoluteAdapterPosition) } }
            }
         })
      recyclerView.adapter       = adapter

      rvFastScroller.setRecyclerView( recyclerView)

      // --- scroll rv to original position - Start ---

      if( MusicUtils.instance.lastSection != -1) recyclerView.scrollToPosition( MusicUtils.instance.lastSection)

      // --- scroll rv to original position - End   ---
   }

   private fun loadCounts()
   {
      val source = folders
      // Runs FolderSummary for each folder. The callback stores the text under its index while
      // that list is still the current one.
      TaskLauncher( list = folders, task = FolderSummary)
      { index, result ->
         run{
            // Reference identity, not equality: after setFolders replaces the list, callbacks from
            // the previous run are ignored even if the new list has the same contents.
            if( source !== folders) return@run
            counts[ index] = result
            adapter?.notifyItemChanged( index)
         }
      }
   }

   fun setFolders( list: List<Folder>)
   {
      this.folders = list
      // Cleared before the full refresh so rebound rows show empty subtitles instead of ones left
      // over from the old list at the same positions.
      counts.clear()
      adapter?.notifyDataSetChanged()

      loadCounts()
   }
}
