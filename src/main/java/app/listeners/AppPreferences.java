/*
 * Keeps one SharedPreferences file behind a lazily created singleton, with key names held as
 * instance string fields that callers pass back into the getters and putters. Every read and write
 * opens the file through getPrefs.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
	public static AppPreferences instance;
	
	public SharedPreferences prefs;
	
	/**
	 * These are key names; each entry is stored under the literal value, so changing a literal
	 * loses access to data saved under the old one.
	 */
	public String
			openId = "openid",
			unionId = "unionid",
			token = "token",
			userId = "userid",
			userHeaderImage = "userheaderimage",
			loginPhone = "loginphone",
			loginPass = "loginpass",
			firstLogin = "isfristlogin",
			order = "order",
			couponMoney = "couponmoney",
			courseId = "kechengid",
			orgId = "jigouid",
			locationLatitude = "locationlatitude",
			locationLongitude = "locationlongitude",
			locationProvince = "locationsheng",
			locationCity = "locationcity",
			locationDistrict = "locationqu",
			cityCode = "citycode",
			searchKeyword = "search_keword",
			orgSelectScope = "jigouselectfanwei";
	
	public static AppPreferences getInstance() {
		if (instance == null) {
			instance = new AppPreferences();
		}
		
		return instance;
	}
	
	
	/**
	 * Returns an empty string, not null, when the key is absent.
	 */
	public String getString2(Context context, String key) {
		return getPrefs(context).getString(key, "");
	}

	/**
	 * The same as getString2, under the name most callers use.
	 */
	public String getString(Context context, String key) {
		return getString2(context, key);
	}
	
	public void putInt(Context context, String key, int value) {
		SharedPreferences.Editor editor = getPrefs(context).edit();
		editor.putInt(key, value);
		// commit writes synchronously, and its boolean result is dropped.
		editor.commit();
	}
	
	public void putString(Context context, String key, String value) {
		SharedPreferences.Editor editor = getPrefs(context).edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	@SuppressLint("WrongConstant")
	public SharedPreferences getPrefs(Context context) {
		// The first context passed opens the file, and later contexts are ignored once prefs is
		// cached.
		if (prefs == null) {
			prefs = context.getSharedPreferences("ssdh", Context.MODE_APPEND);
		}
		return prefs;
	}
}
