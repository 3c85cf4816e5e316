/*
 * Exercises the EQ screen on a headset connected from the saved list. Picking the third preset
 * must reach the headset as mode 2, be saved as eq_mode and mark that button selected. In the
 * second test, two custom modes are stored with a trailing CustomModeBean(true) entry. Deleting
 * the first while the second is active must keep the second active, now at position 0, and leave
 * its values on the headset.
 */
package com.selviro.leisiteapp.fragment;

import static com.selviro.leisiteapp.HeadsetTestSupport.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.selviro.leisiteapp.HeadsetTestSupport;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.TestEnv;
import com.selviro.leisiteapp.adapter.AddCustomModeAdapter;
import com.selviro.leisiteapp.bean.CustomModeBean;
import com.selviro.leisiteapp.activity.MainActivity;
import com.selviro.leisiteapp.util.SharePreferencesUtil;
import com.selviro.leisiteapp.weight.PopReset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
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

        // The third preset button is expected as mode 2, both on the headset and in the saved
        // eq_mode.
        assertEquals(2, headset.getEqMode());
        assertEquals(2, new SharePreferencesUtil().getInt(main, "eq_mode", -1));
        assertEquals(true, eq.mViewBinding.tvPresetMode3.isSelected());
    }

    @Test
    public void deletingACustomModeBeforeTheActiveOneKeepsTheActiveOne() {
        HeadsetStandIn headset = HeadsetTestSupport.place(1);
        List<CustomModeBean> modes = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Each mode's first EQ byte is i + 1, so 1 and 2. The headset's values then show which
            // mode was applied last.
            CustomModeBean mode = new CustomModeBean(false);
            mode.setName("Mine " + i);
            mode.setEqInfoList(new EqInfo(6, new byte[]{(byte) (i + 1), 0, 0, 0, 0, 0, 0, 0, 0, 0}));
            modes.add(mode);
        }
        // The CustomModeBean(true) entry goes last, after the two named modes.
        modes.add(new CustomModeBean(true));
        // Saved before connecting, so the fragment finds these modes when it opens.
        new SharePreferencesUtil().setCustomEq(RuntimeEnvironment.getApplication(), modes);
        MainActivity main = HeadsetTestSupport.connectFromList();
        main.findViewById(R.id.tv_eq).performClick();
        idle();
        EqPresetFragment eq = HeadsetTestSupport.fragment(main, EqPresetFragment.class);
        eq.mViewBinding.tvTitleCustom.performClick();
        // Opens the custom tab and taps row 1, making "Mine 1" the active mode.
        TestEnv.tapRow(eq.mViewBinding.rvAddMode, 1);
        idle();

        // a long press on the first mode only asks to delete it
        TestEnv.longPressRow(eq.mViewBinding.rvAddMode, 0);
        idle();
        // The stored value follows the active row. It is 14 while Mine 1 is row 1, and the long
        // press alone must not change it.
        assertEquals(14, new SharePreferencesUtil().getInt(main, "eq_mode", -1));
        // Confirms the delete with the tv_determine button of the private popReset dialog, read
        // through TestEnv.field.
        TestEnv.<PopReset>field(eq, "popReset").findViewById(R.id.tv_determine).performClick();
        idle();

        AddCustomModeAdapter adapter = TestEnv.field(eq, "addCustomModeAdapter");
        assertEquals(0, adapter.getCurrentPosition());
        assertEquals("Mine 1", adapter.getData().get(0).getName());
        // After the delete, the same mode sits at row 0, and the stored value drops to 13 with it.
        assertEquals(13, new SharePreferencesUtil().getInt(main, "eq_mode", -1));
        // The headset holds Mine 1's values, first byte 2, so it carries the mode that stayed
        // active.
        assertArrayEquals(new byte[]{2, 0, 0, 0, 0, 0, 0, 0, 0, 0}, headset.eqValues());
    }
}
