/*
 * Supplies Room's database for the app. It builds the SQLite open helper that creates the five
 * cache tables at schema version 12, hands out one lazily made DAO of each kind, and empties every
 * table on request. The top-level helpers below are what the DAOs run on: dbCall moves a call onto
 * Room's executors and wraps writes in a transaction, queryList and runUpdate run parameterised
 * SQL, bindAll turns Kotlin values into bindings, and the Cursor readers fetch columns by name.
 * TABLES drives dropping, clearing and invalidation tracking, so a new table belongs both there
 * and in CREATE_TABLES.
 */
package se.dorvivia.bandbond.data.source.local

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import se.dorvivia.bandbond.data.source.local.daos.BandDao
import se.dorvivia.bandbond.data.source.local.daos.BandDao_Impl
import se.dorvivia.bandbond.data.source.local.daos.FestivalDao
import se.dorvivia.bandbond.data.source.local.daos.FestivalDao_Impl
import se.dorvivia.bandbond.data.source.local.daos.ProfileDao
import se.dorvivia.bandbond.data.source.local.daos.ProfileDao_Impl

/**
 * Room implementation of AppDatabase, written by hand in place of the one room-compiler generates
 * (Room.databaseBuilder loads it by the name AppDatabase_Impl). The tables follow the entities and
 * the names the DAO queries use.
 */
class AppDatabase_Impl : AppDatabase() {

    /**
     * Each DAO is made once, on first access, and shares this database's open helper and
     * executors.
     */
    override val festivalDao: FestivalDao by lazy { FestivalDao_Impl(this) }
    override val profileDao: ProfileDao by lazy { ProfileDao_Impl(this) }
    override val bandDao: BandDao by lazy { BandDao_Impl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The delegate carries schema version 12, and the same IDENTITY_HASH is passed as both the
        // identity hash and the legacy hash, matching what createAllTables stores.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(12) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // The data tables are created first, then room_master_table and its hash row, so a
                // fresh file ends up with all six tables.
                CREATE_TABLES.forEach { db.execSQL(it) }
                db.execSQL(RoomMasterTable.CREATE_QUERY)
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Only the names in TABLES are dropped; room_master_table is left in place.
                TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // The open connection is stored before the invalidation tracker is set up on it
                // and before any registered callback runs.
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            // Reports the schema as valid without reading it, so no column check takes place on
            // open.
            override fun onValidateSchema(db: SupportSQLiteDatabase) =
                RoomOpenHelper.ValidationResult(true, null)
        }, IDENTITY_HASH, IDENTITY_HASH)
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build()
        )
    }

    /**
     * No shadow tables or views are given, so the tracker watches just the five tables named in
     * TABLES.
     */
    override fun createInvalidationTracker() =
        InvalidationTracker(this, HashMap(), HashMap(), *TABLES)

    override fun clearAllTables() {
        // The deletes share one transaction, so either all five tables are emptied or, if one
        // fails, endTransaction without success rolls all of them back.
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            TABLES.forEach { db.execSQL("DELETE FROM `$it`") }
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // This runs even after a failure: a full WAL checkpoint moves committed pages into the
            // main file, then VACUUM shrinks it, but only outside a transaction, because SQLite
            // refuses VACUUM inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    private companion object {
        const val IDENTITY_HASH = "bandbond-cache-12"
        val TABLES = arrayOf("festivals", "schedule", "shallow_bands", "profiles", "personalProfile")
        /**
         * IF NOT EXISTS lets createAllTables run over a file that already has some of these
         * tables. Only schedule has an AUTOINCREMENT key; the other tables take their ids from the
         * inserted entities.
         */
        val CREATE_TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS `festivals` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, " +
                "`startTime` TEXT NOT NULL, `endTime` TEXT, `bands` TEXT, `title` TEXT, `titleAlt` TEXT NOT NULL, " +
                "`headerLogo` TEXT, `menuLogo` TEXT, `image` TEXT, `coverImage` TEXT, `location` TEXT, " +
                "`cancelled` INTEGER NOT NULL, `isSaved` INTEGER NOT NULL, `online` INTEGER NOT NULL, " +
                "`numPosts` INTEGER NOT NULL, `numSaved` INTEGER NOT NULL, `mapItem` TEXT, `description` TEXT, " +
                "`links` TEXT NOT NULL, `owners` TEXT NOT NULL, `sources` TEXT, `menu` TEXT NOT NULL, " +
                "`header` TEXT NOT NULL, `notification` INTEGER NOT NULL, `parentEvent` TEXT, " +
                "`isComplete` INTEGER NOT NULL, `info` TEXT, `partners` TEXT, `lineUp` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `schedule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`startTime` TEXT NOT NULL, `endTime` TEXT, `bands` TEXT NOT NULL, `titleAlt` TEXT NOT NULL, " +
                "`image` TEXT, `location` TEXT NOT NULL, `cancelled` INTEGER NOT NULL, `online` INTEGER NOT NULL, " +
                "`saved` INTEGER NOT NULL, `title` TEXT, `headerLogo` TEXT, `menuLogo` TEXT, `mapItem` TEXT NOT NULL, " +
                "`numPosts` INTEGER NOT NULL, `numSaved` INTEGER NOT NULL, `notification` INTEGER NOT NULL, " +
                "`parentEvent` TEXT, `type` TEXT NOT NULL, `parentId` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `shallow_bands` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT, " +
                "`image` TEXT, `isFollowing` INTEGER, `official` INTEGER, `hasSongPreview` INTEGER, " +
                "`published` TEXT, `isActive` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `profiles` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT, " +
                "`description` TEXT, `images` TEXT, `memberOf` TEXT, `postingRights` TEXT, `official` INTEGER, " +
                "`isFollowing` INTEGER, `numFollowers` INTEGER, `songPreview` TEXT, `links` TEXT, `members` TEXT, " +
                "`published` TEXT, `extended` TEXT, `header` TEXT, `relation` TEXT, `parentId` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `personalProfile` (`id` INTEGER NOT NULL, `auth` TEXT, `premium` INTEGER, " +
                "PRIMARY KEY(`id`))"
        )
    }
}

