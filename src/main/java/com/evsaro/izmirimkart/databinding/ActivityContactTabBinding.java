/*
 * Holds typed references to the views of the activity_contact_tab layout: a coordinator container,
 * an included header, a tab strip and a view pager. inflate creates the layout and passes its root
 * to bind, which finds each view by id in order. bind throws a NullPointerException naming the
 * first missing view, and otherwise builds the binding through the private constructor. The header
 * is stored as its own LayoutHeaderBinding rather than as a bare view.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evsaro.izmirimkart.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Iletisim Activity ViewBinding Class
 */
public final class ActivityContactTabBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootLayout;
	@NonNull
	public final CoordinatorLayout clActivityRouteTab;
	/**
	 * This is the binding object for the included header, built in bind from the view with id
	 * incHeader, so the header's views are reached through this field.
	 */
	@NonNull
	public final LayoutHeaderBinding incHeader;
	@NonNull
	public final TabLayout tabContact;
	@NonNull
	public final ViewPager vpContact;

	private ActivityContactTabBinding(@NonNull ConstraintLayout rootLayout, @NonNull CoordinatorLayout clActivityRouteTab, @NonNull LayoutHeaderBinding incHeader, @NonNull TabLayout tabContact, @NonNull ViewPager vpContact) {
		this.rootLayout = rootLayout;
		this.clActivityRouteTab = clActivityRouteTab;
		this.incHeader = incHeader;
		this.tabContact = tabContact;
		this.vpContact = vpContact;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static ActivityContactTabBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityContactTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater never attaches here, and when attachToParent is true, parent must be
		// non-null because addView is called on it.
		View root = inflater.inflate(R.layout.activity_contact_tab, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityContactTabBinding bind(@NonNull View rootView) {
		int id;
		// Any missing view breaks out and reports its resource name
		missingId: {
			id = R.id.cl_activity_route_tab;
			CoordinatorLayout clActivityRouteTab = (CoordinatorLayout) rootView.findViewById(id);
			if (clActivityRouteTab == null) {
				break missingId;
			}
			id = R.id.incHeader;
			View incHeader = rootView.findViewById(id);
			if (incHeader == null) {
				break missingId;
			}
			// The header binding is built before tab_contact and vp_contact are checked, so if
			// either is missing this object is discarded and the error names that later id.
			LayoutHeaderBinding binding = LayoutHeaderBinding.bind(incHeader);
			id = R.id.tab_contact;
			TabLayout tabContact = (TabLayout) rootView.findViewById(id);
			if (tabContact == null) {
				break missingId;
			}
			id = R.id.vp_contact;
			ViewPager vpContact = (ViewPager) rootView.findViewById(id);
			if (vpContact == null) {
				break missingId;
			}
			return new ActivityContactTabBinding((ConstraintLayout) rootView, clActivityRouteTab, binding, tabContact, vpContact);
		}
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
