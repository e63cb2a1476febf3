/*
 * Backs a ViewPager with pages held as a fragment list and a parallel title list, where the same
 * index gives a tab's fragment and its title; pages can be added and removed.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdepter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private boolean hasChanges = false;

    public TabFragmentAdepter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public void removeFragment(Fragment fragment, String title){
        // Each list removes its first equal element on its own, so the lists stay aligned only
        // when the title passed is the one added with that fragment.
        fragments.remove(fragment);
        titles.remove(title);
    }
}
