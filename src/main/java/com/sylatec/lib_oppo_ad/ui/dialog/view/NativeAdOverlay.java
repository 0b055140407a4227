package com.sylatec.lib_oppo_ad.ui.dialog.view;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Hosts NativeAdDialog for AdManager.showNativeAd; the dialog takes the ad data from the sticky
 * NativeAdDialogEvent.
 */
public class NativeAdOverlay extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new NativeAdDialog(requireContext());
    }
}
