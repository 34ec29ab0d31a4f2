/*
 * Runs the full-screen splash shown at launch. On creation it posts a start runnable, broadcasts
 * app initialisation locally, tells RateManager of the launch, loads a banner ad and then posts an
 * ad runnable. getNextActivityClass and getNextURL name MainActivity and the URL it registers, and
 * each resume posts WelcomeResumeRunnable after 100 ms.
 */
package com.norvelor.MainPage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.bodychecker.oxygenmeasure.R;
import com.bodychecker.oxygenmeasure.network.NetworkConfig;
import com.bodychecker.oxygenmeasure.network.OperationScheduler;
import com.bodychecker.oxygenmeasure.rating.RateManager;
import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.BaseActivity.CCDoctorActivity40;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.FullScreen;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.G7Annotation.Utils.ViewBinder;
import com.norvelor.PersonCenter.request.LoginRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

@ContentView(id = R.layout.activity_welcome)
@FullScreen
public class WelcomeActivity extends CCDoctorActivity40 {

    /**
     * Reset to false in onCreate before the start and ad runnables are posted.
     */
    boolean mbShowAd = false;
    /**
     * Wait in milliseconds: 200 when BloodApp.DEBUG is set, 2000 otherwise, computed once when the
     * class loads.
     */
    static int WAIT_TIME = BloodApp.DEBUG ? 200 : 2000;

    private void sendAppInitBroadcast() {
        // A local broadcast, so only receivers registered with LocalBroadcastManager in this
        // process get it.
        LocalBroadcastManager mgr = LocalBroadcastManager.getInstance(WelcomeActivity.this);
        Intent intent = new Intent("com.norvelor.BloodApp.ACTION_APP_INIT");
        mgr.sendBroadcast(intent);
    }

    /**
     * The same automatic login as in MainActivity, with the result delivered to
     * WelcomeLoginCallback.
     */
    void tryLoginAuto() {
        try {
            String _username = PreferenceUtils.get(this.getApplication(), "cc1", "");
            String _password = PreferenceUtils.get(this.getApplication(), "cc2", "");
            if (!TextUtils.isEmpty(_username)) {
                WelcomeLoginCallback callback = new WelcomeLoginCallback(this, this.getApplicationContext(), _password);
                LoginRequest request = new LoginRequest(_username, _password, callback);
                OperationScheduler scheduler = new OperationScheduler(this.getApplicationContext());
                scheduler.sendOperation(request);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.c.a.g.d(false);
        com.c.a.g.a(new com.c.a.i(this, "YOUR_ANALYTICS_APP_KEY", NetworkConfig.Vendor));
        ViewBinder.bindView(this, this);
        this.mbShowAd = false;
        // The start runnable runs 200 ms and the ad runnable 500 ms after onCreate, both on the
        // main looper.
        new Handler(getMainLooper()).postDelayed(new WelcomeStartRunnable(this), 200);
        sendAppInitBroadcast();
        RateManager.appLaunched(this);
        AdView view = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        view.loadAd(adRequest);
        view.setAdListener(new WelcomeAdListener(this));
        new Handler(getMainLooper()).postDelayed(new AdLoadRunnable(this), 500);
    }

    public Class<?> getNextActivityClass() {
        return MainActivity.class;
    }

    /**
     * Equals the URL MainActivity registers with URLRegister.
     */
    public String getNextURL() {
        return "cchong://main/";
    }

    @Override
    protected void onResume() {
        super.onResume();

        Handler handler = new Handler(getMainLooper());
        handler.postDelayed(new WelcomeResumeRunnable(this), 100);
    }
}
