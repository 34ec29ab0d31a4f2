/*
 * Hosts the app's main screen: a view pager of five fragments under a row of text tab buttons,
 * plus the version check, automatic login, rating prompt and share dialog. onContinueCreate builds
 * the tab list, sizes the button array and then calls initView. initView wires the adapter,
 * inflates one button per tab and picks the start tab from the tabID extra. Page changes end in
 * onPageSelected, which restyles the buttons and records the index. onResume schedules the rating
 * check and a one-time init runnable on the main thread, and callbacks in this package such as
 * VersionCheckCallback reach into its package-private fields.
 */
package com.norvelor.MainPage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bodychecker.oxygenmeasure.Modules.HealthTools.StepCounter.core.StepCounterManager;
import com.bodychecker.oxygenmeasure.R;
import com.bodychecker.oxygenmeasure.annotation.ActivityTag;
import com.bodychecker.oxygenmeasure.model.CCCommonTab;
import com.bodychecker.oxygenmeasure.network.NetworkConfig;
import com.bodychecker.oxygenmeasure.network.OperationScheduler;
import com.bodychecker.oxygenmeasure.network.operations.CheckVersionOperation;
import com.bodychecker.oxygenmeasure.rating.RateManager;
import com.norvelor.Common.BaseActivity.CCDoctorNetworkActivity40;
import com.norvelor.Common.Dialog.AlertDialogFragment;
import com.norvelor.Common.Utility.SNSUtils.CChongShareDialogEn;
import com.norvelor.Common.Widget.LazyMoveViewPager;
import com.norvelor.Common.Widget.LazyPageChangeListener;
import com.norvelor.G7Annotation.Annotation.BroadcastResponder;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.G7Annotation.Navigator.URLRegister;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.PersonCenter.request.LoginRequest;

import java.util.ArrayList;
import java.util.List;

@ActivityTag
@ContentView(id = R.layout.activity_main_v2)
@URLRegister(url = "cchong://main/")
public class MainActivity extends CCDoctorNetworkActivity40 implements LazyPageChangeListener {

    /**
     * Pager positions of tabs; they index the order built in initTitleTabs, so reordering that
     * list changes which page each constant points at.
     */
    public static final int TAB_INDEX_MEASURE = 0;
    public static final int TAB_INDEX_HealthPlan = 1;
    public static final int TAB_INDEX_USER = 4;

    /**
     * Selected-state icons, one per tab slot; entry i pairs with sNormalIconImageIds[i].
     */
    private static final int[] sSelectedIconImageIds = {
            R.drawable.tabbar_measure_selected,
            R.drawable.tabbar_data_selected,
            R.drawable.tabbar_healthplan_selected,
            R.drawable.tabbar_forum_selected,
            R.drawable.tabbar_usercenter_selected
    };

    private static final int[] sNormalIconImageIds = {
            R.drawable.tabbar_measure_normal,
            R.drawable.tabbar_data_normal,
            R.drawable.tabbar_healthplan_normal,
            R.drawable.tabbar_forum_normal,
            R.drawable.tabbar_usercenter_normal
    };


    @ViewBinding(id = R.id.measure_viewpager)
    protected LazyMoveViewPager mViewPager;

    @ViewBinding(id = R.id.msg_status)
    View mMsgView;

    /**
     * One button per tab, indexed by pager position; null until onContinueCreate allocates it,
     * which must happen before initView fills it.
     */
    private TextView[] mTabButtons = null;

    private MainPagerAdapter adapter = null;

    protected ArrayList<CCCommonTab> mCCCommonTabs;

    /**
     * Index of the last page reported to onPageSelected; -1 until the first call, which initView
     * makes.
     */
    private int mSelIdx = -1;

    /**
     * Set by the action_on_view_created broadcast below and stays false until that broadcast
     * arrives.
     */
    boolean mFragmentViewCreated = false;

    /**
     * Tab type keys; they must equal the keys MainPagerAdapter puts in its fragment map, or
     * getItem returns null for that tab.
     */
    private final String STR_TAB_1 = "measure";
    private final String STR_TAB_2 = "healthplan";
    private final String STR_TAB_3 = "data";
    private final String STR_TAB_4 = "news";
    private final String STR_TAB_5 = "usercenter";


    /**
     * Builds the tab list in display order, each entry pairing a type key with the title string
     * shown on its button; it must run before mTabButtons is sized and before initView.
     */
    private void initTitleTabs() {
        mCCCommonTabs = new ArrayList<CCCommonTab>();
        mCCCommonTabs.add(new CCCommonTab(STR_TAB_1, R.string.tab_bar_measure));
        mCCCommonTabs.add(new CCCommonTab(STR_TAB_2, R.string.pedometer_title));
        mCCCommonTabs.add(new CCCommonTab(STR_TAB_3, R.string.tab_bar_health_plan));
        mCCCommonTabs.add(new CCCommonTab(STR_TAB_4, R.string.search_recommend_title));
        mCCCommonTabs.add(new CCCommonTab(STR_TAB_5, R.string.tab_bar_user_center));
    }

