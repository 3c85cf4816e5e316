/*
 * Checks under Robolectric that each generated binding class can inflate its layout with the
 * application's inflater, and that one string resource resolves to different text when the
 * resource qualifiers switch between a Chinese and an English locale.
 */
package com.selviro.leisiteapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationTargetException;

/**
 * The layouts hold every view their binding classes look up, and the strings come in both
 * languages the settings screen switches between.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    // The binding classes of the first commit, each bound to its own layout.
    private static final String[] BINDINGS = {"DialogCommon2", "DialogCommon", "DialogLoading",
            "FragmentEqPreset", "FragmentHeadset", "FragmentHome", "FragmentMine", "FragmentProduct",
            "FragmentWhitenoise", "ItemAddCustomMode", "ItemAddDevice", "ItemClock", "ItemClockSet",
            "ItemDeviceList", "ItemFilterDevice", "ItemPopSelectMusic", "ItemProblem", "ItemProductList",
            "ItemSearchDeviceList", "ItemVideo", "PopAlarmPeriod", "PopBottom", "PopConnectWindow",
            "PopHeadphoneControl", "PopReset", "PopResultHint", "PopSelectMusic", "PopSetName",
            "PopTiming", "ViewEqSeekbar", "ViewMapMarker"};

    /**
     * Each name in BINDINGS becomes a class in the databinding package once "Binding" is appended.
     * The static inflate(LayoutInflater) method is then called by reflection with a null receiver,
     * so a missing class or method fails the test as a reflection exception rather than as an
     * assertion.
     */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The inflater is taken from the application, so every layout resolves against the app's
        // own resources.
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        for (String name : BINDINGS) {
            Class<?> binding = Class.forName("com.selviro.leisiteapp.databinding." + name + "Binding");
            try {
                assertNotNull(name, binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater));
            } catch (InvocationTargetException e) {
                // Reflection wraps whatever inflate throws, such as an inflation error. Unwrapping
                // it puts the binding name and the real cause into the failure.
                throw new AssertionError(name + ": " + e.getCause(), e.getCause());
            }
        }
    }

    @Test
    public void stringsFollowTheLanguage() {
        // setQualifiers changes the configuration for the following lookups, so the same
        // R.string.cancel id is resolved again under each locale.
        RuntimeEnvironment.setQualifiers("zh-rCN");
        assertEquals("取消", RuntimeEnvironment.getApplication().getString(R.string.cancel));
        RuntimeEnvironment.setQualifiers("en");
        assertEquals("Cancel", RuntimeEnvironment.getApplication().getString(R.string.cancel));
    }
}
