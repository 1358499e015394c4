/*
 * Exercises Entity end to end: round trips through the binary, compact and lazy protocols, unknown
 * field ids kept and stripped at every level of nesting, rebuilding fields from their blobs, and
 * value semantics. Sample values come from Fixtures, where the Game, Place, Organisation and
 * Address inside sampleEntity each already carry passthrough fields. Every check goes through the
 * read, write and readLazy helpers, so each one encodes to bytes and decodes them again.
 */
package com.gu.contententity.thrift

import com.gu.contententity.thrift.Fixtures._
import com.gu.contententity.thrift.entity.game.Game
import com.gu.contententity.thrift.entity.organisation.Organisation
import com.gu.contententity.thrift.entity.person.Person
import com.gu.contententity.thrift.entity.place.Place
import com.twitter.scrooge.TFieldBlob
import org.apache.thrift.protocol.{TCompactProtocol, TField, TType}
import org.junit.Assert._
import org.junit.Test

class EntityTest {
  /**
   * Entity's declared fields use ids 1 to 9, so setField stores this id-20 blob among the
   * passthrough fields (checked at 524); the same blob is also set on a nested Person.
   */
  private val unknown = TFieldBlob(new TField("extra", TType.STRING, 20), Array[Byte](3, 'x', 'y', 'z'))

  /**
   * Each protocol must decode with the same protocol it was encoded with, so the compact case
   * passes TCompactProtocol to both helpers.
   */
  @Test def roundTripsEveryNestedStructThroughBinaryAndCompact(): Unit = {
    assertEquals(sampleEntity, read(Entity, write(sampleEntity)))
    assertEquals(sampleEntity, read(Entity, write(sampleEntity, new TCompactProtocol(_)), new TCompactProtocol(_)))
    // Only the two required fields are set here, so every optional field stays None and must
    // decode back as None.
    val minimal = Entity("e/2", EntityType.Person)
    assertEquals(minimal, read(Entity, write(minimal)))
  }

  /**
   * The lazy protocol must give the same field values, equality and hash as an eager decode.
   */
  @Test def lazyDecodeReadsStringsAndWritesBackItsOriginalBytes(): Unit = {
    val bytes = write(sampleEntity)
    val decoded = readLazy(Entity, bytes)
    assertEquals("e/1", decoded.id)
    assertEquals(Some("g-1"), decoded.googleId)
    assertEquals(sampleEntity, decoded)
    assertEquals(sampleEntity.hashCode, decoded.hashCode)
    // When nothing was changed, writing a lazily decoded value reproduces the original bytes
    // exactly.
    assertArrayEquals(bytes, writeLazy(decoded))
    assertEquals(None, readLazy(Entity, write(Entity("e/2", EntityType.Game))).googleId)
  }

  @Test def unknownFieldsSurviveAndAreStrippedAtEveryLevel(): Unit = {
    // Id 20 is placed at two depths: on the Entity itself and on a Person inside film.directors.
    val bytes = write(sampleEntity.copy(film = Some(film.copy(directors = Seq(Person("R").setField(unknown))))).setField(unknown))
    // Eager and lazy decoding must agree on everything below.
    for (decoded <- Seq(read(Entity, bytes), readLazy(Entity, bytes))) {
      assertEquals(Set(20), decoded._passthroughFields.keySet.map(_.toInt))
      assertEquals("xyz", decoded.getFieldBlob(20).get.read.readString)
      assertEquals(Set(20), decoded.film.get.directors.head._passthroughFields.keySet.map(_.toInt))
      // Writing the decoded value gives back the input bytes, so both the known and the unknown
      // fields are written again.
      assertArrayEquals(bytes, write(decoded))
      // withoutPassthroughFields recurses through nested structs: the director loses id 20, and
      // Game, Address, Place and Organisation lose the ids 1 to 3 they got from ownFields.
      val stripped = Entity.withoutPassthroughFields(decoded)
      assertTrue(stripped._passthroughFields.isEmpty)
      assertEquals(Person("R"), stripped.film.get.directors.head)
      assertTrue(stripped.game.get._passthroughFields.isEmpty)
      assertTrue(stripped.restaurant.get.address.get._passthroughFields.isEmpty)
      // Geolocation carries no passthrough fields, so stripping leaves it equal to the original.
      assertEquals(sampleEntity.restaurant.get.geolocation, stripped.restaurant.get.geolocation)
      // Stripping the sample leaves the declared values, with every passthrough-only struct
      // replaced by its empty form.
      assertEquals(sampleEntity.copy(film = Some(film.copy(directors = Seq(Person("R")))), game = Some(Game()),
        restaurant = Some(restaurant.copy(address = Some(Address()))), place = Some(Place()), organisation = Some(Organisation())), stripped)
    }
  }

