/*
 * Checks EntityType lookups by number and by name, and shows that an unmapped number survives as
 * an unknown type through encoding. The list fixes the declared order of the six known types,
 * which the round-trip lookups rely on.
 */
package com.gu.contententity.thrift

import com.gu.contententity.thrift.EntityType._
import com.gu.contententity.thrift.Fixtures._
import org.junit.Assert._
import org.junit.Test

class EntityTypeTest {
  @Test def looksUpTypesByValueAndName(): Unit = {
    assertEquals(List(Person, Film, Game, Restaurant, Place, Organisation), list)
    assertEquals(list, list.map(t => EntityType(t.value)))
    assertEquals(list.map(Some(_)), list.map(t => get(t.value)))
    assertEquals(list.map(Some(_)), list.map(t => valueOf(t.originalName)))
    // The lowercase name still finds Organisation.
    assertEquals(Some(Organisation), valueOf("organisation"))
    assertEquals(None, valueOf("Band"))
    assertEquals(None, get(6))
    // Value 3 maps to Restaurant, the fourth entry in list. Value 6 has no type, so get gives None
    // and apply throws.
    assertEquals(Restaurant, getOrUnknown(3))
    // apply throws NoSuchElementException whose message is just the number that was looked up.
    try { EntityType(6); fail() } catch { case e: NoSuchElementException => assertEquals("6", e.getMessage) }
  }

  @Test def unknownTypeIdSurvivesARoundTrip(): Unit = {
    // An unmapped number gives an EnumUnknownEntityType that keeps that number, and its name joins
    // the type name with the number.
    val unknown = getOrUnknown(7)
    assertEquals(EnumUnknownEntityType(7), unknown)
    assertEquals("EnumUnknownEntityType7", unknown.name)
    val entity = Entity("e/7", unknown)
    // The unknown value 7 must come back as 7 from both eager and lazy decoding.
    for (decoded <- Seq(read(Entity, write(entity)), readLazy(Entity, write(entity))))
      assertEquals(7, decoded.entityType.value)
  }
}
