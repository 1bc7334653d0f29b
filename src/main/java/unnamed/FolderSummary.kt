/*
 * Builds a folder's subtitle from its disk contents: the number of music files directly inside,
 * the number of direct subfolders when there are any, and the total size of all files beneath it
 * at any depth. For three songs, no subfolders and a size of 12 MB, the result is the songs text,
 * then " | 12 MB".
 */
package unnamed

import java.io.File
import java.io.FileFilter
import siva.app.music7pro.R
import siva.app.music7pro.controls.util.FileSizeUtil
import siva.app.music7pro.data.model.Folder

object FolderSummary : ((Int, Folder) -> String)
{
   override fun invoke( index: Int, folder: Folder): String
   {
      val dir     : File  = File( folder.path)
      // Walks the whole tree, so files in nested subfolders count toward the size, unlike the two
      // counts below.
      val length  : Long  = dir.walk().filter( IsFile).map( FileLength).sum()
      val size    : String = FileSizeUtil.INSTANCE.format2( length, FileSizeUtil.SizeUnit.AUTO)
      // listFiles returns null when the path is not a readable directory, which yields a count of
      // 0.
      val songs   : Int = dir.listFiles( FileFilter { isMusicFile( it) })?.size?:0
      val folders : Int = dir.listFiles( FileFilter { isExistingDirectory( it)})?.size?: 0

      return  (     AppResources.plural( R.plurals.songs_count, songs)+ " "
         
         +  (if (folders> 0)     "| "+ AppResources.plural( R.plurals.folders_count, folders)+ " " else "" )
         
         + "| " + size)
   }

   private fun isMusicFile( file: File): Boolean =
      file.exists() && file.isFile && AudioQuery.instance.isMusicName( file.name)

   private fun isExistingDirectory( file: File): Boolean =
      file.exists() && file.isDirectory

   object IsFile : ((File) -> Boolean)
   {
      override fun invoke(file: File): Boolean = file.isFile
   }

   object FileLength : ((File) -> Long)
   {
      override fun invoke(file: File): Long = file.length()
   }
}
