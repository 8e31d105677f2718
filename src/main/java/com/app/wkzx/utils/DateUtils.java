/*
 * Static and instance helpers for formatting, parsing and comparing dates with SimpleDateFormat
 * and Calendar. Many parsing helpers default to "yyyy-MM-dd HH:mm:ss" and catch parse errors
 * instead of throwing; depending on the method they return null, 0, the current time or the input
 * text, so callers must check what each one gives back. Week and month helpers go through
 * getChineseCalendar, whose Monday week start decides which Saturday or Sunday is returned. Some
 * formats are shared static SimpleDateFormat fields, while most methods build a fresh formatter on
 * each call.
 */
package com.app.wkzx.utils;

import com.tencent.mm.opensdk.utils.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class DateUtils {

    public static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String FORMAT_COMPACT = "yyyyMMddHHmmss";
    private static final String FORMAT_TIME = "HH:mm:ss";
    private static final SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static final SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    private static final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    public static final SimpleDateFormat dotDateFormat = new SimpleDateFormat("yyyy.MM.dd");

    public static String formatTime(Date date) {
        return timeFormat.format(date);
    }

    /**
     * 6 is the value of Calendar.FRIDAY, so this resolves to the Friday of the current
     * Monday-started week.
     */
    public static Date getFriday() {
        return getDayOfWeekDate(6);
    }

    /**
     * 格式: yyyyMMddHHmmss
     */
    public static String getCompactNow() {
        SimpleDateFormat tmp = new SimpleDateFormat(FORMAT_COMPACT);
        return tmp.format(new Date());
    }

    public static String formatDuration(long durationMilliSeconds) {
        // Minutes are not capped at 60: 125000 ms gives "2:05", and 3700000 ms gives 61 minutes
        // and 40 seconds, "61:40".
        int totalSeconds = (int) (durationMilliSeconds / 1000);
        int minute = 0;
        if (60 <= totalSeconds) {
            minute = totalSeconds / 60;
            totalSeconds = totalSeconds - minute * 60;
        }
        int second = 0;
        if (0 <= totalSeconds) {
            second = totalSeconds;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(minute).append(":");
        if (second < 10) {
            sb.append("0").append(second);
        } else {
            sb.append(second);
        }
        return sb.toString();
    }

    public static String formatNow(String format) {
        return formatCalendarWithPattern(Calendar.getInstance(), format);
    }

    /**
     * 把FORMAT_COMPACT格式的字符转换为date
     *
     * @param source 时间文本，格式 yyyyMMddHHmmss
     */
    public static Date parseCompact(String source) {
        SimpleDateFormat tmp = new SimpleDateFormat(FORMAT_COMPACT);
        // Starts as the current time, so a text that fails to parse yields now instead of null.
        Date ret = DateUtils.getNow();
        try {
            ret = tmp.parse(source);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 获取6个月之前的时间
     */
    public static String getSixMonthsAgo(String format) {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Moving to day 1 before subtracting months keeps the result on the first of the month six
        // months back; the following sets put it at midnight.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -6);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        String result = formatDateSafe(calendar.getTime(), format);
        Log.i("DateUtils", "getDateMonthAgo : " + result);
        return result;
    }

    public static String getTwoMonthsLater(String format) {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, 2);
        String result = formatDateSafe(calendar.getTime(), format);
        return result;
    }

    public static String formatDay(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String result = format.format(time);
        return result;
    }

    /**
     * 计算2个日期之间相差多少天，smallDay 早于 bigDate 时返回 -1
     */
    public long daysBetween(Date bigDate, Date smallDay) {
        long between_days = 1;
        if (smallDay.getTime() < bigDate.getTime()) {
            return -1;
        } else if (smallDay.getTime() != bigDate.getTime()) {
            between_days = 1 + (smallDay.getTime() - bigDate.getTime()) / (1000 * 3600 * 24);
            return between_days;
        } else {
            return between_days;
        }
    }


    /**
     * yyyy-MM-dd日 日期格式
     */
    public static String formatChineseDay(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd日");
        String result = format.format(time);
        Log.i("时间格式", "time:" + time + "format:" + result);
        return result;
    }

    /**
     * 格式: yyyy-MM-dd HH:mm:ss
     */
    public static String getNowDateTime() {
        SimpleDateFormat sdfNow = new SimpleDateFormat(FORMAT_DATE_TIME);
        return sdfNow.format(new Date());
    }

    /*
    距结束时间的剩余时长
     */
    public static String formatTimeRemaining(String end) {
        SimpleDateFormat df = new SimpleDateFormat(DateUtils.FORMAT_DATE_TIME);
        long day;
        long hour;
        long minute;
        long second;
        String formatDateTime;
        try {
            Date now = new Date(System.currentTimeMillis());
            long l = df.parse(end).getTime() - now.getTime();
            // Example: l = 90061000 ms gives "1天1小时1分1秒". A parse failure falls through to return
            // null.
            day = l / (24 * 60 * 60 * 1000);
            hour = (l / (60 * 60 * 1000) - day * 24);
            minute = ((l / (60 * 1000)) - day * 24 * 60 - hour * 60);
            second = (l / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);
            formatDateTime = day + "天" + hour + "小时" + minute + "分" + second + "秒";
            return formatDateTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param time System.currentTimeMillis()
     */
    public static String formatFileTimestamp(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String result = format.format(time);
        return result;
    }

    public static String formatMillisTimestamp(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS");
        String result = format.format(time);
        return result;
    }

    public static int getWeekOfYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    public static String getWeekdayName(int dayOfWeekOffset) {
        String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六",};
        Calendar cal = Calendar.getInstance();
        cal.setTime(getNow());
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives a 0-based
        // index into weeks, which starts with Sunday.
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;// 1表示周日，2表示周一依次类推
        // Example: Saturday gives 6, and an offset of 2 wraps to 1, the second entry.
        dayOfWeek = (dayOfWeek + dayOfWeekOffset) % 7;
        return weeks[dayOfWeek];
    }

    /**
     * 是否在指定时间之后
     */
    public static boolean isAfter(Date date, Date other) {
        return date.after(other);
    }

    public static boolean isBefore(Date date, Date other) {
        return date.before(other);
    }

    /**
     * 是否在起止时间之间
     *
     * @param begin 起始时间
     * @param end   结束时间
     */
    public static boolean isBetween(Date source, Date begin, Date end) {
        // Both endpoints count as inside, unlike isInRange, which excludes them.
        if (source.getTime() == begin.getTime() || source.getTime() == end.getTime()) {
            return true;
        }
        Calendar sourceCal = Calendar.getInstance();
        sourceCal.setTime(source);
        Calendar beginCal = Calendar.getInstance();
        beginCal.setTime(begin);
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(end);
        return sourceCal.after(beginCal) && sourceCal.before(endCal);
    }

    public static boolean isSameTime(Date date, Date other) {
        return date.compareTo(other) == 0;
    }

    public static Date getMonthEnd() {
        Calendar cal = getChineseCalendar();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // Setting the next month and then the milliseconds to -1 relies on the lenient Calendar
        // rolling back. In June this becomes July 1 00:00:00.000 and then June 30 23:59:59.999; in
        // December the month first rolls into January of the next year.
        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 1);
        cal.set(Calendar.MILLISECOND, -1);
        return cal.getTime();
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * 把指定格式的字符转换为date
     *
     * @param source 源文本
     * @param format 时间格式
     */
    public static Date parseDateWithPattern(String source, String format) {
        // There is no null or empty check here: a text that fails to parse prints the stack trace
        // and returns null.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date result = null;
        try {
            result = sdf.parse(source);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String formatDurationHms(long durationMilliSeconds) {
        // Example: 3723000 ms gives "01:02:03". 83000 ms has no whole hour, so the hour is dropped
        // and the result is "01:23".
        long hour = durationMilliSeconds / (60 * 60 * 1000);
        long minute = (durationMilliSeconds - hour * 60 * 60 * 1000) / (60 * 1000);
        long second = (durationMilliSeconds - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
        String hourStr = "";
        String minuteStr = "";
        String secondStr = "";
        if (hour < 10) {
            hourStr = "0" + hour;
        } else {
            hourStr = "" + hour;
        }
        if (minute < 10) {
            minuteStr = "0" + minute;
        } else {
            minuteStr = "" + minute;
        }
        if (second < 10) {
            secondStr = "0" + second;
        } else {
            secondStr = "" + second;
        }
        if (hour > 0) {
            return hourStr + ":" + minuteStr + ":" + secondStr;
        } else {
            return minuteStr + ":" + secondStr;
        }
    }

    /**
     * 获得指定日期前后的日期
     *
     * @param days 指定的日期间隔（负数为前,正数为后）
     * @return 返回的日期
     */
    public static String getDateAfterDays(int days) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Calendar date = Calendar.getInstance();
        // Calendar.add carries across month and year ends, so -1 on the first of a month gives the
        // last day of the previous month.
        date.add(Calendar.DATE, days);
        return dft.format(date.getTime());
    }

    public static int getCurrentMonth() {
        // Calendar.MONTH is 0-based, so adding 1 gives a value from 1 to 12.
        return getChineseCalendar().get(Calendar.MONTH) + 1;
    }

    public static Date addMonths(Date date, int months) {
        Calendar cal = getChineseCalendar();
        cal.setTime(date);
        cal.add(Calendar.MONTH, months);
        return cal.getTime();
    }

    public static Date getNow() {
        return new Date();
    }

    public static boolean isInRange(Date source, Date startTime, Date endTime) {
        // Strict on both sides: a source equal to startTime or endTime returns false.
        return source.before(endTime) && source.after(startTime);
    }

    public static Date getSaturday() {
        return getDayOfWeekDate(Calendar.SATURDAY);
    }

    public static Calendar getChineseCalendar() {
        Calendar calendar = GregorianCalendar.getInstance(Locale.CHINESE);
        // A Monday week start decides which week getDayOfWeekDate resolves in, so getSunday
        // returns the Sunday that ends the current week.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        return calendar;
    }

    public static Calendar parseCalendar(String source) {
        return parseCalendarWithPattern(source, null);
    }

    public static int compareTime(String start, String end) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date;
        try {
            date = df.parse(start);
            Date mydate = df.parse(end);
            // Returns 1 when start is earlier than end and -1 when it is later. It returns 0 both
            // when the times are equal and when either text fails to parse as "yyyy-MM-dd HH:mm".
            if (date.getTime() < mydate.getTime()) {
                return 1;
            }
            if (date.getTime() > mydate.getTime()) {
                return -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static Calendar parseCalendarWithPattern(String source, String format) {
        Date date = parseDateSafe(source, format);
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }


    /**
     * 秒级时间戳转相对时间
     */
    public static String formatRelativeTime(long timestamp) {
        String timestampString = "";
        // The input is in seconds, so the current time is also taken in seconds.
        Long s = System.currentTimeMillis() / 1000;
        long secondDiff = s - timestamp;
        // Each branch needs strictly more than its unit: 86400 seconds gives "24小时前", 7200 gives
        // "2小时前", and 60 or less gives "刚刚". A future timestamp makes the difference negative and
        // also lands in "刚刚".
        if (secondDiff > 24 * 60 * 60) {
            timestampString = secondDiff / (24 * 60 * 60) + "天前";
        } else if (secondDiff > 60 * 60) {
            timestampString = secondDiff / (60 * 60) + "小时前";
        } else if (secondDiff > 60) {
            timestampString = secondDiff / 60 + "分钟前";
        } else {
            timestampString = "刚刚";
        }
        return timestampString;
    }

    /*
     *把FORMAT_DATE_TIME格式的字符转换为date
     *
     * @param  source 时间文本，格式 yyyy-MM-dd HH:mm:ss
     */
    public static Date parseDateTime(String source) {
        return parseDateSafe(source, null);
    }

    /**
     * time(String)转相对时间
     */
    public static String formatRelativeTimeFromString(String timestamp) {
        return formatRelativeTime(toTimestamp(timestamp));
    }

    /**
     * 转换文本为Date, 文本解析失败时不抛出异常
     *
     * @param source 源文本
     * @param format 文本日期格式
     * @return null 转换失败
     */
    public static Date parseDateSafe(String source, String format) {
        // A null or empty source returns null before any formatter is built.
        if (source == null || source.length() == 0) {
            return null;
        }
        if (format == null || format.length() == 0) {
            format = FORMAT_DATE_TIME;
        }
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            return formatter.parse(source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 今天的时间返回 "今天 HH:mm"，明天的时间返回 "明天HH:mm"，其余返回 yyyy-MM-dd HH:mm
     */
    public static String formatSmartTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d1 = null, d = new Date();
        try {
            d1 = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            // Returns the input unchanged when it is not "yyyy-MM-dd HH:mm".
            return time;
        }
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
        String str = sdf2.format(d1);
        // Dates are compared as yyyyMMdd integers, so only the calendar day matters, not the time.
        int now = Integer.valueOf(sdf1.format(d));
        int ymd = Integer.valueOf(sdf1.format(d1));
        // 明天的日期要按日历计算，跨月时不能直接加一
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.setTime(d);
        tomorrow.add(Calendar.DATE, 1);
        int next = Integer.valueOf(sdf1.format(tomorrow.getTime()));
        if (ymd == now) {
            return "今天 " + str;
        } else if (next == ymd) {
            return "明天" + str;
        } else {
            return sdf.format(d1);
        }
    }

    public static java.util.Date parseTimeOfDay(String source) {
        return parseTimeSafe(source, null);
    }

    /**
     * "yyyy-MM-dd HH:mm"格式当前时间
     */
    public static String getNowTime() {
        return minuteFormat.format(getNow());
    }

    /**
     * 转换文本为Date, 文本解析失败时不抛出异常
     *
     * @param source 源文本
     * @param format 文本时间格式
     * @return null 转换失败
     */
    public static java.util.Date parseTimeSafe(String source, String format) {
        // Follows the same rules as parseDateSafe, except that the default pattern is FORMAT_TIME,
        // so the resulting Date carries only a time of day on the epoch date.
        if (source == null || source.length() == 0) {
            return null;
        }
        if (format == null || format.length() == 0) {
            format = FORMAT_TIME;
        }
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            return formatter.parse(source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * "yyyy年MM月dd日"格式当前时间
     */
    public static String getNowDate() {
        return chineseDateFormat.format(getNow());
    }

    /**
     * 计算一个指定格式时间对应的duration秒数
     * 例如，04:06 与 01:00:06 分别为246与3606
     */
    public static long parseDurationSeconds(String time) {
        // The fields are reversed so that index 0 is always seconds. A fourth field has no
        // multiplier, so mult.get throws IndexOutOfBoundsException; a non-numeric field throws
        // NumberFormatException.
        String[] split = time.split(":");
        List<String> str = Arrays.asList(split);
        Collections.reverse(str);
        List<Integer> mult = new ArrayList<>();
        mult.add(1);// 秒
        mult.add(60);// 分
        mult.add(60 * 60);// 时
        long duration = 0;
        for (int i = 0; i < str.size(); i++) {
            int sec = Integer.parseInt(str.get(i));
            int multValue = mult.get(i);
            duration += sec * multValue;
        }
        return duration;
    }

    /**
     * 当前年份（yyyy）
     */
    public static String getNowYear() {
        return yearFormat.format(getNow());
    }

    public static Date getSunday() {
        return getDayOfWeekDate(Calendar.SUNDAY);
    }

    /**
     * 当前时间（例如：10：10：10）
     */
    public static String getNowTimeOnly() {
        return timeFormat.format(getNow());
    }

    public static String getWeekdayOffset(int dayOfWeekOffset) {
        //今天是星期几
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);// 1表示周日，2表示周一依次类推
        // Example: Wednesday is 4, so an offset of 1 gives 5 % 7 = 5 and then 6. Saturday (7) with
        // an offset of 0 gives 0 and then 1.
        dayOfWeek = (dayOfWeek + dayOfWeekOffset) % 7;
        dayOfWeek = dayOfWeek + 1;
        return String.valueOf(dayOfWeek);
    }

    public static String formatChineseDate(String strDate) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            // On a parse failure the original text is returned unchanged.
            Date time = sdf1.parse(strDate);//获取时间
            String str2 = sdf2.format(time);
            return str2;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strDate;
    }

    private static Date getDayOfWeekDate(int day) {
        Calendar cal = getChineseCalendar();
        // Only the weekday is changed, so the time of day stays the current one.
        cal.set(Calendar.DAY_OF_WEEK, day);
        return cal.getTime();
    }

    /**
     * 格式化日历对象
     *
     * @param cal 日历
     */
    public static String formatCalendar(Calendar cal) {
        return formatCalendarWithPattern(cal, null);
    }

    /**
     * 格式化日历对象
     *
     * @param cal    日历
     * @param format 时间格式
     */
    public static String formatCalendarWithPattern(Calendar cal, String format) {
        // A null calendar returns null here; formatDate then handles a null or empty format.
        if (cal == null) {
            return null;
        }
        return formatDate(cal.getTime(), format);
    }

    /**
     * 格式化时间, 格式为默认（yyyy-MM-dd HH:mm:ss）
     *
     * @param date   时间
     * @param format 格式化文本
     */
    public static String formatDate(Date date, String format) {
        if (date == null) {
            return null;
        }
        // A null or empty format falls back to FORMAT_DATE_TIME.
        if (format == null || format.length() == 0) {
            format = FORMAT_DATE_TIME;
        }
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    public static long toTimestamp(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
            // Returns seconds since the epoch. Any failure, including null input, is caught and
            // gives 0.
            return date.getTime() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int getDayOfMonth() {
        return getChineseCalendar().get(Calendar.DAY_OF_MONTH);
    }

    public static int getDayOfWeek() {
        return getChineseCalendar().get(Calendar.DAY_OF_WEEK);
    }

    public static int getDayOfYear() {
        return getChineseCalendar().get(Calendar.DAY_OF_YEAR);
    }

    public static Date getMonthStart() {
        Calendar cal = getChineseCalendar();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * 格式："yyyy-MM-dd HH:mm"
     */
    public static String formatDefault(Date date) {
        // Uses the shared minuteFormat field rather than a new formatter.
        return minuteFormat.format(date);
    }

    /**
     * 把对应时间文本从FORMAT_COMPACT转换为"yyyy-MM-dd HH:mm"格式
     */
    public static String formatCompactToDefault(String source) {
        // parseCompact falls back to the current time when the text fails to parse, so such a text
        // formats as the current minute.
        return formatDefault(parseCompact(source));
    }

    /**
     * 把"yyyy-MM-dd HH:mm"格式的时间文本转换为指定格式
     */
    public static String convertFormat(String str, String format) {
        // 仅处理16位的 yyyy-MM-dd HH:mm
        if (str == null) return "";

        // Only 16-character text is parsed; shorter or longer text comes back unchanged. A
        // 16-character text that fails to parse, or an invalid target format, gives "".
        if (str.length() == 16) {
            try {
                Date date = minuteFormat.parse(str);
                return new SimpleDateFormat(format).format(date);
            } catch (Exception e) {
                return "";
            }
        } else {
            return str;
        }
    }

    /**
     * 转换时间为文本, 转换失败时不抛出异常
     */
    public static String formatDateSafe(Date date, String format) {
        // Any exception, such as one from a null date or an invalid pattern, is swallowed and ""
        // is returned.
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            return formatter.format(date);
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 指定时间的日期
     */
    public int getDayOfMonthOf(Date date) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        return ca.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 指定时间的月份
     */
    public int getMonthOf(Date date) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        // Calendar.MONTH is 0-based, so adding 1 gives a value from 1 to 12.
        return ca.get(Calendar.MONTH) + 1;
    }

    /**
     * 指定时间的年份
     */
    public int getYearOf(Date date) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        return ca.get(Calendar.YEAR);
    }
}