    private void jumpToTabAt(int index) {
        // false switches pages without the scroll animation; the pager still reports a changed
        // page to onPageSelected.
        mViewPager.setCurrentItem(index, false);
    }

    /**
     * Makes onResume post InitRunnable once per activity instance instead of on every resume.
     */
    private boolean mbInit = false;

    @BroadcastResponder(action = "action_on_view_created")
    private void onFragmentViewCreated(Context context, Intent intent) {
        mFragmentViewCreated = true;
    }

    private boolean mbShowedScore = false;

    /**
     * Shows the rating dialog at most once per activity instance; the flag is set before the
     * fragment check, so a call that finds a rate dialog already shown still uses up the one
     * chance.
     */
    final void showScoreDialog() {
        if (mbShowedScore) {
            return;
        } else {
            mbShowedScore = true;
        }
        // Looks up the same tag passed to showDialog below, so a rate dialog already in the
        // fragment manager is not shown a second time.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("rate");
        if (fragment != null) {
            return;
        } else {
            // setCanCancel(false) keeps the dialog open until one of the two buttons is pressed,
            // and RateDialogClickListener records that choice with RateManager.
            AlertDialogFragment alertDialog = new AlertDialogFragment()
                    .setCanCancel(false)
                    .setTitle(getString(R.string.main_rate_love_cm))
                    .setMessage(getString(R.string.pm_result_rate_us_content_new)+"\n\n"+getString(R.string.main_rate_content_tail))
                    .setButtons(getString(R.string.main_rate_button_ok),getString(R.string.main_rate_button_cancle))
                    .setOnButtonClickListener(new RateDialogClickListener(this));
            showDialog(alertDialog, "rate");
        }
    }

    /** 检查新版本 */
    final void tryCheckNewVersion() {
        // 发起请求，去服务器检测心版本
        CheckVersionOperation operation = new CheckVersionOperation(new VersionCheckCallback(this));
        // Sent through the activity's own scheduler; VersionCheckCallback then updates mMsgView
        // and may open the upgrade dialog.
        getScheduler().sendOperation(operation);
    }

    final void tryLoginAuto() {
        try {
            // Credentials come from the preference keys cc1 and cc2, both defaulting to empty;
            // with no saved user name no request is sent.
            String _username = PreferenceUtils.get(this.getApplication(), "cc1", "");
            String _password = PreferenceUtils.get(this.getApplication(), "cc2", "");
            if (!TextUtils.isEmpty(_username)) {
                // The saved password goes into the callback as well as the request because
                // MainLoginCallback copies it onto the user object the server returns.
                MainLoginCallback callback = new MainLoginCallback(this, this.getApplicationContext(), _password);
                LoginRequest request = new LoginRequest(_username, _password , callback);
                // Uses a new scheduler on the application context rather than getScheduler(); the
                // result arrives in MainLoginCallback.
                OperationScheduler scheduler = new OperationScheduler(this.getApplicationContext());
                scheduler.sendOperation(request);
            }
        } catch (Exception ex) {
            // Any failure, including from the preference reads, is printed and swallowed, so the
            // screen carries on without a login.
            ex.printStackTrace();
        }

    }

    /**
     * 分享应用
     */
    protected void gotoShareApp() {
        String sCcDoctor = getString(R.string.cc_measure_result_share_content);
        String sTry = getString(R.string.cc_measure_result_share_try);
        String sHashTag = "\n#enjoy #stayfit" + " \n";
        String sAppLink = "Google Play: http://play.google.com/store/apps/details?id=" + getPackageName() + "\n";
        String sWebSite = "Website: " + "http://www.google.com";
        // Share text is joined in order: content line, newline, try line, hashtags, store link,
        // website; the hashtag and store pieces carry their own line breaks.
        String shareContent = sCcDoctor + '\n' + sTry  + sHashTag  + sAppLink + sWebSite ;
        String sShareContent = getString(R.string.share);
        CChongShareDialogEn shareDialog = new CChongShareDialogEn();
        shareDialog.setData(this);
        shareDialog.setDauInfo(sShareContent, sCcDoctor, shareContent);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Lists the installed activities that accept a plain-text ACTION_SEND so the share dialog
        // can offer them as targets.
        List resolveInfoList = this.getPackageManager().queryIntentActivities(intent, 0);
        shareDialog.setResolveData(resolveInfoList);
        showDialog(shareDialog, "DAUshare");
    }


