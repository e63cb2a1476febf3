/*
 * Shows the legs of one itinerary in a bottom sheet. Row 0 is a header: one chip per leg, a route
 * label under a bus icon or a distance under a walk icon, with a path arrow between chips. Each
 * later row shows one leg: its mode icon, an instruction sentence, a duration in minutes, and a
 * vertical dot connector. The first leg row also gets a start marker block and the last leg row an
 * end marker block. Every view inside a row is built in code, and recycled rows are cleared before
 * they are refilled. A header tap toggles the shared bottom sheet, and a leg tap passes the leg to
 * the listener.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

import webapi.pojo.tripplanner.Leg;

import utils.CustomTypeFaceSpan;
import utils.OtpHelper;

/**
 * Trip planner list adapter, legs contains all the legs/steps of the itinerary.
 * Position 0 is the header, the steps follow from position 1.
 */

public class TripPlannerListSolutionsAdapter extends RecyclerView.Adapter<TripPlannerListSolutionsAdapter.BaseViewHolder> {


    /**
     * getItemViewType returns HEADER_VIEW only for position 0. All other positions get
     * RecyclerView's default type 0, which onCreateViewHolder treats as a step row.
     */
    private static final int FOOTER_VIEW = 1;
    private static final int HEADER_VIEW = 2;
    /**
     * Shared with the screen that owns the sheet. Header clicks change its state, and each header
     * bind installs a new callback on it.
     */
    private BottomSheetBehavior sheetBehavior;
    TripPlannerAdapterListener mTripPlannerAdapterListener;
    private List<Leg> legs;
    LinearLayout llImagesContainer;

    /**
     * legs may be null, which gives zero rows. The list is read on every bind, so changes to it
     * show only after the adapter is notified.
     */
    public TripPlannerListSolutionsAdapter(List<Leg> legs, BottomSheetBehavior sheetBehavior, TripPlannerAdapterListener mTripPlannerAdapterListener) {
        this.legs = legs;
        this.sheetBehavior = sheetBehavior;
        this.mTripPlannerAdapterListener = mTripPlannerAdapterListener;
    }

    /**
     * Scales by the system density over the 160 dpi baseline and rounds to the nearest pixel. For
     * example, 20 dp at 480 dpi gives 20 * 3 = 60 px, and 10 dp at 420 dpi gives 26.25, which
     * rounds to 26 px.
     */
    public static int convertDpToPixel(float dp) {
        float px = dp * (Resources.getSystem().getDisplayMetrics().densityDpi / 160f);
        return Math.round(px);
    }

    /**
     * Generate start or end text layout.
     * It is placed inside of getStartLayout or getEndLayout methods
     *
     * @param leg     {@link Leg}
     * @param isStart true if start/from text. false if end/to text
     * @param context a context
     * @return LinearLayout which have {@link TextView} inside of it.
     */
    private LinearLayout getStartEndTextLayout(Leg leg, boolean isStart, Context context) {
        // An endpoint with a stop shows its name plus the stop suffix. An endpoint without one,
        // such as a free map point, gets the fixed location label.
        String labelText;
        if (isStart) {
            if (leg.getFrom().getStop() != null) {
                labelText = leg.getFrom().getName() + " Durağı";
            } else {
                labelText = "Belirtilen Konum";
            }
        } else {
            if (leg.getTo().getStop() != null) {
                labelText = leg.getTo().getName() + " Durağı";
            } else {
                labelText = "Belirtilen Konum";
            }
        }
        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textLayout.setGravity(Gravity.TOP);
        textLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView label = new TextView(context);
        int labelMarginLeft = convertDpToPixel(20);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.setMargins(labelMarginLeft, 0, 0, 0);
        label.setLayoutParams(labelParams);
        label.setText(labelText);

        TextView time = new TextView(context);
        int timeMargin = convertDpToPixel(20);
        int timeMarginRight = convertDpToPixel(10);
        // The time view takes the rest of the row and right-aligns its text, so the time sits at
        // the right edge whatever the label length.
        LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        timeParams.setMargins(timeMargin, 0, timeMarginRight, 0);
        timeParams.gravity = Gravity.RIGHT;
        time.setGravity(Gravity.RIGHT);
        time.setTypeface(time.getTypeface(), Typeface.BOLD);
        time.setLayoutParams(timeParams);
        // A start block shows the leg's start time and an end block shows its end time, both
        // formatted by OtpHelper.
        String timeText = OtpHelper.convertMillisecondToTime(isStart ? leg.getStartTime() : leg.getEndTime());
        time.setText(timeText);

        textLayout.addView(label);
        textLayout.addView(time);

        return textLayout;
    }

