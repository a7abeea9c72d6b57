/*
 * A shared Runnable whose run does nothing at all.
 */
package com.example.jiabala

object AtAuthEmptyFailedRunnable : Runnable {
    override fun run() {
            }
}
