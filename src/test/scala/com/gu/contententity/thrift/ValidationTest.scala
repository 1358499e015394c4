/*
 * These tests check that the Thrift entity structs reject invalid data with a TProtocolException
 * carrying an exact message. On the write side, a struct with a required field unset or null must
 * throw before any byte reaches the buffer. On the read side, byte arrays are built through the
 * fixture helpers and fed to both the read and readLazy decoders. Those arrays cover missing
 * required fields and fields sent under the wrong wire type. The last test shows that entityType
 * also decodes when its header carries the ENUM type.
 */
package com.gu.contententity.thrift

import com.gu.contententity.thrift.Fixtures._
import com.gu.contententity.thrift.entity.film.Film
import com.gu.contententity.thrift.entity.person.Person
import com.gu.contententity.thrift.entity.restaurant.Restaurant
import com.twitter.scrooge.ThriftStruct
import org.apache.thrift.protocol.{TBinaryProtocol, TField, TProtocolException, TType}
import org.apache.thrift.transport.TMemoryBuffer
import org.junit.Assert._
import org.junit.Test

class ValidationTest {
  /**
   * If body completes, fail throws an AssertionError; that is not a TProtocolException, so it
   * escapes the catch and the test fails. The message must match exactly.
   */
  private def refused(message: String)(body: => Any): Unit =
    try { body; fail("expected " + message) } catch { case e: TProtocolException => assertEquals(message, e.getMessage) }

  /**
   * An empty buffer after the throw proves that required-field checks run before the struct header
   * or any field is encoded.
   */
  private def refusesToWrite(s: ThriftStruct, field: String): Unit = {
    val buffer = new TMemoryBuffer(64)
    refused("Required field " + field + " cannot be null")(s.write(new TBinaryProtocol(buffer)))
    assertEquals(0, buffer.length)
  }

  /**
   * Each case clears one required field, either through an unset method or by copying a null into
   * it.
   */
  @Test def writeRefusesAMissingRequiredFieldBeforeWritingAByte(): Unit = {
    refusesToWrite(sampleEntity.unsetId, "id")
    refusesToWrite(sampleEntity.unsetEntityType, "entityType")
    refusesToWrite(film.unsetTitle, "title")
    refusesToWrite(film.copy(imdbId = null), "imdbId")
    refusesToWrite(film.copy(directors = null), "directors")
    refusesToWrite(film.copy(actors = null), "actors")
    refusesToWrite(film.copy(genre = null), "genre")
    refusesToWrite(Price(null, 100), "currency")
    refusesToWrite(Person(null), "fullName")
    refusesToWrite(restaurant.unsetRestaurantName, "restaurantName")
  }

  @Test def decodeRefusesAMissingRequiredField(): Unit = {
    // The same bytes go through every decoder passed in, so the strict and lazy readers must
    // report the same message.
    def missing(struct: String, field: String, bytes: Array[Byte], decoders: (Array[Byte] => Any)*): Unit =
      for (decode <- decoders)
        refused("Required field '" + field + "' was not found in serialized data for struct " + struct)(decode(bytes))
    // The body writes no fields, so the first required field checked is the one reported.
    val noFields = handWritten(_ => ())
    missing("Entity", "id", noFields, read(Entity, _), readLazy(Entity, _))
    missing("Entity", "entityType", handWritten(string(_, 1, "e/1")), read(Entity, _), readLazy(Entity, _))
    missing("Person", "fullName", noFields, read(Person, _), readLazy(Person, _))
    missing("Restaurant", "restaurantName", noFields, read(Restaurant, _), readLazy(Restaurant, _))
    // Only field 1, the currency string, is present here, so value (field 2) is missing; the next
    // line does the reverse.
    missing("Price", "value", handWritten(string(_, 1, "GBP")), read(Price, _), readLazy(Price, _))
    missing("Price", "currency", handWritten(i32(_, 2, 1)), read(Price, _), readLazy(Price, _))
    // Writes a single double under the given header; writing only lon leaves lat missing, and vice
    // versa.
    def double(field: TField) = handWritten(p => { p.writeFieldBegin(field); p.writeDouble(1); p.writeFieldEnd() })
    missing("Geolocation", "lat", double(Geolocation.LonField), read(Geolocation, _), readLazy(Geolocation, _))
    missing("Geolocation", "lon", double(Geolocation.LatField), read(Geolocation, _), readLazy(Geolocation, _))
    // The names are in field-id order, so a zero-based index plus one gives the id: imdbId has
    // index 2, so field 3 is dropped.
    val filmFields = Seq("title", "year", "imdbId", "directors", "actors", "genre")
    for ((field, id) <- filmFields.zipWithIndex) {
      val without = read(Film, write(film)).unsetField((id + 1).toShort)
      // The blobs of the five remaining fields are copied from a real encoding of the film. The
      // dropped id is filtered out first, so getFieldBlob(...).get is never called for it.
      val bytes = handWritten(p => (1 to 6).filter(_ != id + 1).foreach(i => without.getFieldBlob(i.toShort).get.write(p)))
      missing("Film", field, bytes, read(Film, _), readLazy(Film, _))
    }
  }

