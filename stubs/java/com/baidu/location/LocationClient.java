// Stand-in for the Baidu location SDK (not rebuilt): position fixes from Android's LocationManager.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * start() hands the registered listeners the last known fix, then a fix every scan span, from
 * the GPS (when the option opens it) and network providers, until stop(). Coordinates are the
 * platform's own. With no enabled provider or no permission, the listeners get a
 * TypeCriteriaException result. The street address is looked up with Geocoder when asked for.
 * Listeners are called on the main thread.
 */
public class LocationClient {

    private static final ExecutorService GEOCODER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "location-address");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private LocationManager locationManager;
    private boolean started;
    private final LocationListener platformListener = this::onPlatformLocation;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (locationManager != null) {
            if (option.openGps && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                providers.add(LocationManager.GPS_PROVIDER);
            }
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                providers.add(LocationManager.NETWORK_PROVIDER);
            }
        }
        if (providers.isEmpty()) {
            fail("no location provider is enabled");
            return;
        }
        try {
            Location last = null;
            for (String provider : providers) {
                Location known = locationManager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            }
            long interval = Math.max(option.scanSpan, 1000);
            for (String provider : providers) {
                locationManager.requestLocationUpdates(provider, interval, 0, platformListener, Looper.getMainLooper());
            }
            if (last != null) {
                final Location fix = last;
                handler.post(() -> onPlatformLocation(fix));
            }
        } catch (SecurityException e) {
            fail("no location permission");
        }
    }

    public void stop() {
        started = false;
        if (locationManager != null) {
            locationManager.removeUpdates(platformListener);
        }
    }

    private void onPlatformLocation(Location location) {
        if (!started) {
            return;
        }
        // A scan span under a second asks for one fix only.
        if (option.scanSpan < 1000) {
            stop();
        }
        int type = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        // Coordinates go out as the platform's WGS-84 values, and direction is the fix's bearing
        // of travel. The Baidu SDK instead converts to the coordinate type set on the option and,
        // with needDeviceDirect, reports the phone's sensor heading.
        final BDLocation result = new BDLocation(type, location.getLatitude(), location.getLongitude(),
                location.hasBearing() ? location.getBearing() : 0f);
        if (!option.needAddress || !Geocoder.isPresent()) {
            deliver(result);
            return;
        }
        final Geocoder geocoder = new Geocoder(context);
        GEOCODER.execute(() -> {
            try {
                @SuppressWarnings("deprecation")
                List<Address> found = geocoder.getFromLocation(result.getLatitude(), result.getLongitude(), 1);
                if (found != null && !found.isEmpty() && found.get(0).getMaxAddressLineIndex() >= 0) {
                    result.setAddrStr(found.get(0).getAddressLine(0));
                }
            } catch (Exception ignored) {
                // No address service or no network: the fix goes out without an address.
            }
            handler.post(() -> deliver(result));
        });
    }

    private void deliver(BDLocation result) {
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(result);
        }
    }

    private void fail(final String message) {
        started = false;
        handler.post(() -> {
            BDLocation result = new BDLocation(BDLocation.TypeCriteriaException, 0, 0, 0f);
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(result);
                listener.onLocDiagnosticMessage(BDLocation.TypeCriteriaException, 0, message);
            }
        });
    }
}
