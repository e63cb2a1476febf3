/*
 * Converts date strings and timestamps between text patterns, epoch values and Date objects with
 * SimpleDateFormat, and tests whether a chosen day lies after today. Every method is static and
 * builds its own formatter on each call, so no state is shared between calls. The formatters use
 * either the LANGUAGE locale or the device default, which decides how month names are read and
 * written. Most parsing methods catch ParseException, print it and then format the current moment,
 * so bad input still yields a well-formed string. convertDate(String) and convertDateToMillisecond
 * instead return an empty string or 0.
 */
package utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class DateTimeTool {

    /**
     * ISO-style local pattern with a literal T and no zone; it is the default for
     * getCurrentDateTime and the input for convertDateToMillisecond and convertDate(String).
     */
    public static final String SYSTEM_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * Locale language code passed to most formatters, so month abbreviations are parsed and
     * produced in that language.
     */
    public static final String LANGUAGE = "tr";
    public static final String DD_MMM_YYYY = "dd MMM yyyy";

    private DateTimeTool() {
    }

    /**
     * Reads day/month/year with slashes and writes it as DD_MMM_YYYY, both in LANGUAGE. If parsing
     * fails, dateObj keeps its initial value and the current date is formatted instead.
     */
    public static String contvertDate(String _date) {
        SimpleDateFormat curFormater = new SimpleDateFormat("dd/MM/yyyy", new Locale(LANGUAGE));
        SimpleDateFormat postFormater = new SimpleDateFormat(DD_MMM_YYYY, new Locale(LANGUAGE));
        Date dateObj = new Date();
        try {
            dateObj = curFormater.parse(_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return postFormater.format(dateObj);
    }

    /**
     * _output is the pattern the input is parsed with, not the result pattern; the result is
     * always DD_MMM_YYYY in the device locale. It falls back to the current date on a parse
     * failure.
     */
    public static String contvertDate(String _date, String _output) {
        SimpleDateFormat curFormater = new SimpleDateFormat(_output);
        SimpleDateFormat postFormater = new SimpleDateFormat(DD_MMM_YYYY);
        Date dateObj = new Date();
        try {
            dateObj = curFormater.parse(_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return postFormater.format(dateObj);

    }

    /**
     * Returns 0L, not null, for any exception, including a null input or text that does not match
     * SYSTEM_DATE_FORMAT.
     */
    public static Long convertDateToMillisecond(String _date) {
        SimpleDateFormat curFormater = new SimpleDateFormat(SYSTEM_DATE_FORMAT, new Locale(LANGUAGE));
        try {
            Date date = curFormater.parse(_date);
            return Objects.requireNonNull(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }


    /**
     * Unlike contvertDate, a parse failure returns an empty string rather than today's date.
     * Default-locale formatters are used.
     */
    public static String convertDate(String _arrivedate) {
        SimpleDateFormat curFormater = new SimpleDateFormat(SYSTEM_DATE_FORMAT);
        SimpleDateFormat postFormater = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date date = curFormater.parse(_arrivedate);
            String newDateStr = postFormater.format(date);
            return newDateStr;

        } catch (ParseException e) {
            return "";
        }
    }

    public static Long getCurrentDateMilisecond() {
        return Calendar.getInstance().getTime().getTime();

    }

    /**
     * An empty pattern selects SYSTEM_DATE_FORMAT; a null pattern throws on length().
     */
    public static String getCurrentDateTime(String _customPattern) {
        String customData = _customPattern.length() > 0 ? _customPattern : SYSTEM_DATE_FORMAT;
        SimpleDateFormat sdf = new SimpleDateFormat(customData, new Locale(LANGUAGE));
        Date currentTime = Calendar.getInstance().getTime();
        String date = sdf.format(currentTime);
        return date;
    }

    /**
     * On a parse failure the current date is returned, so callers cannot tell bad input from the
     * present moment.
     */
    public static Date convertStringToDate(String _dateStr, String _currentFormat) {
        SimpleDateFormat curFormater = new SimpleDateFormat(_currentFormat, new Locale(LANGUAGE));
        Date dateObj = new Date();
        try {
            dateObj = curFormater.parse(_dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateObj;
    }

    /**
     * Parses with the device locale and divides milliseconds by 1000. For example, 1,500 ms gives
     * 1 second, because integer division truncates. The result is narrowed to int.
     */
    public static int convertStringDateTimeToEpochTime(String dateTime, String _curFormat) {
        SimpleDateFormat curFormater = new SimpleDateFormat(_curFormat);
        Date dateObj = new Date();
        try {
            dateObj = curFormater.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long epoch = dateObj.getTime() / 1000;
        return (int) epoch;
    }

    /**
     * _currentFormat holds the date text and _arrivePattern its pattern. Null or empty text
     * returns "" before any parsing. Otherwise the result uses a fixed year-first pattern with
     * time.
     */
    public static String convertDateFormat(String _currentFormat, String _arrivePattern) {
        String inputPattern = _arrivePattern;
        String outputPattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, new Locale(LANGUAGE));
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, new Locale(LANGUAGE));
        Date date = new Date();
        try {
            if (_currentFormat != null && !_currentFormat.isEmpty()) {
                date = inputFormat.parse(_currentFormat);
            } else {
                return "";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String str = outputFormat.format(Objects.requireNonNull(date));
        return str;
    }

    /**
     * General pattern-to-pattern conversion in LANGUAGE; a parse failure formats the current date
     * in convertedPattern.
     */
    public static String convertDate(String _currentFormat, String _arrivePattern, String convertedPattern) {
        String inputPattern = _arrivePattern;
        String outputPattern = convertedPattern;
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, new Locale(LANGUAGE));
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, new Locale(LANGUAGE));
        Date date = new Date();
        try {
            date = inputFormat.parse(_currentFormat);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String str = outputFormat.format(Objects.requireNonNull(date));
        return str;
    }

    /**
     * Parses with _arrivePattern and formats with _convertedPattern, both in LANGUAGE, with no
     * explicit time-zone setting on either formatter. A parse failure formats the current moment.
     */
    public static String convertDateFormatWithTimeZone(String _currentFormat, String _arrivePattern, String _convertedPattern) {
        String inputPattern = _arrivePattern;
        String outputPattern = _convertedPattern;
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, new Locale(LANGUAGE));
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, new Locale(LANGUAGE));
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        Date date = new Date();
        try {
            date = inputFormat.parse(_currentFormat);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String str = outputFormat.format(Objects.requireNonNull(date));
        return str;
    }

    /**
     * True only when the selected day is at least one whole day after today. Today's midnight is
     * built by formatting the current day, month and year as ddMMyyyy and parsing them back. The
     * selected DD_MMM_YYYY text also parses to midnight. For tomorrow, diff is 86,400,000 ms, so
     * diffDays is 1 and the result is true. For today it is 0, so false.
     */
    public static boolean isSelectedDayBigger(String _selectedDate) {
        SimpleDateFormat formatter = new SimpleDateFormat(DD_MMM_YYYY, new Locale(LANGUAGE));
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int d = c.get(Calendar.DATE);
        String sMonth = String.valueOf(month);
        String sDate = String.valueOf(d);

        // Zero-pads single digits so the ddMMyyyy string has fixed widths, e.g. month 3 becomes
        // "03".
        if (sMonth.length() == 1) {
            sMonth = "0" + sMonth;
        }

        if (sDate.length() == 1) {
            sDate = "0" + sDate;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy", new Locale("TR-tr"));

        try {
            Date curentDate = sdf.parse("" + sDate + sMonth + year);
            Calendar c1 = Calendar.getInstance();
            if (curentDate != null) {
                c1.setTime(curentDate);
            }

            Calendar c2 = Calendar.getInstance();
            c2.setTime(Objects.requireNonNull(formatter.parse(_selectedDate)));

            long diff = c2.getTimeInMillis() - c1.getTimeInMillis();
            long diffDays = diff / (24 * 60 * 60 * 1000);
            if (diffDays > 0) {
                return true;
            } else {
                return false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Input is in milliseconds and is formatted in the device's default time zone.
     */
    public static String convertUnixDateToString(long _unixTime) {
        Date date = new java.util.Date(_unixTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(LANGUAGE));
        String formattedDate = sdf.format(date);
        return formattedDate;
    }

    /**
     * Input is in seconds and is scaled to milliseconds, e.g. 1 becomes 1000 ms.
     */
    public static String convertUnixEpochDateToString(long _epochSeconds, String _pattern) {
        Date date = new java.util.Date(_epochSeconds * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat(_pattern, new Locale(LANGUAGE));
        String formattedDate = sdf.format(date);
        return formattedDate;
    }

    /**
     * Same millisecond input as the one-argument overload, but rendered in GMT rather than the
     * device zone.
     */
    public static String convertUnixDateToString(long _unixTime, String _pattern) {
        Date date = new java.util.Date(_unixTime);

        SimpleDateFormat formatter = new SimpleDateFormat(_pattern, new Locale(LANGUAGE));
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        String dateFormatted = formatter.format(date);
        return dateFormatted;
    }

    /**
     * Uses device-locale formatters, so month names follow the system language rather than
     * LANGUAGE.
     */
    public static String contvertDate(String _date, String _currentPattern, String _targetPattern) {
        SimpleDateFormat curFormater = new SimpleDateFormat(_currentPattern);
        SimpleDateFormat postFormater = new SimpleDateFormat(_targetPattern);
        Date dateObj = new Date();
        try {
            dateObj = curFormater.parse(_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return postFormater.format(dateObj);
    }

    /**
     * Calendar months are zero-based, so _month 0 means January. A lenient Calendar rolls
     * out-of-range values over, e.g. month 12 becomes January of the next year. The time of day
     * stays at the current time but is not printed.
     */
    public static String convertSeperatedDate(int _year, int _month, int _day) {
        Calendar c = Calendar.getInstance();
        c.set(_year, _month, _day);
        Date convertedDate = c.getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", new Locale(LANGUAGE));
        String dateStr = df.format(convertedDate);
        return dateStr;
    }

    /**
     * Produces compact year-month-day digits, e.g. "20240105" style, parsing _dateStr with
     * _curFormat in the device locale. A parse failure yields today's date.
     */
    public static String convertTextMonthDateToMp(String _dateStr, String _curFormat) {
        String inputPattern = _curFormat;
        String outputPattern = "yyyyMMdd";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        Date date = new Date();
        try {
            date = inputFormat.parse(_dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String str = outputFormat.format(date);
        return str;
    }

    public static String convertTextMonthDateToMp(String _dateStr) {
        String inputPattern = DD_MMM_YYYY;
        String outputPattern = "yyyyMMdd";
        // Month abbreviations are read in LANGUAGE, as contvertDate writes them. On a parse failure
        // today's date is returned.
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, new Locale(LANGUAGE));
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        Date date = new Date();
        try {
            date = inputFormat.parse(_dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String str = outputFormat.format(date);
        return str;
    }

    /**
     * Compares exact instants, time of day included, against the current moment, so a selected
     * time later today returns true. Both millisecond values are logged at error level before the
     * comparison.
     */
    public static boolean isSelectedDayBigger(String _selectedDate, String _pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(_pattern);
        try {
            Date dateObj = formatter.parse(_selectedDate);
            Date currentCalendar = Calendar.getInstance().getTime();
            Log.e("convertedDate : ", String.valueOf(dateObj.getTime()));
            Log.e("convertedDate2 : ", String.valueOf(currentCalendar.getTime()));

            if (dateObj.after(currentCalendar)) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }
}
