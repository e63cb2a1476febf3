/*
 * Holds typed references to the views of the activity_bitmeyen_kart layout so an activity can use
 * them without repeated lookups. The static inflate methods create the layout from a
 * LayoutInflater and hand its root to bind. bind looks up each required view by id in a fixed
 * order and passes them all to the private constructor. If any lookup returns null, bind stops at
 * that view and throws a NullPointerException naming its resource, so a returned binding never
 * holds a null field. The fields are final and set once, so a binding stays tied to the view tree
 * it was bound from.
 */
package com.evsaro.izmirimkart.databinding;

import com.evsaro.izmirimkart.R;

/**
 * Bitmeyen Kart Activity ViewBinding Class
 */
public final class ActivityBitmeyenKartBinding implements androidx.viewbinding.ViewBinding {
	/**
	 * The layout's root view is kept private and exposed only through getRoot. bind casts the
	 * given root to ConstraintLayout, so the layout's top element must be of that type.
	 */
	@androidx.annotation.NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	/**
	 * Each public view field is final and filled once by the constructor from a non-null lookup in
	 * bind. The field order matches the order in which bind checks the ids.
	 */
	@androidx.annotation.NonNull
	public final android.widget.Button btnBitmeyenKartTalimatIptal;
	@androidx.annotation.NonNull
	public final android.widget.Button btnBitmeyenKartYeniKart;
	@androidx.annotation.NonNull
	public final android.widget.Button btnTalimatVer;
	@androidx.annotation.NonNull
	public final android.widget.CheckBox chkAsisTerms;
	@androidx.annotation.NonNull
	public final android.widget.CheckBox chkBakiyeYukleBaskaKart;
	@androidx.annotation.NonNull
	public final android.widget.CheckBox chkMasterpassRecurringTerms;
	@androidx.annotation.NonNull
	public final android.widget.CheckBox chkMasterpassTerms;
	/**
	 * This field is typed as a library EditText subclass rather than a plain EditText. bind casts
	 * the found view to that class, so the layout element for et_bitmeyen_kart_no must be that
	 * class or a subclass, or a ClassCastException follows.
	 */
	@androidx.annotation.NonNull
	public final cardtek.masterpass.attributes.MasterPassEditText etBitmeyenKartNo;
	@androidx.annotation.NonNull
	public final android.widget.EditText etBitmeyenKartTarih;
	/**
	 * This field is backed by the id et_bitmeyen_kart_özel_isim, and its name drops the ö of that
	 * id, so search by the id's spelling when tracing it in the layout.
	 */
	@androidx.annotation.NonNull
	public final android.widget.EditText etBitmeyenKartZelIsim;
	/**
	 * This field is backed by ll_bakiye_yukle_kart_özel_isim, which also differs in spelling from
	 * the field name.
	 */
	@androidx.annotation.NonNull
	public final android.widget.LinearLayout llBakiyeYukleKartZelIsim;
	@androidx.annotation.NonNull
	public final android.widget.LinearLayout llBakiyeYukleKrediKartDetay;
	@androidx.annotation.NonNull
	public final android.widget.LinearLayout llBakiyeYukleKrediKartNo;
	@androidx.annotation.NonNull
	public final android.widget.LinearLayout llBitmeyenKartHaveRecurringContainer;
	@androidx.annotation.NonNull
	public final android.widget.LinearLayout llBitmeyenKartKartBilgileri;
	@androidx.annotation.NonNull
	public final android.widget.LinearLayout llBitmeyenKartMasterpassCards;
	@androidx.annotation.NonNull
	public final android.widget.LinearLayout llBitmeyenKartMasterpassContainer;
	@androidx.annotation.NonNull
	public final android.widget.LinearLayout llBitmeyenKartProgressbar;
	@androidx.annotation.NonNull
	public final android.widget.LinearLayout llBitmeyenKartTarihSec;
	@androidx.annotation.NonNull
	public final android.widget.LinearLayout llMasterpassInfoAlert;
	@androidx.annotation.NonNull
	public final android.widget.LinearLayout llMasterpassTerms;
	@androidx.annotation.NonNull
	public final android.widget.LinearLayout llTalimatTutarBilgileri;
	/**
	 * Only the RecyclerView reference is held here; nothing in this class sets an adapter on it,
	 * so that is left to the code that uses the binding.
	 */
	@androidx.annotation.NonNull
	public final androidx.recyclerview.widget.RecyclerView myRecyclerView;
	@androidx.annotation.NonNull
	public final android.widget.Spinner spBakiyeYukleKartIslemAy;
	@androidx.annotation.NonNull
	public final android.widget.Spinner spBakiyeYukleKartIslemYil;
	@androidx.annotation.NonNull
	public final android.widget.Spinner spBitmeyenKartAltLimit;
	@androidx.annotation.NonNull
	public final android.widget.Spinner spBitmeyenKartTutar;
	@androidx.annotation.NonNull
	public final android.widget.TextView tvBitmeyenKartIptalTarih;
	@androidx.annotation.NonNull
	public final android.widget.TextView tvBitmeyenKartIptalText;
	@androidx.annotation.NonNull
	public final android.widget.TextView tvMasterpassInfoAlert;
	@androidx.annotation.NonNull
	public final android.widget.TextView tvMasterpassTerms;

