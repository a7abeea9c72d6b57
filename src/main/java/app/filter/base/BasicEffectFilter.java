/*
 * Subclass of EffectFilter that passes its config straight to the parent constructor.
 */
package app.filter.base;

import app.filter.FilterConfig;

public class BasicEffectFilter extends EffectFilter {

    public BasicEffectFilter(FilterConfig filterConfig) {
        super(filterConfig);
    }

}
