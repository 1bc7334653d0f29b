/*
 * Opens the older Room database in the file "m7prodata", which holds only Data rows reached
 * through legacyDao, and keeps one shared instance.
 */
package siva.app.music7pro.legacy.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import siva.app.music7pro.legacy.model.Data
import kotlinx.coroutines.CoroutineScope
import unnamed.DataDao

@Database(entities = [Data::class], version = 1, exportSchema = false)
abstract class M7LegacyDB: RoomDatabase(){
    abstract fun legacyDao(): DataDao
    companion object {
        @Volatile private var instance: M7LegacyDB? = null

        fun getDatabase(context: Context, scope: CoroutineScope): M7LegacyDB {
            // The first read skips the lock once the instance exists, and the second read under
            // the lock stops two racing first callers from each building a database.
            return instance ?: synchronized(this){
                instance ?: Room.databaseBuilder(context, M7LegacyDB::class.java, "m7prodata")
                    .build().also { instance = it }
            }
        }
    }
}
