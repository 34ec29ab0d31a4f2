/*
 * Base fragment whose view setup depends on a @ContentView annotation. Its helpers need a
 * CCDoctorActivity40 host, and each getScheduler call makes a new scheduler.
 */
package com.norvelor.Common.BaseFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bodychecker.oxygenmeasure.network.OperationScheduler;
import com.norvelor.Common.BaseActivity.CCDoctorActivity40;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Utils.ViewBinder;

/**
 * Inflates the @ContentView layout, binds it, calls initView and tells the host that its view is
 * created; dialogs and toasts go through the hosting CCDoctorActivity40.
 */
public class CCCheckNetworkFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A subclass without @ContentView makes getAnnotation return null, and this line throws.
		View view = inflater.inflate(getClass().getAnnotation(ContentView.class).id(), container, false);
		ViewBinder.bindView(this, view);
		initView(view);
		// An activity method annotated with @BroadcastResponder(action = "action_on_view_created")
		// is called once this view exists.
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("action_on_view_created"));
		return view;
	}

	protected void initView(View findViewProxy) {
	}

	public View findViewById(int id) {
		// getView is null until onCreateView returns, so call this only afterwards.
		return getView().findViewById(id);
	}

	/**
	 * A host that is not a CCDoctorActivity40 throws ClassCastException here and in the helpers
	 * below.
	 */
	public void showDialog(DialogFragment dialog, String tag) {
		((CCDoctorActivity40) getActivity()).showDialog(dialog, tag);
	}

	public void showDialog(String message, String tag) {
		((CCDoctorActivity40) getActivity()).showDialog(message, tag);
	}

	public void dismissDialog(String tag) {
		((CCDoctorActivity40) getActivity()).dismissDialog(tag);
	}

	public void showToast(String message) {
		((CCDoctorActivity40) getActivity()).showToast(message);
	}

	public OperationScheduler getScheduler() {
		// Each call builds a new scheduler, but all of them share the static thread pool.
		return new OperationScheduler(getActivity());
	}
}
