/*
 * Lets the user take a camera photo or pick an image from the gallery, shows it circle-cropped,
 * and uploads it for a new virtual card. The capture button first launches the camera. After a
 * successful capture or pick it switches to "next", and the following press uploads. Camera photos
 * are rotated 270 degrees and recompressed before sending, while picked images are sent as copied.
 * A successful upload opens the payment page with the card-types model that came in through the
 * Intent. Any other outcome shows a dialog whose dismissal closes the screen. Camera and storage
 * permissions are requested in onCreate, but a refusal only shows a toast.
 */
package com.evsaro.izmirimkart;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.evsaro.izmirimkart.databinding.ActivityImageCaptureBinding;
import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.Constant;
import utils.InformationDialog;

import webapi.ApiService;
import webapi.pojo.virtualcard.UploadVirtualCardPhotoResponse;
import webapi.pojo.virtualcard.VirtualCardSuitabilityResponse;
import webapi.pojo.virtualcard.VirtualCardTypesResponse;

public class ImageCaptureActivity extends BaseActivity {

    private final static String LOG_TAG = ImageCaptureActivity.class.getSimpleName();
    /**
     * These keys are written by newIntent and read back in setViews, so both sides must use the
     * same values.
     */
    public static String INTENT_KEY_CARD_SUITABILITY_MODEL = "intent_key_virtual_card_suitability_model";
    public static String INTENT_KEY_CARD_TYPES_MODEL = "intent_key_virtual_card_type_model";

    /**
     * The same code is checked in onRequestPermissionsResult to recognise the answer to this
     * screen's request.
     */
    private final int permissionRequestCode = 1001;
    private final String[] requiredPermissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Both models come from the launching Intent; the suitability result only fills the name
     * label, while the card-types result is passed on to the payment page.
     */
    VirtualCardSuitabilityResponse.Result suitabilityResult;
    VirtualCardTypesResponse.Result cardTypesResult;
    ActivityImageCaptureBinding binding;

    /**
     * The file the camera writes into through a FileProvider URI, or the copy of a picked image;
     * this is the file that gets uploaded.
     */
    File tempImageFile;
    /**
     * Used for the preview and, at upload time, to look up the MIME type through the content
     * resolver.
     */
    Uri takenPhotoUri;
    ProgressDialog progressDialog;
    /**
     * Set only after a successful camera capture or gallery pick; it turns the capture button into
     * the upload button.
     */
    boolean photoTaken = false;
    /**
     * Set when the photo came from the gallery; that file is uploaded as it is, without the
     * camera's rotation.
     */
    boolean photoPicked = false;

    // region Click Events

    private void onTakePhotoAgainClick(View view) {
        // A retake goes through takePhoto, which resets both flags first.
        takePhoto();
    }

    /**
     * The same button does two things: it starts the camera until a photo is ready, then it
     * uploads.
     */
    private void onCaptureClick(View view) {
        if (photoTaken) {
            uploadCapturedImage();
        } else {
            takePhoto();
        }
    }

    private void onSelectImageClick(View view) {
        pickImage();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }
    // endregion


    // region Result Launchers

