/*
 * Country picker list with an alphabet side bar. initViews links the side bar to a floating letter
 * TextView, and the list uses one lazily built CountrySortAdapter. sortCountries wraps each
 * Country in a SortCountry tagged with the upper-case first letter of its name's spelling, or "#"
 * for non-letters. It then orders them with CountryComparator and passes the result to loadData
 * with that same adapter.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.util.CharacterParser;
import com.alvotia.base.BasePullToRefreshListFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.Country;
import com.alvotia.suso56.model.SortCountry;
import com.alvotia.suso56.ui.adapter.CountrySortAdapter;
import com.alvotia.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 国家选择
 */
public class ChooseCountryFragment extends BasePullToRefreshListFragment {

    private SideBar sideBar;

    private TextView dialogText;

    private CountrySortAdapter countryAdapter;

    private CharacterParser charParser;

    @Override
    protected BaseAdapter createAdapter(ViewGroup container)
    {
        // Delegates to the ListView overload, so the base class and sortCountries share one cached
        // adapter.
        return createAdapter((ListView) container);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_choose_country;
    }

    @Override
    protected int getContainerId()
    {
        return R.id.list;
    }

    @Override
    protected View createHeaderView() {
        return getEmptyView();
    }

    public View getEmptyView() {
        return null;
    }

    /**
     * Builds the adapter on the first call and returns that same instance on every later call.
     */
    protected CountrySortAdapter createAdapter(ListView list)
    {
        if (countryAdapter == null)
        {
            countryAdapter = new CountrySortAdapter(this.getActivity());
        }
        return countryAdapter;
    }

    /**
     * Runs the base footer handling and then always reports true.
     */
    @Override
    protected boolean hideLoadingFooter() {
        super.hideLoadingFooter();
        return true;
    }

    /**
     * Runs the base footer handling and then always reports true.
     */
    @Override
    protected boolean showLoadingFooter() {
        super.showLoadingFooter();
        return true;
    }

    @Override
    protected void initViews(View root)
    {
        super.initViews(root);
        dialogText = (TextView) root.findViewById(R.id.tv_dialog);
        sideBar = (SideBar) root.findViewById(R.id.sideBar);
        // The side bar writes the touched letter into dialogText.
        sideBar.setTextView(dialogText);
    }

    private void sortCountries(ArrayList<Country> country) {
        ArrayList<SortCountry> tem = new ArrayList<SortCountry>();
        int length = country.size();
        for (int i = 0; i < length; i++) {
            Country c = country.get(i);
            SortCountry sc = new SortCountry();
            sc.setCountry(c);
            // Only the first character of the spelling counts, so a name whose spelling starts
            // with "zh" is filed under "Z". An empty spelling would make substring(0, 1) throw
            // StringIndexOutOfBoundsException.
            String py = charParser.getSpelling(c.getName()).substring(0, 1)
                    .toUpperCase();
            // Anything outside A–Z, such as a digit, lands in the "#" group.
            if (py.matches("[A-Z]")) {
                sc.setSortLetters(py);
            } else {
                sc.setSortLetters("#");
            }
            tem.add(sc);
        }
        Collections.sort(tem, new CountryComparator());
        loadData(tem, countryAdapter);
    }
      public class CountryComparator implements Comparator<SortCountry> {
        // 按 SortCountry 的 sortLetters 排序
        public int compare(SortCountry o1, SortCountry o2) {
            return compareSortLetters(o1, o2);
        }

        /**
         * Equal letters compare as 0. "@" sorts before everything and "#" after everything, and
         * other letters use plain String order. Traced: ("B", "#") hits b == "#" and returns -1;
         * ("#", "B") reaches a == "#" and returns 1; ("@", "#") returns -1 at the first branch.
         */
        public int compareSortLetters(SortCountry a, SortCountry b) {
            if (a.getSortLetters().equals(b.getSortLetters())) {
                return 0;
            } else if (a.getSortLetters().equals("@") || b.getSortLetters().equals("#")) {
                return -1;
            } else if (a.getSortLetters().equals("#") || b.getSortLetters().equals("@")) {
                return 1;
            } else {
                return a.getSortLetters().compareTo(b.getSortLetters());
            }

        }
    }
}
