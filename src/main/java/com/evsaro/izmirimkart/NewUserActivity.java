/*
 * Runs the sign-up screen, which collects name, surname, ID number, phone, e-mail, password and
 * birth date, checks them on the device and then registers the user through the web API. onCreate
 * binds every view in setViews before anything else, and all later methods read those view fields.
 * The create button, the birth date field and the header back button all go through one onClick. A
 * valid form starts CreateUserWebApiTask, which shows the progress dialog, runs the blocking
 * request in requestCreateUser off the main thread, and then opens OTP validation or shows an
 * error alert.
 */
package com.evsaro.izmirimkart;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import telraNo.TelraNoHelper;

import retrofit2.Call;
import retrofit2.Response;

import utils.CheckEditText;
import utils.DateTimeTool;
import utils.InformationDialog;
import utils.TextViewLinkHandler;

import webapi.ApiService;
import webapi.pojo.CreateNewUserRequest;
import webapi.pojo.CreateNewUserResponse;

public class NewUserActivity extends BaseActivity implements View.OnClickListener {

    EditText etEmail, etPhone, etName, etSurname, etPassword, etPasswordConfirm, etTcNo, etBirthDate;
    Button btnCreate;
    CheckEditText checkEditText;

    TextInputLayout tilName, tilSurname, tilTcNo, tilPhone, tilEmail, tilUserName, tilPassword, tilPasswordConfirm, tilBirthDate;
    ProgressDialog progressDialog;
    List<TextInputLayout> inputLayouts = new ArrayList<>();
    TextView kvkkText, aydinlatmaText;
    AppCompatCheckBox kvkkCheckBox, aydinlatmaCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user);
        checkEditText = new CheckEditText();
        setViews();
        showIdentityInfoDialog();
    }

    private void setViews() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        etName = findViewById(R.id.et_new_user_name);
        etSurname = findViewById(R.id.et_new_user_surname);
        etTcNo = findViewById(R.id.et_new_user_tc_no);
        etPhone = findViewById(R.id.et_new_user_phone);
        etEmail = findViewById(R.id.et_new_user_email_addres);
        etPassword = findViewById(R.id.et_new_user_password);
        etPasswordConfirm = findViewById(R.id.et_new_user_password_confirm);
        etBirthDate = findViewById(R.id.etNewUserBirthDate);
        // The birth date field opens a date picker when clicked, so its text always arrives in the
        // picker's dd/MM/yyyy form.
        etBirthDate.setOnClickListener(this);

        kvkkText = findViewById(R.id.kvkkText);
        aydinlatmaText = findViewById(R.id.aydinlatmaText);

        kvkkCheckBox = findViewById(R.id.kvkkCheckBox);
        aydinlatmaCheckBox = findViewById(R.id.aydinlatmaCheckbox);

        tilName = findViewById(R.id.til_new_user_name);
        inputLayouts.add(tilName);

        tilSurname = findViewById(R.id.til_new_user_surname);
        inputLayouts.add(tilSurname);

        tilTcNo = findViewById(R.id.til_new_user_tc_no);
        inputLayouts.add(tilTcNo);

        tilPhone = findViewById(R.id.til_new_user_phone);
        inputLayouts.add(tilPhone);

        tilEmail = findViewById(R.id.til_new_user_email_addres);
        inputLayouts.add(tilEmail);

        tilUserName = findViewById(R.id.til_new_user_user_name);
        inputLayouts.add(tilUserName);

        tilPassword = findViewById(R.id.til_new_user_password);
        inputLayouts.add(tilPassword);

        tilPasswordConfirm = findViewById(R.id.til_new_user_password_confirm);
        inputLayouts.add(tilPasswordConfirm);

        tilBirthDate = findViewById(R.id.tilNewUserBirthDate);
        inputLayouts.add(tilBirthDate);

        btnCreate = findViewById(R.id.btn_new_user_create);
        btnCreate.setOnClickListener(this);

        // Made non-cancelable so the back key cannot hide the dialog while the request runs;
        // showProgress is the only code that shows or dismisses it.
        progressDialog = new ProgressDialog(NewUserActivity.this);
        progressDialog.setMessage("Yükleniyor..");
        progressDialog.setCancelable(false);

        // The back button sits inside the included header layout, so it is looked up through that
        // header view rather than the activity root.
        View header = findViewById(R.id.incHeader);
        View btnBack = header.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);

        // Links in both consent texts are routed to openWebView instead of the default link
        // handling.
        aydinlatmaText.setMovementMethod(new TextViewLinkHandler() {
            @Override
            public void onLinkClick(String url) {
                openWebView(url);
            }
        });

        kvkkText.setMovementMethod(new TextViewLinkHandler() {
            @Override
            public void onLinkClick(String url) {
                openWebView(url);
            }
        });
    }

    /**
     * Uses call.execute(), which blocks, so this must only run off the main thread; doInBackground
     * is its only caller. On a non-200 status or any thrown exception, it returns a freshly built
     * model that carries only a message.
     */
    private CreateNewUserResponse requestCreateUser() {
        // The picker text gets midnight UTC appended and is reparsed with the dd/MM/yyyy pattern,
        // then written out in yyyy-MM-dd order. For example, 05/03/1990 becomes
        // 1990-03-05T00:00:00.000+0000 when no zone shift applies.
        String dateBirth = DateTimeTool.convertDateFormatWithTimeZone(etBirthDate.getText().toString().trim() + "T00:00:00.000+0000", "dd/MM/yyyy'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss.SSSZ");

        CreateNewUserResponse responseModel = new CreateNewUserResponse();
        CreateNewUserRequest createNewUserRequestRequest =
                new CreateNewUserRequest(etTcNo.getText().toString().trim()
                        , etEmail.getText().toString()
                        , etName.getText().toString()
                        , etSurname.getText().toString()
                        , etSurname.getText().toString()
                        , dateBirth
                        , etPassword.getText().toString()
                        , etPassword.getText().toString()
                        , etEmail.getText().toString()
                        , getFormattedPhone(etPhone.getText().toString())
                        , ""
                        , TelraNoHelper.getUUID(getApplicationContext())
                        , getDeviceId_2()
                );
        ApiService apiService = new ApiService(getApplicationContext());
        Call<CreateNewUserResponse> call = apiService.build().addNewUser(createNewUserRequestRequest);
        try {
            Response<CreateNewUserResponse> response = call.execute();
            if (response.code() == 200) {
                if (!response.isSuccessful()) responseModel.setMessage(response.errorBody() != null ? response.errorBody().string() : null);
                else {
                    responseModel = response.body();
                }
            } else {
                responseModel.setMessage(response.message());
            }
        } catch (Exception e) {
            e.printStackTrace();
            responseModel.setMessage(e.getMessage());
        }
        return responseModel;

    }

    /**
     * Clears every error first, so fixed fields lose stale messages. It then checks all fields
     * without stopping, so every empty one is flagged at once; text made only of spaces counts as
     * empty. Focus goes to the first empty field in the order name, surname, phone, e-mail,
     * password, confirmation, birth date and ID number.
     */
    private boolean validateEmptyFields() {
        tilName.setError(null);
        tilSurname.setError(null);
        tilPhone.setError(null);
        tilEmail.setError(null);
        tilPassword.setError(null);
        tilPasswordConfirm.setError(null);
        tilBirthDate.setError(null);
        tilTcNo.setError(null);

        boolean result = true;
        boolean isEmptyName = false,
                isEmptySurname = false,
                isEmptyPhone = false,
                isEmptyEmail = false,
                isEmptyPassword = false,
                isEmptyPasswordConfirm = false,
                isEmptyBirthDate = false,
                isEmptyTcNo = false;

        if (etName.getText().toString().trim().length() == 0) {
            isEmptyName = true;
            result = false;
            tilName.setError(getString(R.string.cannot_empty));
        }
        if (etBirthDate.getText().toString().trim().length() == 0) {
            isEmptyBirthDate = true;
            result = false;
            tilBirthDate.setError(getString(R.string.cannot_empty));
        }
        if (etTcNo.getText().toString().trim().length() == 0) {
            isEmptyTcNo = true;
            result = false;
            tilTcNo.setError(getString(R.string.cannot_empty));
        }
        if (etSurname.getText().toString().trim().length() == 0) {
            isEmptySurname = true;
            result = false;
            tilSurname.setError(getString(R.string.cannot_empty));
        }
        if (etPhone.getText().toString().trim().length() == 0) {
            isEmptyPhone = true;
            result = false;
            tilPhone.setError(getString(R.string.cannot_empty));
        }
        if (etEmail.getText().toString().trim().length() == 0) {
            isEmptyEmail = true;
            result = false;
            tilEmail.setError(getString(R.string.cannot_empty));
        }
        if (etPassword.getText().toString().trim().length() == 0) {
            isEmptyPassword = true;
            result = false;
            tilPassword.setError(getString(R.string.cannot_empty));
        }
        if (etPasswordConfirm.getText().toString().trim().length() == 0) {
            isEmptyPasswordConfirm = true;
            result = false;
            tilPasswordConfirm.setError(getString(R.string.cannot_empty));
        }
        // focus on layout which empty
        if (isEmptyName) {
            tilName.requestFocus();
        } else if (isEmptySurname) {
            tilSurname.requestFocus();
        } else if (isEmptyPhone) {
            tilPhone.requestFocus();
        } else if (isEmptyEmail) {
            tilEmail.requestFocus();
        } else if (isEmptyPassword) {
            tilPassword.requestFocus();
        } else if (isEmptyPasswordConfirm) {
            tilPasswordConfirm.requestFocus();
        } else if (isEmptyBirthDate) {
            tilBirthDate.requestFocus();
        } else if (isEmptyTcNo) {
            tilTcNo.requestFocus();
        }
        return result;
    }

    /**
     * Compares the raw texts without trimming, so a trailing space in only one field is a
     * mismatch. On a match it clears both password errors.
     */
    private boolean validatePasswordsMatch() {
        if (etPassword.getText().toString().equals(etPasswordConfirm.getText().toString())) {
            tilPassword.setError(null);
            tilPasswordConfirm.setError(null);
            return true;
        } else {
            tilPasswordConfirm.setError("Şifreler eşleşmiyor");
            return false;
        }
    }

    /**
     * Checks the raw length only, without trimming and without checking that the characters are
     * digits.
     */
    private boolean isTcNoLengthValid() {
        return etTcNo.getText().toString().length() == 11;
    }

    /**
     * Runs the checks in a fixed order: empty fields, password strength, password match, e-mail,
     * phone, ID length, then both checkboxes. The && stops at the first failing password check, so
     * the match error is not set while the strength error stands. Each failing branch marks one
     * field and stops without sending anything.
     */
    private void submitForm() {
        if (validateEmptyFields()) {
            if (checkPassword() && validatePasswordsMatch()) {
                if (!checkEditText.isValidEmail(etEmail.getText().toString())) {
                    etEmail.setError("Geçerli eposta adresi giriniz.");
                    etEmail.requestFocus();
                } else if (!checkEditText.isValidPhone(etPhone.getText().toString())) {
                    etPhone.setError("Cep telefonu hatalıdır.");
                    etPhone.requestFocus();
                } else if (etTcNo.getText().toString().trim().length() > 0) {

                    if (isTcNoLengthValid()) {
                        // Both consent checkboxes must be ticked; otherwise a snackbar on the form
                        // content asks for them and no request starts.
                        if (kvkkCheckBox.isChecked() && aydinlatmaCheckBox.isChecked()) {
                            new CreateUserWebApiTask().execute();
                        } else {
                            showSnackbarMessage(findViewById(R.id.llRegisterContent), getString(R.string.kvkk_check_box_confirm_required));
                        }
                    } else {
                        etTcNo.setError("T.C. Kimlik Numarasını kontrol ediniz.");
                        etTcNo.requestFocus();
                    }

                } else {
                    new CreateUserWebApiTask().execute();

                }
            }
        }
    }

    /**
     * Opens on today's date.
     */
    private void showBirthDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int dialog_year = calendar.get(Calendar.YEAR);
        int dialog_month = calendar.get(Calendar.MONTH);
        int dialog_day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, hence month + 1. Day 5 of month 2 in 1990
                // becomes "05/03/1990".
                String dateStr = String.format("%02d", dayOfMonth) + "/" + String.format("%02d", (month + 1)) + "/" + year;
                etBirthDate.setText(dateStr);
            }
        }, dialog_year, dialog_month, dialog_day);
        // Capping the picker at the current time keeps future birth dates from being chosen.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    /**
     * Runs from onCreate, so the info dialog appears again whenever the activity is recreated.
     */
    private void showIdentityInfoDialog() {
        InformationDialog.newInstance()
                .show(getSupportFragmentManager(), getString(R.string.info), getString(R.string.info_user_identity), false, DialogFragment::dismiss);
    }


    /**
     * Needs at least 8 characters. The text also needs one character changed by lowercasing (an
     * upper-case letter), one changed by uppercasing (a lower-case letter), and one digit.
     * "Abcdefg1" passes all three tests. "abcdefg1" equals its lower-cased form, so it fails the
     * upper-case test.
     */
    public boolean checkPassword() {
        boolean upperCase = !etPassword.getText().toString().equals(etPassword.getText().toString().toLowerCase());
        boolean lowerCase = !etPassword.getText().toString().equals(etPassword.getText().toString().toUpperCase());
        boolean numeric = etPassword.getText().toString().matches(".*\\d+.*");

        // Length is checked first, so a short password only ever shows the length error.
        if (etPassword.getText().length() < 8) {

            tilPassword.setError("En az 8 karakter girilmesi gerek.");
            return false;
        } else {
            etPassword.setError(null);
            if (upperCase && lowerCase && numeric) {
                return true;
            } else {
                tilPassword.setError("Büyük harf, küçük harf ve rakam içermeli.");
                return false;
            }

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_new_user_create:
                submitForm();
                break;
            case R.id.etNewUserBirthDate:
                showBirthDatePicker();
                break;
            case R.id.btnBack:
                onBackPressed();
                break;
        }
    }

    /**
     * The isShowing guards make repeated show or hide calls harmless.
     */
    public void showProgress(boolean show) {
        if (progressDialog != null) {
            if (show) {
                if (!progressDialog.isShowing()) progressDialog.show();
            } else {
                if (progressDialog.isShowing()) progressDialog.dismiss();
            }
        }
    }

    /**
     * onPreExecute and onPostExecute run on the main thread, and doInBackground runs on a worker
     * thread. As an inner class, the task reads the activity's views and dialog directly.
     */
    private class CreateUserWebApiTask extends AsyncTask<Void, CreateNewUserResponse, CreateNewUserResponse> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(true);
        }

        @Override
        protected CreateNewUserResponse doInBackground(Void... voids) {
            return requestCreateUser();
        }

        @Override
        protected void onPostExecute(CreateNewUserResponse createNewUserResponse) {
            super.onPostExecute(createNewUserResponse);
            showProgress(false);
            // Success is decided only by a non-null result.
            if (createNewUserResponse.getResult() != null) {

                // The OTP screen gets the returned transaction guid and the phone text as typed,
                // not the formatted phone that was sent.
                Intent nextIntent = OtpValidationActivity.newIntent(getApplicationContext(), OtpValidationActivity.OtpType.REGISTER, createNewUserResponse.result.getTranGuid(), etPhone.getText().toString());

                startActivity(nextIntent);
            } else {
                // The message may be the server's message, an exception message, or null,
                // depending on which path requestCreateUser took.
                notFoundAlert("Hata!", createNewUserResponse.getMessage());
            }
        }
    }

}
