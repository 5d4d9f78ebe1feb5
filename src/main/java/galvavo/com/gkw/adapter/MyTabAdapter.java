package galvavo.com.gkw.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter for a TabLayout bound with setupWithViewPager: page i shows mFragment[i] and its
 * tab reads mTitle[i], so both lists must be index-aligned.
 */
public class MyTabAdapter extends FragmentPagerAdapter {

    private List<String> mTitle;
    private List<Fragment> mFragment;

    public MyTabAdapter(FragmentManager fm, List<String> mTitle, List<Fragment> mFragment) {
        super(fm);
        this.mTitle = mTitle;
        this.mFragment = mFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    @Override
    public int getCount() {
        return mFragment == null ? 0 : mFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position);
    }
}
