/*
 * Builds the app's side menu screen: a header with the signed-in user's name and round photo, an
 * app version label, and a list of entries that depends on whether a user is logged in.
 * onCreateView creates the helpers, views and a first list. onResume refreshes the header and
 * rebuilds the list, so entries follow login changes made elsewhere. Taps reach onItemClick, which
 * opens an activity or starts one of two flows: logout after a confirmation, or virtual card
 * cancel after an information alert. Both flows share one progress dialog and, on success, clear
 * the locally stored virtual card data.
 */
package fragments;

import adapters.ListMenuAdapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.AboutUsActivity;
import com.evsaro.izmirimkart.ContactTabActivity;
import com.evsaro.izmirimkart.FAQActivity;
import com.evsaro.izmirimkart.FavoriTab;
import com.evsaro.izmirimkart.HomeActivity;
import com.evsaro.izmirimkart.LoginActivity;
import com.evsaro.izmirimkart.LostStuffActivity;
import com.evsaro.izmirimkart.NfcNearTopUpActivity;
import com.evsaro.izmirimkart.R;
import com.evsaro.izmirimkart.UserProfileActivity;
import com.evsaro.izmirimkart.WebViewActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import telraNo.model.virtualcard.CancelVirtualCardResponse;
import telraNo.utils.DBHelper;
import telraNo.virtualcard.controller.VirtualCardController;
import telraNo.virtualcard.controller.VirtualCardControllerImpl;
import telraNo.virtualcard.listener.VirtualCardCancelListener;

import zenritro.LogonModel;
import zenritro.MenuItem;

import utils.ConfirmationDialog;
import utils.Toolbar;

import webapi.Controller.AppVersionInfoController;
import webapi.Controller.UserAccountController;
import webapi.pojo.AppInformationResult;
import webapi.pojo.LogoutResponse;

public class MenuFragment extends Fragment implements ListMenuAdapter.OnItemClickListener {

    /**
     * Decoded from the stored photo in updateUserHeader and shown full-size by the photo preview.
     */
    Bitmap photoBitmap;
    AppCompatImageView personImage;
    RecyclerView menuList;
    TextView loginText, tvVersionName;
    Toolbar toolbar;
    boolean loggedIn;
    SharedPreferences prefs;
    /**
     * Read from the "hes_url" key of the "hes_preference" store each time the header refreshes,
     * with "" as default; an empty value keeps the HES_CODE entry out of the logged-out list.
     */
    String hesUrl;
    public static String LOGIN_PREFERENCES_DID_USER_LOGIN = "login_preferences_did_user_login";
    /**
     * Shared with the list adapter: setupMenuList hands the adapter a fresh list, and
     * clearLoggedOutState edits that same list in place and then notifies the adapter.
     */
    List<MenuItem.MenuFragmentList> menuItems = new ArrayList<>();
    ProgressDialog progressDialog;
    SharedPreferences.Editor prefsEditor;
    UserAccountController userAccountController;
    FrameLayout photoContent;
    VirtualCardController virtualCardController;

    private void onPhotoClick(View view) {
        showPhotoPreview(photoBitmap);
    }

    private void onBackClick(View view) {
        getActivity().onBackPressed();
    }

    /**
     * Runs the cancel request behind the progress dialog. On success it wipes the local virtual
     * card data and shows a success alert whose OK button returns to HomeActivity. On failure the
     * progress dialog just closes and no message is shown.
     */
    private void cancelVirtualCard() {
        showProgress(true);
        virtualCardController.virtualCardCancel(new VirtualCardCancelListener() {
            @Override
            public void onVirtualCancelComplete(CancelVirtualCardResponse cancelVirtualCardResponse) {
                DBHelper.getInstance(getContext()).clearUserVirtualAllCardData();
                createCancelVirtualCardAlert(getString(R.string.cancel_virtual_card_success),"Başarılı", true);
                showProgress(false);
            }

            @Override
            public void onVirtualCardCancelException(Exception exceptin) {
                showProgress(false);
            }
        });
    }

