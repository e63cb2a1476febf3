/*
 * Shows the signed-in user's transit cards in a swipeable pager, with each card's top-ups and
 * deductions split across two tabs, and lets the user rename, remove or act on the selected card.
 * onCreate starts a background check of whether remote top-up is allowed, and every onResume
 * starts a background fetch of the cards; its result replaces kartIslemModel and rebuilds the
 * pager and lists. The pager's current item is the shared index into kartIslemModel's cards for
 * nearly every action, and letting a swipe come to rest reloads the lists for that card. Renaming
 * and removal both start from the info dialog, send an AddUserCardModel through
 * AddUserCardController, and fetch the cards again when the reply reports success.
 */
package fragments;

import adapters.CardPagerAdapter;
import adapters.VirtualCardTransactionsAdapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evsaro.izmirimkart.BakiyeYukleTutar;
import com.evsaro.izmirimkart.BitmeyenKartActivity;
import com.evsaro.izmirimkart.KartIslemleriKartEkleActivity;
import com.evsaro.izmirimkart.LoginActivity;
import com.evsaro.izmirimkart.LowBalanceActivity;
import com.evsaro.izmirimkart.NfcNearTopUpActivity;
import com.evsaro.izmirimkart.R;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import telraNo.model.virtualcard.VirtualCardTransactionItem;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import zenritro.Card;
import zenritro.Deduction;
import zenritro.KartIslemModel;
import zenritro.Topup;
import zenritro.Transactions;

import utils.Constant;
import utils.InformationDialog;
import utils.Toolbar;

import webapi.ApiService;
import webapi.Controller.AddUserCardController;
import webapi.pojo.AddUserCardModel;
import webapi.pojo.AddUserCardResponse;
import webapi.pojo.HasCityRemoteTopUpResponse;
import webapi.pojo.KartIslemModelResponse;
import webapi.pojo.cards.UserCardsResponse;

/**
 * Holds one shared ProgressDialog for all network work, so the card fetch, the remote top-up
 * check, renaming and removal all show and hide the same dialog through showProgress.
 */
