package com.torsavel.BlueRide.Common.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsavel.BlueRide.R;
import com.torsavel.BlueRide.databinding.ComponentAppBarBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The screens' app bar: a title (text or image), a back button and up to three action buttons.
 */
public class AppBarView extends ConstraintLayout {

    private final ComponentAppBarBinding binding;

    public AppBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ComponentAppBarBinding.inflate(LayoutInflater.from(context), this, true);
        binding.appBarBackButton.setVisibility(View.GONE);
        binding.imgTitle.setVisibility(View.GONE);
        binding.actionButton.setVisibility(View.GONE);
        binding.actionButton2.setVisibility(View.GONE);
        binding.actionButton3.setVisibility(View.GONE);
    }

    public void setTitle(@StringRes int title) {
        setTitleString(getContext().getString(title));
    }

    public String getTitleString() {
        return binding.appBarTitle.getText().toString();
    }

    public void setTitleString(String title) {
        binding.appBarTitle.setText(title);
        binding.appBarTitle.setVisibility(View.VISIBLE);
        binding.imgTitle.setVisibility(View.GONE);
    }

    public void setTitleImage(@DrawableRes int image) {
        binding.imgTitle.setImageResource(image);
        binding.imgTitle.setVisibility(View.VISIBLE);
        binding.appBarTitle.setVisibility(View.GONE);
    }

    public void useBackButton(boolean enable, Function0<Unit> callBackFunction) {
        useButton(binding.appBarBackButton, enable, 0, callBackFunction);
    }

    public void useActionButton(boolean enable, @DrawableRes int icon, Function0<Unit> callBackFunction) {
        useButton(binding.actionButton, enable, icon, callBackFunction);
    }

    public void useSecondActionButton(boolean enable, @DrawableRes int icon, Function0<Unit> callBackFunction) {
        useButton(binding.actionButton2, enable, icon, callBackFunction);
    }

    public void useThirdActionButton(boolean enable, @DrawableRes int icon, Function0<Unit> callBackFunction) {
        useButton(binding.actionButton3, enable, icon, callBackFunction);
    }

    private void useButton(ImageButton button, boolean enable, @DrawableRes int icon, Function0<Unit> callBackFunction) {
        button.setVisibility(enable ? View.VISIBLE : View.GONE);
        if (icon != 0) button.setImageResource(icon);
        button.setOnClickListener(callBackFunction == null ? null : v -> callBackFunction.invoke());
        // the icons are plain shapes: the word after each button says what it does
        ViewGroup row = (ViewGroup) button.getParent();
        TextView word = (TextView) row.getChildAt(row.indexOfChild(button) + 1);
        word.setVisibility(button.getVisibility());
        int text = wordOf(icon);
        if (text != 0) word.setText(text);
    }

    private static int wordOf(@DrawableRes int icon) {
        if (icon == R.drawable.ic_qr_header) return R.string.lbl_qr;
        if (icon == R.drawable.ic_chat_us) return R.string.lbl_chat;
        if (icon == R.drawable.ic_bus_info_white) return R.string.lbl_bus_info;
        if (icon == R.drawable.ic_edit_helper) return R.string.lbl_edit;
        if (icon == R.drawable.ic_download_header) return R.string.lbl_download;
        if (icon == R.drawable.ic_share) return R.string.lbl_share;
        return 0;
    }
}