    protected void initView() {
        // Tabs are given to the adapter before setAdapter because getCount reads the tab list and
        // would fail on null.
        adapter = new MainPagerAdapter(this, getSupportFragmentManager());
        adapter.setTabs(mCCCommonTabs);
        mViewPager.setAdapter(adapter);
        mViewPager.setOnPageChangeListener(this);
        LinearLayout tabsContainer = this.findViewById(R.id.msg_tabs_layout_tabs);
        // TextView tabs,text view
        for (int i = 0; i < mCCCommonTabs.size(); i++) {
            // Inflated without a parent, so layout params are set here; weight 1 splits the row's
            // spare width evenly across the buttons.
            TextView tabView = (TextView) this.getLayoutInflater().inflate(R.layout.view_tab_head_second_v2, null);
            LinearLayout.LayoutParams tabLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            tabLayoutParams.weight = 1;
            tabView.setText(getString(mCCCommonTabs.get(i).getStrResID()));
            tabView.setLayoutParams(tabLayoutParams);
            tabsContainer.addView(tabView);
            // The tab index is kept as the view's tag for the shared click listener.
            tabView.setTag(i);
            tabView.setOnClickListener(mOnNewsTabClickListener);
            mTabButtons[i] = tabView;
        }
        // Styles the buttons for page 0 up front, so they are painted even when tabID is 0 and
        // setCurrentItem below reports no change.
        onPageSelected(0);
        // jump to tab
        int tabId = this.getIntent().getIntExtra("tabID", 0);
        // An out-of-range tabID is ignored and the first tab stays selected; for example tabID 4
        // opens the user center, while 5 or -1 leaves page 0.
        if (tabId >= 0 && tabId < mCCCommonTabs.size()) {
            mViewPager.setCurrentItem(tabId, false);
        }

        // A missing view or a failing listener setup here is swallowed, so the rest of the screen
        // still works.
        try {
            this.findViewById(R.id.chunjie).setOnClickListener(new ChunjieClickListener(this));
            this.findViewById(R.id.msg).setOnClickListener(new UpgradeClickListener(this));
        } catch (Exception ex) {
        }
    }

    protected boolean useDefaultActionBar() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Pops one fragment off the back stack when there is one, so Back closes a pushed fragment
        // before it leaves the activity.
        if (this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            this.getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();  //调用父类的方法，退出Activity
        }
    }


    @Override
    protected void onContinueCreate(Bundle intent) {
        super.onContinueCreate(intent);
        com.c.a.g.d(false);
        com.c.a.g.a(new com.c.a.i(this, "YOUR_ANALYTICS_APP_KEY", NetworkConfig.Vendor));

        // 禁止锁屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initTitleTabs();
        // Sized from the tab list and needed before initView, which fills it and then iterates it
        // in onPageSelected.
        mTabButtons = new TextView[mCCCommonTabs.size()];
        initView();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A re-delivered intent switches tabs through the f0 extra; without the extra the current
        // tab is kept, and an extra with no int value falls back to tab 0.
        if(intent.hasExtra("f0")) {
            jumpToTabAt(intent.getIntExtra("f0", 0));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Title Tab & View Pager, OnClickListener & OnPageChangeListener
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        // Exactly one button gets the selected style and is disabled, so pressing the current tab
        // again fires no click; for example position 2 highlights the third button. A position
        // outside the array leaves all buttons normal but is still recorded.
        for (int i = 0; i< mTabButtons.length; i++) {
            if (position == i) {
                mTabButtons[i].setTextColor(getResources().getColor(R.color.text_white));
                mTabButtons[i].setBackgroundResource(R.drawable.tab_bgimg_selected);
                mTabButtons[i].setEnabled(false);
            } else {
                mTabButtons[i].setBackgroundResource(R.drawable.tab_bgimg_unselected);
                mTabButtons[i].setTextColor(getResources().getColor(R.color.action_bar_title));
                mTabButtons[i].setEnabled(true);
            }
        }
        mSelIdx = position;
    }

    /**
     * Created during field initialisation, before onContinueCreate runs, so it exists when
     * initView attaches it to the buttons.
     */
    private View.OnClickListener mOnNewsTabClickListener = new NewsTabClickListener(this);

    @Override
    protected void onResume() {
        super.onResume();

        // The rating check runs on every resume; when RateManager reports it is due, RateRunnable
        // runs about one second later on the main thread.
        if (RateManager.shouldRate(this)) {
            Handler handler = new Handler(getMainLooper());
            handler.postDelayed(new RateRunnable(this), 1000);
        }
        if (!mbInit) {
            mbInit = true;
            Handler handler = new Handler(Looper.getMainLooper());
            // The deferred init runs once, half a second after the first resume.
            handler.postDelayed(new InitRunnable(this), 500);
        }
        // Called with this activity on every resume, not only the first.
        StepCounterManager.sharedInstance().toggleRunning(this);
    }


}