    /**
     * Unlike showLoadingDialog, this does not check isShowing first. It does nothing before
     * initViews has created the dialog.
     */
    public void showProgress(boolean isShow) {
        if (progressDialog != null) {
            if (isShow) {
                progressDialog.show();
            } else {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Serves both steps of the cancel flow. With resetMenu false it is the question before
     * cancelling: info icon, and OK starts cancelVirtualCard. With resetMenu true it reports
     * success: success icon, and OK opens HomeActivity. The cancel button only closes it, and it
     * cannot be dismissed by tapping outside or pressing back.
     */
    public void createCancelVirtualCardAlert(String message, String title, boolean resetMenu) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setMessage(message).setIcon(resetMenu ? R.drawable.payment_ok : R.drawable.custom_button_circle_info).setTitle(title);

        dialogBuilder.setPositiveButton("Tamam", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (resetMenu) {
                    startActivity(new Intent(getActivity(), HomeActivity.class));
                } else {
                    cancelVirtualCard();
                }
            }
        });

        dialogBuilder.setNegativeButton("İptal", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        dialogBuilder.setCancelable(false);
        AlertDialog alert = dialogBuilder.create();
        alert.show();
    }

    /**
     * Asks before logging out; only the yes answer calls logout, and either answer closes the
     * dialog first.
     */
    public void createConfirmationAlert(String message, String title, String yes) {

        ConfirmationDialog.newInstance().show(getActivity().getSupportFragmentManager(), title, message,
                new ConfirmationDialog.ConfirmationCallBack() {
                    @Override
                    public void onConfirmationCancel(final ConfirmationDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirmationYes(final ConfirmationDialog dialog) {
                        dialog.dismiss();
                        logout();
                    }
                });

    }

    /**
     * Puts the screen into its logged-out form after the logout call succeeds. toolbar.logout runs
     * first so the next didLoginUser read sees the new state and picks the LOGIN entry; that read
     * goes into a local that hides the field. The shared logon model is then replaced with an
     * empty one and the list is refilled in place, in its own order. The local virtual card data
     * is cleared last.
     */
    private void clearLoggedOutState() {
        toolbar.logout();
        photoContent.setVisibility(View.GONE);

        boolean loggedIn = toolbar.didLoginUser();
        LogonModel.INSTANCE = new LogonModel();

        loginText.setText("Lütfen Giriş Yapın");

        menuItems.clear();

        menuItems.add(MenuItem.MenuFragmentList.CONTACT_AND_FEEDBACK);
        menuItems.add(MenuItem.MenuFragmentList.FAQ);
        if (loggedIn) {
            menuItems.add(MenuItem.MenuFragmentList.CONFIGURATIONS);
        }
        menuItems.add(MenuItem.MenuFragmentList.ABOUT_US);
        // hesUrl was read in updateUserHeader during onResume, with "" rather than null as its
        // default.
        if (!hesUrl.isEmpty()) {
            menuItems.add(MenuItem.MenuFragmentList.HES_CODE);
        }
        menuItems.add(MenuItem.MenuFragmentList.FAVORITE);

        menuItems.add(loggedIn ? MenuItem.MenuFragmentList.LOGOUT : MenuItem.MenuFragmentList.LOGIN);

        menuList.getAdapter().notifyDataSetChanged();

        setUserLoggedOutVirtualCardDbClear();
    }

    /**
     * Only a successful logout response clears the local session; on an exception the screen keeps
     * its logged-in state.
     */
    private void logout() {
        showProgress(true);
        userAccountController.logoutApi(new UserAccountController.SetUserLogoutListener() {
            @Override
            public void onTaskComplete(LogoutResponse logoutResponse) {
                MenuFragment.this.clearLoggedOutState();
                showProgress(false);
            }

            @Override
            public void onException(Exception exception) {
                showProgress(false);
            }
        });
    }

    private OnFragmentInteractionListener listener;

    /**
     * Reads the login state and hesUrl, then fills the header. The logon model comes from JSON
     * saved in the login preferences. Gson yields null for the empty default, and in that case the
     * in-memory model is used instead.
     */
    @SuppressLint("SetTextI18n")
    private void updateUserHeader(){
        loggedIn = toolbar.didLoginUser();
        hesUrl = prefs.getString("hes_url", "");
        if (loggedIn){
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences(LoginActivity.LOGIN_PREFERENCES, Context.MODE_PRIVATE);
            prefsEditor = sharedPreferences.edit();
            LogonModel logonModel = new Gson().fromJson(sharedPreferences.getString(LoginActivity.LOGIN_PREFERENCES_LOGON_MODEL, ""), LogonModel.class);

            if (logonModel == null) {
                logonModel = LogonModel.getLogonModel();
            }

            // Shows FIRSTNAME LASTNAME in upper case only when both parts are present; otherwise
            // it shows the sign-in prompt.
            loginText.setText(logonModel.getFirstName() != null && logonModel.getLastName() != null ?
                    logonModel.getFirstName().toUpperCase()
                            + " "
                            + logonModel.getLastName().toUpperCase() :
                                "Lütfen Giriş Yapın");

            if ((logonModel.getPhoto() != null && !logonModel.getPhoto().isEmpty())) {
                photoContent.setVisibility(View.VISIBLE);
                // The stored photo holds a prefix, a comma and base64 data. Only the segment after
                // the first comma is decoded, so a value without a comma throws here. Glide then
                // draws the bitmap cropped to a circle.
                byte[] decodedString = Base64.decode(logonModel.getPhoto().split(",")[1], Base64.DEFAULT);
                photoBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                Glide.with(getActivity().getApplicationContext())
                        .load(photoBitmap)
                        .circleCrop()
                        .into(personImage);
            } else {
                photoContent.setVisibility(View.GONE);
            }
        } else {
            loginText.setText("Lütfen Giriş Yapın");
        }
    }

    /**
     * Rebuilds the entries from the current login state: CONFIGURATIONS first when logged in, then
     * FAVORITE, CONTACT_AND_FEEDBACK, FAQ, ABOUT_US, and LOGOUT or LOGIN last. Each call makes a
     * new list and a new adapter, so menuItems points at the list the adapter was given.
     */
    private void setupMenuList(){
        loggedIn = toolbar.didLoginUser();
        menuItems = new ArrayList<>();

        DBHelper.getInstance(getContext()).getVirtualCard();

        if (loggedIn) {
            menuItems.add(MenuItem.MenuFragmentList.CONFIGURATIONS);
        }
        menuItems.add(MenuItem.MenuFragmentList.FAVORITE);
        menuItems.add(MenuItem.MenuFragmentList.CONTACT_AND_FEEDBACK);
        menuItems.add(MenuItem.MenuFragmentList.FAQ);
        menuItems.add(MenuItem.MenuFragmentList.ABOUT_US);
        menuItems.add(loggedIn ? MenuItem.MenuFragmentList.LOGOUT : MenuItem.MenuFragmentList.LOGIN);

        menuList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        menuList.setLayoutManager(layoutManager);
        menuList.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(menuList.getContext(),
                layoutManager.getOrientation());
        ListMenuAdapter listMenuAdapter = new ListMenuAdapter(menuItems, this);
        menuList.setAdapter(listMenuAdapter);
    }

    /**
     * Refreshing here picks up a login or logout finished in another activity. onResume runs on
     * the main thread, where runOnUiThread runs the task at once, so the list is rebuilt before
     * this method returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateUserHeader();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setupMenuList();
            }
        });
    }

    public MenuFragment() {
        // Required empty public constructor
    }

    public static MenuFragment newInstance(String param1, String param2) {
        MenuFragment fragment = new MenuFragment();
        return fragment;
    }

    private void initViews(View view) {
        // Created before any request can start, since showProgress and showLoadingDialog skip a
        // null dialog.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getResources().getString(R.string.str_yukleniyor));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginText = view.findViewById(R.id.tv_login_text);
        menuList = view.findViewById(R.id.rv_menu_list);
        tvVersionName = view.findViewById(R.id.tv_menu_version_name);
        personImage = view.findViewById(R.id.imgMenuPerson);
        photoContent = view.findViewById(R.id.flPhotoContent);
        view.findViewById(R.id.imgShowImage).setOnClickListener(v -> onPhotoClick(v));
        tvVersionName.setText(new Toolbar(requireContext()).getAppVersionName());
        view.findViewById(R.id.incHeader).findViewById(R.id.btnBack).setOnClickListener(v -> {
            onBackClick(v);
        });
    }

    /**
     * Full-screen translucent preview; it is not cancelable, so only its cancel button closes it.
     */
    private void showPhotoPreview(Bitmap bitmap) {

        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_preview_photo);

        AppCompatImageButton btnCancel = dialog.findViewById(R.id.imgPreviewCancel);
        AppCompatImageView imgCapturedImage = (AppCompatImageView) dialog.findViewById(R.id.imgPreviewImage);
        imgCapturedImage.setImageBitmap(bitmap);
        btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the compat library load vector drawables from resources; the setting applies to the
        // whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public void onButtonPressed(Uri uri) {
        if (listener != null) {
            listener.onFragmentInteraction(uri);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);

        // Built before setupMenuList, which reads the login state from it. prefs is likewise set
        // here before onResume reads hesUrl from it.
        toolbar = new Toolbar(getActivity());

        loggedIn = toolbar.didLoginUser();
        prefs = getActivity().getSharedPreferences("hes_preference", Context.MODE_PRIVATE);
        virtualCardController = new VirtualCardControllerImpl(getContext());
        userAccountController = new UserAccountController(getActivity());
        initViews(view);

        setupMenuList();
        return view;
    }

    /**
     * Fetches the release notes behind the loading dialog and shows them as "version: innovations"
     * only for status code 200; any other status just closes the loader.
     */
    private void showVersionInfo() {
        showLoadingDialog(true);
        AppVersionInfoController appVersionInfoController = new AppVersionInfoController(getContext());
        appVersionInfoController.getVersionInfo(new AppVersionInfoController.AppVersionInfoListener() {
            @Override
            public void onVersionInfoCompleted(AppInformationResult appInformationResult) {
                showLoadingDialog(false);
                if (appInformationResult.getStatusCode() == 200) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                    alertDialog.setMessage(appInformationResult.getResult().getApplicationVersion() + ": " + appInformationResult.getResult().getInnovations()).setTitle("Versiyon Yenilikleri");
                    alertDialog.setPositiveButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.setCancelable(false);
                    alertDialog.create().show();
                }
            }
        });
    }

