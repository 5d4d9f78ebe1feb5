package galvavo.com.gkw.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager adapter for the information channels (XTabLayout.setupWithViewPager reads getPageTitle).
 * A state adapter is used because InformationFragment builds new fragments and a new adapter when
 * the channels change: the old adapter then removes its fragments, whereas a FragmentPagerAdapter
 * would only detach them and re-attach the old fragment found under the same position tag.
 */
public class InformTabLayoutAdapter extends FragmentStatePagerAdapter {

    private List<String> mTitle;
    private List<Fragment> mFragment;

    public InformTabLayoutAdapter(FragmentManager fm, List<String> mTitle, List<Fragment> mFragment) {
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
