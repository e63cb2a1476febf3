/*
 * Shows the logged-in user's cards in a swipeable pager with one trailing add-card page, a row of
 * page icons, and two tabbed lists of the selected card's recent top-ups and deductions.
 * onCreateView binds the views and calls loadCards. loadCards runs GetKartIslemTask, which fetches
 * the card model off the main thread through fetchKartIslemModel. Its callback then builds the
 * pager, the icons and the list adapters. The transactions field holds one pair of lists that both
 * adapters are built over; page changes refill it, and card removals push the new first card's
 * lists through refreshEvents. Card pages report removals and reload requests back through a
 * DataChangeListener.
 */
package fragments;

import adapters.KartIslemleriHareketlerAdapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evsaro.izmirimkart.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import zenritro.Card;
import zenritro.Deduction;
import zenritro.KartIslemModel;
import zenritro.LogonModel;
import zenritro.Topup;
import zenritro.Transactions;

import utils.Constant;

import webapi.ApiService;
import webapi.pojo.KartIslemModelResponse;

public class CardsFragment extends Fragment {
    /**
     * Replaced by each load result, including null; the page, icon and removal code read its card
     * list.
     */
    private KartIslemModel kartIslemModel;
    private OnFragmentInteractionListener fragmentInteractionListener;
    /**
     * Holds one page per card plus a trailing add-card page, so for two cards it has three pages.
     */
    ViewPager cardPager;
    PagerAdapter pagerAdapter;
    LinearLayout pageIndicatorLayout;
    ListView yuklemeListView, harcamaListView;
    KartIslemleriHareketlerAdapter harcamaAdapter, yuklemeAdapter;
    TabHost tabHost;
    /**
     * One pair of lists reused for whichever card is selected; setupAdapters constructs both
     * adapters with these objects.
     */
    Transactions transactions;
    RelativeLayout transactionsLayout;

    /**
     * Captured in onCreateView and used to find the focused view when hiding the keyboard.
     */
    Activity activity;
    InputMethodManager inputMethodManager;

    /**
     * Created in onCreateView; showProgress does nothing before that.
     */
    ProgressDialog progressDialog;
    View rootView;

    public CardsFragment() {
    }

    /**
     * Adapters are built over the shared transaction lists. Tabs and list headers are added only
     * on the first call for each view, while tabHost is still null, so a reload adds no duplicate
     * tabs or headers.
     */
    private void setupAdapters() {

        harcamaAdapter = new KartIslemleriHareketlerAdapter(getContext(), R.layout.listview_kartislemleri_kart_hareketleri_item, transactions.getTopup(), transactions.getDeduction(), true);
        yuklemeListView.setAdapter(harcamaAdapter);
        yuklemeAdapter = new KartIslemleriHareketlerAdapter(getContext(), R.layout.listview_kartislemleri_kart_hareketleri_item, transactions.getTopup(), transactions.getDeduction(), false);
        harcamaListView.setAdapter(yuklemeAdapter);

        if (tabHost == null) {
            TextView tabHeaderYukleme = new TextView(getContext());
            tabHeaderYukleme.setText("Son 10 yükleme");
            tabHeaderYukleme.setTextColor(getResources().getColor(R.color.gray));
            tabHeaderYukleme.setPadding(10, 10, 10, 10);
            yuklemeListView.addHeaderView(tabHeaderYukleme);
            this.tabHost = (TabHost) rootView.findViewById(R.id.th_kart_islemleri);
            tabHost.setup();

            TextView tabHeaderHarcama = new TextView(getContext());
            tabHeaderHarcama.setText("Son 10 harcama");
            tabHeaderHarcama.setTextColor(getResources().getColor(R.color.gray));
            tabHeaderHarcama.setPadding(10, 10, 10, 10);
            harcamaListView.addHeaderView(tabHeaderHarcama);

            TabHost.TabSpec spec = tabHost.newTabSpec("Harcama");
            spec.setContent(R.id.tab1_kart_islemleri);
            spec.setIndicator("Harcama");

            tabHost.addTab(spec);

            spec = tabHost.newTabSpec("Yükleme");
            spec.setContent(R.id.tab2_kart_islemleri);
            spec.setIndicator("Yükleme");
            tabHost.addTab(spec);
        }
    }

