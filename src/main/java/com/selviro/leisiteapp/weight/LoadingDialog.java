package com.selviro.leisiteapp.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.AnimationUtils;

import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.databinding.DialogLoadingBinding;

/**
 * Turning loading image shown while a device connects.
 */
public class LoadingDialog extends Dialog {

    private DialogLoadingBinding binding;

    /**
     * Content is set up once here; each show only restarts the animation in onStart.
     */
    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
        binding = DialogLoadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Started on every show, so a reopened dialog turns again
        binding.loadingDialogImg.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.loading_animation));
    }
}
