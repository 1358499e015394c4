/*
 * Checks the four structs that declare no fields and only pass through what they read. They must
 * write back the bytes they were given under every protocol combination, and their equality, hash
 * and toString must follow only the passthrough fields and the struct type.
 */
package com.gu.contententity.thrift

import com.gu.contententity.thrift.Fixtures._
import com.gu.contententity.thrift.entity.game.Game
import com.gu.contententity.thrift.entity.organisation.Organisation
import com.gu.contententity.thrift.entity.place.Place
import com.twitter.scrooge.{ThriftStruct, ThriftStructCodec3}
import org.apache.thrift.protocol.TCompactProtocol
import org.junit.Assert._
import org.junit.Test

class PassthroughStructsTest {
  /**
   * The four codecs whose every field is a passthrough blob.
   */
  private val codecs = Seq[ThriftStructCodec3[_ <: ThriftStruct]](Game, Place, Organisation, Address)

  @Test def keepAndWriteBackWhatAWriterSends(): Unit =
    for (codec <- codecs) {
      val decoded = read(codec, ownFields)
      // The bytes only match if fields are written in the order they were read; the three-entry
      // immutable map keeps insertion order.
      assertArrayEquals(ownFields, write(decoded))
      assertArrayEquals(ownFields, write(readLazy(codec, ownFields)))
      assertEquals(decoded, readLazy(codec, ownFields))
      assertEquals(decoded.hashCode, readLazy(codec, ownFields).hashCode)
      val compact = write(decoded, new TCompactProtocol(_))
      // Decoding compact bytes and then writing with the binary protocol gives ownFields again, so
      // the kept blobs are written in the output protocol, not the input one.
      assertArrayEquals(ownFields, write(read(codec, compact, new TCompactProtocol(_))))
    }

  @Test def equalityFollowsThePassthroughFields(): Unit = {
    assertEquals(Game(), Game.withoutPassthroughFields(carrying(Game)))
    assertNotEquals(Game(), carrying(Game))
    assertEquals(Set(1, 2, 3), carrying(Place)._passthroughFields.keySet.map(_.toInt))
    assertEquals("Organisation()", carrying(Organisation).toString)
    // canEqual compares struct types, so two empty values of different types are still unequal.
    assertNotEquals(Place(), Game())
    assertNotEquals(Organisation(), Address())
    // An empty Address writes only the stop byte.
    assertArrayEquals(handWritten(_ => ()), write(Address()))
  }
}
