/*
 * Stores a password string and a first-run flag in one private SharedPreferences file named by
 * KNOWLEDGE. The public methods map each value to a fixed key and go through private helpers. The
 * helpers write with commit(), which saves synchronously and ignores the returned success flag.
 * Readers fall back to defaults when a key is absent.
 */
package net.cybevia.balang.one.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class CustomSharedPreferences {

	private static final String KNOWLEDGE = "knowledge_sp";
	
	private static final String SP_USER_PASSWORD = "sp_user_password";
	
	private static final String ISFIRST = "is_first";
	
	private static void putSpString(Activity activity,String key, String value) {
		activity.getSharedPreferences(KNOWLEDGE, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	private static String getSpString(Activity activity,String key) {
		SharedPreferences sharedPreferences = activity.getSharedPreferences(KNOWLEDGE, Context.MODE_PRIVATE);
		// Returns null when no password has been stored.
		return sharedPreferences.getString(key, null);
	}
	
	private static void putSpBoolean(Activity activity,String key,boolean flag) {
		activity.getSharedPreferences(KNOWLEDGE, Context.MODE_PRIVATE).edit().putBoolean(key, flag).commit();
	}
	
	private static boolean getSpBoolean(Activity activity,String key) {
		SharedPreferences sharedPreferences = activity.getSharedPreferences(KNOWLEDGE, Context.MODE_PRIVATE);
		// Defaults to true, so getIsFirst reports true on a fresh install until putIsFirst(false)
		// is called.
		return sharedPreferences.getBoolean(key, true);
	}
	
	/**
	 * Stores the given string unchanged; this class applies no hashing.
	 */
	public static void putUserPassword(Activity activity,String md5Password){
		putSpString(activity, SP_USER_PASSWORD, md5Password);
	}
	
	public static String getUserPassword(Activity activity){
		return getSpString(activity, SP_USER_PASSWORD);
	}
	
	/**
	 * The result is boxed from a primitive boolean, so it is never null.
	 */
	public static Boolean getIsFirst(Activity activity){
		return getSpBoolean(activity, ISFIRST);
	}
	
	/**
	 * A null isFirst is unboxed to a primitive boolean and throws NullPointerException.
	 */
	public static void putIsFirst(Activity activity,Boolean isFirst){
		putSpBoolean(activity, ISFIRST, isFirst);
	}
}
