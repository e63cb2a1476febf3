/*
 * Shows a camera QR scanner and passes the first decoded text to whatever listens on the
 * activity's support fragment manager. onViewCreated finds the scanner views in the activity
 * layout, limits decoding to QR codes and starts a single decode with barcodeCallback. Only after
 * that does it create the CaptureManager that onResume, onPause, onDestroy and the permission
 * result forward to. On a result, the callback shows a success text, reveals the activity's
 * progress bar and posts the text under FRAGMENT_RESULT_KEY_QR, stored at BUNDLE_KEY_QR_TEXT.
 */
package fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsaro.izmirimkart.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.journeyapps.barcodescanner.camera.CameraSettings;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class QrCaptureFragment extends BaseFragment {
    private static final String logTag = QrCaptureFragment.class.getSimpleName();
    private ViewfinderView viewfinderView;
    private DecoratedBarcodeView barcodeView;
    private CaptureManager captureManager;
    /**
     * Key inside the result Bundle that holds the decoded text; a receiver must read it with this
     * same key.
     */
    public static String BUNDLE_KEY_QR_TEXT= "bundleKeyWSResponse";
    /**
     * Request key the result Bundle is posted under; only a listener registered for this key on
     * the activity's support fragment manager receives it.
     */
    public static String FRAGMENT_RESULT_KEY_QR = "requestKeyQr";
    // Textview to display the scan status
    private TextView readInfoText;
    private CameraSettings cameraSettings;

    /**
     * barcodeResult fires once per decode that is started. possibleResultPoints reports candidate
     * points while camera frames are scanned.
     */
    private final BarcodeCallback barcodeCallback =  new BarcodeCallback(){
        @Override
        public void barcodeResult(BarcodeResult result) {
            // Get barcode value as text.
            Log.d(logTag, "BarcodeResult:" + result.getText());
            readInfoText.setText(R.string.qr_code_read_success);
            // The progress bar is looked up in the activity's layout, not in this fragment's own
            // view.
            getActivity().findViewById(R.id.progress_bar_container).setVisibility(View.VISIBLE);
            Bundle bundleResult = new Bundle();
            bundleResult.putSerializable(BUNDLE_KEY_QR_TEXT, result.getText());
            getActivity().getSupportFragmentManager().setFragmentResult(FRAGMENT_RESULT_KEY_QR, bundleResult);
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
            // With four or more candidate points, the info text switches to the
            // please_be_sure_for_qr_code prompt; fewer points leave the text as it is.
            if (resultPoints.size()>=4){
                readInfoText.setText(R.string.please_be_sure_for_qr_code);
            }
            resultPoints.isEmpty();
        }
    };

    public QrCaptureFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_qr_capture, container, false);

       return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // captureManager is assigned only in onViewCreated, so these forwarding calls assume the
        // view has been created first.
        captureManager.onDestroy();
    }
    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are found through the activity rather than the inflated view, so these ids must
        // already be in the activity's view hierarchy when this runs.
        viewfinderView = (ViewfinderView) requireActivity().findViewById(R.id.zxing_viewfinder_view);
        barcodeView = (DecoratedBarcodeView) requireActivity().findViewById(R.id.zxingBarcodeScanner);
        readInfoText = (TextView) getActivity().findViewById(R.id.qrCodeReadInfoText);
        viewfinderView.setLaserVisibility(false);
        cameraSettings = new CameraSettings();
        barcodeView.setCameraSettings(cameraSettings);
        barcodeView.setStatusText("");
        Map<DecodeHintType, Object> hints = new HashMap<>();
        List<BarcodeFormat> barcodeFormats = new LinkedList<>();
        barcodeFormats.add(BarcodeFormat.QR_CODE);
        hints.put(DecodeHintType.TRY_HARDER, false);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, barcodeFormats);
        // The decoder factory receives only the format list, so decoding is limited to QR codes.
        barcodeView.setDecoderFactory(new DefaultDecoderFactory(barcodeFormats));
        // decodeSingle stops after the first successful decode, so barcodeResult runs once unless
        // another decode is started.
        barcodeView.decodeSingle(barcodeCallback);
        // The manager is built after the callback is wired, and it drives the camera through the
        // lifecycle forwards above.
        captureManager = new CaptureManager(requireActivity(), barcodeView);
        captureManager.initializeFromIntent(requireActivity().getIntent(), savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
    }

}
