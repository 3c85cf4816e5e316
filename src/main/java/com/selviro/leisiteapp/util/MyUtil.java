package com.selviro.leisiteapp.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selviro.leisiteapp.Application;

import java.util.ArrayList;
import java.util.List;

public class MyUtil {

    /**
     * Draws a view that is not attached to a window (e.g. a map marker) into a bitmap of its
     * measured size.
     */
    public static Bitmap view2Bitmap(View view) {
        // UNSPECIFIED lets the view take the size it asks for, since no parent gives it limits.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        // At least 1 pixel, because createBitmap throws for a zero width or height.
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * EQ band gains as the device holds them (one signed byte per band) to the gains the sliders
     * show; EqSeekBarView adds its own offset of 10.
     */
    public static List<Float> byte2FloatList(byte[] bytes) {
        List<Float> list = new ArrayList<>();
        for (byte b : bytes) {
            // Keeps the sign, e.g. byte -5 gives -5.0.
            list.add((float) b);
        }
        return list;
    }

    /**
     * Slider gains back to one byte per band, rounded; the reverse of byte2FloatList.
     */
    public static byte[] float2ByteArray(List<Float> floatList) {
        byte[] bytes = new byte[floatList.size()];
        for (int i = 0; i < bytes.length; i++) {
            // Rounds half up, e.g. 2.5 gives 3 and -2.5 gives -2. The byte cast wraps values
            // outside -128..127, e.g. 200 gives -56.
            bytes[i] = (byte) Math.round(floatList.get(i));
        }
        return bytes;
    }

    /**
     * Distance in metres as text: "m" below 1 km, "km" with one decimal above; "--" when
     * unknown (negative).
     */
    public static String formatDistance(double distance) {
        if (distance < 0) {
            return "--";
        }
        if (distance < 1000) {
            // Rounding can still give "1000m" just below 1 km, e.g. 999.6.
            return Math.round(distance) + "m";
        }
        // e.g. 1234 gives "1.2km". The default locale picks the decimal separator.
        return String.format("%.1fkm", distance / 1000);
    }

    /**
     * True during a phone or VoIP call.
     */
    public static boolean checkIsCall(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int mode = audioManager.getMode();
        // MODE_IN_COMMUNICATION covers VoIP calls.
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION;
    }

    /**
     * True while music plays.
     */
    public static boolean checkMusicPlay(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.isMusicActive();
    }

    /**
     * True when the app may read the location and the location service is on.
     */
    public static boolean isOpenLocationInfo() {
        Context context = Application.getAppContext();
        // Both the permission and an enabled provider are required. Either one alone gives false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && LocationUtil.isLocationOpen(context);
    }
}
