/*
 * Wires annotated fields and methods to views by reflection. bindView walks the target's class
 * chain and, for each declared field or method carrying ViewBinding or ClickResponder, looks the
 * view up by id in the given Activity or View. Fields get the found view; methods become click
 * listeners that call back through invoke, which unwraps the called method's exception. Views must
 * already exist in the source when bindView runs.
 */
package com.norvelor.G7Annotation.Utils;

import android.app.Activity;
import android.view.View;

import com.norvelor.G7Annotation.Annotation.ClickResponder;
import com.norvelor.G7Annotation.Annotation.ViewBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Binds the @ViewBinding fields and @ClickResponder methods (private ones too) of the target and its
 * superclasses to the views of an Activity or a View.
 */
public class ViewBinder {

	public static void bindView(final Object target, Object viewSource) {
		// The walk stops at the first class whose name starts with "android", so framework
		// superclasses are never scanned.
		for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
			try {
				for (Field field : c.getDeclaredFields()) {
					ViewBinding binding = field.getAnnotation(ViewBinding.class);
					if (binding != null) {
						field.setAccessible(true);
						// A missing id sets the field to null, with no error.
						field.set(target, find(viewSource, binding.id()));
					}
				}
				for (final Method method : c.getDeclaredMethods()) {
					ClickResponder responder = method.getAnnotation(ClickResponder.class);
					// Methods without the annotation, or whose view is not found, get no listener.
					View view = responder == null ? null : find(viewSource, responder.id());
					if (view != null) {
						method.setAccessible(true);
						// The anonymous listener keeps the method and target, and passes the
						// clicked view as the single argument, so a bound method must take exactly
						// one View.
						view.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								invoke(method, target, v);
							}
						});
					}
				}
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Calls a bound method, rethrowing what it throws. */
	public static void invoke(Method method, Object target, Object... args) {
		try {
			method.invoke(target, args);
		} catch (java.lang.reflect.InvocationTargetException e) {
			// Only the cause is rethrown, so a crash shows the bound method's own exception.
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static View find(Object viewSource, int id) {
		// Any source that is not an Activity is cast to View and fails with ClassCastException
		// otherwise.
		return viewSource instanceof Activity ? ((Activity) viewSource).findViewById(id) : ((View) viewSource).findViewById(id);
	}
}
