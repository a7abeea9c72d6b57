/*
 * Supplies the binding for XingQuKechengAdapter.ViewHolder: bind hands the holder, finder and
 * source to XingQuKechengHolderBinder and returns that object as the Unbinder that later releases
 * the binding.
 */
package com.ralteto.app.activities.activity.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.XingQuKechengHolderBinder;

public final class XingQuKechengAdapter$ViewHolder_ViewBinder implements ViewBinder<XingQuKechengAdapter.ViewHolder> {
    @Override
    public Unbinder bind(final Finder finder, final XingQuKechengAdapter.ViewHolder viewHolder, final Object source) {
        return new XingQuKechengHolderBinder<XingQuKechengAdapter.ViewHolder>(viewHolder, finder, source);
    }
}
