/*
 * Static lookup table, sized to the number of Kind constants, that maps index 2 to 1, 3 to 2, 1 to
 * 3 and 0 to 4; any other index stays 0.
 */
package app.util.enums;

import app.common.types.Kind;

public class EnumSwitchMap {
    public static final int[] $SwitchMap$app$common$types$Kind = new int[Kind.values().length];

    static {
        try {
            $SwitchMap$app$common$types$Kind[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$common$types$Kind[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$common$types$Kind[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$common$types$Kind[0] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
