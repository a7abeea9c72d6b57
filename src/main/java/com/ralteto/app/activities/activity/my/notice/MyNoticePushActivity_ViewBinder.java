/*
 * Supplies ButterKnife's ViewBinder for MyNoticePushActivity by passing the target, finder and
 * source to a new NoticePushBinder, which is returned as the Unbinder.
 */
package com.ralteto.app.activities.activity.my.notice;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.feedback.notice.NoticePushBinder;

public final class MyNoticePushActivity_ViewBinder implements ViewBinder<MyNoticePushActivity> {
  @Override
  public Unbinder bind(Finder finder, MyNoticePushActivity target, Object source) {
    return new NoticePushBinder<>(target, finder, source);
  }
}
