/*
 * Declares the Room database over five entity tables, with nested fields stored as JSON through
 * DataConverter. getDatabase hands out one shared instance, building it on first use.
 */
package se.dorvivia.bandbond.data.source.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import se.dorvivia.bandbond.data.source.local.daos.BandDao
import se.dorvivia.bandbond.data.source.local.daos.FestivalDao
import se.dorvivia.bandbond.data.source.local.daos.ProfileDao
import se.dorvivia.bandbond.data.source.local.entities.FestivalEventEntity
import se.dorvivia.bandbond.data.source.local.entities.PersonalProfileEntity
import se.dorvivia.bandbond.data.source.local.entities.ProfileEntity
import se.dorvivia.bandbond.data.source.local.entities.ScheduleEventEntity
import se.dorvivia.bandbond.data.source.local.entities.ShallowBandEntity

/**
 * Raising version changes the schema Room expects; exportSchema false means no schema JSON file is
 * written.
 */
@Database(
    entities = [
        FestivalEventEntity::class, ScheduleEventEntity::class, ShallowBandEntity::class,
        ProfileEntity::class, PersonalProfileEntity::class
    ],
    version = 12,
    exportSchema = false
)
@TypeConverters(DataConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract val festivalDao: FestivalDao
    abstract val profileDao: ProfileDao
    abstract val bandDao: BandDao

    companion object{

        /**
         * Volatile makes a write by one thread visible to other threads that read it outside the
         * lock.
         */
        @Volatile
        private var instance: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            // The unlocked check is the fast path; the second check inside synchronized stops two
            // racing threads from each building a database.
            return instance ?: synchronized(this) {
                val newInstance = instance ?: buildDatabase(context)
                instance = newInstance
                newInstance
            }
        }

       private fun buildDatabase(appContext: Context): AppDatabase {
            // Opens or creates the file bandbond_database. When the stored version differs from
            // the declared one and there is no migration, the tables are dropped and recreated, so
            // cached rows are lost instead of the open failing.
            return Room.databaseBuilder(
                appContext, AppDatabase::class.java,
                "bandbond_database"
            ).fallbackToDestructiveMigration()
                .build()
        }
    }
}
