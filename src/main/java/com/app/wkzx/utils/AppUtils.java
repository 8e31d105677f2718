/*
 * Holds app-wide state in public static fields that screens read and write directly, and wraps two
 * private SharedPreferences files: strings and booleans in one, longs in a second. The token is
 * kept both in the field token and in the preferences; setToken updates the two together, while
 * getToken reads only the stored copy. The other static methods are independent helpers for MD5
 * hex digests, date formatting through DateUtils, rounded division, input checks, version
 * comparison, APK install, free-storage text, and creating, writing and XOR-flipping files. File
 * errors are logged through LogUtils, not thrown.
 */
package com.app.wkzx.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.app.wkzx.base.MainApplication;
import com.app.wkzx.bean.ABoutBean;
import com.app.wkzx.bean.UserBean;
import com.app.wkzx.zikao.ProvinceEntity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * App-wide state (user, token, flags the screens share) and small helpers: preferences, units,
 * dates, validation, versions and files.
 */
public class AppUtils {

    /**
     * Name of the main preferences file; the long values go to a second file named with this plus
     * "_long".
     */
    private static final String PREFS = "wkzx";
    /** Bytes at the head of a downloaded video that xorEncryptFile flips. */
    private static final int XOR_LENGTH = 1024;
    /**
     * XOR with the same key twice gives back the original byte, which is why a second
     * xorEncryptFile call restores the file.
     */
    private static final byte XOR_KEY = (byte) 0x5A;

    public static final String ADMIN_NAME = "管理员";
    public static final String AGENCY_FLAG = "";
    public static final String SERVICE_PHONE = "tel:";

    public static String wxAppId = "";
    /**
     * In-memory copy that setToken keeps; getToken does not read it, so a direct assignment here
     * is not persisted.
     */
    public static String token = "";
    /**
     * Starts as an empty bean, not null, so callers can read its fields before any login.
     */
    public static UserBean.DataBean user = new UserBean.DataBean();
    /**
     * Null until some caller assigns it.
     */
    public static ABoutBean.DataBean aboutData;
    public static List<ProvinceEntity.DataBean> provinceList;

    /** Visitor state: set on the visitor entry, cleared by a sign-in or a start with a token. */
    public static boolean unusedFlagB;
    public static boolean isRestricted;
    public static boolean skipBuyCheck;
    public static boolean fromGuide;
    public static boolean isZikao;
    /**
     * Read by showSubjectView to decide whether the subject row is visible.
     */
    public static boolean showSubjectTitle;

    public static String defaultAgencyCode = "";
    public static String agencyCodeA = "";
    public static String agencyCodeB = "";
    public static String phoneNumber = "";
    public static String platformName = "";
    public static String emptyStringB = "";
    public static String emptyStringC = "";
    public static String payOrderId;
    public static String defaultType;

    public static int zkFirstSubjectId;
    /** Seconds between two study-time reports; the config's refreshRate replaces it. */
    public static int defaultPageSize = 30;
    /** Network type: 0 is mobile data, as the WIFI-only settings check it. */
    public static int unusedIndex;
    /** Pay-method status from the server: 1 lets the user pay in the app. */
    public static int unusedCount;

