/*
 * Turns timestamp strings in TIME_PATTERN into display text, calendar fields, epoch milliseconds
 * and time-window checks, and formats dates back into that pattern. Every parse uses a new
 * SimpleDateFormat set to UTC, because the pattern's Z is a quoted literal and carries no zone. A
 * failed parse gives null, which each public method maps to its own fallback, such as "", -1,
 * false or null. Display fields are then read from a default-zone Calendar, so they show
 * device-local time; getDateText instead reads them in UTC. The object keeps no state between
 * calls.
 */
package se.dorvivia.bandbond.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile

import timber.log.Timber

object DateHelper {
    /**
     * Builds a relative label in UTC: another year gives "5 Mar 2022", under 24 hours gives
     * minutes or hours ago, 24 to 48 hours gives "Yesterday", under 7 days gives the weekday name,
     * and older gives "12 March".
     */
    fun getDateText(dateString: String): String {
        val date = convertStringToDate(dateString)

        if(date == null) {
            return "Somewhere in time"
        }

        // Both calendars are in UTC, so the year check and field reads ignore the device zone.
        val currentDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val messageDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        messageDate.time = date

        if (currentDate.get(Calendar.YEAR) != messageDate.get(Calendar.YEAR)) {
            return "${messageDate.get(Calendar.DAY_OF_MONTH)} ${messageDate.getDisplayName(
                Calendar.MONTH,
                Calendar.SHORT,
                Locale.ENGLISH
            )} ${messageDate.get(Calendar.YEAR)}"
        } // Same year
        run {
            val calendar = messageDate.clone() as Calendar
            // This marks the 24-hour limit; with a message at 10:00, any current time before 10:00
            // the next day counts as recent.
            calendar.add(Calendar.HOUR, 24)
            val timeDiff = currentDate.time.time - messageDate.time.time

            // Calendar is Comparable, so < and > compare instants.
            if (currentDate < calendar) { // Message time is less than 24 hours old
                val hours = TimeUnit.MILLISECONDS.toHours(timeDiff).toInt()

                // The hour count truncates, so a 90-minute difference gives 1 hour but 40 minutes
                // gives 0 and falls to minutes. A message dated in the future gives a negative
                // difference and ends as "Just now".
                if (hours <= 0) {
                    // Set to minutes
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(timeDiff).toInt()
                    // Minutes also truncate, so a difference under 60 seconds reads "Just now".
                    return if (minutes <= 0) {
                        "Just now"
                    } else minutes.let {
                        if(it == 1) {
                            "$it minute ago"
                        } else "$it minutes ago"
                    }
                } else {
                    // Set to hours
                    return hours.let { if (it == 1) "$it hour ago" else "$it hours ago" }
                }
            } else {
                // This second limit bounds the "Yesterday" window to between 24 and 48 hours after
                // the message.
                val calendar2 = messageDate.clone() as Calendar
                calendar2.add(Calendar.HOUR, 48)
                if (currentDate > calendar && currentDate < calendar2) { // Message time is more than 24 hour ago
                    return "Yesterday"
                } else if (TimeUnit.MILLISECONDS.toDays(timeDiff) > 6) { // More than 6 days ago, so set date format
                    return "${messageDate.get(Calendar.DAY_OF_MONTH)} ${messageDate.getDisplayName(
                        Calendar.MONTH,
                        Calendar.LONG,
                        Locale.ENGLISH
                    )}"
                } else if (TimeUnit.MILLISECONDS.toDays(timeDiff) <= 6) { // Show name of day
                    // This branch covers 2 to 6 whole days, and also a time exactly 24 hours old,
                    // since the strict > above rejects it.
                    return messageDate.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH)
                }
            }
        }
         return "Somewhere in time"
    }

    /**
     * A ParseException prints its stack trace and gives null. DateFormat.parse reads from the
     * start of the string and ignores any text after the match.
     */
    fun convertStringToDate(dateString: String): Date? {
        val format = SimpleDateFormat(TIME_PATTERN, Locale.ENGLISH)
        format.timeZone = TimeZone.getTimeZone("UTC")
        try {
            return format.parse(dateString)
        } catch(ex: ParseException) {
            ex.printStackTrace()
        }
        return null
    }
    fun getYear(dateTimeStr: String): String {
        val date = getParsedDate(dateTimeStr)
        date?.let {
            // The year is read in the default zone, so "2023-12-31T23:30:00.000000Z" gives "2024"
            // on a device at UTC+1.
            val calendar = Calendar.getInstance()
            calendar.time = it
            return calendar.get(Calendar.YEAR).toString()
        }?: return ""
    }

    /**
     * Whole days truncate toward zero, so 7 days 23 hours gives 7. A failed parse on either side
     * gives 0.
     */
    private fun getDifferenceInDays(dateTimeStrFrom: String, dateTimeStrTo: String): Int {
        val diffMs = getDateDiffInMs(dateTimeStrFrom, dateTimeStrTo)
        return TimeUnit.MILLISECONDS.toDays(diffMs).toInt()
    }

    fun getMonthAsString(dateTimeStr: String): String {
        val date = getParsedDate(dateTimeStr)

        // Formats the full month name, such as "March", in the default zone; a failed parse gives
        // "".
        val sdf = SimpleDateFormat("MMMM", Locale.US)

        return date?.let {
            sdf.format(it)
        } ?: ""
    }

    fun getMonthAsNumber(dateString: String): Int {
        val date = getParsedDate(dateString)?: return -1

        val calendar = Calendar.getInstance()
        calendar.time = date

        // The month is zero-based (January is 0), so the -1 returned on failure cannot clash with
        // a real month.
        return calendar.get(Calendar.MONTH)
    }

    /**
     * Gives the day of month in the default zone, such as "5", or "" when the string does not
     * parse.
     */
    fun getDayAsNumberString(dateString: String): String {
        val date = getParsedDate(dateString)

        var day = ""

        date?.let {
            val calendar = Calendar.getInstance()
            calendar.time = it
            day = calendar.get(Calendar.DAY_OF_MONTH).toString()
        }

        return day
    }

    /**
     * Year, month and day are compared.
     * An unparsable string falls back to now, so two bad strings compare equal.
     */
    fun isSameDayDate(newDateString: String, oldDateString: String): Boolean {
        val newDate = getParsedDate(newDateString)?: Date()
        val oldDate = getParsedDate(oldDateString)?: Date()

        // The fields come from default-zone calendars, so two instants on the same UTC day can
        // land on different local days.
        val oldDateCalendar = Calendar.getInstance()
        oldDateCalendar.time = oldDate

        val newDateCalendar = Calendar.getInstance()
        newDateCalendar.time = newDate

        return (newDateCalendar.get(Calendar.YEAR) == oldDateCalendar.get(Calendar.YEAR)
                && newDateCalendar.get(Calendar.MONTH) == oldDateCalendar.get(Calendar.MONTH)
                && newDateCalendar.get(Calendar.DAY_OF_MONTH) == oldDateCalendar.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * A positive result means the to-instant is later. If either string fails to parse, the result
     * is 0, the same as for two equal instants.
     */
    private fun getDateDiffInMs(dateTimeStrFrom: String, dateTimeStrTo: String): Long {

        val fromDate = getParsedDate(dateTimeStrFrom)
        val toDate = getParsedDate(dateTimeStrTo)
        if (fromDate != null && toDate != null) {
            val fromCalendar = Calendar.getInstance()
            fromCalendar.time = fromDate
            val toCalendar = Calendar.getInstance()
            toCalendar.time = toDate
            return toCalendar.timeInMillis - fromCalendar.timeInMillis
        }
        return 0
    }

    /**
     * Used by most methods here; it parses in UTC and gives null on a ParseException after
     * printing its trace.
     */
    private fun getParsedDate(dateTimeStr: String): Date? {
        val format = SimpleDateFormat(TIME_PATTERN, Locale.ENGLISH)
        format.timeZone = TimeZone.getTimeZone("UTC")

        return try {
            format.parse(dateTimeStr)
        } catch (ex: ParseException) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * Writes the instant in UTC with the milliseconds zero-padded to six digits, so 45 ms becomes
     * "000045", which getParsedDate reads back as 45.
     */
    fun getDateString(date: Date): String? {
        val format = SimpleDateFormat(TIME_PATTERN, Locale.ENGLISH)
        format.timeZone = TimeZone.getTimeZone("UTC")

        return try {
            format.format(date)
        } catch (ex: ParseException) {
            null
        }
    }

    /**
     * Today is written out as a string so that it can go through the same string-based day
     * difference as the published value.
     */
    fun isNewBand(shallowBandProfile: ShallowBandProfile): Boolean {
        var isNew = false
        val published = shallowBandProfile.published
        val date = Calendar.getInstance(TimeZone.getTimeZone("UTC")).time
        val currentDate = getDateString(date)

        if(published != null && currentDate != null ) {
            // A published string that fails to parse gives a difference of 0, and so counts as
            // new.
            val diff = getDifferenceInDays(published, currentDate)
            Timber.d("diff Days : $diff")
            // Seven whole days or fewer counts as new; a published date in the future gives a
            // negative difference and also counts.
            isNew = diff <= 7
        }

        return isNew
    }

    /**
     * Gives text such as "Mon Mar 5" in the default zone, or "" when the string does not parse.
     */
    fun getShortDateFormat(dateString: String): String {
        val date = getParsedDate(dateString)

        return date?.let {
            val calendar = Calendar.getInstance()
            calendar.time = it

            val dayOfWeek = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.ENGLISH)
            val month = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            "$dayOfWeek $month $day"
        } ?: ""
    }

    /**
     * Gives text such as "Monday, Mar 5" in the default zone, or null when the string does not
     * parse.
     */
    fun getLongDateFormat(dateString: String): String? {
        val date = getParsedDate(dateString)

        return date?.let {
            val calendar = Calendar.getInstance()
            calendar.time = it

            val dayOfWeek = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH)
            val month = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            "$dayOfWeek, $month $day"
        }
    }

    /**
     * Gives zero-padded 24-hour local time, so 9:05 becomes "09:05".
     */
    fun get24hFormattedTimeFromString(dateString: String): String? {
        return getParsedDate(dateString)?.let {
            val calendar = Calendar.getInstance()
            calendar.time = it
            val hour = String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY))
            val minute = String.format("%02d", calendar.get(Calendar.MINUTE))

            "$hour:$minute"
        }
    }

    /**
     * A null or blank input gives null without parsing. The Date is a zone-free instant, and it
     * becomes local only when a default-zone Calendar reads its fields.
     */
    fun convertUtcTimeToLocalTimeDate(dateString: String?): Date? {

        if(dateString.isNullOrBlank()) {
            return null
        }

        return try {
            Timber.d("UTC: $dateString")

            val format = SimpleDateFormat(TIME_PATTERN, Locale.ENGLISH)
            format.timeZone = TimeZone.getTimeZone("UTC")

            // This parses the string once for the log, and the line below parses it again for the
            // result.
            Timber.d("Time convered: ${format.parse(dateString)}")
            format.parse(dateString)
        } catch(ex: ParseException) {
            null
        }
    }

    /**
     * The return inside let exits the function with "HH:mm" in local time; a failed conversion
     * gives null.
     */
    fun getLocalFestivalStartTime(dateString: String): String? {
        val date = convertUtcTimeToLocalTimeDate(dateString)

        return date?.let {
            val calendar = Calendar.getInstance()
            Timber.d("Test: ${TimeUnit.MILLISECONDS.toHours(it.time)} ${TimeUnit.MILLISECONDS.toMinutes(it.time)}")
            calendar.time = it

            return "${String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY))}:${
                String.format(
                    "%02d",
                    calendar.get(Calendar.MINUTE)
                )
            }"
        }
    }
    fun getMilliSec(startTime: String): Long {
        val date = getParsedDate(startTime)?: return 0L

        // The calendar's zone does not affect timeInMillis, so the result is the parsed instant's
        // epoch time, or 0 on failure.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

        Timber.d("get milli date: $date")
        calendar.time = date

        Timber.d("is millis: ${calendar.timeInMillis}")
        return calendar.timeInMillis
    }

    /**
     * The check is true only when the instant is strictly after now; an unparsable string gives
     * false.
     */
    fun checkIfInFuture(startTime: String): Boolean {
        val date = getParsedDate(startTime)?: return false
        val calendar = Calendar.getInstance()
        calendar.time = date

        val now = Calendar.getInstance()

        return calendar.after(now)
    }

    fun isInUpcomingYears(startTime: String): Boolean {
        val date = getParsedDate(startTime)?: return false

        val calendar = Calendar.getInstance()
        calendar.time = date

        val now = Calendar.getInstance()

        // The year is compared in the default zone; this is true from January 1 of next year
        // onward.
        return calendar.get(Calendar.YEAR) >= now.get(Calendar.YEAR) + 1
    }

    /**
     * Gives "3/6 - 5/6 2024" when both dates fall in one year, "30/12 2024 - 2/1 2025" across
     * years, and "3/6 2024" when the end is null or fails to parse.
     */
    fun getFestivalStartEndTime(startTime: String, endTime: String?): String? {
        val calendar = Calendar.getInstance()
        val startDate = convertUtcTimeToLocalTimeDate(startTime) ?: return null

        calendar.time = startDate

        val endCalendar = if(endTime != null) {
            convertUtcTimeToLocalTimeDate(endTime)?.let { endDate ->
                Calendar.getInstance().apply {
                    this.time = endDate
                }
            }
        } else null

        val startDay = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based, so 1 is added for display.
        val startMonth = calendar.get(Calendar.MONTH) + 1
        val startYear = calendar.get(Calendar.YEAR)
        val endDay = endCalendar?.run { get(Calendar.DAY_OF_MONTH) } ?: -1
        val endMonth =  endCalendar?.run { get(Calendar.MONTH) + 1 } ?: -1
        // When there is no end, the year falls back to the start year, and the -1 day and month
        // are never printed because the branch below needs endCalendar.
        val endYear = endCalendar?.run { get(Calendar.YEAR) } ?: startYear

        return if(endCalendar != null) {
            if (startYear == endYear) {
                "$startDay/$startMonth - $endDay/$endMonth $endYear"
            } else "$startDay/$startMonth $startYear - $endDay/$endMonth $endYear"
        } else "$startDay/$startMonth $startYear"
    }

    /**
     * Gives text such as "Sat 3/6 18:05" in local time, or null when the input is null or fails to
     * parse.
     */
    fun getFestivalStartTime(startTime: String?): String? {
        if(startTime == null) return null

        val calendar = Calendar.getInstance()
        calendar.time = convertUtcTimeToLocalTimeDate(startTime) ?: return null

        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val dayOfWeekString = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.ENGLISH).toString()
        val minuteText = String.format("%02d", minute)
        val hourText = String.format("%02d", hour)
        return "$dayOfWeekString $day/${month + 1} $hourText:$minuteText"
    }

    /**
     * Zero leeway makes the window exactly start to end, or one hour from the start when no end is
     * given.
     */
    fun checkIfOngoingNow(startTime: String, endTime: String?): Boolean {
        return checkIfOngoingWithLeeway(startTime, endTime, 0, 0)
    }
    fun checkIfOngoingWithLeeway(
        startTime: String,
        endTime: String?,
        startLeeway: Int = 12,
        endLeeway: Int = 24
    ): Boolean {
        Timber.d("Start time: $startTime")
        Timber.d("endTime: $endTime")

        val leewayStartDate = Calendar.getInstance()
        val startDate = getParsedDate(startTime) ?: return false
        Timber.d("leeway start date: $startDate")
        leewayStartDate.time = startDate
        // For Calendar.add, HOUR and HOUR_OF_DAY both shift by the same number of hours.
        leewayStartDate.add(Calendar.HOUR, -startLeeway)

        val leewayEndDate = Calendar.getInstance()

        // A missing, blank or unparsable end becomes one hour after the leeway-shifted start. With
        // the defaults and a 20:00 start, that is 09:00, and then 09:00 the next day once
        // endLeeway is added.
        if (endTime.isNullOrBlank()) {
            leewayEndDate.time = leewayStartDate.time
            leewayEndDate.add(Calendar.HOUR_OF_DAY, 1)
        } else {
            val endDate = getParsedDate(endTime)
            if (endDate != null) {
                Timber.d("leeway end date: $endDate")
                leewayEndDate.time = endDate
            } else {
                leewayEndDate.time = leewayStartDate.time
                leewayEndDate.add(Calendar.HOUR_OF_DAY, 1)
            }
        }
        // endLeeway is added to both a real end and the fallback end.
        leewayEndDate.add(Calendar.HOUR, endLeeway)

        val now = Calendar.getInstance(TimeZone.getDefault())
        Timber.d("now: $now")

        Timber.d("now is after: ${now.after(leewayStartDate)} is before : ${now.before(leewayEndDate)}")
        // after and before are strict, so a time exactly on either edge counts as not ongoing.
        return now.after(leewayStartDate) && now.before(leewayEndDate)
    }

    /**
     * Gives a one-based month with its short name, such as (6, "Jun"), in local time, or null.
     */
    fun getMonthNumberAndName(startTime: String?): Pair<Int, String>? {
        if (startTime == null) return null

        val calendar = Calendar.getInstance()
        calendar.time = convertUtcTimeToLocalTimeDate(startTime) ?: return null

        val month = calendar.get(Calendar.MONTH)
        val monthString = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH)

        return Pair(month + 1, monthString)
    }
}
