/*
 * Binds the fragment_qr_capture layout, exposing its info text and a DecoratedBarcodeView from the
 * com.journeyapps barcode scanner library as public final fields. inflate builds the tree and
 * passes its root to bind, which requires both views to exist and the root to be a
 * ConstraintLayout.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class FragmentQrCaptureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView qrCodeReadInfoText;

    @NonNull
    public final DecoratedBarcodeView zxingBarcodeScanner;

    private FragmentQrCaptureBinding(@NonNull ConstraintLayout rootView, @NonNull TextView qrCodeReadInfoText,
            @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
        this.rootView = rootView;
        this.qrCodeReadInfoText = qrCodeReadInfoText;
        this.zxingBarcodeScanner = zxingBarcodeScanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQrCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQrCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that bind receives the layout root; attaching to parent,
        // which must then be non-null, happens by hand below.
        View root = inflater.inflate(R.layout.fragment_qr_capture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up qrCodeReadInfoText before zxingBarcodeScanner, so if both are absent the message
     * names qrCodeReadInfoText.
     */
    @NonNull
    public static FragmentQrCaptureBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.qrCodeReadInfoText;
            TextView qrCodeReadInfoText = (TextView) rootView.findViewById(id);
            if (qrCodeReadInfoText == null) {
                break missingId;
            }

            id = R.id.zxingBarcodeScanner;
            // A view with this id that is not a DecoratedBarcodeView fails here with
            // ClassCastException rather than with the missing-view message.
            DecoratedBarcodeView zxingBarcodeScanner = (DecoratedBarcodeView) rootView.findViewById(id);
            if (zxingBarcodeScanner == null) {
                break missingId;
            }

            // The root's type is checked only by this cast, after both lookups have passed.
            return new FragmentQrCaptureBinding((ConstraintLayout) rootView, qrCodeReadInfoText, zxingBarcodeScanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
