/*
 * Reads every public field of each nested class of R as an int and asserts three things. Each id's
 * top byte is 0x7f. All fields of one class share one second byte that no other class uses. No id
 * repeats across classes.
 */
package com.sellerex.books23353;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsFollowPackageTypeEntryRule() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // The bits 16–23 hold the type byte, so 0x7f040012 gives 0x04.
                int idType = (id >> 16) & 0xff;
                // The first field fixes the class's type byte. A failed add means another class
                // already claimed it.
                if (typeByte == null) {
                    typeByte = idType;
                    assertTrue(name + " shares its type byte", types.add(typeByte));
                }
                assertEquals(name, (int) typeByte, idType);
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
    }
}
