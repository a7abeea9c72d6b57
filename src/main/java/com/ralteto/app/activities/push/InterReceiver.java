/*
 * Subclass of BasePushReceiver that declares no members, so it only inherits that receiver's
 * behaviour.
 */
package com.ralteto.app.activities.push;

import app.push.receiver.BasePushReceiver;

public class InterReceiver extends BasePushReceiver {
}