  @Test def decodeRefusesAKnownFieldWithTheWrongWireType(): Unit = {
    // Each field is sent as an I32 with value 1, so the actual type in the message is always I32.
    def wrongType(field: String, expected: String, bytes: Array[Byte], decoders: (Array[Byte] => Any)*): Unit =
      for (decode <- decoders)
        refused("Received wrong type for field '" + field + "' (expected=" + expected + ", actual=I32).")(decode(bytes))
    def i32At(id: Short) = handWritten(i32(_, id, 1))
    // Entity's id is field 1 and googleId is field 3, and fields 4 to 9 are struct-typed.
    for ((field, id) <- Seq("id", "googleId").zip(Seq(1, 3)))
      wrongType(field, "STRING", i32At(id.toShort), read(Entity, _), readLazy(Entity, _))
    for ((field, id) <- Seq("person", "film", "game", "restaurant", "place", "organisation").zip(4 to 9))
      wrongType(field, "STRUCT", i32At(id.toShort), read(Entity, _), readLazy(Entity, _))
    wrongType("fullName", "STRING", i32At(1), read(Person, _), readLazy(Person, _))
    wrongType("lat", "DOUBLE", i32At(1), read(Geolocation, _), readLazy(Geolocation, _))
    wrongType("lon", "DOUBLE", i32At(2), read(Geolocation, _), readLazy(Geolocation, _))
    wrongType("currency", "STRING", i32At(1), read(Price, _), readLazy(Price, _))
    for ((field, id) <- Seq("restaurantName", "approximateLocation", "webAddress").zip(1 to 3))
      wrongType(field, "STRING", i32At(id.toShort), read(Restaurant, _), readLazy(Restaurant, _))
    for ((field, id) <- Seq("address", "geolocation").zip(4 to 5))
      wrongType(field, "STRUCT", i32At(id.toShort), read(Restaurant, _), readLazy(Restaurant, _))
    // year is the one Film field expecting I16, and the last three are lists.
    for ((field, id, expected) <- Seq(("title", 1, "STRING"), ("year", 2, "I16"), ("imdbId", 3, "STRING"),
        ("directors", 4, "LIST"), ("actors", 5, "LIST"), ("genre", 6, "LIST")))
      wrongType(field, expected, i32At(id.toShort), read(Film, _), readLazy(Film, _))
    // The reverse mismatch: a STRING is sent where an enum or an I32 is expected, each checked
    // with one decoder.
    refused("Received wrong type for field 'entityType' (expected=ENUM, actual=STRING).")(
      read(Entity, handWritten(p => { string(p, 1, "e/1"); string(p, 2, "FILM") })))
    refused("Received wrong type for field 'value' (expected=I32, actual=STRING).")(
      readLazy(Price, handWritten(string(_, 2, "100"))))
  }

  @Test def entityTypeIsReadUnderAnEnumHeaderToo(): Unit = {
    val bytes = handWritten { p =>
      string(p, 1, "e/1")
      // An ENUM header with an I32 payload must decode to the same value as the usual encoding,
      // under both decoders.
      p.writeFieldBegin(new TField("entityType", TType.ENUM, 2)); p.writeI32(EntityType.Place.value); p.writeFieldEnd()
    }
    assertEquals(Entity("e/1", EntityType.Place), read(Entity, bytes))
    assertEquals(Entity("e/1", EntityType.Place), readLazy(Entity, bytes))
  }
}
