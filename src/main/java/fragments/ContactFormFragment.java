/*
 * Collects a name, email, phone number and comment, checks them, and passes the resulting request
 * to the host activity for sending. onCreateView inflates the layout and calls bindViews, which
 * wires the send button and fields and pre-fills them when a user is logged in. A click on send
 * runs submitForm. That first runs validateForm for empty fields, then checks the email format and
 * then the phone format, and only then calls buildContactFormRequest and
 * ContactTabActivity.sendContactForm.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evsaro.izmirimkart.ContactTabActivity;
import com.evsaro.izmirimkart.R;
import com.google.android.material.textfield.TextInputLayout;

import zenritro.LogonModel;

import utils.CheckEditText;
import utils.Toolbar;

import webapi.pojo.ContactFormRequest;

public class ContactFormFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Filled only when a user is logged in at bind time, and used only to pre-fill the fields.
     */
    private LogonModel loginUser;
    EditText nameSurnameField;
    EditText emailField;
    EditText phoneField;
    EditText commentField;
    TextInputLayout nameSurnameLayout;
    TextInputLayout emailLayout;
    TextInputLayout phoneLayout;
    TextInputLayout commentLayout;
    CheckEditText checkEditText;
    Toolbar toolbar;

    /**
     * Returns true only if all four fields have non-blank text. Every blank field is marked at
     * once rather than stopping at the first one. For example, with a name of "  " and an empty
     * email, both layouts show the error, the name layout takes focus, and the result is false.
     */
    private boolean validateForm(){
        boolean valid = true;
        boolean focused = false;
        // Errors from the previous attempt are cleared first, so a field that is now filled no
        // longer shows a stale message.
        nameSurnameLayout.setError(null);
        phoneLayout.setError(null);
        emailLayout.setError(null);
        commentLayout.setError(null);

        // trim() makes whitespace-only input count as empty.
        if (nameSurnameField.getText().toString().trim().length() == 0){
            nameSurnameLayout.setError(getString(R.string.cannot_empty));
            valid = false;
            focused = true;
        }

        if (phoneField.getText().toString().trim().length() == 0){
            phoneLayout.setError(getString(R.string.cannot_empty));
            valid = false;
            focused = true;
        }

        if (emailField.getText().toString().trim().length() == 0){
            emailLayout.setError(getString(R.string.cannot_empty));
            valid = false;
            focused = true;
        }

        if (commentField.getText().toString().trim().length() == 0){
            commentLayout.setError(getString(R.string.cannot_empty));
            valid = false;
            focused = true;
        }

        // Focus goes to the first blank field in screen order (name, phone, email, comment), even
        // though all blank fields carry an error.
        if(focused) {
            if (nameSurnameField.getText().toString().trim().length() == 0)
                nameSurnameLayout.requestFocus();
            else if (phoneField.getText().toString().trim().length() == 0)
                phoneLayout.requestFocus();
            else if (emailField.getText().toString().trim().length() == 0)
                emailLayout.requestFocus();
            else if (commentField.getText().toString().trim().length() == 0)
                commentLayout.requestFocus();
        }
        return  valid;
    }

    /**
     * Sends the raw, untrimmed field text together with the fixed fifth argument "35".
     */
    private ContactFormRequest buildContactFormRequest(){
        return new ContactFormRequest(this.nameSurnameField.getText().toString(),
                this.emailField.getText().toString(),
                this.phoneField.getText().toString(),
                this.commentField.getText().toString(),
                "35");
    }
    /**
     * Format checks run only after the empty-field checks pass. Email is checked before phone, so
     * when both are malformed only the email error appears until it is corrected.
     */
    private void submitForm(){
        phoneLayout.setError(null);
        emailLayout.setError(null);
        commentLayout.setError(null);
        nameSurnameLayout.setError(null);

        if(!validateForm())
            return;
        if(checkEditText.isValidEmail(this.emailField.getText().toString()))
            if(checkEditText.isValidPhone(this.phoneField.getText().toString()))
                ((ContactTabActivity)getActivity()).sendContactForm(buildContactFormRequest());
            else
                phoneLayout.setError("Geçerli telefon numarası giriniz.");
        else
            emailLayout.setError("Geçerli eposta adresi giriniz.");
    }

    /**
     * Must run before any click can reach submitForm, because it creates checkEditText and looks
     * up every field and layout that the validation uses.
     */
    private void bindViews(View view){
        this.checkEditText = new CheckEditText();
        view.findViewById(R.id.btn_contact_form_send).setOnClickListener(this);
        this.nameSurnameField = view.findViewById(R.id.et_contact_form_name_surname);
        this.emailField = view.findViewById(R.id.et_contact_form_email);
        this.phoneField = view.findViewById(R.id.et_contact_form_phone);
        this.commentField = view.findViewById(R.id.et_contact_form_comment);
        this.emailLayout = view.findViewById(R.id.til_contact_form_email);
        this.nameSurnameLayout = view.findViewById(R.id.til_contact_form_name_surname);
        this.phoneLayout = view.findViewById(R.id.til_contact_form_phone);
        this.commentLayout = view.findViewById(R.id.til_contact_form_comment);
        this.toolbar = new Toolbar(getContext());
        // Pre-filling overwrites anything in the fields, so it relies on bindViews running only
        // when the view is first created.
        if(toolbar.didLoginUser()){
            this.loginUser = getLoginUser();
            nameSurnameField.setText(String.format("%s %s", this.loginUser.getFirstName(), this.loginUser.getLastName()));
            emailField.setText(this.loginUser.getEmail());
            String phoneText;
            // A 12-character mobile number loses its first two characters, so a 12-character value
            // leaves 10; any other length is shown unchanged.
            if(this.loginUser.getUserMobile().length() == 12)
                phoneText = loginUser.getUserMobile().substring(2);
            else
                phoneText = loginUser.getUserMobile();
            phoneField.setText(phoneText);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_form, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Only the send button is registered with this listener, so every other id falls through
        // and does nothing.
        switch (view.getId()){
            case R.id.btn_contact_form_send:
                submitForm();
                break;
        }
    }
}
