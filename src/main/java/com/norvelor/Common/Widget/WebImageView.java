/*
 * Loads the picture on a new thread for each call, then posts it to the view's UI thread.
 */
package com.norvelor.Common.Widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/** Shows the default image until the picture at the URL is loaded off the main thread. */
public class WebImageView extends ImageView {

	private int mDefaultResourceId;

	public WebImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDefaultResourceId(int resId) {
		mDefaultResourceId = resId;
	}

	public void setImageURL(final String url, Context context) {
		// The default image is shown first, so an empty URL or a failed load leaves it visible.
		setImageResource(mDefaultResourceId);
		if (TextUtils.isEmpty(url)) {
			return;
		}
		new Thread() {
			@Override
			public void run() {
				// The stream closes with the try block, and errors are only printed.
				try (InputStream in = new URL(url).openStream()) {
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					post(new Runnable() {
						@Override
						public void run() {
							// decodeStream returns null for data it cannot decode, and then the
							// default image stays.
							if (bitmap != null) {
								setImageBitmap(bitmap);
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
}
