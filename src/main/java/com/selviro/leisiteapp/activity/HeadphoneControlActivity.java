/*
 * Shows and edits which function each earbud gesture triggers, for the left or right earbud, and
 * pushes changes to the connected device. initData builds a lookup from function code to label,
 * takes the key-settings list from Constant, and renders the left earbud. Tapping a gesture row
 * stores the gesture code in action and opens a PopHeadphontControl picker. The picker's callback
 * replaces the entry for that gesture on the earbud in num, then sends the whole list through
 * RCSPController. action and num must both be set before the popup opens, because the callback
 * reads them to know which entry to replace.
 */
package com.selviro.leisiteapp.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.base.BaseActivity;
import com.selviro.leisiteapp.base.BasePresenterI;
import com.selviro.leisiteapp.base.Constant;
import com.selviro.leisiteapp.databinding.ActivityHeadphoneControlBinding;
import com.selviro.leisiteapp.util.LogUtil;
import com.selviro.leisiteapp.weight.PopHeadphontControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 耳机手势
 */
public class HeadphoneControlActivity extends BaseActivity<BasePresenterI, ActivityHeadphoneControlBinding> implements View.OnClickListener {

    /**
     * Same list object as Constant.keySettingsList, so the remove and add calls in onPopClick also
     * change that shared list.
     */
    private List<ADVInfoResponse.KeySettings> keySettingsList;


    @Override
    public ActivityHeadphoneControlBinding getViewBinding() {
        return ActivityHeadphoneControlBinding.inflate(getLayoutInflater());
    }

    /**
     * Parallel to ints, with strings[i] as the label for function code ints[i]; for example, code
     * 5 pairs with "播放/暂停". Both arrays must stay the same length, because the loop in initData
     * indexes ints by strings.length.
     */
    private String[] strings = {"无作用", "上一首", "下一首","播放/暂停", "接听电话", "挂断电话", "回拨电话", "音量+","音量-", "语音助手", "游戏模式"};
    private int[] ints = {0, 3, 4, 5, 6, 7, 8,9,10,12,13};

