/*
 * Tests whether a reflection modifier bit set includes the static flag.
 */
package com.mivorio.dev518376.app501466;

import java.lang.reflect.Modifier;

public final class ModifierUtil {

    public static boolean isStatic(int modifiers) {
        return (modifiers & modifierStatic)!=0;
    }

    private static final int modifierStatic = Modifier.STATIC;

}
