/*
 * Subclass of BasePushService that declares no members, so it only inherits that service's
 * behaviour.
 */
package com.ralteto.app.activities.push;

import app.push.receiver.BasePushService;

public class XService extends BasePushService {
}