    /**
     * Checks isShowing in both directions, so repeated show or hide calls have no further effect.
     */
    public void showLoadingDialog(boolean isShow) {
        if (progressDialog != null) {
            if (isShow) {
                if(!progressDialog.isShowing()){
                    progressDialog.show();
                }
            } else {
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener makes onButtonPressed do nothing once the fragment is detached.
        listener = null;
    }

    /**
     * Most entries open an activity. LOGOUT and CANCEL_VIRTUAL_CARD open a dialog first and act
     * only on its confirm button. HES_CODE opens hesUrl in a web view with request code 1. Any
     * entry not listed is ignored.
     */
    @Override
    public void onItemClick(MenuItem.MenuFragmentList menuItem) {
        switch (menuItem) {
            case VERSION_INFO:
                showVersionInfo();
                break;
            case CONTACT_AND_FEEDBACK:
                startActivity(new Intent(getContext(), ContactTabActivity.class));
                break;
            case HELP:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.transit-help.example/"));
                startActivity(intent);
                break;

            case HES_CODE:
                startActivityForResult(WebViewActivity.newIntent(getActivity(), hesUrl), 1);
                break;

            case CONFIGURATIONS:
                startActivity(new Intent(getContext(), UserProfileActivity.class));
                break;

            case ABOUT_US:
                startActivity(new Intent(getContext(), AboutUsActivity.class));
                break;

            case LOST_STUFF:
                startActivity(new Intent(getContext(), LostStuffActivity.class));
                break;
            case LOGIN:
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            case LOGOUT:
                createConfirmationAlert(getString(R.string.logot_info),
                        getString(R.string.attention), getString(R.string.yes));
                break;
            case CANCEL_VIRTUAL_CARD:
                createCancelVirtualCardAlert(getString(R.string.cancel_virtual_card_info),
                        getString(R.string.information), false);
                break;
            case FAQ:
                startActivity(new Intent(getContext(), FAQActivity.class));
                break;
            case NFC_NEAR_TOPUP:
                startActivity(NfcNearTopUpActivity.newIntent(getActivity(), false));
                break;
            case FAVORITE:
                startActivity(new Intent(getActivity(), FavoriTab.class));
                break;
            default:
                break;
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Removes every virtual card record kept in the local database; clearLoggedOutState calls it
     * after logout.
     */
    public void setUserLoggedOutVirtualCardDbClear(){
        DBHelper.getInstance(getContext()).clearUserVirtualAllCardData();
    }
}