    /**
     * Function code to label, used by setAction. A code that is not in ints gives null, which
     * shows as empty text.
     */
    private Map<Integer, String> mapList;
    @Override
    protected void initData() {
        keySettingsList = Constant.keySettingsList;

        mapList = new HashMap<>();
        for (int i = 0; i < strings.length; i++) {
            mapList.put(ints[i], strings[i]);
        }
        LogUtil.e("---获取手势参数 ", keySettingsList.toString());

        // Renders the left earbud on entry, which also sets num so that an edit made before any
        // ear tap targets the left earbud.
        checkHeadPhone(Constant.EAR.LEFT);

        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.tvLeft.setOnClickListener(this);
        mViewBinding.tvRight.setOnClickListener(this);
        mViewBinding.llClick.setOnClickListener(this);
        mViewBinding.llDoubleClick.setOnClickListener(this);
        mViewBinding.llThreeClick.setOnClickListener(this);
        mViewBinding.llLongPress.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_left:
                checkHeadPhone(Constant.EAR.LEFT);
                break;
            case R.id.tv_right:
                checkHeadPhone(Constant.EAR.RIGHT);
                break;
            case R.id.ll_click:
                // Gesture codes 1 to 4 match the branches in setAction (single, double, triple,
                // long press) and are matched against getAction() when onPopClick replaces an
                // entry.
                action = 1;
                showSelectPop(mViewBinding.tvClick, Constant.CLICK.strings, Constant.CLICK.ints);
                break;
            case R.id.ll_double_click:
                action = 2;
                showSelectPop(mViewBinding.tvDoubleClick, Constant.CLICK_DOUBLE.strings, Constant.CLICK_DOUBLE.ints);
                break;
            case R.id.ll_three_click:
                action = 3;
                showSelectPop(mViewBinding.tvThreeClick, Constant.CLICK_THREE.strings, Constant.CLICK_THREE.ints);
                break;
            case R.id.ll_long_press:
                action = 4;
                showSelectPop(mViewBinding.tvLongPress, Constant.LONG_PRESS.strings, Constant.LONG_PRESS.ints);
                break;

        }
    }

    /**
     * action is the gesture code being edited (1 to 4); num is the selected ear as a Constant.EAR
     * value.
     */
    private int action;
    private int num;

    /**
     * 检查选中左右耳机
     * 1 左耳
     * 2右耳
     */

    private void checkHeadPhone(int i) {

        // Remembered so that a later popup selection is written for this earbud.
        this.num = i;

        mViewBinding.tvLeft.setTextColor(i == Constant.EAR.LEFT ? Color.BLACK : getColor(R.color.color_999999));
        mViewBinding.tvRight.setTextColor(i == Constant.EAR.RIGHT ? Color.BLACK : getColor(R.color.color_999999));
        mViewBinding.ivEar.setImageResource(i == Constant.EAR.LEFT ? R.mipmap.headset_left : R.mipmap.headset_right);

        // Only entries whose keyNum equals the chosen ear update the labels. A gesture with no
        // entry for this ear keeps whatever text its TextView already had.
        for (int j = 0; j < keySettingsList.size(); j++) {

            ADVInfoResponse.KeySettings keySettings = keySettingsList.get(j);

            // Local variable that shadows the action field; it holds this entry's gesture code,
            // not the gesture being edited.
            int action = keySettings.getAction();
            if (keySettings.getKeyNum() == Constant.EAR.LEFT && i == Constant.EAR.LEFT) {//左耳

                setAction(action, keySettings);

            } else if (keySettings.getKeyNum() == Constant.EAR.RIGHT && i == Constant.EAR.RIGHT) {//右耳
                setAction(action, keySettings);

            }
        }

    }

    /**
     * Routes a function label to one of the four gesture TextViews by gesture code. A code outside
     * 1 to 4 changes nothing.
     */
    private void setAction(int action, ADVInfoResponse.KeySettings keySettings) {

        if (action == 1) {//单击
            mViewBinding.tvClick.setText(mapList.get(keySettings.getFunction()));
        } else if (action == 2) {//双击
            mViewBinding.tvDoubleClick.setText(mapList.get(keySettings.getFunction()));
        } else if (action == 3) {//三击
            mViewBinding.tvThreeClick.setText(mapList.get(keySettings.getFunction()));
        } else if (action == 4) {//长按
            mViewBinding.tvLongPress.setText(mapList.get(keySettings.getFunction()));
        }

    }

    private PopHeadphontControl popHeadphontControl;
    private TextView selectView;

    /**
     * Builds a new popup on each call and stores the target TextView so the callback can show the
     * chosen label there.
     */
    private void showSelectPop(TextView selectView, String[] s, int[] ints) {
        this.selectView = selectView;
        popHeadphontControl = new PopHeadphontControl(context, s, ints);

        popHeadphontControl.setOnPopClick(onPopClick);
        popHeadphontControl.showPopupWindow();
    }

    PopHeadphontControl.OnPopClick onPopClick = new PopHeadphontControl.OnPopClick() {
        @Override
        public void onClick(String name) {
            selectView.setText(name);
            popHeadphontControl.dismiss();


            if (keySettingsList == null) keySettingsList = new ArrayList<>();

            // Matches are collected first and removed in a second loop, because removing from
            // keySettingsList inside its own for-each would throw ConcurrentModificationException.
            List<ADVInfoResponse.KeySettings> list = new ArrayList<>();
            for (ADVInfoResponse.KeySettings s : keySettingsList) {

                if (s.getAction() == action && s.getKeyNum() == num) {
                    list.add(s);
                }
            }
            for (ADVInfoResponse.KeySettings l : list) {
                keySettingsList.remove(l);
            }

            LogUtil.e("---当前修改 ", action + " " + num + " " + PopHeadphontControl.function);

            //移除当前修改项之后再添加
            ADVInfoResponse.KeySettings configKeySetAction = new ADVInfoResponse.KeySettings();
            configKeySetAction.setAction(action);
            configKeySetAction.setKeyNum(num);
            // The function code comes from the static PopHeadphontControl.function, not from name,
            // which is only used for the TextView.
            configKeySetAction.setFunction(PopHeadphontControl.function);
            keySettingsList.add(configKeySetAction);

            // Sends the full list, covering every gesture for both earbuds, rather than only the
            // changed entry.
            RCSPController.getInstance().configKeySettings(RCSPController.getInstance().getUsingDevice(), keySettingsList, null);

        }
    };


    @Override
    public void showContentView() {

    }

    @Override
    public void showDataError(String msg) {

    }
}
