/*
 * Supplies the binding for JGInforKeChengAdapter.ViewHolder: bind hands the holder, finder and
 * source to SearchKechengBinder and returns that object as the Unbinder that later releases the
 * binding.
 */
package com.ralteto.app.activities.activity.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.SearchKechengBinder;

public final class JGInforKeChengAdapter$ViewHolder_ViewBinder implements ViewBinder<JGInforKeChengAdapter.ViewHolder> {
    @Override
    public Unbinder bind(final Finder finder, final JGInforKeChengAdapter.ViewHolder viewHolder, final Object source) {
        return new SearchKechengBinder<JGInforKeChengAdapter.ViewHolder>(viewHolder, finder, source);
    }
}