    /**
     * @param context {@link Context}
     * @return {@link ImageView} showing the vertical path dots.
     */
    private ImageView getDotImage(Context context) {
        ImageView dotImageView = new ImageView(context);
        Drawable dotDrawable = context.getResources().getDrawable(R.drawable.ic_path_vertical);
        LinearLayout.LayoutParams dotImageParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        dotImageParams.setMargins(0, convertDpToPixel(5), 0, convertDpToPixel(5));
        // The drawable id is used as a tag so onBindViewHolder can find these dot images in a
        // recycled row's container and remove them.
        dotImageView.setTag(R.drawable.ic_path_vertical);
        dotImageView.setLayoutParams(dotImageParams);
        dotImageView.setImageDrawable(dotDrawable);
        return dotImageView;
    }

    /**
     * @param context {@link Context}
     * @return {@link ImageView} showing the bus line.
     */
    private ImageView getLineImage(Context context) {
        ImageView dotImageView = new ImageView(context);
        Drawable dotDrawable = context.getResources().getDrawable(R.drawable.line_bus);
        LinearLayout.LayoutParams dotImageParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        int top = convertDpToPixel(0);
        int bottom = convertDpToPixel(0);
        dotImageParams.setMargins(0, top, 0, bottom);
        dotImageView.setLayoutParams(dotImageParams);
        dotImageView.setImageDrawable(dotDrawable);
        return dotImageView;
    }

