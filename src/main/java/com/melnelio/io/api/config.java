package com.melnelio.io.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The server's URLs, the admin and user values the splash and login screens set, and the values
 * kept in SharedPreferences: user id, login status, wallet and earn wallet.
 */
public class config {

    // The JVM system property "mainurl" points the app at another server, such as the stand-in.
    public static final String mainurl = System.getProperty("mainurl", "https://app-site.example/api");
    public static final String register = mainurl + "/register.php";
    public static final String splashdata = mainurl + "/splashdata.php";
    // The user id follows these two directly.
    public static final String coins = mainurl + "/coins.php?userid=";
    public static final String coinskat = mainurl + "/coinskat.php?userid=";

    public static String adminupi;
    public static String adminname;
    public static String admincode;
    public static String contactadmin;
    public static String pay_url;
    public static String userName;
    public static String mobileNumber;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getUserId(Context context) {
        return prefs(context).getString("user_id", "");
    }

    public static void setUserId(Context context, String userId) {
        prefs(context).edit().putString("user_id", userId).apply();
    }

    public static boolean isLoginCheck(Context context) {
        return prefs(context).getBoolean("login", false);
    }

    public static void setLoginStatus(Context context, boolean login) {
        prefs(context).edit().putBoolean("login", login).apply();
    }

    public static String getWallet(Context context) {
        return prefs(context).getString("wallet", "0");
    }

    public static void setWallet(Context context, String wallet) {
        prefs(context).edit().putString("wallet", wallet).apply();
    }

    public static String getEarnWallet(Context context) {
        return prefs(context).getString("earn_wallet", "0");
    }

    public static void setEarnWallet(Context context, String earnWallet) {
        prefs(context).edit().putString("earn_wallet", earnWallet).apply();
    }
}
