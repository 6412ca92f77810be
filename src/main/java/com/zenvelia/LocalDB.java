/*
 * Room database with one table, notification, whose rows are NotificationRow objects keyed by a
 * string id. Callers get NotificationDao from an instance Room builds, then insert rows, read the
 * newest, mark rows read by id and count unread ones. Converters turn the time column into a
 * nullable millisecond count.
 */
package com.zenvelia;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Database;
import androidx.room.Delete;
import androidx.room.Entity;
import androidx.room.Insert;
import androidx.room.PrimaryKey;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import java.util.Date;
import java.util.List;

/**
 * Local Room database of the push notifications saved by NotificationService. The DAO must be
 * called off the main thread.
 */
@Database(entities = {LocalDB.NotificationRow.class}, version = 1, exportSchema = false)
@TypeConverters({LocalDB.Converters.class})
public abstract class LocalDB extends RoomDatabase {

    public abstract NotificationDao notificationDao();

    // Only id must be non-null. Room stores read as integer 0 or 1, which the queries compare
    // against.
    @Entity(tableName = "notification")
    public static class NotificationRow {
        @PrimaryKey
        @NonNull
        public String id;
        public String title;
        public String message;
        public boolean read;
        public Date time;
        public String category;

        public NotificationRow(@NonNull String id, String title, String message, boolean read, Date time, String category) {
            this.id = id;
            this.title = title;
            this.message = message;
            this.read = read;
            this.time = time;
            this.category = category;
        }
    }

    @Dao
    public interface NotificationDao {
        /**
         * Room's default conflict strategy applies, so inserting an id already stored throws
         * rather than replacing the row.
         */
        @Insert
        void insertOne(NotificationRow notification);

        /**
         * Newest first by stored milliseconds. SQLite sorts null lowest, so rows without a time
         * come last and are the first cut by the limit.
         */
        @Query("SELECT * FROM notification ORDER BY time DESC LIMIT 50")
        List<NotificationRow> getLast50();

        @Query("SELECT id FROM notification")
        List<String> getAllId();

        /**
         * An empty list matches no rows and changes nothing.
         */
        @Query("UPDATE notification SET read = 1 WHERE id IN (:ids)")
        void updateNotifications(List<String> ids);

        @Query("SELECT COUNT(*) FROM notification WHERE read = 0")
        int getNotRead();

        /**
         * Room finds the row to delete by its primary key id alone.
         */
        @Delete
        void delete(NotificationRow notification);
    }

    /**
     * Dates are stored as milliseconds since the epoch.
     */
    public static class Converters {
        @TypeConverter
        public static Date fromTimestamp(Long value) {
            return value == null ? null : new Date(value);
        }

        @TypeConverter
        public static Long toTimestamp(Date date) {
            // For example, a Date 1000 ms after the epoch is stored as 1000L and read back as an
            // equal Date.
            return date == null ? null : date.getTime();
        }
    }
}
