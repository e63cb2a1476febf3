/*
 * Lists the logged-in user's QR tickets and opens either a ticket's detail screen or the purchase
 * screen. onResume shows a spinner and asks QrTicketController for the list, and onCompleted hides
 * it and fills the RecyclerView when the status is 200. Tapping a ticket opens
 * QrTicketViewActivity with that ticket. The new-ticket button opens QrTicketPaymentActivity with
 * the same LoginUser extra, which this activity requires in its own launch intent.
 */
package com.evsaro.izmirimkart;

import adapters.QrTicketCardAdapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import zenritro.LogonModel;

import webapi.Controller.QrTicketController;
import webapi.pojo.QrListResult;
import webapi.pojo.QrTicketModel;

public class QrTicketActivity extends AppCompatActivity implements QrTicketCardAdapter.OnClickListener,
        View.OnClickListener, QrTicketController.OnQrListTaskCompleteListener {

    RecyclerView ticketRecyclerView;
    QrTicketCardAdapter ticketAdapter;
    ProgressDialog progressDialog;
    TextView titleView;
    QrTicketController ticketController;
    LogonModel loginUser;

    /**
     * Posts to the main thread, so it can be called from any thread.
     */
    private void showSnackbar(String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Snackbar snackbar = Snackbar.make(findViewById(R.id.cl_qr_ticket_activity), message, Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(getResources().getColor(R.color.red));
                snackbar.show();
            }
        });

    }

    private void setViews() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.str_yukleniyor));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        titleView = findViewById(R.id.tv_qr_tickets_title);

        Button newTicketBtn = findViewById(R.id.btn_qr_new_ticket);

        newTicketBtn.setOnClickListener(this);

        ticketRecyclerView = findViewById(R.id.rv_qr_ticket);

        ticketRecyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        ticketRecyclerView.setLayoutManager(linearLayoutManager);

        ticketRecyclerView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                ticketRecyclerView.getContext(),
                linearLayoutManager.getOrientation());
        ticketRecyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onClick(QrTicketModel ticket) {
        Intent intent = new Intent(this, QrTicketViewActivity.class);
        intent.putExtra("QrTicketModel", ticket);
        startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCompleted(QrListResult result) {
        showLoadingDialog(false);
        // A non-200 result leaves the list and title unchanged; the spinner is still hidden.
        if (result.getStatusCode() == 200) {
            // An empty list hides the view and shows the plain title. With, for example, 3 tickets
            // the title becomes the string followed by " (3)", and a new adapter is created for
            // every result.
            if (result.getQrTickets().size() == 0) {
                ticketRecyclerView.setVisibility(View.GONE);
                titleView.setText(getResources().getString(R.string.my_tickets));
            } else {
                ticketRecyclerView.setVisibility(View.VISIBLE);
                titleView.setText(getResources().getString(R.string.my_tickets)+" ("+String.valueOf(result.getQrTickets().size()+")"));
                ticketAdapter = new QrTicketCardAdapter(result.getQrTickets(), this);
                ticketRecyclerView.setAdapter(ticketAdapter);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_ticket);

        loginUser = (LogonModel) getIntent().getSerializableExtra("LoginUser");
        // Without a LoginUser extra the activity shows a snackbar and finishes. finish() does not
        // stop onCreate, so setViews and the controller still run, but after finish() in onCreate
        // Android skips onResume, so the list request is never made with a null user.
        if (loginUser == null) {
            showSnackbar("Login user error;\n1124");
            finish();
        }
        setViews();

        ticketController = new QrTicketController(getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoadingDialog(true);
        // Runs on every resume, so the list is reloaded after returning from the detail or
        // purchase screen.
        ticketController.getUserQrList(loginUser.getUserUID(), this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the spinner if it is still showing, for example when leaving before the list
        // arrives.
        showLoadingDialog(false);
        super.onDestroy();
    }

    /**
     * Calling it twice with the same value has no extra effect, and it does nothing before
     * setViews has created the dialog.
     */
    public void showLoadingDialog(boolean show) {
        if (this.progressDialog != null) {
            if (show) {
                if (!this.progressDialog.isShowing())
                    this.progressDialog.show();
            } else {
                if (this.progressDialog.isShowing())
                    this.progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_qr_new_ticket) {
            Intent intent = new Intent(this, QrTicketPaymentActivity.class);
            intent.putExtra("LoginUser", loginUser);
            startActivity(intent);
        }
    }
}
