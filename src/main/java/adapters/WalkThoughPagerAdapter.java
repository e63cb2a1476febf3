/*
 * Supplies the onboarding pages of a ViewPager. Each page inflates item_walkthrough and fills a
 * title, a description and an image taken from three arrays at the same index. Titles and
 * descriptions come from string-array resources and images from a fixed list of four drawables.
 * getCount follows the titles array, so the other two must be at least as long.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;

import com.evsaro.izmirimkart.R;

public class WalkThoughPagerAdapter extends PagerAdapter {
    Context context;
    LayoutInflater inflater;
    String[] titles;
    String[] descriptions;
    Integer[] images;

    public WalkThoughPagerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;

        titles = context.getResources().getStringArray(R.array.walkthrough_titles);
        descriptions = this.context.getResources().getStringArray(R.array.walkthrough_descriptions);
        images = new Integer[]{
                R.drawable.walkthrough_main,
                R.drawable.walkthrough_virtual,
                R.drawable.walkthrough_physical,
                R.drawable.walkthrough_addcard
        };
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem added and returned as the page key.
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public float getPageWidth(int position) {
        // Delegates to PagerAdapter, so each page takes the full width.
        return super.getPageWidth(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.item_walkthrough, container, false);
        ((AppCompatTextView) layout.findViewById(R.id.tvWalkThroughTitle)).setText(titles[position]);
        ((AppCompatTextView) layout.findViewById(R.id.tvWalkThroughExp)).setText(descriptions[position]);
        ((AppCompatImageView) layout.findViewById(R.id.imageWalkThrough)).setImageResource(images[position]);

        container.addView(layout);
        return layout;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page instead of
        // keeping the old ones.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check is enough because instantiateItem returns the inflated layout itself
        // as the page key.
        return object == view;
    }}