    /**
     * @param context {@link Context}
     * @return Empty vertical LinearLayout to hold the marker images
     */
    private LinearLayout getHeaderImageContainer(Context context) {
        LinearLayout headerImageContainer = new LinearLayout(context);
        headerImageContainer.setLayoutParams(
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        headerImageContainer.setGravity(Gravity.CENTER);
        headerImageContainer.setOrientation(LinearLayout.VERTICAL);
        return headerImageContainer;
    }

    /**
     * Adds the start marker and start text to the container.
     *
     * @param leg       {@link Leg}
     * @param container {@link LinearLayout} to fill
     * @param context   {@link Context}
     */
    private void getStartLayout(Leg leg, LinearLayout container, Context context) {
        // The first drawable is always replaced. A leg starting at a free point gets startmarker,
        // and one starting at a stop gets bus_stop.
        Drawable startMarker = context.getResources().getDrawable(R.drawable.ic_location_on_black_24dp);
        String stopName;
        if (leg.getFrom().getStop() == null) {
            startMarker = context.getResources().getDrawable(R.drawable.startmarker);
        } else {
            stopName = leg.getFrom().getName() + " Durağı (Başlangıç Noktası)";
            startMarker = context.getResources().getDrawable(R.drawable.bus_stop);
        }
        LinearLayout headerImageContainer = getHeaderImageContainer(context);
        ImageView startImageView = new ImageView(context);
        startImageView.setImageDrawable(startMarker);
        // The width of 40 is in raw pixels, not converted from dp like the paddings.
        startImageView.setLayoutParams(new LinearLayout.LayoutParams(40,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The marker goes above the dots, so the dotted path runs down toward the rows below.
        headerImageContainer.addView(startImageView);
        headerImageContainer.addView(getDotImage(context));
        container.addView(headerImageContainer);
        container.addView(getStartEndTextLayout(leg, true, context));
        // Only left and top padding are set, so the block sits at the top of the first step row.
        container.setPadding(convertDpToPixel(10), convertDpToPixel(10), 0, 0);
    }

    /**
     * Adds the end marker and end text to the container.
     *
     * @param leg       {@link Leg}
     * @param container {@link LinearLayout} to fill
     * @param context   {@link Context}
     */
    private void getEndLayout(Leg leg, LinearLayout container, Context context) {
        Drawable endMarker = context.getResources().getDrawable(R.drawable.ic_location_on_black_24dp);
        // Same choice as the start block, but a free destination uses stop_marker.
        if (leg.getTo().getStop() == null) {
            endMarker = context.getResources().getDrawable(R.drawable.stop_marker);
        } else {
            endMarker = context.getResources().getDrawable(R.drawable.bus_stop);
        }
        LinearLayout headerImageContainer = getHeaderImageContainer(context);
        ImageView endMarkerImageView = new ImageView(context);
        endMarkerImageView.setImageDrawable(endMarker);
        endMarkerImageView.setLayoutParams(new LinearLayout.LayoutParams(40,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The dots are added before the marker, the reverse of the start block, so the path comes
        // down from the rows above into the end marker.
        headerImageContainer.addView(getDotImage(context));
        headerImageContainer.addView(endMarkerImageView);
        container.addView(headerImageContainer);
        container.addView(getStartEndTextLayout(leg, false, context));
        // Bottom padding instead of top padding, since this block closes the last step row.
        container.setPadding(convertDpToPixel(10), 0, 0, convertDpToPixel(10));
    }

    /**
     * Builds a vertical column holding a mode icon. Callers add a label below it. The BUS icon is
     * fixed at 60 raw pixels wide; any other mode keeps its own size.
     */
    private LinearLayout getTransportLayout(Context context, String mode) {
        LinearLayout transportLayout = new LinearLayout(context);
        transportLayout.setOrientation(LinearLayout.VERTICAL);
        transportLayout.setGravity(Gravity.CENTER_VERTICAL);
        transportLayout.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        ImageView transportImageView = new ImageView(context);
        Drawable drawable = context.getResources().getDrawable(getTransportImage(mode));
        transportImageView.setImageDrawable(drawable);
        if (mode.equals("BUS"))
            transportImageView.setLayoutParams(
                    new LinearLayout.LayoutParams(60,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
            );
        else
            transportImageView.setLayoutParams(
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
            );
        transportLayout.addView(transportImageView);
        return transportLayout;
    }

    /**
     * Header chip for a transit leg: the route text in night_blue under the bus icon. Margins and
     * padding here are raw pixels.
     */
    private View getBusRouteView(Context context, String route) {
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 10);
        layoutParams.gravity = Gravity.CENTER;
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(layoutParams);
        layout.setPadding(5, 3, 5, 3);
        TextView tvRoute = new TextView(context);
        LinearLayout.LayoutParams tvRouteLayoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        tvRoute.setLayoutParams(tvRouteLayoutParams);
        tvRoute.setText(route);
        int timeTextColor = context.getResources().getColor(R.color.night_blue);
        tvRoute.setTextColor(timeTextColor);
        layout.addView(tvRoute);

        LinearLayout transportLayout = getTransportLayout(context, "BUS");
        transportLayout.setGravity(Gravity.CENTER);
        transportLayout.addView(layout);

        return transportLayout;
    }

    /**
     * Header chip for a walking leg: the distance with " m." appended, in small text under the
     * walk icon.
     */
    private View getWalkView(Context context, String distance) {
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMargins(0, 10, 0, 10);
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(layoutParams);
        layout.setPadding(5, 3, 5, 3);

        TextView tvTime = new TextView(context);
        LinearLayout.LayoutParams tvTimeLayoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTime.setLayoutParams(tvTimeLayoutParams);
        String walkDistance = distance + " m.";
        tvTime.setText(walkDistance);
        tvTime.setTextAppearance(context, android.R.style.TextAppearance_Small);
        tvTime.setGravity(Gravity.BOTTOM);
        layout.addView(tvTime);
        LinearLayout transportLayout = getTransportLayout(context, "WALK");
        transportLayout.setGravity(Gravity.CENTER);
        transportLayout.addView(layout);

        return transportLayout;
    }

    /**
     * Only "WALK" gets the walk icon, and every other mode falls back to the bus icon. A null mode
     * throws from the String switch.
     */
    private int getTransportImage(String mode) {
        int image;
        switch (mode) {
            case "WALK":
                image = R.drawable.ic_walk_outline;
                break;

            default:
                image = R.drawable.ic_bus;
        }

        return image;
    }

    /**
     * @param leg        {@link Leg} whose mode selects the image
     * @param viewHolder holder used to reach the resources
     * @return Image drawable to use it in adapter
     */
    private Drawable getStepItem(Leg leg, BaseViewHolder viewHolder) {
        // Picks the row icon from the leg's mode through getTransportImage and loads it with the
        // row's resources.
        int image = getTransportImage(leg.getMode());

        return viewHolder.itemView.getResources().getDrawable(image);
    }

    /**
     * A null list gives 0 rows and an empty list gives 1 row, the header alone. n legs give n + 1
     * rows; for example, 3 legs use positions 0 to 3.
     */
    @Override
    public int getItemCount() {
        if (legs == null)
        {
            return 0;
        } else if (legs.size() == 0) {
            return 1;
        }
        return legs.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return HEADER_VIEW;
        return super.getItemViewType(position);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {

        // Any exception while binding is only printed, which can leave the row partly filled.
        try {

            if (holder instanceof StepViewHolder) {
                ((StepViewHolder) holder).bind(position);
                TextView description = ((StepViewHolder) holder).stepDescription;
                TextView time = ((StepViewHolder) holder).stepTime;
                ImageView icon = ((StepViewHolder) holder).stepIcon;

                // Row positions are shifted by the header, so position 1 shows legs[0] and
                // position n shows legs[n - 1].
                final Leg leg = legs.get(position - 1); // list starts from 1 not 0

                ((StepViewHolder) holder).stepStartLayout.removeAllViews();
                ((StepViewHolder) holder).stepEndLayout.removeAllViews();
                // Walks backward so that removing a child does not shift the children not yet
                // checked. Only views tagged as dot images are removed.
                for (int i = holder.rowContainer.getChildCount() - 1; i >= 0; i--) {
                    if (Integer.valueOf(R.drawable.ic_path_vertical).equals(holder.rowContainer.getChildAt(i).getTag())) {
                        holder.rowContainer.removeViewAt(i);
                    }
                }

                // Only the first leg row shows where the trip starts.
                if (position == 1) {
                    getStartLayout(leg, ((StepViewHolder) holder).stepStartLayout, holder.itemView.getContext());
                }

                // The last row has position equal to legs.size(), for example 3 with 3 legs, and
                // gets the end block instead of a dot connector. With a single leg, position 1
                // gets both the start and end blocks.
                if (position != legs.size()) {
                    holder.rowContainer.addView(getDotImage(holder.itemView.getContext()));
                } else {
                    getEndLayout(leg, ((StepViewHolder) holder).stepEndLayout, holder.itemView.getContext());
                }

                icon.setImageDrawable(getStepItem(leg, holder));
                description.setText(getDescriptionText(leg, ((StepViewHolder) holder).itemView.getContext()));
                // The leg duration is divided by 60 and shown as whole minutes, cut down: 150
                // gives "2 dk.".
                long min = leg.getDuration() / 60;
                String minText = String.valueOf(min) + " dk.";
                time.setText(minText);

                ((StepViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mTripPlannerAdapterListener.onListItemClick(leg);
                    }
                });

            } else if (holder instanceof HeaderViewHolder) {
                final HeaderViewHolder headerViewHolder = ((HeaderViewHolder) holder);
                ViewGroup headerContainer = ((HeaderViewHolder) holder).routeContainer;
                // The header can be bound again, so old chips are cleared to avoid duplicates.
                headerContainer.removeAllViews();
                // fill header with the route views
                for (Leg leg : legs) {
                    // legIndex is compared with the last index so that no arrow follows the final
                    // chip.
                    int legIndex = legs.indexOf(leg);
                    // Any mode other than "WALK" is shown as a route chip labelled with
                    // leg.getRoute().
                    if (!leg.getMode().equals("WALK")) {
                        headerContainer.addView(getBusRouteView(headerViewHolder.itemView.getContext(), leg.getRoute()));
                    } else {
                        // add walk view
                        Double wDistance = 0D;
                        // Only this leg's distance is added. intValue drops the fraction, so 123.9
                        // shows as "123 m.".
                        wDistance += leg.getDistance();
                        headerContainer.addView(getWalkView(headerViewHolder.itemView.getContext(), String.valueOf(wDistance.intValue())));
                    }
                    // n legs give n - 1 arrows. For example, WALK, BUS, WALK gives walk chip,
                    // arrow, bus chip, arrow, walk chip.
                    if (!((legs.size() - 1) == legIndex)) { // if not last view than add imageview to represent step between.
                        ImageView path = new ImageView(headerViewHolder.itemView.getContext());
                        Drawable pathD = headerViewHolder.itemView.getResources().getDrawable(R.drawable.ic_path);
                        path.setImageDrawable(pathD);
                        headerContainer.addView(path);
                    }
                }

                /*
                header click
                collapse the sheet unless it is collapsed, otherwise half expand it
                 */
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any state other than collapsed, including expanded, half-expanded or
                        // dragging, leads to a collapse on tap.
                        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
                            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        } else {
                            sheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                        }
                    }
                });

                /*
                state listener, holds the header arrow
                 */
                sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

                    // This replaces any callback set before on the shared behavior. It keeps the
                    // current header's arrow view, and both callbacks leave the arrow and the
                    // sheet as they are.
                    ImageView arrow = headerViewHolder.arrowIcon;

                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {

                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The header layout is used only for HEADER_VIEW. Every other view type gets the step layout
     * and a StepViewHolder, which onBindViewHolder tells apart with instanceof.
     */
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        View v;
        if (viewType == HEADER_VIEW) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dialog_otp_bottom_plan_item_header, parent, false);
            holder = new HeaderViewHolder(v);
        } else { // steps
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dialog_otp_bottom_plan_item, parent, false);
            holder = new StepViewHolder(v);
        }
        return holder;
    }

    /**
     * Builds the leg's instruction sentence. The wording depends on two things: whether the leg
     * starts and ends at a stop or a free point, and whether the leg is a walk. Any exception,
     * such as a font that fails to load or a missing endpoint, gives an empty description.
     */
    private String getDescriptionText(Leg leg, Context context) {

        try {
            Typeface bold = ResourcesCompat.getFont(context, R.font.izmir_bold);
            final CustomTypeFaceSpan boldSpan = new CustomTypeFaceSpan("", bold);

            final SpannableStringBuilder sbFrom = new SpannableStringBuilder(leg.getFrom().getName());
            final SpannableStringBuilder sbTo = new SpannableStringBuilder(leg.getTo().getName());

            sbFrom.setSpan(boldSpan, 0, sbFrom.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sbTo.setSpan(boldSpan, 0, sbTo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            String boardString;
            String exitString;
            String description;
            String realFrom;
            // The opening phrase comes from the origin: a stop uses its name, and a free point
            // uses the fixed location phrase.
            if (leg.getFrom().getStop() == null) {
                realFrom = "Belirtilen konumdan ";
            } else {
                realFrom = sbFrom + " durağından ";
            }
            // A walk has a single instruction, toward either the map point or the named stop. Any
            // other mode gets a boarding part and an exit part.
            if (leg.getMode().equals("WALK")) {
                if (leg.getTo().getStop() == null) {
                    boardString = realFrom + "harita konumuna yürüyün ";
                } else {
                    boardString = realFrom + sbTo + " durağına yürüyün.";
                }
                description = boardString;
            } else {
                boardString = realFrom + leg.getRoute() + " hattına binin. ";
                if (leg.getTo().getStop() == null) {
                    // A transit leg that ends at a free point ends with a walk to the map point,
                    // whose minutes come from this leg's duration divided by 60.
                    exitString = "harita konumuna " + (leg.getDuration() / 60) + " dk. yürüyün.";
                } else {
                    exitString = sbTo + " durağında inin.";
                }
                description = boardString + exitString;
            }

            return description;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Implemented by the screen that owns the list. It receives the Leg of the step row that was
     * tapped; header taps do not reach it.
     */
    public interface TripPlannerAdapterListener {
        void onListItemClick(Leg leg);
    }

    /**
     * Looks up the ids shared by both row layouts. rowContainer is where step rows get their
     * tagged dot connectors.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {
        TextView rowDescription;
        TextView rowTime;
        ImageView rowIcon;
        LinearLayout rowContainer;

        BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            this.rowDescription = itemView.findViewById(R.id.tv_otp_bottom_dialog_desc);
            this.rowTime = itemView.findViewById(R.id.tv_otp_bottom_dialog_time);
            this.rowIcon = itemView.findViewById(R.id.img_otp_bottom_dialog_item);
            this.rowContainer = itemView.findViewById(R.id.ll_otp_bottom_dialog_item);

        }

        /**
         * Has no effect. onBindViewHolder calls it on step rows before filling them.
         */
        void bind(int position) {

        }

    }

    /**
     * Adds the two containers that hold the start block on the first leg row and the end block on
     * the last. Both are emptied on every bind.
     */
    static class StepViewHolder extends BaseViewHolder {

        TextView stepDescription;
        TextView stepTime;
        ImageView stepIcon;
        LinearLayout stepStartLayout;
        LinearLayout stepEndLayout;

        StepViewHolder(@NonNull View itemView) {
            super(itemView);
            this.stepDescription = itemView.findViewById(R.id.tv_otp_bottom_dialog_desc);
            this.stepTime = itemView.findViewById(R.id.tv_otp_bottom_dialog_time);
            this.stepIcon = itemView.findViewById(R.id.img_otp_bottom_dialog_item);
            this.stepStartLayout = itemView.findViewById(R.id.ll_dialog_bottom_plan_item);
            this.stepEndLayout = itemView.findViewById(R.id.ll_dialog_bottom_plan_item_last_layout);
        }

    }

    /**
     * routeContainer receives the chips and arrows built in onBindViewHolder. arrowIcon is only
     * held by the sheet callback.
     */
    static class HeaderViewHolder extends BaseViewHolder {
        
        FlexboxLayout routeContainer;
        ImageView arrowIcon;

        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            this.routeContainer = itemView.findViewById(R.id.ll_otp_bottom_plan_header);
            this.arrowIcon = itemView.findViewById(R.id.img_trip_planner_bottom_arrow);
        }

    }

}