  @Test def fieldBlobsRebuildTheStruct(): Unit = {
    // Ids 1 to 9 cover every declared Entity field. Unsetting one changes the value and removes
    // its blob, and setting the saved blob back restores equality.
    for (id <- 1 to 9) {
      val blob = sampleEntity.getFieldBlob(id.toShort).get
      val unset = sampleEntity.unsetField(id.toShort)
      assertNotEquals(sampleEntity, unset)
      assertEquals(None, unset.getFieldBlob(id.toShort))
      assertEquals(sampleEntity, unset.setField(blob))
    }
    // An unset optional field has no blob.
    assertEquals(None, sampleEntity.unsetGoogleId.getFieldBlob(3))
    assertEquals(None, sampleEntity.getFieldBlob(20))
    val withUnknown = sampleEntity.setField(unknown)
    assertEquals(Map(20.toShort -> unknown), withUnknown._passthroughFields)
    // Only ids that hold a value are returned: 1 is declared, 20 is passthrough, and 21 is absent,
    // so it is left out.
    assertEquals(Set[Short](1, 20), withUnknown.getFieldBlobs(Seq[Short](1, 20, 21)).keySet)
    assertEquals(sampleEntity, withUnknown.unsetField(20))
    assertEquals(sampleEntity.copy(organisation = None), sampleEntity.unsetOrganisation)
    // Person has no field with id 2, so Entity's entityType blob rides inside a Person as a
    // passthrough field through write and read. It can then be moved back into an Entity that
    // lacks that field.
    val carried = read(Person, write(Person("R").setField(sampleEntity.getFieldBlob(2).get)))
    assertEquals(sampleEntity, sampleEntity.unsetEntityType.setField(carried.getFieldBlob(2).get))
    // Unsetting the required id leaves it null instead of throwing.
    assertEquals(null, sampleEntity.unsetId.id)
  }

  @Test def valueSemanticsCountPassthroughFields(): Unit = {
    val copy = sampleEntity.copy(googleId = Some("g-2"))
    // copy changes only googleId, at position 2 of the tuple; the other eight elements are
    // unchanged.
    assertEquals(sampleEntity.toTuple.productIterator.toList.updated(2, Some("g-2")), copy.toTuple.productIterator.toList)
    assertEquals(sampleEntity, Entity(sampleEntity.id, sampleEntity.entityType, sampleEntity.googleId, sampleEntity.person, sampleEntity.film,
      sampleEntity.game, sampleEntity.restaurant, sampleEntity.place, sampleEntity.organisation))
    // An extra passthrough field alone is enough to make two values unequal.
    assertNotEquals(sampleEntity, sampleEntity.setField(unknown))
    assertEquals(sampleEntity.hashCode, sampleEntity.copy().hashCode)
    val Entity(id, entityType, _, _, _, _, _, _, _) = sampleEntity
    assertEquals(("e/1", EntityType.Film), (id, entityType))
    assertTrue(sampleEntity.toString.startsWith("Entity(e/1,Film,Some(g-1),Some(Person(Ridley Scott))"))
    // A Proxy forwards to its underlying value, so it equals that value and writes the same bytes,
    // passthrough field included.
    val proxy = new Entity.Proxy { protected def _underlying_Entity: Entity = sampleEntity.setField(unknown) }
    assertEquals(sampleEntity.setField(unknown), proxy)
    assertArrayEquals(write(sampleEntity.setField(unknown)), write(proxy))
  }

  @Test def metaDataListsFieldsInDeclarationOrder(): Unit = {
    val infos = Entity.metaData.fieldInfos
    assertEquals(Seq("id", "entityType", "googleId", "person", "film", "game", "restaurant", "place", "organisation"),
      infos.map(_.tfield.name))
    // The first two fields, id and entityType, are required and the remaining seven are optional.
    assertEquals(Seq(false, false, true, true, true, true, true, true, true), infos.map(_.isOptional))
    assertTrue(Entity.metaData.structAnnotations.isEmpty)
  }
}