    /**
     * Looked up again on each call through the application context, so these helpers work without
     * an Activity.
     */
    private static SharedPreferences prefs() {
        return MainApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getStringPref(String key) {
        // A key that was never written reads as an empty string.
        return prefs().getString(key, "");
    }

    public static void putStringPref(String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // read right after this sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    /**
     * True both for a missing key and for one stored as an empty string.
     */
    public static boolean isPrefEmpty(String key) {
        return TextUtils.isEmpty(getStringPref(key));
    }

    public static boolean getBooleanPref(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void putBooleanPref(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** Longs live in a file of their own: the exam page keeps its resume flag and its time left under one key. */
    public static long getLongPref(String key) {
        // A key that was never written reads as 0.
        return longPrefs().getLong(key, 0L);
    }

    public static void putLongPref(String key, long value) {
        longPrefs().edit().putLong(key, value).apply();
    }

    /**
     * Because this is a separate file, a long key can share a name with a string or boolean key
     * without the two overwriting each other.
     */
    private static SharedPreferences longPrefs() {
        return MainApplication.getContext().getSharedPreferences(PREFS + "_long", Context.MODE_PRIVATE);
    }

    public static String getToken() {
        return getStringPref("token");
    }

    /**
     * Updates both the field and the stored preference.
     */
    public static void setToken(String tk) {
        token = tk;
        putStringPref("token", tk);
    }

    /**
     * Updates agencyCodeA and the "agency_flag" preference together.
     */
    public static void setAgencyFlag(String flag) {
        agencyCodeA = flag;
        putStringPref("agency_flag", flag);
    }

    /**
     * Hashes the UTF-8 bytes and writes each digest byte as two lowercase hex digits, giving 32
     * characters. Any exception, including a null text, returns an empty string.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask turns a signed byte into 0 to 255, so byte -1 prints as "ff"; %02x pads
                // a value such as 10 to "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Input that DateUtils cannot parse gives 0, not an exception.
     */
    public static long parseTimeMillis(String time) {
        Date date = DateUtils.parseDateTime(time);
        return date == null ? 0L : date.getTime();
    }

    public static String formatTimeMillis(long millis) {
        return format(DateUtils.FORMAT_DATE_TIME, millis);
    }

    /**
     * Unparseable input is formatted as millisecond 0, not rejected; the same holds for the two
     * methods below.
     */
    public static String formatHourMinute(String time) {
        return format("HH:mm", parseTimeMillis(time));
    }

    public static String formatMonthDayHourMinute(String time) {
        return format("MM-dd HH:mm", parseTimeMillis(time));
    }

    public static String formatDateTimeChinese(String time) {
        return format("yyyy年MM月dd日 HH:mm", parseTimeMillis(time));
    }

    private static String format(String pattern, long millis) {
        return DateUtils.formatDate(new Date(millis), pattern);
    }

    /** Whether current lies between min and max, all "yyyy-MM-dd HH:mm:ss". */
    public static boolean isInTimeRange(String current, String min, String max) {
        // Both bounds are inclusive. An unparseable min becomes 0, so it never excludes a valid
        // current time, and an unparseable max becomes 0, so the check then fails for any valid
        // current time.
        long now = parseTimeMillis(current);
        return now >= parseTimeMillis(min) && now <= parseTimeMillis(max);
    }

    public static double divideOneDecimal(double a, double b) {
        return divide(a, b, 1);
    }

    public static double divideTwoDecimal(double a, double b) {
        return divide(a, b, 2);
    }

    /**
     * A zero divisor returns 0 instead of throwing. Rounding is half-up at the given scale: 1 / 8
     * at scale 2 gives 0.125, which rounds to 0.13, and 2 / 3 at scale 1 gives 0.7.
     */
    private static double divide(double a, double b, int scale) {
        if (b == 0) {
            return 0;
        }
        return new BigDecimal(a).divide(new BigDecimal(b), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static boolean isPhoneNumber(String phone) {
        // The whole string must be a 1 followed by exactly ten digits, eleven digits in all.
        return phone != null && Pattern.matches("^1\\d{10}$", phone);
    }

    public static boolean isEmail(String email) {
        // Needs at least one dot after the @, so a domain with no dot is rejected.
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    /** At least two kinds of digits, letters and other characters (the callers' message). */
    public static boolean isValidPassword(String password) {
        // Counts which of the three kinds appear and needs two of them, with no length rule:
        // "abc123" passes with letters and digits, "abcdef" fails with one kind, and "" fails with
        // none.
        return password != null && (password.matches(".*\\d.*") ? 1 : 0) + (password.matches(".*[A-Za-z].*") ? 1 : 0)
                + (password.matches(".*[^A-Za-z0-9].*") ? 1 : 0) >= 2;
    }

    public static String getVersionName(Context context) {
        try {
            // Any failure, such as the package lookup throwing, gives an empty string.
            return packageInfo(context).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return packageInfo(context).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    private static PackageInfo packageInfo(Context context) throws Exception {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    /** Whether the server's version is newer than the local one, compared part by part. */
    public static boolean compareVersion(String server, String local) {
        // A missing or empty version on either side counts as not newer.
        if (TextUtils.isEmpty(server) || TextUtils.isEmpty(local)) {
            return false;
        }
        // The split is on a literal dot, because a bare "." would be a regex matching every
        // character.
        String[] a = server.split("\\."), b = local.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // A part missing on one side counts as 0 and a non-numeric part also counts as 0. So
            // "1.10" beats "1.9" because 10 > 9, and "1.2" vs "1.2.0" is equal, so the result is
            // false.
            int x = i < a.length ? parseInt(a[i]) : 0, y = i < b.length ? parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Hands the APK to the system installer through a file URI.
     */
    public static void installApk(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // Needed when the context is not an Activity, because starting an activity from elsewhere
        // requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String getExternalStorageSize(Context context) {
        // Measures the shared external storage root; getAvailableBytes counts the space this app
        // can still use.
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return Formatter.formatFileSize(context, stat.getAvailableBytes());
    }

    /** The province/major row shows only for the self-study subject. */
    public static void showSubjectView(TextView view) {
        if (view != null) {
            // A null view is ignored.
            view.setVisibility(showSubjectTitle ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A null path gives false instead of throwing.
     */
    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static void createFile(String path) {
        try {
            File file = new File(path);
            // Parent directories come first, because createNewFile fails when the folder is
            // missing; an existing file is left as it is.
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            file.createNewFile();
        } catch (IOException e) {
            LogUtils.logError(e.getMessage());
        }
    }

    public static void writeFile(String path, String content) {
        // FileWriter replaces any earlier content and uses the platform's default charset;
        // try-with-resources closes the writer even when write fails.
        try (FileWriter writer = new FileWriter(path)) {
            writer.write(content);
        } catch (IOException e) {
            LogUtils.logError(e.getMessage());
        }
    }

    /** Flips the head of a downloaded video; a second call restores it. */
    public static void xorEncryptFile(String path) {
        try (RandomAccessFile file = new RandomAccessFile(path, "rw")) {
            // Files shorter than XOR_LENGTH are flipped in full; an empty file gives an empty
            // array and is left unchanged.
            byte[] head = new byte[(int) Math.min(XOR_LENGTH, file.length())];
            file.readFully(head);
            for (int i = 0; i < head.length; i++) {
                head[i] ^= XOR_KEY;
            }
            // readFully moved the file pointer past the head, so it must go back to 0 before the
            // write, or the flipped bytes would land after the original ones.
            file.seek(0);
            file.write(head);
        } catch (IOException e) {
            LogUtils.logError(e.getMessage());
        }
    }
}
