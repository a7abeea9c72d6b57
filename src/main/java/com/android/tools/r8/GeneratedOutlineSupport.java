package com.android.tools.r8;

import e.c.a.a.OutlineSupport;

/**
 * The shared string helpers under the name some adapters call them by (see LogUtils).
 */
public class GeneratedOutlineSupport extends OutlineSupport {
}
