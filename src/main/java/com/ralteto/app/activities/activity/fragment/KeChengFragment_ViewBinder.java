/*
 * ButterKnife view binder: bind casts the target to KeChengFragment and returns a
 * KeChengFragmentBinding, built from the finder and source, as the Unbinder.
 */
package com.ralteto.app.activities.activity.fragment;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.curriculum.binding.KeChengFragmentBinding;

public final class KeChengFragment_ViewBinder
  implements ViewBinder
{
  @Override
  public Unbinder bind(Finder paramViewFinder, Object paramObject1, Object paramObject2)
  {
    return new KeChengFragmentBinding<>((KeChengFragment)paramObject1, paramViewFinder, paramObject2);
  }
}