public class KartIslemleriKartlarFragment extends BaseFragment
        implements View.OnClickListener, CardPagerAdapter.CardPagerAdapterListener {

    /**
     * Bundle key under which create stores the card model passed in by the caller.
     */
    public static final String ARG_PAGE_KART_ISLEM_MODEL = "kart_islem_model";
    /**
     * Bundle key under which create stores the page number.
     */
    public static final String ARG_PAGE = "page";
    /**
     * Static, so one listener is shared by every instance of this fragment: each create call
     * overwrites it, and any instance's onDetach clears it for all of them.
     */
    static DataChangeListener dataChangeListener;
    Toolbar toolbar;
    /**
     * Null until the first card fetch finishes, then replaced by each fetch's result. Pager
     * positions index its card list, so the pager and this model must always come from the same
     * fetch.
     */
    KartIslemModel kartIslemModel;
    ViewGroup rootView;
    TextView cardNumberView, registrationDateView, cardTypeView;
    /**
     * Assigned only when the info dialog opens. Rename validation and the removal request both
     * read it, so those paths work only after showCardInfoDialog has run.
     */
    EditText cardNameEdit;
    TabLayout tabLayout;
    ViewPager viewPager;
    CardPagerAdapter cardPagerAdapter;
    String userId;
    ProgressDialog progressDialog;
    SharedPreferences loginPreferences;
    /**
     * Starts true, so the unending-card action is allowed until the city check replies. Only a
     * non-null result from that check changes it.
     */
    boolean remoteTopUpEligible = true;
    FragmentActivity hostActivity;
    /**
     * Set in onResume right after the card fetch starts, so it holds the page shown before the
     * refresh.
     */
    private int currentPage;
    RecyclerView cardLoadList;
    RecyclerView cardDeductionList;
    AppCompatButton addCardButton;

    /**
     * Sets the static listener before the fragment exists, then packs the page number and the
     * serializable card model into the arguments Bundle.
     */
    public static KartIslemleriKartlarFragment create(int pageNumber,
                                                     KartIslemModel kartIslemModel,
                                                     DataChangeListener listener) {
        dataChangeListener = listener;
        KartIslemleriKartlarFragment fragment = new KartIslemleriKartlarFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageNumber);
        args.putSerializable(ARG_PAGE_KART_ISLEM_MODEL, kartIslemModel);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Checks the name in two steps, for example "ab" fails the three-character minimum and the
     * card's current name fails as unchanged. The error text stays on the field until a later call
     * passes and clears it. The comparison uses the card under the pager's current item.
     */
    private boolean isCardNameValid() {
        if (cardNameEdit.getText().length() < 3) {
            cardNameEdit.setError("Kart adı 3 karakterden az olamaz.");
            return false;
        }
        if (cardNameEdit.getText().toString().equals(kartIslemModel.getCards().get(viewPager.getCurrentItem()).getName())) {
            cardNameEdit.setError("Lütfen şuan kullandığınız isimden farklı bir isim girin.");
            return false;
        }
        cardNameEdit.setError(null);
        return true;
    }

    /**
     * hostActivity stays null until attach and is cleared again in onDetach; renderCards and the
     * dialogs depend on it being set.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            hostActivity = (FragmentActivity) context;
        }
    }

    /**
     * Every action except adding a card acts on the card under the pager's current item, so
     * kartIslemModel must already hold at least one card.
     */
    @Override
    public void onClick(View v) {
        Intent i;
        Bundle bundle;

        switch (v.getId()) {
            case R.id.tv_kart_islem_card_name:
            case R.id.btn_kart_islem_info:
                showCardInfoDialog();
                break;
            case R.id.btn_kart_islem_bakiye_yukle:
                // Remote top-up is gated per card by its own eligibility flag; an ineligible card
                // gets an error dialog and no screen is opened.
                if (kartIslemModel.getCards().get(viewPager.getCurrentItem()).getTopUpEligibility()) {
                    i = new Intent(hostActivity, BakiyeYukleTutar.class);
                    bundle = new Bundle();
                    bundle.putSerializable("CARD_MODEL", kartIslemModel.getCards().get(viewPager.getCurrentItem()));
                    i.putExtra("CARD", bundle);
                    startActivity(i);
                } else {
                    this.showMessageDialog("Bu kartınız uzaktan yüklemeye uygun değil!", "Hata!");
                }
                break;
            case R.id.btn_kart_islem_bakiye_hatirlat:
                i = new Intent(hostActivity, LowBalanceActivity.class);
                bundle = new Bundle();
                // LowBalanceActivity reads a UserCardsResponse.Result.
                UserCardsResponse.Result cardResult = new UserCardsResponse().new Result();
                cardResult.setMifareId(kartIslemModel.getCards().get(viewPager.getCurrentItem()).getMifareId());
                bundle.putSerializable("CARD_MODEL", cardResult);
                i.putExtra("CARD", bundle);
                startActivity(i);
                break;
            case R.id.btn_kart_islem_bitmeyen_kart:
                // This check uses the city-wide flag from GetCheckCityRemotee rather than the
                // card's own flag; while the flag is false, the action stops here with a notice.
                if (!remoteTopUpEligible) {
                    showInactiveMessage();
                    return;
                }

                i = new Intent(hostActivity, BitmeyenKartActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("CARD_MODEL", kartIslemModel.getCards().get(viewPager.getCurrentItem()));
                i.putExtra("CARD", bundle);
                startActivity(i);
                break;
            case R.id.btnAddCard:
            case R.id.btnFirstAddCard:
                // The cards reload when this fragment resumes.
                startActivity(KartIslemleriKartEkleActivity.newIntent(hostActivity, null));
                break;
            default:
        }
    }


    /**
     * The progress dialog must exist before either background task starts, because both tasks call
     * showProgress from onPreExecute. It can be cancelled by the user, and the empty cancel
     * listener leaves any running request going. The city check runs once per fragment creation,
     * not on every resume.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Yükleniyor.. \nLütfen Bekleyin.");
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        GetCheckCityRemotee getCheckCityRemotee = new GetCheckCityRemotee();
        getCheckCityRemotee.execute();
    }

    /**
     * The inflated root is kept so every later lookup of views, including those in renderCards,
     * goes through it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.passenger_card_view, container, false);
        return rootView;
    }

    /**
     * Clearing hostActivity makes renderCards return early if a card fetch finishes after the
     * fragment has been detached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        hostActivity = null;
        dataChangeListener = null;
    }

    /**
     * Not cancellable, so the only way out is the button, which just closes the dialog.
     */
    private void showInactiveMessage() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        builder.setIcon(R.mipmap.info).setTitle("Uyarı").setCancelable(false).setMessage("Bu işlem şuan aktif değil. \nLütfen daha sonra tekrar deneyiniz.");
        builder.setPositiveButton("Tamam", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Fetches the cards on every resume, which is how a card added in the add-card screen appears
     * on return. The fetch is asynchronous, so the pager position read next still belongs to the
     * old adapter.
     */
    @Override
    public void onResume() {
        super.onResume();
        KartIslemleriKartlarFragment.GetKartIslemTask getCardTask = new KartIslemleriKartlarFragment.GetKartIslemTask();
        getCardTask.execute();
        currentPage = viewPager.getCurrentItem();
    }

    /**
     * Reads the user id from the login preferences, falling back to "0", before any card fetch can
     * use it. Both transaction lists get the same vertical layout, animator and dividers.
     * setupTabs runs last because it binds the pager that onResume and renderCards use.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        toolbar = new Toolbar(getContext());
        loginPreferences = getActivity().getSharedPreferences(LoginActivity.LOGIN_PREFERENCES, Activity.MODE_PRIVATE);
        userId = loginPreferences.getString(LoginActivity.LOGIN_PREFERENCES_USER_ID, "0");
        cardLoadList = rootView.findViewById(R.id.lvCardLoad);
        cardDeductionList = rootView.findViewById(R.id.lvCardDeduction);
        cardDeductionList.setHasFixedSize(true);
        cardLoadList.setHasFixedSize(true);
        cardDeductionList.setItemAnimator(new DefaultItemAnimator());
        cardLoadList.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager deductionLayoutManager = new LinearLayoutManager(getContext());
        LinearLayoutManager loadLayoutManager = new LinearLayoutManager(getContext());
        cardDeductionList.setLayoutManager(deductionLayoutManager);
        cardLoadList.setLayoutManager(loadLayoutManager);
        DividerItemDecoration deductionItemDecoration = new DividerItemDecoration(cardDeductionList.getContext(),
                deductionLayoutManager.getOrientation());
        cardDeductionList.addItemDecoration(deductionItemDecoration);
        DividerItemDecoration loadItemDecoration = new DividerItemDecoration(cardLoadList.getContext(),
                loadLayoutManager.getOrientation());
        cardLoadList.addItemDecoration(loadItemDecoration);

        rootView.findViewById(R.id.btn_kart_islem_bakiye_yukle).setOnClickListener(this);
        rootView.findViewById(R.id.btn_kart_islem_bakiye_hatirlat).setOnClickListener(this);
        rootView.findViewById(R.id.btnAddCard).setOnClickListener(this);
        addCardButton = rootView.findViewById(R.id.btnFirstAddCard);
        addCardButton.setOnClickListener(this);

        setupTabs();
    }

    /**
     * Null transactions leave the lists as they were. Otherwise regular and subscription top-ups
     * go into the load list, and regular and subscription deductions into the deduction list, each
     * tagged "" or "subscription". The subscription lists are checked for null while the regular
     * ones are read directly. New adapters replace the old ones on each call.
     */
    private void showTransactions(Transactions transactions) {
        if (transactions != null) {
            List<VirtualCardTransactionItem> cardLoads = new ArrayList<>();
            List<VirtualCardTransactionItem> cardDeductions = new ArrayList<>();

            for (Topup topup : transactions.getTopup()) {
                cardLoads.add(new VirtualCardTransactionItem(0, topup.getAmount(), topup.getTopUpPoint(), topup.getDate(), ""));
            }

            if (transactions.getSubscriptionTopUp() != null) {
                for (Topup topup : transactions.getSubscriptionTopUp()) {
                    cardLoads.add(new VirtualCardTransactionItem(0, topup.getAmount(), topup.getTopUpPoint(), topup.getDate(), "subscription"));
                }
            }

            for (Deduction deduction : transactions.getDeduction()) {
                cardDeductions.add(new VirtualCardTransactionItem(0, deduction.getAmount(), deduction.getBusStopName(), deduction.getDate(), ""));
            }

            if (transactions.getSubscriptionDeduction() != null) {
                for (Deduction deduction : transactions.getSubscriptionDeduction()) {
                    cardDeductions.add(new VirtualCardTransactionItem(0, deduction.getAmount(), deduction.getBusStopName(), deduction.getDate(), "subscription"));
                }
            }

            // Each list is sorted on its own, so loads and deductions are each newest first within
            // their tab.
            sortByDate(cardLoads);
            sortByDate(cardDeductions);

            VirtualCardTransactionsAdapter cardDeductionAdapters = new VirtualCardTransactionsAdapter(cardDeductions);
            cardDeductionList.setAdapter(cardDeductionAdapters);
            VirtualCardTransactionsAdapter cardLoadAdapters = new VirtualCardTransactionsAdapter(cardLoads);
            cardLoadList.setAdapter(cardLoadAdapters);
        }
    }

    /**
     * Runs a blocking Retrofit call and must stay off the main thread. Only an HTTP 200 reply is
     * read, and its body is returned as the response. On any other status, or on an exception, the
     * freshly built response comes back unfilled. The progress dialog is hidden here, not in the
     * task's onPostExecute.
     */
    private HasCityRemoteTopUpResponse fetchRemoteTopUpStatus() {
        HasCityRemoteTopUpResponse response = new HasCityRemoteTopUpResponse();

        Call<HasCityRemoteTopUpResponse> ahHasCityRemoteTopUp = new ApiService(getContext()).build().hasCityRemoteTopUp();

        try {
            Response<HasCityRemoteTopUpResponse> raw = ahHasCityRemoteTopUp.execute();
            if (raw.code() == 200) {
                if (raw.isSuccessful()) {
                    response = raw.body();
                } else {
                    JSONObject jsonObject;
                    jsonObject = new JSONObject(raw.errorBody().string());
                    response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    response.setMessage(jsonObject.toString());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            showProgress(false);

        }
        showProgress(false);
        return response;
    }

    /**
     * Blocking call, run from GetKartIslemTask on a background thread, and it always ends by
     * returning a response object. A 200 reply returns the server body. Any other status marks
     * FAIL with the HTTP reason and sets no result, so callers see a null result. Each exception
     * type is marked FAIL with the exception text.
     */
    private KartIslemModelResponse fetchCards() {
        KartIslemModelResponse kartIslemModelResponse;

        kartIslemModelResponse = new KartIslemModelResponse();
        JSONObject jsonObject;

        // The request always gets an id: a missing one is sent as "0", like the default read from
        // the login preferences.
        if (userId == null) userId = "0";

        Call<KartIslemModelResponse> kartIslemModelResponseCall = new ApiService(getContext()).build().getKartIslem(userId);

        try {
            Response<KartIslemModelResponse> raw = kartIslemModelResponseCall.execute();
            if (raw.code() == 200) {
                if (raw.isSuccessful()) {
                    kartIslemModelResponse = raw.body();
                } else {
                    jsonObject = new JSONObject(raw.errorBody().string());
                    kartIslemModelResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    kartIslemModelResponse.setMessage(jsonObject.toString());
                    ArrayList<Card> cards = new ArrayList<>();
                    KartIslemModel kartIslemModel = new KartIslemModel();
                    kartIslemModel.setCards(cards);
                    kartIslemModelResponse.setResult(kartIslemModel);
                }
            } else {
                kartIslemModelResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                kartIslemModelResponse.setMessage(raw.message());
            }
        } catch (IOException ex) {
            kartIslemModelResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            kartIslemModelResponse.setMessage(ex.toString());
            ex.printStackTrace();
        } catch (JSONException ex) {
            kartIslemModelResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            kartIslemModelResponse.setMessage(ex.toString());
            ex.printStackTrace();
        } catch (Exception ex) {
            kartIslemModelResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            kartIslemModelResponse.setMessage(ex.toString());
            ex.printStackTrace();
        }
        return kartIslemModelResponse;
    }

    /**
     * The position is the one captured when the dialog opened. The request sends the new alias
     * with the lock flag false; the removal request in createConfirmationAlert sets it true.
     * Invalid input shows the field error and sends no request.
     */
    private void updateCardName(final int position, final Dialog dialog, View view) {
        if (isCardNameValid()) {
            showProgress(true);
            AddUserCardModel model = new AddUserCardModel();
            model.setCardAlias(cardNameEdit.getText().toString());
            model.setLock(Boolean.FALSE);
            model.setMifareId(kartIslemModel.getCards().get(position).getMifareId());
            model.setUserId(userId);
            new AddUserCardController(getContext()).addUserCard(model, new AddUserCardController.IAddUserCardResponse() {
                @Override
                public void onTaskComplate(AddUserCardResponse response) {
                    showProgress(false);
                    // Only the first result entry is read. On UPDATED the dialog closes and the
                    // list reloads to show the new alias. Any other status, or a failed request
                    // with no result, keeps the dialog open with no message.
                    if (response.getResult() != null && response.getResult().get(0).getResultStatu().equals(AddUserCardController.AddCardResults.UPDATED.toString())) {
                        // +cardAlias güncellendiği için liste yenileniyor.
                        dialog.dismiss();
                        GetKartIslemTask getKartIslemTask = new GetKartIslemTask();
                        getKartIslemTask.execute();
                    }
                }
            });
        }
    }

    /**
     * Runs the card fetch off the main thread. onPostExecute then runs on the main thread, where
     * it replaces kartIslemModel and redraws the pager and lists.
     */
    private class GetKartIslemTask extends AsyncTask<Void, KartIslemModelResponse, KartIslemModelResponse> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(true);
        }

        @Override
        protected KartIslemModelResponse doInBackground(Void... voids) {
            return fetchCards();
        }

        @Override
        protected void onPostExecute(KartIslemModelResponse response) {
            showProgress(false);
            // A failed fetch has no result, so kartIslemModel becomes null here and renderCards
            // switches to the empty add-card state.
            kartIslemModel = response.getResult();
            renderCards(response);
            if (response.getResult() != null && response.getResult().getCards().size() > 0) {
                // After a reload the lists show the first card's transactions; later swipes update
                // them through the page listener in setupTabs.
                showTransactions(response.getResult().getCards().get(0).getTransactions());
            }
            super.onPostExecute(response);
        }
    }

    /**
     * Does nothing once the fragment is detached. A null result or an empty card list shows the
     * add-card state: the pager is cleared, the card controls, QR area and transaction tabs are
     * hidden, and both lists lose their adapters. Otherwise a new CardPagerAdapter is built for
     * the fetched cards with this fragment as its listener, so the copy, waiting-info, rename and
     * NFC callbacks below come from the cards in the pager.
     */
    private void renderCards(KartIslemModelResponse response) {
        if (hostActivity == null) return;
        // +show add card button
        if (response.getResult() == null || response.getResult().getCards().size() == 0) {
            viewPager.setAdapter(null);
            viewPager.setBackgroundResource(R.drawable.bg_virtual_card);
            addCardButton.setVisibility(View.VISIBLE);
            if (cardPagerAdapter != null) cardPagerAdapter.clearItems();
            rootView.findViewById(R.id.clCardsControl).setVisibility(View.GONE);
            rootView.findViewById(R.id.llQrContainer).setVisibility(View.GONE);
            rootView.findViewById(R.id.thPhysicalCard).setVisibility(View.GONE);
            rootView.findViewById(R.id.tvAddCardOnCard).setVisibility(View.VISIBLE);
            cardLoadList.setAdapter(null);
            cardDeductionList.setAdapter(null);
        }
        // +show list
        else {
            viewPager.setBackground(null);
            addCardButton.setVisibility(View.GONE);
            rootView.findViewById(R.id.clCardsControl).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.llQrContainer).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.thPhysicalCard).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.tvAddCardOnCard).setVisibility(View.GONE);
            cardPagerAdapter = new CardPagerAdapter(response.getResult().getCards(), hostActivity);
            cardPagerAdapter.setCardInfoListAdapterListener(this);
            viewPager.setAdapter(cardPagerAdapter);
        }
    }

    /**
     * Must run before onResume reads the pager, since it is where viewPager is assigned. The tab
     * layout follows the pager and refreshes when the adapter changes.
     */
    private void setupTabs() {
        tabLayout = rootView.findViewById(R.id.tabLayoutCards);
        viewPager = rootView.findViewById(R.id.viewpager_card);
        viewPager.setPageMargin(30);
        tabLayout.setupWithViewPager(viewPager, true);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Transactions reload only when a swipe comes to rest, so the lists change once
                // per settled page and not on every frame of the drag.
                if (state == ViewPager.SCROLL_STATE_IDLE)
                    if (kartIslemModel != null && kartIslemModel.getCards().size() > 0) {
                        showTransactions(kartIslemModel.getCards().get(viewPager.getCurrentItem()).getTransactions());
                    }
            }
        });

        TabHost th = rootView.findViewById(R.id.thPhysicalCard);
        // TabHost needs setup before tabs can be added when it is not hosted by a TabActivity.
        th.setup();
        TabHost.TabSpec tsLoad = th.newTabSpec("yukleme");
        tsLoad.setContent(R.id.tabCardLoad);
        tsLoad.setIndicator("Yükleme");
        th.addTab(tsLoad);
        TabHost.TabSpec tsDeduction = th.newTabSpec("harcama");
        tsDeduction.setContent(R.id.tabCardDeduct);
        tsDeduction.setIndicator("Harcama");
        th.addTab(tsDeduction);
        // Turns off all-caps on each tab's title so the labels show as written.
        for (int i = 0; i < th.getTabWidget().getChildCount(); i++) {
            th.getTabWidget().getChildAt(i);
            TextView tv = th.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            tv.setAllCaps(false);
        }
    }

    /**
     * The position is captured once, so the rename request targets the card that was shown when
     * the dialog opened even if the pager moves. The views are stored in fields because
     * isCardNameValid and the removal alert read cardNameEdit later. The dialog can't be
     * cancelled, so only its buttons close it.
     */
    private void showCardInfoDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_kart_bilgileri);
        dialog.setTitle("Kart Bilgisi");
        dialog.setCancelable(false);

        final int pos = viewPager.getCurrentItem();
        cardNumberView = dialog.findViewById(R.id.tv_alert_kart_bilgileri_kart_no_value);
        registrationDateView = dialog.findViewById(R.id.tv_alert_kart_bilgileri_kayit_tarihi_value);
        cardTypeView = dialog.findViewById(R.id.tv_alert_kart_bilgileri_kart_turu_value);
        cardNameEdit = dialog.findViewById(R.id.et_alert_kart_bilgileri_kart_adi_value);

        cardNumberView.setText(kartIslemModel.getCards().get(pos).getMifareId());
        registrationDateView.setText(convertDate(kartIslemModel.getCards().get(pos).getRegistrationDate()));
        cardTypeView.setText(kartIslemModel.getCards().get(pos).getCardType());
        cardNameEdit.setText(kartIslemModel.getCards().get(pos).getName());
        // Moves the cursor to the end of the prefilled name so typing appends to it.
        cardNameEdit.setSelection(cardNameEdit.getText().length());

        Button btnKaydet, btnSil;
        ImageButton btnVazgec;
        btnKaydet = dialog.findViewById(R.id.btn_alert_kart_bilgileri_kaydet);
        btnVazgec = dialog.findViewById(R.id.btn_alert_kart_bilgileri_vazgec);
        btnSil = dialog.findViewById(R.id.btn_alert_kart_bilgileri_sil);

        btnKaydet.setOnClickListener(v -> updateCardName(pos, dialog, v));
        btnVazgec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnSil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info dialog is passed along so a successful removal can close it together
                // with the confirmation.
                createConfirmationAlert("Bu kartı kaldırmak istediğinize emin misiniz?",
                        "Uyarı!", "Evet", dialog);
            }
        });
        dialog.show();
    }

    /**
     * Sorts newest first because t2 is compared against t1: of two items, the one with the later
     * date time comes first. Any exception, such as a missing date time, is logged and the list is
     * still shown.
     */
    private void sortByDate(List<VirtualCardTransactionItem> transactions) {
        try {
            Collections.sort(transactions, new Comparator<VirtualCardTransactionItem>() {
                @Override
                public int compare(VirtualCardTransactionItem t1, VirtualCardTransactionItem t2) {
                    return t2.getDateTime().compareTo(t1.getDateTime());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Checks isShowing before each change, so repeated show or hide calls do nothing extra.
     * Because all tasks share this one dialog, the first of two overlapping tasks to finish hides
     * it for both.
     */
    private void showProgress(boolean isShow) {
        if (progressDialog != null) {
            if (isShow) {
                if (!progressDialog.isShowing())
                    progressDialog.show();
            } else {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        }
    }

    /**
     * Keeps only the day, month and year, in dd/MM/yyyy order, and drops the time. The pattern
     * must match from the start of the input, though trailing text after the seconds is ignored by
     * DateFormat.parse. Input that doesn't match gives an empty string.
     */
    public String convertDate(String serverDateTime) {
        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat clientFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            return clientFormat.format(serverFormat.parse(serverDateTime));
        } catch (ParseException e) {
        }
        return "";
    }

    /**
     * HH is the 0–23 hour field, so a time just after midnight is shown as 00:15:00.
     * Unparseable input gives an empty string. Both formats use the device's default locale and
     * time zone.
     */
    public String convertDateTime(String serverDateTime) {
        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat clientFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        try {
            return clientFormat.format(serverFormat.parse(serverDateTime));
        } catch (ParseException e) {
        }
        return "";
    }

    /**
     * Passes the card's Mifare id to copyCardNumber, which this class inherits from BaseFragment.
     */
    @Override
    public void copyCardId(String mifareId) {
        copyCardNumber(mifareId);
    }

    /**
     * Shown through the host activity's fragment manager, so it needs the fragment attached; its
     * callback only closes the dialog.
     */
    @Override
    public void showWaitingInfoDialog() {
        InformationDialog.newInstance().show(hostActivity.getSupportFragmentManager(),
                 getString(R.string.alert), getString(R.string.info_waiting_amount),false,
                dialog -> dialog.dismiss());
    }

    /**
     * The card argument is not read: the dialog always opens for the pager's current item, which
     * is the card being edited when the pager raises this callback.
     */
    @Override
    public void showCardNameEditDialog(Card card) {
        showCardInfoDialog();
    }

    @Override
    public void toNfcNearTopUpActivity() {
        startActivity(NfcNearTopUpActivity.newIntent(getActivity(), false));
    }

    /**
     * The icon and builder come from hostActivity, so this works only while attached; the caller's
     * listener runs on the single OK button.
     */
    public void showAlertDialog(String title, String message, final DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(hostActivity);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        Drawable icon = hostActivity.getResources().getDrawable(R.drawable.ic_info_outline);
        alertDialog.setIcon(icon);
        alertDialog.setPositiveButton("OK", onClickListener);
        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    /**
     * The progress dialog is shown before the request and hidden inside fetchRemoteTopUpStatus.
     */
    private class GetCheckCityRemotee extends AsyncTask<Void, HasCityRemoteTopUpResponse, HasCityRemoteTopUpResponse> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(true);
        }

        @Override
        protected HasCityRemoteTopUpResponse doInBackground(Void... voids) {
            return fetchRemoteTopUpStatus();
        }

        @Override
        protected void onPostExecute(HasCityRemoteTopUpResponse response) {
            super.onPostExecute(response);
            // A missing result keeps the current flag, so a failed check leaves the unending-card
            // action allowed.
            if (response.getResult() != null) {
                remoteTopUpEligible = response.getResult();
            }
        }
    }

    /**
     * Both buttons only close the dialog, and it can't be dismissed any other way.
     */
    private void showMessageDialog(String message, String title) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message).setTitle(title);
        builder.setNeutralButton("Tamam", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        }).setNegativeButton("Hayır", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setCancelable(false);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The alias comes from the info dialog's name field and the card from the pager's current
     * item, not the position the info dialog captured.
     */
    public void createConfirmationAlert(String message, String title, String buttonTitleYes,
                                        final Dialog dialog) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message).setTitle(title);
        builder.setPositiveButton(buttonTitleYes, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialogInterface, final int id) {
                showProgress(true);
                AddUserCardModel model = new AddUserCardModel();
                model.setCardAlias(cardNameEdit.getText().toString());
                // The lock flag set to true makes this the removal request; the rename in
                // updateCardName sends the same model with it false.
                model.setLock(Boolean.TRUE);
                model.setMifareId(kartIslemModel.getCards().get(viewPager.getCurrentItem()).getMifareId());
                model.setUserId(userId);
                new AddUserCardController(getContext()).addUserCard(model, new AddUserCardController.IAddUserCardResponse() {
                    @Override
                    public void onTaskComplate(AddUserCardResponse response) {
                        showProgress(false);
                        // Only the first result entry is checked. On REMOVED, both the info dialog
                        // and this alert close and the card list is fetched again. Any other
                        // status, or a failed request with no result, leaves both open with no
                        // message.
                        if (response.getResult() != null && response.getResult().get(0).getResultStatu().equals(AddUserCardController.AddCardResults.REMOVED.toString())) {
                            dialog.dismiss();
                            dialogInterface.dismiss();
                            GetKartIslemTask getKartIslemTask = new GetKartIslemTask();
                            getKartIslemTask.execute();
                        }
                    }
                });
            }
        }).setNegativeButton("Hayır", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setCancelable(false);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Callback with a single int argument; create stores it in the static field and onDetach
     * clears it.
     */
    public interface DataChangeListener {

        void onDataChanged(int i);
    }
}
