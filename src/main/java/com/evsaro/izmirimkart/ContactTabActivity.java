/*
 * Shows a two-tab contact screen with contact info and a feedback form, and sends form submissions
 * to the server. onCreate sets up the views, builds the controller and fills a ViewPager through
 * TabAdapter, whose tabs are named by TabLayout. sendContactForm shows a loading dialog, posts the
 * request through ContactFormController, and in the callback hides the dialog and shows an alert
 * whose OK button closes the activity.
 */
package com.evsaro.izmirimkart;

import adapters.TabAdapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import fragments.ContactFormFragment;
import fragments.ContactInfoFragment;

import webapi.Controller.ContactFormController;
import webapi.pojo.ContactFormRequest;
import webapi.pojo.ContactFormResult;

public class ContactTabActivity extends AppCompatActivity {
    private TabAdapter tabAdapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    ProgressDialog loadingDialog;
    ContactFormController contactFormController;


    private void onBackClick(View view) {
        super.onBackPressed();
    }

    /**
     * Must run after setContentView, because onCreate then uses viewPager and tabLayout.
     */
    private void setViews() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getResources().getString(R.string.str_yukleniyor));
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setCancelable(false);

        viewPager = findViewById(R.id.vp_contact);
        tabLayout = findViewById(R.id.tab_contact);
    }

    /**
     * The alert cannot be cancelled, so the OK button is the only way out, and it finishes the
     * activity after both success and error.
     */
    private void showAlertDialog(String message, String title, String yesButton, int drawable) {
        AlertDialog.Builder dialogInfo = new AlertDialog.Builder(this);

        dialogInfo.setMessage(message).setTitle(title);
        dialogInfo.setPositiveButton(yesButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                finish();
            }
        });

        dialogInfo.setIcon(getResources().getDrawable(drawable));
        dialogInfo.setCancelable(false);
        AlertDialog alert = dialogInfo.create();
        alert.show();
    }


    /**
     * Shows the dialog only when it is hidden and dismisses it only when it is showing, so extra
     * calls are harmless.
     */
    private void showLoadingDialog(boolean show) {
        if (loadingDialog != null) {
            if (show) {
                if (!loadingDialog.isShowing())
                    loadingDialog.show();
            } else {
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_tab);
        setViews();

        contactFormController = new ContactFormController(getApplicationContext());

        tabAdapter = new TabAdapter(getSupportFragmentManager());

        // Tabs appear in the order they are added, and the second argument becomes each tab's
        // title through setupWithViewPager.
        tabAdapter.addFragment(new ContactInfoFragment(), "İletişim Bilgileri");
        tabAdapter.addFragment(new ContactFormFragment(), "Görüş ve Öneri");
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);

        findViewById(R.id.incHeader).findViewById(R.id.btnBack).setOnClickListener(this::onBackClick);
    }

    public void sendContactForm(ContactFormRequest contactFormRequest) {
        showLoadingDialog(true);

        contactFormController.postContactForm(contactFormRequest, new ContactFormController.ContactFomPostListener() {
            @Override
            public void onContactFormPostComplete(ContactFormResult contactFormResult) {
                showLoadingDialog(false);
                String ok = getResources().getString(R.string.str_ok);
                // A post counts as successful only if the status is 200 and the returned email is
                // not empty; a 200 with an empty email is treated as an error and shows the server
                // message.
                if (contactFormResult.getStatusCode() == 200) {
                    if (contactFormResult.getResult().getEmail().length() > 0) {
                        showAlertDialog("Mesajınız başarıyla iletildi", "İletişim Formu", ok, R.drawable.payment_ok);
                    } else {
                        showAlertDialog(contactFormResult.getMessage(), "Hata", ok, R.drawable.error);
                    }
                } else {
                    showAlertDialog(contactFormResult.getMessage(), "Hata", ok, R.drawable.error);
                }
            }
        });
    }
}
