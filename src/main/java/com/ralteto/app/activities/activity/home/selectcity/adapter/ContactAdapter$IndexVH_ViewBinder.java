/*
 * Butter Knife binder for ContactAdapter's index row holder: it casts the target to IndexVH and
 * hands it, the finder and the source to a new ContactIndexViewBinder.
 */
package com.ralteto.app.activities.activity.home.selectcity.adapter;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.selectcity.binding.ContactIndexViewBinder;

public final class ContactAdapter$IndexVH_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, final Object source) {
    ContactAdapter.IndexVH viewHolder = (ContactAdapter.IndexVH) target;
    return new ContactIndexViewBinder<>(viewHolder, finder, source);
  }
}