	/**
	 * The constructor is private so instances come only from bind, which ensures each argument was
	 * found in the view tree. The arguments are stored as given, in the same order as the field
	 * declarations.
	 */
	private ActivityBitmeyenKartBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout, @androidx.annotation.NonNull android.widget.Button btnBitmeyenKartTalimatIptal, @androidx.annotation.NonNull android.widget.Button btnBitmeyenKartYeniKart, @androidx.annotation.NonNull android.widget.Button btnTalimatVer, @androidx.annotation.NonNull android.widget.CheckBox chkAsisTerms, @androidx.annotation.NonNull android.widget.CheckBox chkBakiyeYukleBaskaKart, @androidx.annotation.NonNull android.widget.CheckBox chkMasterpassRecurringTerms, @androidx.annotation.NonNull android.widget.CheckBox chkMasterpassTerms, @androidx.annotation.NonNull cardtek.masterpass.attributes.MasterPassEditText etBitmeyenKartNo, @androidx.annotation.NonNull android.widget.EditText etBitmeyenKartTarih, @androidx.annotation.NonNull android.widget.EditText etBitmeyenKartZelIsim, @androidx.annotation.NonNull android.widget.LinearLayout llBakiyeYukleKartZelIsim, @androidx.annotation.NonNull android.widget.LinearLayout llBakiyeYukleKrediKartDetay, @androidx.annotation.NonNull android.widget.LinearLayout llBakiyeYukleKrediKartNo, @androidx.annotation.NonNull android.widget.LinearLayout llBitmeyenKartHaveRecurringContainer, @androidx.annotation.NonNull android.widget.LinearLayout llBitmeyenKartKartBilgileri, @androidx.annotation.NonNull android.widget.LinearLayout llBitmeyenKartMasterpassCards, @androidx.annotation.NonNull android.widget.LinearLayout llBitmeyenKartMasterpassContainer, @androidx.annotation.NonNull android.widget.LinearLayout llBitmeyenKartProgressbar, @androidx.annotation.NonNull android.widget.LinearLayout llBitmeyenKartTarihSec, @androidx.annotation.NonNull android.widget.LinearLayout llMasterpassInfoAlert, @androidx.annotation.NonNull android.widget.LinearLayout llMasterpassTerms, @androidx.annotation.NonNull android.widget.LinearLayout llTalimatTutarBilgileri, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView myRecyclerView, @androidx.annotation.NonNull android.widget.Spinner spBakiyeYukleKartIslemAy, @androidx.annotation.NonNull android.widget.Spinner spBakiyeYukleKartIslemYil, @androidx.annotation.NonNull android.widget.Spinner spBitmeyenKartAltLimit, @androidx.annotation.NonNull android.widget.Spinner spBitmeyenKartTutar, @androidx.annotation.NonNull android.widget.TextView tvBitmeyenKartIptalTarih, @androidx.annotation.NonNull android.widget.TextView tvBitmeyenKartIptalText, @androidx.annotation.NonNull android.widget.TextView tvMasterpassInfoAlert, @androidx.annotation.NonNull android.widget.TextView tvMasterpassTerms) {
		this.rootLayout = rootLayout;
		this.btnBitmeyenKartTalimatIptal = btnBitmeyenKartTalimatIptal;
		this.btnBitmeyenKartYeniKart = btnBitmeyenKartYeniKart;
		this.btnTalimatVer = btnTalimatVer;
		this.chkAsisTerms = chkAsisTerms;
		this.chkBakiyeYukleBaskaKart = chkBakiyeYukleBaskaKart;
		this.chkMasterpassRecurringTerms = chkMasterpassRecurringTerms;
		this.chkMasterpassTerms = chkMasterpassTerms;
		this.etBitmeyenKartNo = etBitmeyenKartNo;
		this.etBitmeyenKartTarih = etBitmeyenKartTarih;
		this.etBitmeyenKartZelIsim = etBitmeyenKartZelIsim;
		this.llBakiyeYukleKartZelIsim = llBakiyeYukleKartZelIsim;
		this.llBakiyeYukleKrediKartDetay = llBakiyeYukleKrediKartDetay;
		this.llBakiyeYukleKrediKartNo = llBakiyeYukleKrediKartNo;
		this.llBitmeyenKartHaveRecurringContainer = llBitmeyenKartHaveRecurringContainer;
		this.llBitmeyenKartKartBilgileri = llBitmeyenKartKartBilgileri;
		this.llBitmeyenKartMasterpassCards = llBitmeyenKartMasterpassCards;
		this.llBitmeyenKartMasterpassContainer = llBitmeyenKartMasterpassContainer;
		this.llBitmeyenKartProgressbar = llBitmeyenKartProgressbar;
		this.llBitmeyenKartTarihSec = llBitmeyenKartTarihSec;
		this.llMasterpassInfoAlert = llMasterpassInfoAlert;
		this.llMasterpassTerms = llMasterpassTerms;
		this.llTalimatTutarBilgileri = llTalimatTutarBilgileri;
		this.myRecyclerView = myRecyclerView;
		this.spBakiyeYukleKartIslemAy = spBakiyeYukleKartIslemAy;
		this.spBakiyeYukleKartIslemYil = spBakiyeYukleKartIslemYil;
		this.spBitmeyenKartAltLimit = spBitmeyenKartAltLimit;
		this.spBitmeyenKartTutar = spBitmeyenKartTutar;
		this.tvBitmeyenKartIptalTarih = tvBitmeyenKartIptalTarih;
		this.tvBitmeyenKartIptalText = tvBitmeyenKartIptalText;
		this.tvMasterpassInfoAlert = tvMasterpassInfoAlert;
		this.tvMasterpassTerms = tvMasterpassTerms;
	}

	/**
	 * Returns the same root that was passed to bind, so an activity can hand it to setContentView
	 * after calling inflate.
	 */
	@androidx.annotation.NonNull
	@Override
	public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
		return rootLayout;
	}

	/**
	 * This form uses no parent and does not attach, for an activity that sets the returned root as
	 * its content itself.
	 */
	@androidx.annotation.NonNull
	public static ActivityBitmeyenKartBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates activity_bitmeyen_kart and binds it. When attachToParent is true, parent must be
	 * non-null because addView is called on it directly; a null parent with false is allowed.
	 */
	@androidx.annotation.NonNull
	public static ActivityBitmeyenKartBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
		// The inflater is always told not to attach, because with attach set it returns the parent
		// rather than the layout's own root, and bind needs the layout root to cast and search.
		// parent is still passed so the root's layout parameters are generated from it.
		android.view.View root = inflater.inflate(R.layout.activity_bitmeyen_kart, parent, false);
		if (attachToParent) {
			// Attaching by hand after inflation gives the same tree as inflating attached, while
			// root keeps pointing at the layout root.
			parent.addView(root);
		}
		// Binding runs after any attach, so if a view is missing the exception is thrown after
		// root has already been added to parent.
		return bind(root);
	}

	/**
	 * Accepts a view inflated elsewhere, such as one already set as content. rootView must be the
	 * ConstraintLayout root of activity_bitmeyen_kart, since it is searched with findViewById and
	 * then cast. Each lookup searches the whole subtree of rootView, so a nested view with a
	 * matching id counts as found.
	 */
	@androidx.annotation.NonNull
	public static ActivityBitmeyenKartBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
		// Holds the id most recently looked up. After a break it still holds the id of the first
		// view not found, and that is the id the error message uses.
		int id;
		// Any missing view breaks out and reports its resource name
		missingId: {
			// Lookups follow field order. For example, if both btn_talimat_ver and
			// tv_masterpass_terms were absent, the break at btn_talimat_ver comes first and only
			// that id is reported, so supplying one missing view can expose the next.
			id = R.id.btn_bitmeyen_kart_talimat_iptal;
			android.widget.Button btnBitmeyenKartTalimatIptal = (android.widget.Button) rootView.findViewById(id);
			if (btnBitmeyenKartTalimatIptal == null) {
				break missingId;
			}
			id = R.id.btn_bitmeyen_kart_yeni_kart;
			android.widget.Button btnBitmeyenKartYeniKart = (android.widget.Button) rootView.findViewById(id);
			if (btnBitmeyenKartYeniKart == null) {
				break missingId;
			}
			id = R.id.btn_talimat_ver;
			android.widget.Button btnTalimatVer = (android.widget.Button) rootView.findViewById(id);
			if (btnTalimatVer == null) {
				break missingId;
			}
			id = R.id.chk_asis_terms;
			android.widget.CheckBox chkAsisTerms = (android.widget.CheckBox) rootView.findViewById(id);
			if (chkAsisTerms == null) {
				break missingId;
			}
			id = R.id.chk_bakiye_yukle_baska_kart;
			android.widget.CheckBox chkBakiyeYukleBaskaKart = (android.widget.CheckBox) rootView.findViewById(id);
			if (chkBakiyeYukleBaskaKart == null) {
				break missingId;
			}
			id = R.id.chk_masterpass_recurring_terms;
			android.widget.CheckBox chkMasterpassRecurringTerms = (android.widget.CheckBox) rootView.findViewById(id);
			if (chkMasterpassRecurringTerms == null) {
				break missingId;
			}
			id = R.id.chk_masterpass_terms;
			android.widget.CheckBox chkMasterpassTerms = (android.widget.CheckBox) rootView.findViewById(id);
			if (chkMasterpassTerms == null) {
				break missingId;
			}
			id = R.id.et_bitmeyen_kart_no;
			cardtek.masterpass.attributes.MasterPassEditText etBitmeyenKartNo = (cardtek.masterpass.attributes.MasterPassEditText) rootView.findViewById(id);
			if (etBitmeyenKartNo == null) {
				break missingId;
			}
			id = R.id.et_bitmeyen_kart_tarih;
			android.widget.EditText etBitmeyenKartTarih = (android.widget.EditText) rootView.findViewById(id);
			if (etBitmeyenKartTarih == null) {
				break missingId;
			}
			// This id contains a non-ASCII letter, which resource names allow, and
			// R.id.et_bitmeyen_kart_özel_isim is a legal constant because Java identifiers may
			// contain Unicode letters.
			id = R.id.et_bitmeyen_kart_özel_isim;
			android.widget.EditText etBitmeyenKartZelIsim = (android.widget.EditText) rootView.findViewById(id);
			if (etBitmeyenKartZelIsim == null) {
				break missingId;
			}
			id = R.id.ll_bakiye_yukle_kart_özel_isim;
			android.widget.LinearLayout llBakiyeYukleKartZelIsim = (android.widget.LinearLayout) rootView.findViewById(id);
			if (llBakiyeYukleKartZelIsim == null) {
				break missingId;
			}
			id = R.id.ll_bakiye_yukle_kredi_kart_detay;
			android.widget.LinearLayout llBakiyeYukleKrediKartDetay = (android.widget.LinearLayout) rootView.findViewById(id);
			if (llBakiyeYukleKrediKartDetay == null) {
				break missingId;
			}
			id = R.id.ll_bakiye_yukle_kredi_kart_no;
			android.widget.LinearLayout llBakiyeYukleKrediKartNo = (android.widget.LinearLayout) rootView.findViewById(id);
			if (llBakiyeYukleKrediKartNo == null) {
				break missingId;
			}
			id = R.id.ll_bitmeyen_kart_have_recurring_container;
			android.widget.LinearLayout llBitmeyenKartHaveRecurringContainer = (android.widget.LinearLayout) rootView.findViewById(id);
			if (llBitmeyenKartHaveRecurringContainer == null) {
				break missingId;
			}
			id = R.id.ll_bitmeyen_kart_kart_bilgileri;
			android.widget.LinearLayout llBitmeyenKartKartBilgileri = (android.widget.LinearLayout) rootView.findViewById(id);
			if (llBitmeyenKartKartBilgileri == null) {
				break missingId;
			}
			id = R.id.ll_bitmeyen_kart_masterpass_cards;
			android.widget.LinearLayout llBitmeyenKartMasterpassCards = (android.widget.LinearLayout) rootView.findViewById(id);
			if (llBitmeyenKartMasterpassCards == null) {
				break missingId;
			}
			id = R.id.ll_bitmeyen_kart_masterpass_container;
			android.widget.LinearLayout llBitmeyenKartMasterpassContainer = (android.widget.LinearLayout) rootView.findViewById(id);
			if (llBitmeyenKartMasterpassContainer == null) {
				break missingId;
			}
			id = R.id.ll_bitmeyen_kart_progressbar;
			android.widget.LinearLayout llBitmeyenKartProgressbar = (android.widget.LinearLayout) rootView.findViewById(id);
			if (llBitmeyenKartProgressbar == null) {
				break missingId;
			}
			id = R.id.ll_bitmeyen_kart_tarih_sec;
			android.widget.LinearLayout llBitmeyenKartTarihSec = (android.widget.LinearLayout) rootView.findViewById(id);
			if (llBitmeyenKartTarihSec == null) {
				break missingId;
			}
			id = R.id.ll_masterpass_info_alert;
			android.widget.LinearLayout llMasterpassInfoAlert = (android.widget.LinearLayout) rootView.findViewById(id);
			if (llMasterpassInfoAlert == null) {
				break missingId;
			}
			id = R.id.ll_masterpass_terms;
			android.widget.LinearLayout llMasterpassTerms = (android.widget.LinearLayout) rootView.findViewById(id);
			if (llMasterpassTerms == null) {
				break missingId;
			}
			id = R.id.ll_talimat_tutar_bilgileri;
			android.widget.LinearLayout llTalimatTutarBilgileri = (android.widget.LinearLayout) rootView.findViewById(id);
			if (llTalimatTutarBilgileri == null) {
				break missingId;
			}
			id = R.id.my_recycler_view;
			androidx.recyclerview.widget.RecyclerView myRecyclerView = (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(id);
			if (myRecyclerView == null) {
				break missingId;
			}
			id = R.id.sp_bakiye_yukle_kart_islem_ay;
			android.widget.Spinner spBakiyeYukleKartIslemAy = (android.widget.Spinner) rootView.findViewById(id);
			if (spBakiyeYukleKartIslemAy == null) {
				break missingId;
			}
			id = R.id.sp_bakiye_yukle_kart_islem_yil;
			android.widget.Spinner spBakiyeYukleKartIslemYil = (android.widget.Spinner) rootView.findViewById(id);
			if (spBakiyeYukleKartIslemYil == null) {
				break missingId;
			}
			id = R.id.sp_bitmeyen_kart_alt_limit;
			android.widget.Spinner spBitmeyenKartAltLimit = (android.widget.Spinner) rootView.findViewById(id);
			if (spBitmeyenKartAltLimit == null) {
				break missingId;
			}
			id = R.id.sp_bitmeyen_kart_tutar;
			android.widget.Spinner spBitmeyenKartTutar = (android.widget.Spinner) rootView.findViewById(id);
			if (spBitmeyenKartTutar == null) {
				break missingId;
			}
			id = R.id.tv_bitmeyen_kart_iptal_tarih;
			android.widget.TextView tvBitmeyenKartIptalTarih = (android.widget.TextView) rootView.findViewById(id);
			if (tvBitmeyenKartIptalTarih == null) {
				break missingId;
			}
			id = R.id.tv_bitmeyen_kart_iptal_text;
			android.widget.TextView tvBitmeyenKartIptalText = (android.widget.TextView) rootView.findViewById(id);
			if (tvBitmeyenKartIptalText == null) {
				break missingId;
			}
			id = R.id.tv_masterpass_info_alert;
			android.widget.TextView tvMasterpassInfoAlert = (android.widget.TextView) rootView.findViewById(id);
			if (tvMasterpassInfoAlert == null) {
				break missingId;
			}
			id = R.id.tv_masterpass_terms;
			android.widget.TextView tvMasterpassTerms = (android.widget.TextView) rootView.findViewById(id);
			if (tvMasterpassTerms == null) {
				break missingId;
			}
			// This line is reached only if every lookup succeeded. The cast of rootView happens
			// here, after all searches, so a root of the wrong type fails with a
			// ClassCastException rather than the missing-view error.
			return new ActivityBitmeyenKartBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, btnBitmeyenKartTalimatIptal, btnBitmeyenKartYeniKart, btnTalimatVer, chkAsisTerms, chkBakiyeYukleBaskaKart, chkMasterpassRecurringTerms, chkMasterpassTerms, etBitmeyenKartNo, etBitmeyenKartTarih, etBitmeyenKartZelIsim, llBakiyeYukleKartZelIsim, llBakiyeYukleKrediKartDetay, llBakiyeYukleKrediKartNo, llBitmeyenKartHaveRecurringContainer, llBitmeyenKartKartBilgileri, llBitmeyenKartMasterpassCards, llBitmeyenKartMasterpassContainer, llBitmeyenKartProgressbar, llBitmeyenKartTarihSec, llMasterpassInfoAlert, llMasterpassTerms, llTalimatTutarBilgileri, myRecyclerView, spBakiyeYukleKartIslemAy, spBakiyeYukleKartIslemYil, spBitmeyenKartAltLimit, spBitmeyenKartTutar, tvBitmeyenKartIptalTarih, tvBitmeyenKartIptalText, tvMasterpassInfoAlert, tvMasterpassTerms);
		}
		// Runs only after a break. getResourceName turns the stored numeric id into its full name,
		// in the form package:type/entry, for the message.
		String resourceName = rootView.getResources().getResourceName(id);
		// A NullPointerException is thrown instead of returning null, so a caller either gets a
		// fully filled binding or fails at bind time, not later on first use of a field.
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