/** The table Room keeps its schema identity in. */
private object RoomMasterTable {
    const val CREATE_QUERY =
        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"

    /**
     * INSERT OR REPLACE on a fixed id keeps room_master_table at a single row, so writing a new
     * hash overwrites the old one.
     */
    fun createInsertQuery(hash: String) =
        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$hash')"
}

/**
 * Runs a DAO call on Room's query executor (or its transaction executor when [inTransaction]),
 * inside one database transaction when asked, as the generated DAOs do.
 */
internal suspend fun <R> RoomDatabase.dbCall(inTransaction: Boolean, block: () -> R): R =
    CoroutinesRoom.execute(this, inTransaction, Callable {
        // Reads skip the explicit transaction and just run the block on the executor that
        // CoroutinesRoom picks.
        if (!inTransaction) return@Callable block()
        beginTransaction()
        try {
            // setTransactionSuccessful is reached only when block returns; if block throws,
            // endTransaction in finally rolls the changes back and the exception propagates.
            block().also { setTransactionSuccessful() }
        } finally {
            endTransaction()
        }
    })

/** Reads every row of a query whose values are bound as parameters. */
internal fun <T> RoomDatabase.queryList(sql: String, args: Array<Any?>, read: (Cursor) -> T): List<T> =
    query(SimpleSQLiteQuery(sql, args)).use { cursor ->
        val list = ArrayList<T>(cursor.count)
        // The cursor starts before the first row, so each row is read once. An empty result gives
        // an empty list, and use closes the cursor even if read throws.
        while (cursor.moveToNext()) list.add(read(cursor))
        list
    }

/** Runs an UPDATE or DELETE with its values bound as parameters and returns the changed rows. */
internal fun RoomDatabase.runUpdate(sql: String, vararg args: Any?): Int =
    compileStatement(sql).use { statement ->
        statement.bindAll(args)
        // Returns the number of rows changed, for example 3 when an IN list names three existing
        // ids; use closes the statement afterwards.
        statement.executeUpdateDelete()
    }

/** "?,?,?" for an IN list of n values. */
internal fun placeholders(n: Int) = List(n) { "?" }.joinToString(",")

/**
 * SQLite parameters are 1-based, hence i + 1. Booleans bind as 1 or 0, every Number binds as a
 * long (so 2.7 would bind as 2), null binds as NULL, and any other type throws
 * IllegalArgumentException.
 */
internal fun SupportSQLiteStatement.bindAll(values: Array<out Any?>) {
    values.forEachIndexed { i, value ->
        when (value) {
            null -> bindNull(i + 1)
            is String -> bindString(i + 1, value)
            is Boolean -> bindLong(i + 1, if (value) 1 else 0)
            is Number -> bindLong(i + 1, value.toLong())
            else -> throw IllegalArgumentException("Cannot bind $value")
        }
    }
}

/**
 * The column is found by name, so the query must select it or getColumnIndexOrThrow throws. SQL
 * NULL comes back as null.
 */
internal fun Cursor.string(column: String): String? =
    getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

internal fun Cursor.long(column: String): Long = getLong(getColumnIndexOrThrow(column))

internal fun Cursor.int(column: String): Int = getInt(getColumnIndexOrThrow(column))

internal fun Cursor.intOrNull(column: String): Int? =
    getColumnIndexOrThrow(column).let { if (isNull(it)) null else getInt(it) }

/**
 * Any nonzero value counts as true; for example, 2 reads as true.
 */
internal fun Cursor.bool(column: String): Boolean = int(column) != 0

/**
 * Keeps SQL NULL apart from false: NULL gives null, 0 gives false.
 */
internal fun Cursor.boolOrNull(column: String): Boolean? = intOrNull(column)?.let { it != 0 }