    /**
     * Resets the shared lists and starts one background load; everything that depends on the cards
     * is built in the callback.
     */
    private void loadCards() {
        // A reload replaces the shared lists with new empty ones before the request runs.
        this.transactions = new Transactions();
        this.transactions.setDeduction(new ArrayList<>());
        this.transactions.setTopup(new ArrayList<>());
        // The callback runs on the main thread from onPostExecute, and only while the fragment is
        // added.
        GetKartIslemTask getKartIslemTask = new GetKartIslemTask(new KartIslemResultCallback() {
            @Override
            public void onKartIslemLoaded(KartIslemModel kartIslemModel) {
                // The progress dialog is dismissed before any branch, so it also closes when the
                // result is null.
                showProgress(false);
                setKartIslemModel(kartIslemModel);
                if (getKartIslemModel() != null) {
                    if (getKartIslemModel().getCards() != null) {
                        // One page more than there are cards, the extra last page being the
                        // add-card page; for 3 cards the adapter has 4 pages.
                        pagerAdapter = new CardPagerAdapter2(getChildFragmentManager(), getKartIslemModel().getCards().size() + 1);
                        if (getKartIslemModel().getCards().size() > 0) {
                            transactions.getDeduction().clear();
                            transactions.getTopup().clear();
                            // Copies the first card's lists into the shared instances, as the
                            // pager is moved to page 0 before the adapters are built.
                            transactions.getDeduction().addAll(getKartIslemModel().getCards().get(0).getTransactions().getDeduction());
                            transactions.getTopup().addAll(getKartIslemModel().getCards().get(0).getTransactions().getTopup());
                            cardPager.setCurrentItem(0);
                            setupAdapters();

                            // If a view has focus, its keyboard is hidden; otherwise
                            // toggleSoftInput is called with the show flags.
                            View view = activity.getCurrentFocus();
                            if (view != null) {
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            } else {
                                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED | InputMethodManager.SHOW_IMPLICIT, 0);
                            }

                            transactionsLayout.setVisibility(View.VISIBLE);

                        } else {
                            // With no cards only the add-card page remains, and the transaction
                            // tabs are hidden.
                            transactionsLayout.setVisibility(View.GONE);
                        }

                        // The adapter is attached in both branches; when there is a first card,
                        // its lists are already in place by then.
                        cardPager.setAdapter(pagerAdapter);
                        // Draws one icon per card and an add icon for the trailing page.
                        buildPageIndicator(getKartIslemModel().getCards().size() + 1);
                        cardPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Updates the icons first, then either shows the chosen card's
                                // transactions or, on the add-card page, hides them.
                                updatePageIndicator(position);

                                // Positions below the card count are cards and position == size is
                                // the add-card page; with 2 cards, position 2 takes the else
                                // branch.
                                if (getKartIslemModel().getCards().size() > position) {
                                    View view = activity.getCurrentFocus();
                                    if (view != null) {
                                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                    } else {
                                        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED | InputMethodManager.SHOW_IMPLICIT, 0);
                                    }

                                    transactionsLayout.setVisibility(View.VISIBLE);

                                    // The shared lists are refilled from the card at the pager's
                                    // current item.
                                    transactions.getDeduction().clear();
                                    transactions.getTopup().clear();
                                    transactions.getDeduction().addAll(getKartIslemModel().getCards().get(cardPager.getCurrentItem()).getTransactions().getDeduction());
                                    transactions.getTopup().addAll(getKartIslemModel().getCards().get(cardPager.getCurrentItem()).getTransactions().getTopup());

                                    // Copies are built so that each refresh receives new list
                                    // objects rather than the shared ones.
                                    List<Topup> topups = new ArrayList<>();
                                    List<Deduction> deductions = new ArrayList<>();
                                    topups.addAll(transactions.getTopup());
                                    deductions.addAll(transactions.getDeduction());
                                    harcamaAdapter.refreshEvents(topups, deductions);
                                    yuklemeAdapter.refreshEvents(topups, deductions);
                                } else {
                                    // On the add-card page the keyboard is asked to hide and the
                                    // transaction tabs are hidden.
                                    inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
                                    transactionsLayout.setVisibility(View.GONE);
                                }


                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    }
                } else {
                    // A null model raises a non-cancelable error alert; a model with a null card
                    // list changes nothing on screen.
                    notFoundAlert();
                }
            }
        });
        getKartIslemTask.execute();
    }

    /**
     * Runs the card request synchronously with Retrofit's execute, so it must be called off the
     * main thread, as doInBackground does.
     */
    private KartIslemModelResponse fetchKartIslemModel() {
        KartIslemModelResponse response = new KartIslemModelResponse();
        // Without a user UID no request is made, and the new, unfilled response object is
        // returned.
        if (LogonModel.INSTANCE.getUserUID() != null) {
            String userUID = String.valueOf(LogonModel.getLogonModel().getUserUID());
            Call<KartIslemModelResponse> call = new ApiService(getContext()).build().getKartIslem(userUID);
            try {
                Response<KartIslemModelResponse> responseKartIslem = call.execute();

                // For a 200 code the parsed body replaces the response object; any other code gets
                // the FAIL status and the HTTP message, with no result set.
                if (responseKartIslem.code() == 200) {
                    if (!responseKartIslem.isSuccessful()) {
                        JSONObject jsonError = new JSONObject(responseKartIslem.errorBody().string());
                        response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        response.setMessage(jsonError.toString());
                        ArrayList<Card> cards = new ArrayList<>();
                        KartIslemModel kartIslemModel = new KartIslemModel();
                        kartIslemModel.setCards(cards);
                        response.setResult(kartIslemModel);
                    } else {
                        response = responseKartIslem.body();
                    }
                } else {
                    response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    response.setMessage(responseKartIslem.message());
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
        }
        return response;
    }

    /**
     * Rebuilds the icon row from the current card list and pager position after clearing the row's
     * old children.
     */
    private void buildPageIndicator(int count) {
        if (pageIndicatorLayout != null) {
            pageIndicatorLayout = null;
        }
        pageIndicatorLayout = (LinearLayout) rootView.findViewById(R.id.ll_kart_islem_view_pager_navi);
        pageIndicatorLayout.removeAllViews();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The loop makes cardCount + 1 icons: the last is the add icon, and the others are orange
        // for the current page and yellow otherwise; with 2 cards on page 1 this gives yellow,
        // orange, add.
        int cardCount = getKartIslemModel().getCards().size();
        for (int i = 0; cardCount + 1 > i; i++) {
            ImageView view = new ImageView(getContext());

            if (cardCount == i) {
                if (i == cardPager.getCurrentItem()) {
                    view.setImageResource(R.drawable.ic_add_circle_outline_black_24dp);
                } else {
                    view.setImageResource(R.drawable.ic_add_circle_outline_black_24dp);
                }
            } else {
                if (i == cardPager.getCurrentItem())
                    view.setImageResource(R.drawable.circle_shape_orange);
                else
                    view.setImageResource(R.drawable.circle_shape_yellow);
            }

            // Every icon shares this one params object, so the 15-pixel left margin set after the
            // first setLayoutParams applies to each icon, the first included.
            view.setLayoutParams(params);
            params.setMargins(15, 0, 0, 0);

            pageIndicatorLayout.addView(view);
        }
    }

    /**
     * Recolors the existing icons in place, using the same scheme as buildPageIndicator; it
     * expects the row to hold one icon per card plus the add icon.
     */
    private void updatePageIndicator(int position) {
        int cardCount = getKartIslemModel().getCards().size();
        for (int i = 0; i < cardCount + 1; i++) {
            ImageView view = (ImageView) pageIndicatorLayout.getChildAt(i);
            if (cardCount == i) {
                if (i != position) {
                    view.setImageResource(R.drawable.ic_add_circle_outline_black_24dp);
                } else {
                    view.setImageResource(R.drawable.ic_add_circle_outline_black_24dp);
                }
            } else {
                if (i != position)
                    view.setImageResource(R.drawable.circle_shape_yellow);
                else
                    view.setImageResource(R.drawable.circle_shape_orange);
            }
        }
    }

    /**
     * Shows the dialog only if it is hidden and dismisses it only if it is showing; does nothing
     * before progressDialog exists.
     */
    private void showProgress(boolean show) {
        if (progressDialog != null) {
            if (show) {
                if (!progressDialog.isShowing()) progressDialog.show();
            } else {
                if (progressDialog.isShowing()) progressDialog.dismiss();
            }
        }
    }

    public KartIslemModel getKartIslemModel() {
        return kartIslemModel;
    }

    public void setKartIslemModel(KartIslemModel kartIslemModel) {
        this.kartIslemModel = kartIslemModel;
    }

    /**
     * Built with no buttons and as non-cancelable, so the back key and taps outside do not close
     * it.
     */
    public void notFoundAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        String message = "Kart bilgileriniz alınamadı, lütfen daha sonra tekrar deneyin.";
        alertDialogBuilder.setMessage(message).setIcon(R.mipmap.warning_2).setTitle(R.string.str_alertdialog_session_title).setCancelable(false);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }


    /**
     * The host activity must implement OnFragmentInteractionListener, or attaching throws a
     * RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            this.fragmentInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }

    }

    /**
     * Forwards to the host only while attached; onDetach clears the listener.
     */
    public void onButtonPressed(Uri uri) {
        if (this.fragmentInteractionListener != null) {
            this.fragmentInteractionListener.onFragmentInteraction(uri);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cards, container, false);
        // A new view has its own tab host and lists, which setupAdapters sets up again.
        tabHost = null;

        // Each new view gets its own progress dialog bound to the current activity.
        activity = this.getActivity();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Yükleniyor.. \nLütfen Bekleyin.");
        progressDialog.setCancelable(true);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        harcamaListView = (ListView) rootView.findViewById(R.id.lv_kart_islemleri_harcama);
        yuklemeListView = (ListView) rootView.findViewById(R.id.lv_kart_islemleri_yukleme);
        cardPager = (ViewPager) rootView.findViewById(R.id.vp_kart_islemleri);

        // An inflated add-card page view is added to the pager as a child before any adapter is
        // set.
        cardPager.addView(getLayoutInflater().inflate(R.layout.fragment_kart_islemleri_kart_ekle_page, null));
        transactionsLayout = (RelativeLayout) rootView.findViewById(R.id.rl_kart_islemleri_hareketler);

        // Every view creation starts a fresh load, so returning to this fragment fetches the cards
        // again.
        loadCards();

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.fragmentInteractionListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    private interface KartIslemResultCallback {
        void onKartIslemLoaded(KartIslemModel kartIslemModel);
    }

    /**
     * Shows the progress dialog before the request, fetches on a background thread, and hands the
     * model to the callback on the main thread.
     */
    private class GetKartIslemTask extends AsyncTask<Void, KartIslemModelResponse, KartIslemModelResponse> {
        KartIslemResultCallback getKartIslemResult;

        public GetKartIslemTask(KartIslemResultCallback getKartIslemResult) {
            this.getKartIslemResult = getKartIslemResult;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(true);
        }

        @Override
        protected KartIslemModelResponse doInBackground(Void... voids) {
            KartIslemModelResponse kartIslemModelResponse = fetchKartIslemModel();
            return kartIslemModelResponse;
        }

        @Override
        protected void onPostExecute(KartIslemModelResponse kartIslemModelResponse) {
            super.onPostExecute(kartIslemModelResponse);
            // A fragment that has left its activity has no view to show the result in.
            if (!isAdded()) {
                return;
            }
            // Only the model is passed on; the status code and message set by fetchKartIslemModel
            // are not read here.
            getKartIslemResult.onKartIslemLoaded(kartIslemModelResponse.getResult());
        }
    }

    /**
     * Creates card pages on demand per position; cardCount here is the page count, cards + 1, and
     * it is decreased when a card is removed.
     */
    private class CardPagerAdapter2 extends FragmentStatePagerAdapter {
        int cardCount;

        public CardPagerAdapter2(FragmentManager fm, int cardCount) {
            super(fm);
            this.cardCount = cardCount;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes every page be recreated on notifyDataSetChanged, so
            // after a removal each page is rebuilt for its new index.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {

            // The last page is the "add card" page, which has no fragment
            if (cardCount - 1 == position) {
                Log.d("<Card>", "");
                return null;
            } else {
                new KartIslemleriKartlarFragment();
                // Each card page gets its position and the whole model, and reports back through
                // the listener below.
                return KartIslemleriKartlarFragment.create(position, getKartIslemModel(), new KartIslemleriKartlarFragment.DataChangeListener() {
                    @Override
                    public void onDataChanged(int index) {
                        // A value of -100 reloads everything through loadCards; any other value is
                        // used as the index of the card to remove.
                        if (index == -100) {
                            loadCards();
                        } else {
                            // Removes the card locally without fetching again: with 3 cards (4
                            // pages) and index 1, cardCount becomes 3 and two cards remain.
                            --cardCount;
                            getKartIslemModel().getCards().remove(index);
                            buildPageIndicator(cardCount);
                            // The model list and cardCount shrink before notifyDataSetChanged, so
                            // getCount and getItem agree with the new list.
                            pagerAdapter.notifyDataSetChanged();
                            cardPager.setCurrentItem(0);
                            // The current item is 0 here, so this is true only when no cards are
                            // left and page 0 is the add-card page.
                            if (getKartIslemModel().getCards().size() == cardPager.getCurrentItem()) {
                                inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
                                transactionsLayout.setVisibility(View.GONE);
                            } else {
                                // Page 0 may have been showing already, and then no page change
                                // fires to show the card now on it.
                                Card first = getKartIslemModel().getCards().get(0);
                                harcamaAdapter.refreshEvents(first.getTransactions().getTopup(), first.getTransactions().getDeduction());
                                yuklemeAdapter.refreshEvents(first.getTransactions().getTopup(), first.getTransactions().getDeduction());
                            }

                        }

                    }
                });
            }

        }

        @Override
        public int getCount() {
            return cardCount;
        }

    }


}
