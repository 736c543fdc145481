/*
 * Reflects over every nested class of R, reading each field as a static int id and checking that
 * its top byte is 0x7f, that each class uses one type byte no other class uses, and that no id
 * repeats across classes.
 */
package com.pritemex.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsAreWellFormedAndUnique() throws Exception {
    Set<Integer> typeBytes = new HashSet<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      // -1 means no field seen yet; the first field sets the class's type byte.
      int typeByte = -1;
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        // Bits 16 to 23 hold the type byte, e.g. 0x7f020001 gives 0x02.
        int idType = (id >> 16) & 0xff;
        String name = type.getSimpleName() + "." + field.getName();
        assertEquals(name, 0x7f, id >>> 24);
        if (typeByte < 0) {
          typeByte = idType;
          assertTrue(name + " shares a type byte", typeBytes.add(typeByte));
        }
        assertEquals(name, typeByte, idType);
        assertTrue(name + " repeats an id", ids.add(id));
      }
    }
  }
}
