/*
 * Checks generated build constants: the version code must be derived from the dotted version name,
 * the debug flag must match the build type, and resource ids must follow the app-id layout and be
 * unique.
 */
package com.zaldaza.bicicletaradical;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class ConstantsTest {
  @Test
  public void versionCodeFollowsVersionNameAndDebugFollowsBuildType() {
    String[] v = BuildConfig.VERSION_NAME.split("\\.");
    // Each part takes two decimal digits, so "1.2.3" gives 10203.
    int code = Integer.parseInt(v[0]) * 10000 + Integer.parseInt(v[1]) * 100 + Integer.parseInt(v[2]);
    assertEquals(code, BuildConfig.VERSION_CODE);
    assertEquals("debug".equals(BuildConfig.BUILD_TYPE), BuildConfig.DEBUG);
  }

  @Test
  public void resourceIdsAreAppIdsWithOneTypeByteEachAndUnique() throws Exception {
    Set<Integer> types = new HashSet<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> c : R.class.getDeclaredClasses()) {
      Integer type = null;
      for (Field f : c.getFields()) {
        int id = f.getInt(null);
        // The type byte is bits 16 to 23.
        int t = (id >> 16) & 0xff;
        assertEquals(f.getName(), 0x7f, id >>> 24);
        // The first field fixes its class's type, which no other class may reuse.
        if (type == null) {
          type = t;
          assertTrue(c.getSimpleName(), types.add(t));
        }
        assertEquals(f.getName(), (int) type, t);
        assertTrue(f.getName(), ids.add(id));
      }
    }
  }
}
