/*
 * Supplies the main pager's pages: the constructor creates all five fragments up front, keyed by
 * tab type, and getItem maps a position to its tab's type and then to that fragment. The tab list
 * comes from setTabs, which must be called before the pager asks for getCount.
 */
package com.norvelor.MainPage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bodychecker.oxygenmeasure.model.CCCommonTab;
import com.norvelor.BBS.RecommendADFragment;
import com.norvelor.HealthPlan.HealthPlanFragment;
import com.norvelor.HealthPlan.WorkoutLevelFragment;
import com.norvelor.Measure.MeasureMenuFragment;
import com.norvelor.PersonCenter.UserCenterFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class MainPagerAdapter extends FragmentPagerAdapter {

    final MainActivity activity;

    /**
     * Keys must equal the type strings in MainActivity's tab list; a type with no entry makes
     * getItem return null.
     */
    public Map<String, Fragment> fragments;

    private ArrayList<CCCommonTab> tabs;

    public MainPagerAdapter(MainActivity ctx, FragmentManager fm) {
        super(fm);
        this.activity = ctx;
        this.fragments = new HashMap<String, Fragment>();
        this.fragments.put("measure", new MeasureMenuFragment());
        this.fragments.put("healthplan", new HealthPlanFragment());
        this.fragments.put("data", new WorkoutLevelFragment());
        this.fragments.put("news", new RecommendADFragment());
        this.fragments.put("usercenter", new UserCenterFragment());
    }

    public void setTabs(ArrayList<CCCommonTab> tabs) {
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return this.tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        // For example position 1 maps to type healthplan and then to the HealthPlanFragment built
        // in the constructor; every call returns that same instance.
        return fragments.get(tabs.get(position).getType());
    }
}
