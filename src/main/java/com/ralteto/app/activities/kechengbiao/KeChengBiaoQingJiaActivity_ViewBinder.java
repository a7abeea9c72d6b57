/*
 * Binding for the leave-request screen: it casts the target to that activity and returns a
 * LeaveRequestBinder built from it, the finder and the source as the Unbinder.
 */
package com.ralteto.app.activities.kechengbiao;

import butterknife.Unbinder;

import app.ui.leave.LeaveRequestBinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KeChengBiaoQingJiaActivity_ViewBinder implements ViewBinder {
	@Override
	public Unbinder bind(Finder viewFinder, Object t, Object source) {
		KeChengBiaoQingJiaActivity activity = (KeChengBiaoQingJiaActivity) t;
		return new LeaveRequestBinder<>(activity, viewFinder, source);
	}
}
