/*
 * Handles a click on the upgrade view in MainActivity: it shows a guide toast, opens the app's
 * store page, and then shows the guide again as a second toast.
 */
package com.norvelor.MainPage;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.bodychecker.oxygenmeasure.R;

class UpgradeClickListener implements View.OnClickListener {
    final MainActivity activity;

    UpgradeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        View toastContainer = this.activity.getLayoutInflater().inflate(R.layout.view_upgrade_guide, null);
        int margin = this.activity.getResources().getDimensionPixelSize(R.dimen.margin1);
        Toast toast = new Toast(this.activity.getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        // Toast sits at the bottom centre, raised by twenty times the margin1 dimension; a 4 px
        // margin, for example, gives an 80 px offset.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, margin * 20);
        toast.setView(toastContainer);
        toast.show();

        try {
            // Tries the market scheme first; when no installed app handles it, the web store page
            // is opened instead.
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.bodychecker.oxygenmeasure")));
        } catch (ActivityNotFoundException e) {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.bodychecker.oxygenmeasure")));
        }
        // The second toast reuses the same inflated guide view with identical duration and
        // position.
        Toast toast2 = new Toast(this.activity.getApplicationContext());
        toast2.setDuration(Toast.LENGTH_LONG);
        toast2.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, margin * 20);
        toast2.setView(toastContainer);
        toast2.show();
    }
}
