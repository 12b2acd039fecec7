/*
 * Reads and writes the app's login, account, sound and membership values in one private
 * SharedPreferences file named by FILE, and also offers a short toast helper. Each getter opens
 * the file again and returns a default when the key is absent: false, 0, "0" for the expiry date,
 * or null for the account strings. Each setter uses apply, so a later read in the same process
 * sees the new value at once, while the disk write is queued.
 */
package com.talrivik.pinyindazi.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

/** Settings and account values kept in one SharedPreferences file, and a short toast. */
public class utils {
    /**
     * AppTest opens the same file by this name to write pl, which has no setter here.
     */
    public static final String FILE = "pinyindazi";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean getLogin(Context context) {
        return sp(context).getBoolean("login", false);
    }

    public static void setLogin(boolean login, Context context) {
        sp(context).edit().putBoolean("login", login).apply();
    }

    public static int getVoice(Context context) {
        return sp(context).getInt("voice", 0);
    }

    public static void setVoice(int voice, Context context) {
        sp(context).edit().putInt("voice", voice).apply();
    }

    public static int getJy(Context context) {
        return sp(context).getInt("jy", 0);
    }

    public static void setJy(int jy, Context context) {
        sp(context).edit().putInt("jy", jy).apply();
    }

    /** Months of membership bought; 100 is a permanent member. */
    public static Integer getExpireMonth(Context context) {
        // The int from getInt is boxed on return, and an absent key gives 0, never null. Callers
        // that compare it with == 100 unbox it, so the comparison is by value.
        return sp(context).getInt("expireMonth", 0);
    }

    public static void setExpireMonth(int month, Context context) {
        sp(context).edit().putInt("expireMonth", month).apply();
    }

    /** Last day of membership as "yyyy-MM-dd", or "0" for none. */
    public static String getExpireDate(Context context) {
        // The default is the string "0", not null, so callers can test for "no date" by comparing
        // with "0".
        return sp(context).getString("expireDate", "0");
    }

    public static void setExpireDate(String date, Context context) {
        sp(context).edit().putString("expireDate", date).apply();
    }

    /**
     * This class has no setter for pl; the tests write it straight into the file.
     */
    public static Integer getPl(Context context) {
        return sp(context).getInt("pl", 0);
    }

    public static void setHideMsg(boolean hide, Context context) {
        sp(context).edit().putBoolean("hideMsg", hide).apply();
    }

    public static String getOpenid(Context context) {
        // Stays null until a login stores a value; loginActivity stores the QQ openid both here
        // and under id.
        return sp(context).getString("openid", null);
    }

    public static void setOpenid(String openid, Context context) {
        sp(context).edit().putString("openid", openid).apply();
    }

    public static String getName(Context context) {
        return sp(context).getString("name", null);
    }

    public static void setName(String name, Context context) {
        sp(context).edit().putString("name", name).apply();
    }

    public static String getUrl(Context context) {
        return sp(context).getString("url", null);
    }

    public static void setUrl(String url, Context context) {
        sp(context).edit().putString("url", url).apply();
    }

    public static String getId(Context context) {
        return sp(context).getString("id", null);
    }

    public static void setId(String id, Context context) {
        sp(context).edit().putString("id", id).apply();
    }

    public static void setToast(String text, Context context) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
