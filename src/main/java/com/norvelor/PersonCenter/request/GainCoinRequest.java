/*
 * Builds a server query URL that reports coins gained by a user, and maps the reply to a
 * CoinGainResult. showCoinToast separately displays a "gained N coins" toast with a coin image.
 */
package com.norvelor.PersonCenter.request;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bodychecker.oxygenmeasure.R;
import com.bodychecker.oxygenmeasure.network.OperationCallback;
import com.bodychecker.oxygenmeasure.network.NetworkConfig;
import com.norvelor.PersonCenter.UrlQueryOperation;
import com.norvelor.G7Annotation.Json.JSONableObject;

public class GainCoinRequest extends UrlQueryOperation {
	private String mUsername;
	private String mPassword;
	private String mCoin;
	private String mCoinSum;
	private String mCoinTag;
	
	
	public GainCoinRequest(String user, String password, String coin, int coinSum, String tag, OperationCallback listener) {
		super(listener);
		mUsername = user;
		mPassword = password;
		mCoin = coin;
		// coinSum becomes its decimal text; a null tag becomes the string "null" through the
		// concatenation.
		mCoinSum = coinSum + "";
		mCoinTag = tag + "";
	}
	
	public static void showCoinToast(Context context,int coins){
		// The message reads as the gain text, a space, the count, a space and the coins text, e.g.
		// coins 5 gives "<gain> 5 <coins>".
		Toast  coinToast=Toast.makeText(context, context.getString(R.string.cc_coin_gain)+ " "
				+ coins+ " "+ context.getString(R.string.cc_coin_xxx_coins), Toast.LENGTH_LONG);
		// The cast expects the toast's default view to be a LinearLayout; inserting at index 0
		// puts the image before the message text.
		LinearLayout coinToastView = (LinearLayout) coinToast.getView();
		ImageView coinToastImg = new ImageView(context);
		coinToastImg.setImageResource(R.drawable.pedometer_gold_icon_light);
		coinToastView.addView(coinToastImg, 0);
		coinToast.show();
	}

	@Override
	public String buildUrlQuery() {
		// Values are inserted as given, without URL encoding, e.g. coin "10" and coinSum 120 give
		// "...&coin=10&coin_sum=120&tag=...".
		return String.format(NetworkConfig.Server + "/user/gain_coin?username=%s&password=%s&coin=%s&coin_sum=%s&tag=%s", mUsername, mPassword, mCoin, mCoinSum, mCoinTag);
	}
	
	@Override
	protected JSONableObject prepareResultObject() {
		return new CoinGainResult(this);
	}
}
