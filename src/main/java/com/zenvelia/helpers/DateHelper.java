package com.zenvelia.helpers;

import android.content.Context;
import android.text.format.DateUtils;

import com.zenvelia.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Helper for work with dates
 */
public class DateHelper {

    /**
     * Check if date is today
     * @param date Date
     * @return boolean
     */
    public static boolean isToday(Date date) {
        return DateUtils.isToday(date.getTime());
    }

    /**
     * Check if date is tomorrow
     * @param date Date
     * @return boolean
     */
    public static boolean isTomorrow(Date date) {
        // Subtracting a day turns "is tomorrow" into "is today"; fixed 24 hours, so days of a
        // daylight-saving change can be off.
        long oneDayInMillis = 24 * 60 * 60 * 1000; 
        return DateUtils.isToday(date.getTime() - oneDayInMillis);
    }

    /**
     * Check if date is yesterday
     * @param date Date
     * @return boolean
     */
    public static boolean isYesterday(Date date) {
        long oneDayInMillis = +24 * 60 * 60 * 1000; 
        // Adding a day to yesterday's time lands in today.
        return DateUtils.isToday(date.getTime() + oneDayInMillis);
    }

    /**
     * Method to format local timezone date time
     * @param date Date
     * @return String
     */
    public static String formatDate(Context context, Date date) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");

        String time = timeFormat.format(date);
        String dateTime = dateTimeFormat.format(date);

        // Checked in this order; only dates outside the three nearby days get the full date and
        // time.
        if (isToday(date)) {
            return context.getString(R.string.chat_today_message_time, time);
        } else if (isTomorrow(date)) {
            return context.getString(R.string.chat_tomorrow_message_time, time);
        } else if (isYesterday(date)) {
            return context.getString(R.string.chat_yesterday_message_time, time);
        } else {
            return context.getString(R.string.chat_default_message_time, dateTime);
        }
    }
}
