/*
 * Builds an alert dialog from a custom layout whose title, message, icon, confirm text and cancel
 * button come from fields set through the setters. These fields are read only when onCreateDialog
 * builds the view, so the setters must be called before the dialog is shown. Both buttons dismiss
 * the dialog first and then report to the optional OnDialogClick. onDestroyView puts every field
 * back to a default, so a reused instance does not keep the last caller's texts or listener.
 */
package com.selviro.leisiteapp.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.databinding.DialogCommon2Binding;
import com.selviro.leisiteapp.util.StringUtil;

/**
 * 自定义普通信息对话框
 *
 */
public class MsgDialogFragment extends DialogFragment {

    private OnDialogClick onDialogClick;
    private String title = "";
    private String msg = "";
    private int iconResId;
    private boolean isShowCancel = true;
    private String confirmText = "";

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        initCommonStyle(builder);
        Dialog dialog = builder.create();
        // Outside touches never close it; whether the back key may cancel is governed by
        // setCancelable, which onDestroyView sets back to true.
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets only the inflated layout's own shape show, over a
        // screen dimmed to 0.4.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(0.4f);
        return dialog;
    }

    private void initCommonStyle(AlertDialog.Builder builder) {
        DialogCommon2Binding binding = DialogCommon2Binding.inflate(requireActivity().getLayoutInflater());
        builder.setView(binding.getRoot());

        binding.tvMsgTitle.setText(title);
        binding.tvMsg.setText(msg);

        // A null or empty confirmText keeps the button text that the layout declares.
        if (!StringUtil.isNullOrEmpty(confirmText)) {
            binding.tvOk.setText(confirmText);
        }
        // The title row shows whenever an icon is set, even with an empty title; it is hidden only
        // when iconResId is 0 and title is "".
        if (iconResId != 0) {
            binding.ivMsgIcon.setVisibility(View.VISIBLE);
            binding.tvMsgTitle.setVisibility(View.VISIBLE);

            binding.ivMsgIcon.setImageResource(iconResId);
        } else {
            binding.ivMsgIcon.setVisibility(View.GONE);
            binding.tvMsgTitle.setVisibility(View.VISIBLE);
        }
        if (iconResId == 0 && title.equals("")) {
            binding.tvMsgTitle.setVisibility(View.GONE);
        }

        if (isShowCancel) {
            binding.tvCancel.setVisibility(View.VISIBLE);
            binding.viewWidthLine.setVisibility(View.VISIBLE);
        } else {
            binding.tvCancel.setVisibility(View.GONE);
            // INVISIBLE keeps the divider's space in the layout, unlike the GONE cancel button.
            binding.viewWidthLine.setVisibility(View.INVISIBLE);
        }

        // Only these two buttons reach the listener; closing the dialog with the back key calls
        // neither onConfirm nor onCancel.
        binding.tvOk.setOnClickListener(view -> {
            dismiss();
            if (onDialogClick == null) return;
            onDialogClick.onConfirm();
        });
        binding.tvCancel.setOnClickListener(view -> {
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

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setShowCancel(boolean showCancel) {
        isShowCancel = showCancel;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }


    public interface OnDialogClick {
        void onConfirm();

        void onCancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onDialogClick = null;
        iconResId = 0;
        isShowCancel = true;
        title = "";
        msg = "";
        // The reset value is the ok string, not "", so the next build will set that text on the
        // confirm button.
        confirmText = getString(R.string.ok);
        setCancelable(true);
    }
}
