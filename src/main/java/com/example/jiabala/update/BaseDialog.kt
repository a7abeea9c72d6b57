/*
 * A Dialog subclass that applies the given theme and sets the layout in its initialiser, so a
 * subclass's views exist by the time its own init runs. A null context throws at construction
 * because of the !!.
 */
package com.example.jiabala.update

import android.app.Dialog
import android.content.Context

/**
 * The update dialogs: a Dialog in the given style that shows the given layout.
 */
open class BaseDialog(context: Context?, style: Int, layout: Int) : Dialog(context!!, style) {
    init {
        setContentView(layout)
    }
}
