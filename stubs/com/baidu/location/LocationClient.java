package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位SDK的占位类（stand-in）：代替定位服务和定位设备。
 * 启动后，按参数的扫描间隔把 setLocation 设定的定位结果（由测试或运行设定）交给监听器；
 * 没有设定结果时不回调。
 */
public class LocationClient {

    private static BDLocation location;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();

    private LocationClientOption option = new LocationClientOption();

    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (location != null) {
                BDLocation fix = new BDLocation(location);
                if (!option.isNeedAddress()) {
                    fix.setAddrStr(null);
                }
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(fix);
                }
            }
            if (option.getScanSpan() >= 1000) {
                handler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    /**
     * The context is ignored here, whereas the SDK's client uses it to reach the location service.
     */
    public LocationClient(Context context) {
    }

    public static void setLocation(BDLocation fix) {
        location = fix;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(deliver);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public boolean isStarted() {
        return started;
    }
}
