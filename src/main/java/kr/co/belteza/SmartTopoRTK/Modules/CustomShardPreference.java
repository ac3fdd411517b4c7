/*
 * Wraps an Activity's SharedPreferences so callers read and write single string or int values by
 * store name and key. Each call opens the named store in private mode (0) and writes synchronously
 * with commit.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class CustomShardPreference {

    /**
     * Holds only the last store fetched through getSharedPreferences; the save and read methods
     * use their own local handle and leave this field as it was.
     */
    SharedPreferences shpref = null;
    Context mContext;

    public CustomShardPreference(Activity mContext) {
        this.mContext = mContext;
    }

    public SharedPreferences getSharedPreferences(String name) {
        shpref = mContext.getSharedPreferences(name, 0);
        return shpref;
    }

    public void saveShardPreference(String name, String tagetURL, String content) {
        SharedPreferences sh = mContext.getSharedPreferences(name, 0);
        SharedPreferences.Editor ed = sh.edit();
        ed.putString(tagetURL, content);
        ed.commit();
    }

    public void saveShardPreferenceToInteger(String name, String tagetURL, int content) {
        SharedPreferences sh = mContext.getSharedPreferences(name, 0);
        SharedPreferences.Editor ed = sh.edit();
        ed.putInt(tagetURL, content);
        ed.commit();
    }

    public String getShardPreferenceToString(String name, String targetURL) {
        String result;
        SharedPreferences sh = mContext.getSharedPreferences(name, 0);
        if (sh == null) {
            return "";
        }
        // A missing key reads as an empty string, so callers cannot tell an absent key from a
        // stored empty value.
        result = sh.getString(targetURL, "");
        return result;
    }

    public int getShardPreferenceToInteger(String name, String targetURL) {
        int result;
        SharedPreferences sh = mContext.getSharedPreferences(name, 0);
        if (sh == null) {
            return -1;
        }
        // A missing key reads as -1, the same value as a stored -1.
        result = sh.getInt(targetURL, -1);
        return result;
    }
}
