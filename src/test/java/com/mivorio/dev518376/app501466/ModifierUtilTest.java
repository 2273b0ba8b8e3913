/*
 * Checks ModifierUtil.isStatic against the modifiers of a static method (its own) and of an
 * instance method (Object.toString).
 */
package com.mivorio.dev518376.app501466;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ModifierUtilTest {

    @Test
    public void tellsStaticFromInstanceMembers() throws Exception {
        assertTrue(ModifierUtil.isStatic(ModifierUtil.class.getMethod("isStatic", int.class).getModifiers()));
        assertFalse(ModifierUtil.isStatic(Object.class.getMethod("toString").getModifiers()));
    }
}
