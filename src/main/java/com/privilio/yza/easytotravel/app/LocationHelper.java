package com.privilio.yza.easytotravel.app;

import android.content.Context;
import android.location.LocationManager;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * The app's one Baidu LocationClient. startLocation() asks for one fix; the fix is kept as the
 * last location and handed, on the main thread, to the listener set with setListener (one
 * listener at a time: a later one replaces it). Usage:
 * LocationHelper.getInstance().startLocation().setListener(location -> ...).
 */
public class LocationHelper {

    private static LocationHelper instance;

    private LocationClient client;
    private BDLocation lastLocation;
    private LocationListener listener;

    private final BDAbstractLocationListener receiver = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            onLocation(location);
        }
    };

    private LocationHelper() {
    }

    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    /**
     * Starts locating (one fix, with the address, in gcj02 coordinates). Returns this helper so
     * the caller can set its listener.
     */
    public LocationHelper startLocation() {
        LocationClient locationClient = client();
        if (locationClient.isStarted()) {
            locationClient.requestLocation();
        } else {
            locationClient.start();
        }
        return this;
    }

    public void setListener(LocationListener listener) {
        this.listener = listener;
    }

    public void setLocationListener(LocationListener listener) {
        setListener(listener);
    }

    /**
     * The last fix. Before the first fix it is an empty location (no address parts, 0/0), never
     * null, so screens can read it while they are being built.
     */
    public BDLocation getLastLocation() {
        if (lastLocation != null) {
            return lastLocation;
        }
        BDLocation known = client == null ? null : client.getLastKnownLocation();
        return known != null ? known : new BDLocation();
    }

    /**
     * Whether the system's GPS or network location is switched on.
     */
    public boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private void onLocation(BDLocation location) {
        if (location != null) {
            lastLocation = location;
        }
        // One fix per startLocation().
        if (client != null) {
            client.stop();
        }
        LocationListener current = listener;
        if (current != null) {
            current.onGetLocation(location);
        }
    }

    private synchronized LocationClient client() {
        if (client == null) {
            client = new LocationClient(EcarApplication.getInstance());
            LocationClientOption option = new LocationClientOption();
            option.setIsNeedAddress(true);
            option.setOpenGps(true);
            option.setCoorType("gcj02");
            option.setScanSpan(0);
            client.setLocOption(option);
            client.registerLocationListener(receiver);
        }
        return client;
    }

    public interface LocationListener {
        void onGetLocation(BDLocation location);
    }
}
