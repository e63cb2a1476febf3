/*
 * Hosts the card screen: a tabbed pager of card fragments, NFC foreground dispatch for scanned
 * cards, and a background fetch of the user's card model from the web API. onCreate builds the
 * progress dialog, logger and NFC settings before the tabs, and onResume/onPause switch tag
 * dispatch on and off with those settings. Tags come back through onNewIntent into resolveIntent,
 * which can pass the card id to a listener registered with setNfcReaded. Fragments share the
 * fetched model through getKartIslemModel and setKartIslemModel.
 */
package com.evsaro.izmirimkart;

import adapters.TabFragmentAdepter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evsaro.userlogger.Logger;
import com.google.android.material.tabs.TabLayout;

import fragments.KartIslemleriKartlarFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import zenritro.Card;
import zenritro.KartIslemModel;
import zenritro.LogonModel;

import utils.CardReader;
import utils.ConfirmationDialog;
import utils.Constant;
import utils.Toolbar;

import webapi.ApiService;
import webapi.pojo.KartIslemModelResponse;

public class KartIslemleri extends FragmentActivity {

    Activity activity;
    ProgressDialog progressDialog;
    InputMethodManager inputMethodManager;

    public Logger logger;

    /**
     * Card model shared with the hosted fragments; it is only read and written through the getter
     * and setter, never filled in this class.
     */
    private KartIslemModel kartIslemModel;

    Toolbar toolbar;

    NfcAdapter nfcAdapter;
    /**
     * All three filters are built in setupNfc, but only tagFilter is placed in intentFilters and
     * handed to foreground dispatch.
     */
    IntentFilter ndefFilter,tagFilter,techFilter;
    PendingIntent pendingIntent;
    IntentFilter[] intentFilters;
    /**
     * Stays null until setupNfc fills it; onResume passes it to enableForegroundDispatch.
     */
    String techLists[][] = null;

    ViewPager viewPager;
    TabLayout tabLayout;
    PagerAdapter pagerAdapter;

    TabFragmentAdepter tabFragmentAdapter;