    ActivityResultLauncher<String> pickImageLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityResultCallback<Uri>() {
        // Registered as a field initializer so the launcher exists before the activity starts,
        // which registerForActivityResult requires.
        @Override
        public void onActivityResult(Uri result) {
            // Picker was cancelled
            if (result == null) {
                return;
            }
            Log.d(LOG_TAG, "SelectImageUri :  " + result.getAuthority());
            Glide.with(ImageCaptureActivity.this).load(result).circleCrop().into(binding.imgPerson);
            // The picked image is copied to a file of its own, which the next press uploads.
            try (InputStream input = getContentResolver().openInputStream(result)) {
                tempImageFile = File.createTempFile("IMG_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                try (FileOutputStream output = new FileOutputStream(tempImageFile)) {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at end of stream, which ends the loop; each pass writes only
                    // the bytes actually read.
                    for (int read; (read = input.read(buffer)) > 0; ) {
                        output.write(buffer, 0, read);
                    }
                }
            } catch (IOException e) {
                // On a failed copy the flags and takenPhotoUri are left as they were, so the
                // capture button keeps its previous role.
                e.printStackTrace();
                showToast(getString(R.string.try_again_later_error));
                return;
            }
            // The state is updated only after the copy succeeded, so an upload always has a
            // complete file to send.
            takenPhotoUri = result;
            binding.tvTakePhotoAgain.setVisibility(View.VISIBLE);
            binding.captureImage.setText(getString(R.string.next));
            photoTaken = true;
            photoPicked = true;
        }
    });

    ActivityResultLauncher<Uri> takePhotoLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ActivityResultCallback<Boolean>() {
        @Override
        public void onActivityResult(Boolean result) {
            // TakePicture reports true only when the camera saved an image into takenPhotoUri. On
            // false nothing changes here, and photoTaken stays false because takePhoto already
            // cleared it.
            if (result) {
                Log.d(LOG_TAG, "TakePhotoUri :  " + takenPhotoUri.getAuthority());
                Glide.with(ImageCaptureActivity.this).load(takenPhotoUri).circleCrop().into(binding.imgPerson);
                binding.tvTakePhotoAgain.setVisibility(View.VISIBLE);
                binding.captureImage.setText(getString(R.string.next));
                photoTaken = true;
            }
        }
    });
    // endregion

    private void uploadPhoto(MultipartBody.Part file) {
        // Sends the multipart part with Retrofit's asynchronous enqueue. Success needs a non-null
        // body, a SUCCESS status code and a result whose isResult is true; only then does the
        // payment page open.
        ApiService apiService = new ApiService(this);
        apiService.build().uploadVirtualCardPhoto(file).enqueue(new Callback<UploadVirtualCardPhotoResponse>() {
            @Override
            public void onResponse(@NonNull Call<UploadVirtualCardPhotoResponse> call, @NonNull Response<UploadVirtualCardPhotoResponse> response) {
                // The progress dialog is hidden first, so it closes in every branch, including the
                // error dialogs.
                showProgress(false);
                if (response.body() != null) {
                    if (response.body().getStatusCode() == (Constant.StatusCodes.SUCCESS.getValue())
                            && response.body().getResult() != null && response.body().getResult().isResult()) {
                        showToast(getString(R.string.photo_load_success));
                        openPaymentPage();
                    } else {
                        // The server's own message is shown, and dismissing the dialog finishes
                        // the activity.
                        showInfoDialog(response.body().getMessage());
                    }
                } else {
                    showInfoDialog(getString(R.string.try_again_later_error));
                }
            }

            @Override
            public void onFailure(Call<UploadVirtualCardPhotoResponse> call, Throwable t) {
                showProgress(false);
                // A network or conversion failure also ends in the dialog that closes the screen.
                showInfoDialog(t.getMessage());
            }
        });
    }

    // region Image Operations

    private File rotateAndSaveImage(File tempImageFile) {
        // Decodes the captured JPEG, turns it by 270 degrees and overwrites the same file with a
        // JPEG at quality 20 out of 100. It returns that file, or null on an I/O error, which
        // uploadCapturedImage reports with a toast.
        try {
            File file = tempImageFile;
            Bitmap bitmap = BitmapFactory.decodeFile(this.tempImageFile.getPath());
            bitmap = rotateImage(bitmap, 270);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Quality 20 shrinks the file that goes into the upload.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 20, bos);
            byte[] bitmapData = bos.toByteArray();
            try (FileOutputStream fileOutPutStream = new FileOutputStream(file)) {
                fileOutPutStream.write(bitmapData);
                fileOutPutStream.flush();
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    // endregion


    private void openPaymentPage() {
        // Opens the payment flow as a NEW_CARD purchase with empty amount, commission and MIFARE
        // extras. It then finishes this screen, so Back from payment does not return here.
        Intent intent = new Intent(this, VirtualCardPaymentActivity.class);
        intent.putExtra("intent_extra_payment_type", Constant.VirtualCardPaymentType.NEW_CARD);
        intent.putExtra(VirtualCardTypesActivity.VIRTUAL_CARD_LOAD_AMOUNT, "");
        intent.putExtra(VirtualCardTypesActivity.COMISION, "");
        intent.putExtra(VirtualCardTypesActivity.MIFARE_ID, "");
        intent.putExtra(VirtualCardTypesActivity.INTENT_KEY_VIRTUAL_CARD_TYPE_MODEL, cardTypesResult);
        startActivity(intent);
        finish();
    }

    private void uploadCapturedImage() {
        showProgress(true);
        // Gallery images skip the rotation and are uploaded from their copied file as they are.
        File file = photoPicked ? tempImageFile : rotateAndSaveImage(tempImageFile);

        if (file == null) {
            showProgress(false);
            showToast(getString(R.string.try_again_later_error));
            return;
        }

        // The MIME type is taken from the URI of the captured or picked photo. The server reads
        // the part named "image".
        RequestBody requestFile = RequestBody.create(MediaType.parse(getContentResolver().getType(takenPhotoUri)), file);
        // The file's own name is sent as the part's filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);

        // The enqueue call runs on a one-off background thread. shutdown only stops new tasks, so
        // the submitted upload still runs, and the thread ends after it.
        ExecutorService uploadExecutor = Executors.newSingleThreadExecutor();
        uploadExecutor.execute(() -> {
            uploadPhoto(body);
        });
        uploadExecutor.shutdown();
    }

    /**
     * Both models travel as Serializable extras, because setViews reads them back with
     * getSerializableExtra.
     */
    public static Intent newIntent(Context context, VirtualCardSuitabilityResponse.Result suitabilityModel, VirtualCardTypesResponse.Result cardTypesModel) {
        Intent intent = new Intent(context, ImageCaptureActivity.class);
        intent.putExtra(INTENT_KEY_CARD_SUITABILITY_MODEL, suitabilityModel);
        intent.putExtra(INTENT_KEY_CARD_TYPES_MODEL, cardTypesModel);
        return intent;
    }

    /**
     * Returns a new bitmap turned by the given angle around the origin. The filter flag smooths
     * the resampling, and a 270-degree turn swaps width and height.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    /**
     * The progress dialog is made non-cancelable so it stays up until showProgress(false) is
     * called from the upload callbacks. A missing suitability model simply leaves the name label
     * as it is.
     */
    private void setViews() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Yükleniyor..");
        progressDialog.setCancelable(false);

        suitabilityResult = (VirtualCardSuitabilityResponse.Result) getIntent().getSerializableExtra(INTENT_KEY_CARD_SUITABILITY_MODEL);
        cardTypesResult = (VirtualCardTypesResponse.Result) getIntent().getSerializableExtra(INTENT_KEY_CARD_TYPES_MODEL);

        if (suitabilityResult != null)
            binding.tvPersonName.setText(suitabilityResult.getUserName());

        binding.captureImage.setOnClickListener(this::onCaptureClick);
        binding.selectImage.setOnClickListener(this::onSelectImageClick);
        binding.tvTakePhotoAgain.setOnClickListener(this::onTakePhotoAgainClick);

        // region Back Button Events
        View headerLayout = findViewById(R.id.incHeader);
        View btnBack = headerLayout.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this::onBackClick);
        // endregion
    }

    /**
     * Returns true only when both required permissions are granted; the first one that is missing
     * ends the loop with false.
     */
    private boolean hasPermissions() {
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }

        return true;
    }

    /**
     * Resetting both flags and the file first means a cancelled or failed retake leaves the button
     * in capture mode instead of uploading a stale photo.
     */
    private void takePhoto() {
        photoTaken = false;
        photoPicked = false;
        tempImageFile = null;
        try {
            tempImageFile = File.createTempFile("IMG_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        } catch (IOException e) {
            e.printStackTrace();
            showToast(getString(R.string.try_again_later_error));
            return;
        }
        // FileProvider needs a provider declared under the authority packageName + ".provider";
        // the camera app writes through the resulting content URI.
        takenPhotoUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", tempImageFile);
        takePhotoLauncher.launch(takenPhotoUri);
    }

    private void pickImage() {
        pickImageLauncher.launch("image/*");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageCaptureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // setViews runs whether or not permissions are granted; the buttons work either way.
        if (!hasPermissions()) {
            ActivityCompat.requestPermissions(this, requiredPermissions, permissionRequestCode);
        }

        setViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The toast only informs the user and nothing here blocks further use of the screen.
        if (requestCode == permissionRequestCode && !hasPermissions()) {
            showToast("İşleme devam etmek için gerekli izinler verilmelidir");
        }
    }

    /**
     * Every info dialog closes the activity when it is dismissed, through onInfoDialogDismiss.
     */
    public void showInfoDialog(String message) {
        InformationDialog.newInstance().show(getSupportFragmentManager(), getString(R.string.alert), message, false, this::onInfoDialogDismiss);
    }

    private void onInfoDialogDismiss(InformationDialog dialog) {
        dialog.dismiss();
        finish();
    }

    /**
     * The null check covers any call made before setViews has created the dialog.
     */
    public void showProgress(boolean show) {
        if (progressDialog != null) {
            if (show) {
                progressDialog.show();
            } else {
                progressDialog.dismiss();
            }
        }
    }
}
