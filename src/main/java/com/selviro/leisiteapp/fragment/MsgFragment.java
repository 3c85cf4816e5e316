/*
 * Shows a reusable confirm/cancel dialog. Its title, message, optional icon, cancel visibility and
 * confirm text are set through setters before showing, then built into an AlertDialog with a
 * custom, top-aligned, transparent-backed layout. These fields are saved to and restored from the
 * instance-state bundle, so a recreated dialog keeps its content. onDestroyView resets them and
 * drops the listener. Either button dismisses first and then notifies the optional OnDialogClick.
 */
package com.selviro.leisiteapp.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.databinding.DialogCommonBinding;
import com.selviro.leisiteapp.util.StringUtil;

public class MsgFragment extends DialogFragment {


    private String title = "";
    private String msg = "";
    /**
     * 0 means no icon is shown.
     */
    private int iconResId;
    private boolean isShowCancel = true;
    /**
     * When empty, the layout's own confirm label is kept.
     */
    private String confirmText = "";

    public MsgFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 系统重建(旋转、恢复)时显示原来的内容
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            msg = savedInstanceState.getString("msg");
            iconResId = savedInstanceState.getInt("iconResId");
            isShowCancel = savedInstanceState.getBoolean("isShowCancel");
            confirmText = savedInstanceState.getString("confirmText");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The keys must match those read in onCreate.
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("msg", msg);
        outState.putInt("iconResId", iconResId);
        outState.putBoolean("isShowCancel", isShowCancel);
        outState.putString("confirmText", confirmText);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        initCommonStyle(builder);
        Dialog dialog = builder.create();

        // 设置对话框样式
        dialog.setCanceledOnTouchOutside(false); // 触摸外部不关闭
        dialog.getWindow().setGravity(Gravity.TOP);

        // A transparent window background lets the custom layout's own background show, while the
        // 0.4 dim darkens the screen behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(0.4f); // 背景灰暗度
        return dialog;
    }


    /**
     * Fields are read only here, when the dialog is built, so setter calls made after showing do
     * not change the visible dialog.
     */
    private void initCommonStyle(AlertDialog.Builder builder) {
        DialogCommonBinding mBinding = DialogCommonBinding.inflate(requireActivity().getLayoutInflater());
        builder.setView(mBinding.getRoot());
        mBinding.tvMsgTitle.setText(title);
        mBinding.tvMsg.setText(msg);

        if (!StringUtil.isNullOrEmpty(confirmText)) {
            mBinding.tvOk.setText(confirmText);
        }

        if (iconResId != 0) {
            mBinding.ivMsgIcon.setVisibility(View.VISIBLE);
            mBinding.tvMsgTitle.setVisibility(View.VISIBLE);
            mBinding.ivMsgIcon.setImageResource(iconResId);
        }else{
            mBinding.ivMsgIcon.setVisibility(View.GONE);
            mBinding.tvMsgTitle.setVisibility(View.VISIBLE);
        }

        // The title is hidden only when there is no icon and the title is empty. For example, icon
        // 0 with title "" hides it, while an icon with an empty title keeps the empty title view
        // visible.
        if (iconResId == 0 && title.equals("")) {
            mBinding.tvMsgTitle.setVisibility(View.GONE);
        }

        if (isShowCancel) {
            mBinding.tvCancel.setVisibility(View.VISIBLE);
            mBinding.viewWidthLine.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvCancel.setVisibility(View.GONE);
            // INVISIBLE keeps the divider's space in the layout, whereas the cancel button itself
            // is removed.
            mBinding.viewWidthLine.setVisibility(View.INVISIBLE);
        }

        // The dialog is dismissed before the callback runs; with no listener set, the tap only
        // dismisses.
        mBinding.tvOk.setOnClickListener(v -> {
            dismiss();
            if (onDialogClick == null) return;
            onDialogClick.onConfirm();
        });

        mBinding.tvCancel.setOnClickListener(v -> {
            dismiss();
            if (onDialogClick == null) return;
            onDialogClick.onCancel();
        });
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    // 消息框图标
    public void setIconResId(int resId) {
        this.iconResId = resId;
    }

    // 是否显示取消
    public void setShowCancel(boolean showCancel) {
        isShowCancel = showCancel;
    }

    // 设置确认按钮文字
    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    private OnDialogClick onDialogClick;

    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    public interface OnDialogClick {
        void onCancel();

        void onConfirm();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets everything to defaults so a reused instance needs its setters called again.
        // confirmText becomes the localized OK string rather than empty, so the next build sets
        // that label explicitly.
        onDialogClick = null;
        iconResId = 0;
        isShowCancel = true;
        title = "";
        msg = "";
        confirmText = getString(R.string.ok);
        setCancelable(true);
    }
}
