package cn.jpush.android.api;

import android.app.Activity;

/**
 * 推送SDK的占位类（stand-in）：推送SDK在此无法获取，这里只是一个可继承的普通Activity。
 */
public class InstrumentedActivity extends Activity {
}
