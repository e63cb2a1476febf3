/*
 * Shows card movements in an ArrayAdapter list, either Topup entries or Deduction entries, picked
 * once by the isTopupList flag given to the constructor. getCount and getView both read that flag,
 * so the row count and the row content always come from the same list. getView reuses row views
 * through a tag-held holder, formats money through Toolbar and dates through convertDate.
 * refreshEvents swaps new data into the existing list objects and asks the list view to redraw.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsaro.izmirimkart.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import zenritro.Deduction;
import zenritro.Topup;

import utils.Toolbar;

public class KartIslemleriHareketlerAdapter extends ArrayAdapter<Deduction> {
    /**
     * Fixed at construction and never reassigned, so switching between the two kinds of list needs
     * a new adapter.
     */
    boolean isTopupList;
    Context context;
    int layoutResourceId;
    List<Topup> topupList;
    List<Deduction> deductionList;

    public KartIslemleriHareketlerAdapter(@NonNull Context context, int resource, List<Topup> _topupList, List<Deduction> _deductionList, boolean _isTopupList) {
        // The base class is handed only the deduction list; getCount reports the size of the list
        // that is shown.
        super(context, resource, _deductionList);
        this.context = context;
        // Both lists are kept as the references passed in, not copies, so refreshEvents later
        // clears and refills the caller's own list objects.
        topupList = _topupList;
        deductionList = _deductionList;
        layoutResourceId = resource;
        isTopupList = _isTopupList;

    }

    @Override
    public int getCount() {
        // Without this override the base class would report the deduction list's size even when
        // top-ups are shown.
        return isTopupList ? topupList.size() : deductionList.size();
    }

    private void checkTopupListAndDeductionList(List<Deduction> _deductionList, List<Topup> _topupList) {
        deductionList = _deductionList.size() == 0 ? getDefaultDeduction() : _deductionList;
        topupList = _topupList.size() == 0 ? getDefaultTopup() : _topupList;
    }

    private List<Deduction> getDefaultDeduction() {
        List<Deduction> deductions = new ArrayList<>();
        Deduction deduction = new Deduction();
        deduction.setBusStopName("-");
        deduction.setAmount(0D);
        deduction.setDate("-");
        deductions.add(deduction);

        return deductions;
    }

    private List<Topup> getDefaultTopup() {
        List<Topup> defaultTopupList = new ArrayList<>();
        Topup topup = new Topup();
        topup.setTopUpPoint("-");
        topup.setAmount(0D);
        topup.setDate("-");
        defaultTopupList.add(topup);

        return defaultTopupList;
    }

    /**
     * Turns "yyyy-MM-dd'T'HH:mm:ss" into "dd/MM/yyyy HH:mm:ss". An unparsable string gives "", but
     * a null input is not caught here.
     */
    public String convertDate(String olddate) {
        // Both formatters use the default locale and time zone, so the clock time carries across
        // unchanged. parse(String) stops where the pattern ends, so trailing text after the
        // seconds, such as fractional seconds, is ignored rather than rejected.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        try {
            java.util.Date date = sdf.parse(olddate);
            return df.format(date);
        } catch (ParseException e) {
            return "";
        }


    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView,
                        @NonNull ViewGroup parent) {
        View row = convertView;
        ActivityItemHolder holder = null;
        Toolbar toolbar = new Toolbar(getContext());
        if (row == null) {
            // The cast requires the adapter to have been built with an Activity as its context.
            // The row is inflated against parent without attaching, and the list view attaches it
            // itself.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new ActivityItemHolder();
            holder.placeNameView = (TextView) row.findViewById(R.id.tv_listview_kart_islemleri_place_name);
            holder.dateView = (TextView) row.findViewById(R.id.tv_listview_kart_islemleri_place_date);
            holder.amountView = (TextView) row.findViewById(R.id.tv_listview_kart_islemleri_place_amount);

            row.setTag(holder);
        } else {
            holder = (ActivityItemHolder) row.getTag();
        }

        // Both lists are read for every position whatever the flag is. A position past the end of
        // a list gets a new empty entry instead of throwing.
        Topup topup = topupList.size() > position ? topupList.get(position) : new Topup();

        Deduction deduction = deductionList.size() > position ? deductionList.get(position) : new Deduction();

        if (isTopupList) {
            // An entry with an empty date string is shown as a blank row in all three columns, so
            // the date also marks whether an entry is shown.
            holder.placeNameView.setText(topup.getDate().length() > 0 ? topup.getTopUpPoint() : "");
            holder.amountView.setText(topup.getDate().length() > 0 ? toolbar.setMoneyFormat(topup.getAmount()) : "");
            holder.dateView.setText(topup.getDate().length() > 0 ? convertDate(topup.getDate()) : "");
        } else {
            holder.placeNameView.setText(deduction.getDate().length() > 0 ? deduction.getBusStopName() : "");
            holder.amountView.setText(deduction.getDate().length() > 0 ? toolbar.setMoneyFormat(deduction.getAmount()) : "");
            holder.dateView.setText(deduction.getDate().length() > 0 ? convertDate(deduction.getDate()) : "");
        }

        return row;
    }

    public void refreshEvents(List<Topup> _topupList, List<Deduction> _deductionListList) {
        this.topupList.clear();
        this.topupList.addAll(_topupList);
        this.deductionList.clear();
        // Changing the lists in place keeps them in step with the base ArrayAdapter, which holds
        // the same deduction list object. notifyDataSetChanged then makes the view query getCount
        // and getView again.
        this.deductionList.addAll(_deductionListList);
        notifyDataSetChanged();
    }

    static class ActivityItemHolder {
        TextView placeNameView;
        TextView dateView;
        TextView amountView;
    }
}
