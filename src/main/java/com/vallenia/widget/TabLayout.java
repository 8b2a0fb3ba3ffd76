/*
 * Horizontal strip of equal-width tabs. Each tab shows its text, or its custom view when one is
 * set. Tapping a tab selects it; listeners hear selected / unselected / reselected. The first tab
 * added to an empty strip is selected. setupWithViewPager rebuilds the tabs from the pager's page
 * titles and keeps tab and page in step both ways.
 */
package com.vallenia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * Inner class, so each tab reaches its owning layout's context and selectTab; a tap on the
     * tab's view selects it in that layout.
     */
    public class Tab {
        private final FrameLayout view;
        private final TextView textView;
        private CharSequence text;
        private View customView;

        Tab() {
            // This FrameLayout is what addTab puts in the strip; the TextView stays in it and is
            // only hidden when a custom view is shown.
            view = new FrameLayout(getContext());
            textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            view.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(Tab.this);
                }
            });
        }

        public CharSequence getText() {
            return text;
        }

        /**
         * Returns the tab so calls chain, as in newTab().setText(...) in setupWithViewPager.
         */
        public Tab setText(CharSequence text) {
            this.text = text;
            textView.setText(text);
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        /**
         * The previous custom view is removed first; passing null shows the text again.
         */
        public void setCustomView(View customView) {
            if (this.customView != null) {
                view.removeView(this.customView);
            }
            this.customView = customView;
            if (customView != null) {
                view.addView(customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            textView.setVisibility(customView == null ? VISIBLE : GONE);
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selectedTab;
    private ViewPager viewPager;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * The new tab is not in the strip until it is passed to addTab.
     */
    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        tabs.add(tab);
        // Width 0 with weight 1 shares the width equally; three tabs in a 900 px strip get 300 px
        // each.
        addView(tab.view, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // Only a tab added while nothing is selected is selected here; listeners added later do
        // not hear that selection.
        if (selectedTab == null) {
            selectTab(tab);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    private void selectTab(Tab tab) {
        // A tap on the current tab fires only onTabReselected and does not touch the pager.
        if (tab == selectedTab) {
            for (OnTabSelectedListener l : listeners) {
                l.onTabReselected(tab);
            }
            return;
        }
        Tab old = selectedTab;
        selectedTab = tab;
        // onTabUnselected for the old tab fires before onTabSelected for the new one.
        if (old != null) {
            for (OnTabSelectedListener l : listeners) {
                l.onTabUnselected(old);
            }
        }
        for (OnTabSelectedListener l : listeners) {
            l.onTabSelected(tab);
        }
        if (viewPager != null) {
            // The pager then reports onPageSelected, but the listener finds this tab already
            // selected and stops, so the two do not call each other in a loop.
            viewPager.setCurrentItem(tabs.indexOf(tab));
        }
    }

    public void setupWithViewPager(ViewPager pager) {
        // Clearing viewPager first keeps addTab's automatic selection of tab 0 from moving the
        // pager to page 0.
        viewPager = null;
        removeAllViews();
        tabs.clear();
        selectedTab = null;
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(newTab().setText(adapter.getPageTitle(i)));
            }
        }
        viewPager = pager;
        // Brings the selection in line with the pager's page: a pager on page 2 selects tab 2 and
        // unselects tab 0. The size check covers a pager with no adapter, which leaves no tabs.
        if (pager.getCurrentItem() < tabs.size() && tabs.get(pager.getCurrentItem()) != selectedTab) {
            selectTab(tabs.get(pager.getCurrentItem()));
        }
        // A new listener is added on each call and none is removed; listeners from earlier calls
        // stay attached.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The viewPager == pager test makes a listener left on an old pager do nothing,
                // and the selectedTab test keeps a second listener on the same pager from
                // selecting the tab again.
                if (viewPager == pager && position < tabs.size() && tabs.get(position) != selectedTab) {
                    selectTab(tabs.get(position));
                }
            }
        });
    }
}
