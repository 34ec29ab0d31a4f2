/*
 * Base activity that sets up its window and layout from class annotations and binds views through
 * ViewBinder. It links @BroadcastResponder methods to local broadcasts and unregisters them in
 * onDestroy. It also offers dialog and toast helpers, which fragments reach through their host.
 */
package com.norvelor.Common.BaseActivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.norvelor.Common.Dialog.AlertDialogFragment;
import com.norvelor.G7Annotation.Annotation.BroadcastResponder;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.FullScreen;
import com.norvelor.G7Annotation.Utils.ViewBinder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Sets the @ContentView layout, applies @FullScreen, binds views and click responders, and registers
 * the @BroadcastResponder methods with LocalBroadcastManager while the activity lives.
 */
public class CCDoctorActivity40 extends FragmentActivity {

	/**
	 * Holds every receiver registered in onCreate so onDestroy can unregister each one.
	 */
	private final List<BroadcastReceiver> mReceivers = new ArrayList<BroadcastReceiver>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean fullScreen = getClass().isAnnotationPresent(FullScreen.class);
		// Window features must be requested before setContentView, which is why this step comes
		// first.
		if (fullScreen || !useDefaultActionBar()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		if (fullScreen) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		ContentView contentView = getClass().getAnnotation(ContentView.class);
		if (contentView != null) {
			setContentView(contentView.id());
		}
		ViewBinder.bindView(this, this);
		// Walks from the runtime class up to, but not including, this class, so responders are
		// found on every subclass level. getDeclaredMethods includes private methods, which
		// setAccessible opens.
		for (Class<?> c = getClass(); c != CCDoctorActivity40.class; c = c.getSuperclass()) {
			for (final Method method : c.getDeclaredMethods()) {
				BroadcastResponder responder = method.getAnnotation(BroadcastResponder.class);
				if (responder != null) {
					method.setAccessible(true);
					BroadcastReceiver receiver = new BroadcastReceiver() {
						@Override
						public void onReceive(Context context, Intent intent) {
							ViewBinder.invoke(method, CCDoctorActivity40.this, context, intent);
						}
					};
					// Each annotated method gets its own receiver, filtered on its annotation's
					// action.
					LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(responder.action()));
					mReceivers.add(receiver);
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		for (BroadcastReceiver receiver : mReceivers) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
		}
		super.onDestroy();
	}

	protected boolean useDefaultActionBar() {
		return true;
	}

	public void showDialog(DialogFragment dialog, String tag) {
		// commitAllowingStateLoss does not throw when the state has already been saved, at the
		// cost that the dialog may not be restored.
		getSupportFragmentManager().beginTransaction().add(dialog, tag).commitAllowingStateLoss();
	}

	/** Shows the message in a dialog until dismissDialog(tag). */
	public void showDialog(String message, String tag) {
		showDialog(new AlertDialogFragment().setMessage(message), tag);
	}

	public void dismissDialog(String tag) {
		Fragment dialog = getSupportFragmentManager().findFragmentByTag(tag);
		// If no fragment has the tag, or the fragment is not a dialog, this does nothing.
		if (dialog instanceof DialogFragment) {
			((DialogFragment) dialog).dismissAllowingStateLoss();
		}
	}

	public void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	public void showToast(int resId) {
		showToast(getString(resId));
	}
}
