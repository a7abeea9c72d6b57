/*
 * Subclass of FilterBase that passes its config straight to the parent constructor.
 */
package app.filter.base;

import app.filter.FilterConfig;

public class ExtendedEffectFilter extends FilterBase {

    public ExtendedEffectFilter(FilterConfig filterConfig) {
        super(filterConfig);
    }

}
