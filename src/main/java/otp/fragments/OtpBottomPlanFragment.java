/*
 * Shows one itinerary's legs in a list inside a bottom sheet hosted by an activity. newInstance
 * stores the itinerary in the arguments, onCreate reads it back, and onAttach picks up whichever
 * of the two host interfaces the activity implements. The normal order of those callbacks means
 * all of them have run before onViewCreated builds the adapter from the legs, the sheet behaviour
 * and the row listener. The binding lives only between onCreateView and onDestroyView.
 */
package otp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.TripPlannerListSolutionsAdapter;

import com.evsaro.izmirimkart.databinding.DialogOtpBottomPlanBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import webapi.pojo.tripplanner.Itinerary;

/**
 * Bottom sheet listing the legs of one itinerary in order: a header with a chip per leg, then one
 * row per leg. The host activity receives the fragment through onFragmentViewCreated once the
 * view exists, and row clicks through TripPlannerListSolutionsAdapter.TripPlannerAdapterListener
 * when it implements them.
 */
public class OtpBottomPlanFragment extends Fragment {

    /**
     * Key shared by newInstance and onCreate for the itinerary argument.
     */
    private static final String ARG_ITINERARY = "Itinerary";

    DialogOtpBottomPlanBinding binding;
    Itinerary itinerary;
    onFragmentViewCreated onFragmentViewCreated;
    TripPlannerListSolutionsAdapter.TripPlannerAdapterListener adapterListener;

    /**
     * Passing the itinerary through arguments lets the fragment get it back when the system
     * re-creates it from saved state.
     */
    public static OtpBottomPlanFragment newInstance(Itinerary itinerary) {
        OtpBottomPlanFragment fragment = new OtpBottomPlanFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ITINERARY, itinerary);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that implements neither interface leaves both fields null; the adapter then gets
        // a null listener and no creation callback is made.
        if (context instanceof onFragmentViewCreated)
            onFragmentViewCreated = (onFragmentViewCreated) context;
        if (context instanceof TripPlannerListSolutionsAdapter.TripPlannerAdapterListener)
            adapterListener = (TripPlannerListSolutionsAdapter.TripPlannerAdapterListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, itinerary stays null and onViewCreated sets no adapter, so the list
        // stays empty.
        if (getArguments() != null)
            itinerary = (Itinerary) getArguments().getSerializable(ARG_ITINERARY);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogOtpBottomPlanBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.rvTripPlannerBottomPlan.setHasFixedSize(true);
        binding.rvTripPlannerBottomPlan.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvTripPlannerBottomPlan.setItemAnimator(new DefaultItemAnimator());
        if (itinerary != null) {
            binding.rvTripPlannerBottomPlan.setAdapter(
                    new TripPlannerListSolutionsAdapter(itinerary.getLegs(), getBottomSheetBehavior(), adapterListener));
        }

        // The host is told only after the adapter is in place, so it sees a filled list.
        if (onFragmentViewCreated != null)
            onFragmentViewCreated.onCreated(this);
    }

    /**
     * The sheet's behaviour comes from its layout_behavior, which only a CoordinatorLayout
     * container applies. In any other container a detached behaviour stands in, so the header's
     * collapse/expand clicks only record the state.
     */
    private BottomSheetBehavior getBottomSheetBehavior() {
        // from() is called only when this check passes, since it throws for a view whose params
        // hold no BottomSheetBehavior.
        ViewGroup.LayoutParams params = binding.bottomSheet.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof BottomSheetBehavior)
            return BottomSheetBehavior.from(binding.bottomSheet);
        return new BottomSheetBehavior<>();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the view is gone while the fragment may live on; any use of binding
        // after this point throws NullPointerException.
        binding = null;
    }

    public interface onFragmentViewCreated {
        void onCreated(OtpBottomPlanFragment bottomPlanFragment);
    }
}
