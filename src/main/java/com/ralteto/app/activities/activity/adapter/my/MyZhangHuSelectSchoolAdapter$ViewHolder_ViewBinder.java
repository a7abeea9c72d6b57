/*
 * Supplies the ViewBinder for MyZhangHuSelectSchoolAdapter.ViewHolder: bind returns a new
 * SelectSchoolBinder, built from the holder, finder and source, as the Unbinder.
 */
package com.ralteto.app.activities.activity.adapter.my;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.activities.my.order.SelectSchoolBinder;

public final class MyZhangHuSelectSchoolAdapter$ViewHolder_ViewBinder implements ViewBinder<MyZhangHuSelectSchoolAdapter.ViewHolder> {

    @Override
    public Unbinder bind(Finder finder, final MyZhangHuSelectSchoolAdapter.ViewHolder target, Object source) {
        return new SelectSchoolBinder<>(target, finder, source);
    }
}
