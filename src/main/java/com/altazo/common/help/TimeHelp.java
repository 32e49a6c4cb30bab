/*
 * Converts millisecond timestamps into calendar checks, formatted strings and relative "time ago"
 * text. Every "now" comes from getCurrentTime, which reads a default-zone Calendar. The comparison
 * helpers read Calendar fields in either the device default zone or a zone passed in. DateDiff
 * turns the gap between two Dates into whole totals of seconds, minutes, hours and days, and the
 * Context-based getTimeAgo walks those totals from the smallest unit to the largest. The other
 * getTimeAgo picks localized strings by resource name through AppHelp. No state is shared between
 * calls, since each method builds its own Calendar or formatter.
 */
package com.altazo.common.help;

import android.content.Context;

import com.altazo.common.R;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeHelp {


    /**
     * Unit sizes in milliseconds; the largest, DAY_MILLIS, is 86,400,000 and still fits in an int.
     */
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;


    /**
     * Whole-unit totals for date1 minus date2, each derived from the previous one by truncating
     * division, so they are totals and not remainders: a 90,000 ms gap gives 90 seconds, 1 minute,
     * 0 hours and 0 days.
     */
    public static class DateDiff {

        private final Date date1;
        private final Date date2;

        private final Long millis;
        private int seconds = 0;
        private int minutes = 0;
        private int hours = 0;
        private int days = 0;

        public DateDiff(Date d1, Date d2) {
            date1 = d1;
            date2 = d2;

            millis = date1.getTime() - date2.getTime();

            // Gaps of 1000 ms or less leave every count at zero, and so does any gap where date1
            // is not after date2.
            if (millis > SECOND_MILLIS) {
                seconds = Integer.valueOf(String.valueOf(millis / SECOND_MILLIS));
                // Each guard only keeps a count at zero, which the division would also give for a
                // smaller value.
                if (seconds >= 60) {
                    minutes = seconds / 60;
                }
                if (minutes >= 60) {
                    hours = minutes / 60;
                }
                if (hours >= 24) {
                    days = hours / 24;
                }
            }
        }


        public int getDays() {
            return days;
        }

        public int getHours() {
            return hours;
        }

        public int getMinutes() {
            return minutes;
        }

        public int getSeconds() {
            return seconds;
        }

        public Long getTime() {
            return millis;
        }

    }

    /**
     * @return null for same
     */
    public static Boolean beforeNow(long timeMillis) {
        long now = getCurrentTime();
        // Past gives TRUE and future gives FALSE; the boxed Boolean is what lets an exact
        // millisecond match fall through to null.
        if (timeMillis < now) {
            return true;
        } else if (timeMillis > now) {
            return false;
        }
        return null;
    }


    public static String formatTime(Long time, String pattern) {
        // Builds a fresh formatter on each call, using the default locale and the default time
        // zone that SimpleDateFormat picks up; a null time fails when it is unboxed for new Date.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        String formatted = formatter.format(new Date(time));
        return formatted;
    }

    public static String formatTime(Date date, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        String formatted = formatter.format(date);
        return formatted;
    }


    /**
     * @return new Calendar with device default timezone and locale
     */
    public static Calendar getCurrentCalendar() {
        return Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
    }

    /**
     * @return current time in milliseconds. Right now, UTC. And it's the same everywhere.
     */
    public static long getCurrentTime() {
        return getCurrentCalendar().getTimeInMillis();
    }


    /**
     * Relative "time ago" text for the given timestamp.
     *
     * @param unixTime timestamp in millis; values that look like seconds are converted
     * @return null for future or non-positive timestamps
     */
    public static String getTimeAgo(long unixTime) {
        // Anything below 10^12 is treated as seconds, so 1,600,000,000 becomes 1,600,000,000,000
        // ms, while a millisecond value above the threshold passes through untouched.
        if (unixTime < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            unixTime *= SECOND_MILLIS;
        }

        long now = getCurrentTime();
        // Checked after the conversion, so a negative seconds value is still negative here and
        // returns null, as does any time ahead of the clock.
        if (unixTime > now || unixTime <= 0) {
            return null;
        }

        final long diff = now - unixTime;

        // Buckets are tried in ascending order, so each branch only sees diffs at or above the
        // previous bound; counts truncate, so 7.5 minutes gives 7.
        if (diff < MINUTE_MILLIS) {
            return AppHelp.stringByName(
                    "timeago_just_now");
        } else if (diff < 2 * MINUTE_MILLIS) {
            return AppHelp.stringByName(
                    "timeago_a_minute_ago");
        } else if (diff < 50 * MINUTE_MILLIS) {
            return
                    MessageFormat.format(AppHelp.stringByName(
                                    "timeago_minutes_ago_format"),
                            diff / MINUTE_MILLIS);


        } else if (diff < 90 * MINUTE_MILLIS) {
            // Every gap from 50 up to 89 minutes reads as one hour.
            return AppHelp.stringByName(
                    "timeago_an_hour_ago");
        } else if (diff < 24 * HOUR_MILLIS) {
            // A gap of 90 to 119 minutes gives 1 here because diff / HOUR_MILLIS truncates, so
            // this format can also show 1.
            return
                    MessageFormat.format(AppHelp.stringByName(
                                    "timeago_hours_ago_format"),
                            diff / HOUR_MILLIS);


        } else if (diff < 48 * HOUR_MILLIS) {
            return AppHelp.stringByName(
                    "timeago_yesterday");
        } else {
            // From 48 hours on, whole days are counted, so a gap of 71 hours gives 2.
            return
                    MessageFormat.format(AppHelp.stringByName(
                                    "timeago_days_ago_format"),
                            diff / DAY_MILLIS);


        }
    }

    public static String getTimeAgo(Context context, long time){

        Date now = new Date();
        Date dateTime = new Date(time);

        // now comes first so that a past time gives a positive gap; a future time leaves every
        // count at zero and falls into the seconds branch.
        DateDiff dateDiff= new DateDiff(now,dateTime);

        long seconds = dateDiff.getSeconds();
        long minutes = dateDiff.getMinutes();
        long hours = dateDiff.getHours();
        long days = dateDiff.getDays();


        // The counts are totals, so each test is reached only after the smaller unit has passed
        // its limit: 3 days gives 4320 minutes and 72 hours, skips both branches and lands on the
        // days text. Past 365 days the year is added to the date.
        if(seconds < 60)
            return context.getString(R.string.txt_time_s,seconds);
        else if(minutes <= 59)
            return context.getString(R.string.txt_time_m,minutes);
        else if(hours <= 23)
            return context.getString(R.string.txt_time_h,hours);
        else if(days <= 6)
            return context.getString(R.string.txt_time_d,days);
        else if(days <= 365)
            return formatTime(dateTime,"d MMM");
        return formatTime(dateTime, "MMM d, yyyy");
    }

    /**
     * @return false for post meridiem / PM
     */
    public static boolean isAnteMeridiem(long timestamp) {
        // Uses the default zone and locale, so the same instant can be AM on one device and PM on
        // another.
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        int indicator = cal.get(Calendar.AM_PM);
        return indicator == Calendar.AM;
    }

    /**
     * @param min if this is not actually between 0-59, will always return false
     */
    public static boolean isMinOfHour(long timestamp, int min) {
        // The minute is read in the default time zone, so in zones with half-hour offsets the same
        // instant gives a different minute.
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        int indicator = cal.get(Calendar.MINUTE);
        return indicator == min;
    }

    /**
     * @return false for ante meridiem / AM
     */
    public static boolean isPostMeridiem(long timestamp) {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        int indicator = cal.get(Calendar.AM_PM);
        return indicator == Calendar.PM;
    }

    public static boolean isSameDay(long l1, long l2, TimeZone timezone) {

        Calendar sameDay = Calendar.getInstance(timezone);
        Calendar sameDay2 = Calendar.getInstance(timezone);

        sameDay.setTimeInMillis(l1);
        sameDay2.setTimeInMillis(l2);

        // Both fields must match in the given zone; DAY_OF_YEAR alone would also match the same
        // date in different years.
        return sameDay.get(Calendar.YEAR) == sameDay2.get(Calendar.YEAR) && sameDay.get(Calendar.DAY_OF_YEAR) == sameDay2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameDay(long l1, long l2) {
        return isSameDay(l1, l2, TimeZone.getDefault());
    }


    public static boolean isSameHour(long l1, long l2, TimeZone timezone) {

        Calendar sameHour = Calendar.getInstance(timezone);
        Calendar sameHour2 = Calendar.getInstance(timezone);

        sameHour.setTimeInMillis(l1);
        sameHour2.setTimeInMillis(l2);

        // Adds HOUR_OF_DAY to the same-day test, so 10:59 and 11:00 on the same day differ.
        return sameHour.get(Calendar.YEAR) == sameHour2.get(Calendar.YEAR)
                && sameHour.get(Calendar.DAY_OF_YEAR) == sameHour2.get(Calendar.DAY_OF_YEAR)
                && sameHour.get(Calendar.HOUR_OF_DAY) == sameHour2.get(Calendar.HOUR_OF_DAY);
    }

    public static boolean isSameHour(long l1, long l2) {
        return isSameHour(l1, l2, TimeZone.getDefault());
    }

    public static boolean isSameMeridiem(long timestamp1, long timestamp2) {

        // AM_PM only takes AM or PM, so this is true exactly when both timestamps share the same
        // indicator in the default zone.
        return !((isAnteMeridiem(timestamp1) && isPostMeridiem(timestamp2))
                || (isAnteMeridiem(timestamp2) && isPostMeridiem(timestamp1)));
    }

    /**
     * @param millisAgo - should be positive
     * @return true if timestamp is closer to current time than the specified milliseconds ago
     */
    public static boolean isWithinLastMillis(long timestamp, long millisAgo) {
        long now = getCurrentTime();

        if (now < timestamp) {
            return false; // timestamp is in the future
        }

        // The bound is inclusive, so a timestamp exactly millisAgo old counts; a negative
        // millisAgo makes every result false.
        return now - timestamp <= millisAgo;
    }


}
