/*
 * Supplies ButterKnife's ViewBinder for MyNoticeMessageActivity by passing the target, finder and
 * source to a new NoticeMessageBinder, which is returned as the Unbinder.
 */
package com.ralteto.app.activities.activity.my.notice;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.feedback.notice.NoticeMessageBinder;

public final class MyNoticeMessageActivity_ViewBinder implements ViewBinder<MyNoticeMessageActivity> {
  @Override
  public Unbinder bind(Finder finder, MyNoticeMessageActivity target, Object source) {
    return new NoticeMessageBinder<>(target, finder, source);
  }
}
