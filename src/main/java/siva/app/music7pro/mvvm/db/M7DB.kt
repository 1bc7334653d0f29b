/*
 * Opens the main Room database in the file "music7prodb", which holds favorites, recents, playlist
 * songs and names, play counts and ratings, each behind its own DAO. getDatabase builds it at most
 * once, registers ScopeCallback with the caller's scope, and stores the result in a field that
 * every later call returns.
 */
package siva.app.music7pro.mvvm.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import siva.app.music7pro.mvvm.model.Favorite
import siva.app.music7pro.mvvm.model.MostPlayed
import siva.app.music7pro.mvvm.model.PlaylistName
import siva.app.music7pro.mvvm.model.PlaylistSong
import siva.app.music7pro.mvvm.model.Rating
import siva.app.music7pro.mvvm.model.Recent
import kotlinx.coroutines.CoroutineScope
import unnamed.FavoriteDao
import unnamed.MostPlayedDao
import unnamed.PlaylistNameDao
import unnamed.PlaylistSongDao
import unnamed.RatingDao
import unnamed.RecentDao

@Database(
    entities = [Favorite::class, Recent::class, PlaylistSong::class, PlaylistName::class,
        MostPlayed::class, Rating::class],
    version = 2, exportSchema = false
)
abstract class M7DB: RoomDatabase() {
    abstract fun favoriteDao(): FavoriteDao
    abstract fun recentDao(): RecentDao
    abstract fun playlistSongDao(): PlaylistSongDao
    abstract fun playlistNameDao(): PlaylistNameDao
    abstract fun mostPlayedDao(): MostPlayedDao
    abstract fun ratingDao(): RatingDao
    companion object {
        @Volatile private var instance: M7DB? = null

        fun getDatabase(context: Context, scope: CoroutineScope): M7DB {
            // Uses the same double-checked pattern as the legacy database, so concurrent first
            // calls still produce one instance.
            return instance ?: synchronized(this){
                // The file name differs from the legacy one, so both databases can exist side by
                // side. fallbackToDestructiveMigration makes Room drop and recreate the tables,
                // losing their rows, when an older schema version has no migration.
                instance ?: Room.databaseBuilder(context, M7DB::class.java, "music7prodb")
                    .addCallback(ScopeCallback(scope))
                    .fallbackToDestructiveMigration()
                    .build().also {
                        instance = it
                    }
            }
        }
    }
    /**
     * Keeps the scope handed to getDatabase and is registered through addCallback.
     */
    class ScopeCallback(private val scope: CoroutineScope): RoomDatabase.Callback() {

    }
}