    /**
     * Set through setNfcReaded; resolveIntent calls it without a null check, so it must be
     * registered before a card id is forwarded.
     */
    NfcReaded nfcReadedListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kart_islemleri);

        activity = this;

        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Yükleniyor.. \nLütfen Bekleyin.");
        progressDialog.setCancelable(false);

        inputMethodManager = (InputMethodManager) (getSystemService(INPUT_METHOD_SERVICE));

        viewPager = this.findViewById(R.id.viewPagerCards);
        tabLayout = this.findViewById(R.id.tabLayoutCards);

        toolbar = new Toolbar(KartIslemleri.this);

        // The logger gets this app id and the shared user agent; onStart and onStop start and stop
        // it.
        int appId = Integer.parseInt("35");
        logger = new Logger(this, appId, Constant.getUserAgent());

        // NFC setup runs first because onResume, which follows onCreate, relies on pendingIntent,
        // intentFilters and techLists being set.
        setupNfc();

        setupTabs();
    }

    /**
     * Makes a blocking Retrofit call with execute(), so it must run off the main thread;
     * GetKartIslemTask calls it from doInBackground. Failures do not throw: each caught exception
     * or non-200 code yields a response marked FAIL with a message.
     */
    private KartIslemModelResponse fetchKartIslemModel(){


        KartIslemModelResponse response = new KartIslemModelResponse();

        // The logged-in user's UID becomes the string path or query value for the request.
        String userId = String.valueOf(LogonModel.getLogonModel().getUserUID());

        Call<KartIslemModelResponse> call = new ApiService(getApplicationContext())
                .build()
                .getKartIslem(userId);

        Response<KartIslemModelResponse> r = null;

        try {

            r = call.execute();

            if (r.code() == 200) {

                // On an unsuccessful reply the error body is parsed as JSON, its text is kept as
                // the message, and an empty card list is placed in the result, so callers get an
                // empty list rather than no model.
                if (!r.isSuccessful()) {

                    JSONObject logError = new JSONObject(r.errorBody().string());

                    response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    response.setMessage(logError.toString());

                    ArrayList<Card> cards =new ArrayList<>();
                    KartIslemModel kartIslemModel = new KartIslemModel();
                    kartIslemModel.setCards(cards);

                    response.setResult(kartIslemModel);

                } else {

                    // The parsed body replaces the local response, so its status, message and
                    // result come from the server.
                    response = r.body();
                }
            } else {

                // Any other HTTP code keeps the empty response, marked FAIL with the HTTP reason
                // phrase.
                response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                response.setMessage(r.message());

            }

        } catch (IOException e) {
            response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            response.setMessage(e.toString());

            e.printStackTrace();
        } catch (JSONException e) {
            response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            response.setMessage(e.toString());

            e.printStackTrace();
        }
        catch (Exception e) {
            response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            response.setMessage(e.toString());

            e.printStackTrace();
        }

        return response;

    }

    private void setupNfc(){

        // Null on devices without NFC; onPause and onResume check for that.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);

        // From Android 12 (API 31) a PendingIntent must state its mutability; it has to be mutable
        // so the system can add the tag extras to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            // SINGLE_TOP sends tag intents to this running activity through onNewIntent instead of
            // opening a second instance.
            pendingIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                    PendingIntent.FLAG_MUTABLE);
        }else
        {
            pendingIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        }

        ndefFilter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        tagFilter = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
        techFilter = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);

        try{
            // A MIME wildcard lets the NDEF filter match any typed data; the exception is rethrown
            // unchecked because it cannot be recovered.
            ndefFilter.addDataType("*/*");
        }catch (IntentFilter.MalformedMimeTypeException e){
            throw new RuntimeException("fail",e);
        }

        intentFilters = new IntentFilter[] {
          tagFilter,
        };

        techLists = new String[][]{ new String[] {
                        IsoDep.class.getName(),
                        NfcA.class.getName(),
                        NfcB.class.getName(),
                        NfcF.class.getName(),
                        NfcV.class.getName(),
                        MifareClassic.class.getName(),
                        MifareUltralight.class.getName()}
        };

    }

    /**
     * Guarded against null because onDestroy clears the dialog; the isShowing checks make repeated
     * show or hide calls harmless.
     */
    private void showProgress(boolean show) {

        if (progressDialog == null)
            return;

        if (show) {

            if (!progressDialog.isShowing())
                progressDialog.show();

        } else {

            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    public KartIslemModel getKartIslemModel() {
        return kartIslemModel;
    }

    private interface ResultCallback {

        void onResult(KartIslemModel result);

    }

    /**
     * Shows the progress dialog on the UI thread, fetches in the background, then hands the
     * result's model to the callback on the UI thread.
     */
    private class GetKartIslemTask extends AsyncTask<Void, KartIslemModelResponse, KartIslemModelResponse> {

        ResultCallback getKartIslemResult;

        public GetKartIslemTask(ResultCallback getKartIslemResult) {
            this.getKartIslemResult = getKartIslemResult;
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            showProgress(true);

        }

        @Override
        protected KartIslemModelResponse doInBackground(Void... voids) {

            return fetchKartIslemModel();
        }

        @Override
        protected void onPostExecute(KartIslemModelResponse response) {

            super.onPostExecute(response);

            // The callback receives only the model; the status code and message are dropped here.
            getKartIslemResult.onResult(response.getResult());

        }
    }

    /**
     * Returns the first fragment in the manager's list that is visible, or null when none is.
     */
    public Fragment getVisibleFragment(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if(fragments != null){
            for(Fragment fragment : fragments){
                if(fragment != null && fragment.isVisible())
                    return fragment;
            }
        }
        return null;
    }

    /**
     * Builds a single tab, "Fiziksel Kartım", at position 0, attaches the pager and adds a
     * listener that asks guests to log in.
     */
    void setupTabs(){

        tabFragmentAdapter = new TabFragmentAdepter(
                getSupportFragmentManager());

        KartIslemleriKartlarFragment kartlarFragment = new KartIslemleriKartlarFragment();
        KartIslemleriKartEkleActivity kartEkleActivity = new KartIslemleriKartEkleActivity();

        tabFragmentAdapter.addFragment(kartlarFragment,"Fiziksel Kartım");

        viewPager.setAdapter(tabFragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);

        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int i = tab.getPosition();
                // Position 0 is the only tab added, so the check runs for the card tab.
                if (i == 0) {

                    // Ask a guest user to log in before using the card tab
                    if (!toolbar.didLoginUser()) {

                       // Yes opens LoginActivity and closes the dialog; Cancel only closes it.
                       ConfirmationDialog.newInstance().show(KartIslemleri.this.getSupportFragmentManager(), KartIslemleri.this.getString(R.string.alert), KartIslemleri.this.getString(R.string.virtual_card_login_alert), new ConfirmationDialog.ConfirmationCallBack() {
                                                                                                                                                                                                                                                   @Override
                                                                                                                                                                                                                                                   public void onConfirmationYes(ConfirmationDialog dialog) {
                                                                                                                                                                                                                                                       Intent loginIntent = new Intent(KartIslemleri.this, LoginActivity.class);
                                                                                                                                                                                                                                                       KartIslemleri.this.startActivity(loginIntent);
                                                                                                                                                                                                                                                       dialog.dismiss();
                                                                                                                                                                                                                                                   }

                                                                                                                                                                                                                                                   @Override
                                                                                                                                                                                                                                                   public void onConfirmationCancel(ConfirmationDialog dialog) {
                                                                                                                                                                                                                                                       dialog.dismiss();
                                                                                                                                                                                                                                                   }
                                                                                                                                                                          }
                        );
                    }

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab){


            };

            @Override
            public void onTabReselected(TabLayout.Tab tab){

            }
        };

        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // setupWithViewPager has already selected a tab before the listener is added, so the
        // listener is called by hand to prompt a guest as soon as the screen opens.
        TabLayout.Tab selectedTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        if (selectedTab != null) {
            tabSelectedListener.onTabSelected(selectedTab);
        }
    }

    public void setKartIslemModel(KartIslemModel kartIslemModel){
        this.kartIslemModel = kartIslemModel;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        resolveIntent(intent);

    }

    @Override
    public void onPause() {
        super.onPause();

        if(nfcAdapter!=null){
            // Foreground dispatch is only allowed while the activity is resumed, so it is turned
            // off here and turned back on in onResume.
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(nfcAdapter!=null){
            // When NFC is off the user gets a toast and no dispatch is turned on, so tags are not
            // read until NFC is enabled and the activity resumes again.
            if (!nfcAdapter.isEnabled()){
                Toast.makeText(getApplicationContext(),"NFC kapalı",Toast.LENGTH_LONG).show();
            }
            else {
                nfcAdapter.enableForegroundDispatch(this, pendingIntent, intentFilters, techLists);
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        logger.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        logger.stop();
    }

    public void resolveIntent(Intent intent) {
        getApplicationContext();
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Every incoming intent vibrates for 300 ms, whether or not a card is read.
        vibrator.vibrate(300);

        CardReader cardReader = new CardReader(intent);
        // CardReader reads the tag from the intent; only a successful read goes on.
        if (cardReader.is_readState()){

            // Only forward the card id when the last page is showing
            if(pagerAdapter!=null||(pagerAdapter!=null)){
             // Forwards only on the last page: with one page the current item 0 plus 1 equals a
             // count of 1. A second vibration confirms the forwarded read.
             if (viewPager.getCurrentItem() + 1 == pagerAdapter.getCount()) {
                 getApplicationContext();
                 Vibrator vibrator2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                 vibrator2.vibrate(300);

                 String cardId = cardReader.get_mifareId();
                 Toast.makeText(activity, cardId, Toast.LENGTH_SHORT).show();
                 // The card id is shown in a toast and passed to the registered listener.
                 nfcReadedListener.onReaded(cardId);
             }
         }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed to avoid leaking its window, then nulled so later showProgress calls do
        // nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public interface NfcReaded{
        void onReaded(String cardId);
    }
    public void setNfcReaded(NfcReaded readed) {
        this.nfcReadedListener = readed;
    }

    /**
     * Shows a dialog that can't be cancelled, saying the card details could not be fetched; its OK
     * button calls onBackPressed, which leaves this screen.
     */
    public void notFoundAlert() {
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Kart bilgileriniz " +
                    "alınamadı, lütfen daha sonra tekrar deneyin.")
                    .setIcon(R.drawable.custom_button_circle_info).setTitle(R.string.str_alertdialog_session_title).setCancelable(false);
            builder.setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    onBackPressed();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }

    }


}
