/*
 * Butter Knife binder for ContactAdapter's content row holder: it casts the target to ContentVH
 * and returns a ContactContentViewBinder built from that holder, the finder and the source view.
 */
package com.ralteto.app.activities.activity.home.selectcity.adapter;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.selectcity.binding.ContactContentViewBinder;

public final class ContactAdapter$ContentVH_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, final Object source) {
    ContactAdapter.ContentVH viewHolder = (ContactAdapter.ContentVH) target;
    return new ContactContentViewBinder<>(viewHolder, finder, source);
  }
}
