/*
 * Thin wrappers over android.util.Log and System.out that all use the "AppLog" tag. Each one is
 * gated by the constant IS_DEBUG, which is true here, so every call produces output until it is
 * set to false.
 */
package net.cybevia.balang.one.util;

import android.util.Log;

/**
 * 操作日志
 */
public class LogUtil {
	/**是否处于调试状态*/
	public static final boolean IS_DEBUG = true;
	private static final String LOG_TAG = "AppLog";

	/**
	 * 输出v日志
	 * 仅在调试状态时输出
	 * */
	public static void logV(String msg){
		if(IS_DEBUG){
			Log.v(LOG_TAG, msg);
		}
	}
	
	/**
	 * 输出d日志
	 * 仅在调试状态时输出
	 * */
	public static void logD(String msg){
		if(IS_DEBUG){
			Log.d(LOG_TAG, msg);
		}
	}
	
	/**
	 * 输出i日志
	 * 仅在调试状态时输出
	 * */
	public static void logI(String msg){
		if(IS_DEBUG){
			Log.i(LOG_TAG, msg);
		}
	}
	
	/**
	 * 输出w日志
	 * 仅在调试状态时输出
	 * */
    public static void logW(String msg){
    	if(IS_DEBUG){
    		Log.w(LOG_TAG, msg);
    	}
	}
    
	/**
	 * 输出e日志
	 * 仅在调试状态时输出
	 * */
    public static void logE(String msg){
    	if(IS_DEBUG){
    		Log.e(LOG_TAG, msg);
    	}
	}
    
    /**
	 * 输出日志到控制台
	 * 仅在调试状态时输出
	 * */
    public static void systemOut(String msg) {
    	if(IS_DEBUG){
    		// Console output carries the same tag as a prefix, joined to the message by "======".
    		System.out.println(LOG_TAG + 
    				"======" + msg);
    	}
	}
}
