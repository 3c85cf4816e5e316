package com.selviro.leisiteapp.fragment;

import static com.selviro.leisiteapp.HeadsetTestSupport.idle;
import static org.junit.Assert.assertEquals;

import com.selviro.leisiteapp.HeadsetTestSupport;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.activity.MainActivity;
import com.selviro.leisiteapp.util.SharePreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.headset.HeadsetStandIn;

@RunWith(RobolectricTestRunner.class)
public class EqPresetFragmentTest {

    @Test
    public void pickingAPresetSetsItOnTheHeadset() {
        HeadsetStandIn headset = HeadsetTestSupport.place(1);
        MainActivity main = HeadsetTestSupport.connectFromList();

        main.findViewById(R.id.tv_eq).performClick();
        idle();
        EqPresetFragment eq = HeadsetTestSupport.fragment(main, EqPresetFragment.class);
        eq.mViewBinding.tvPresetMode3.performClick();
        idle();

        assertEquals(2, headset.getEqMode());
        assertEquals(2, new SharePreferencesUtil().getInt(main, "eq_mode", -1));
        assertEquals(true, eq.mViewBinding.tvPresetMode3.isSelected());
    }
}
