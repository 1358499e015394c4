/*
 * Shared test helpers. They encode any struct to a byte array and decode bytes with a codec,
 * either eagerly through a chosen protocol or lazily through the scrooge binary protocol. They
 * also assemble raw binary structs field by field. ownFields, built this way, is decoded into
 * Game, Place, Organisation and Address by carrying, and those values go into the sample
 * Restaurant and Entity.
 */
package com.gu.contententity.thrift

import com.gu.contententity.thrift.entity.film.Film
import com.gu.contententity.thrift.entity.game.Game
import com.gu.contententity.thrift.entity.organisation.Organisation
import com.gu.contententity.thrift.entity.person.Person
import com.gu.contententity.thrift.entity.place.Place
import com.gu.contententity.thrift.entity.restaurant.Restaurant
import com.twitter.scrooge.{TArrayByteTransport, TLazyBinaryProtocol, ThriftStruct, ThriftStructCodec3}
import java.util.Arrays
import org.apache.thrift.protocol._
import org.apache.thrift.transport.{TMemoryBuffer, TMemoryInputTransport, TTransport}

/** Test helpers: encoding to bytes, decoding from them, hand-written structs and sample values. */
object Fixtures {
  /**
   * Binary protocol unless a factory is given. The factory receives the buffer the bytes are
   * written to.
   */
  def write(s: ThriftStruct, proto: TTransport => TProtocol = new TBinaryProtocol(_)): Array[Byte] = {
    val buffer = new TMemoryBuffer(64)
    s.write(proto(buffer))
    // getArray exposes the buffer's backing array, which can be longer than what was written, so
    // only the first length bytes are copied out.
    Arrays.copyOfRange(buffer.getArray, 0, buffer.length)
  }

  /**
   * Bytes made with a non-default factory must be read back with the same factory.
   */
  def read[T <: ThriftStruct](codec: ThriftStructCodec3[T], bytes: Array[Byte], proto: TTransport => TProtocol = new TBinaryProtocol(_)): T =
    codec.decode(proto(new TMemoryInputTransport(bytes)))

  /**
   * Always uses the binary layout, so only bytes from the default write can be read this way.
   */
  def readLazy[T <: ThriftStruct](codec: ThriftStructCodec3[T], bytes: Array[Byte]): T =
    codec.decode(new TLazyBinaryProtocol(TArrayByteTransport(bytes)))

  /**
   * Writes through the lazy protocol so tests can compare its output with the input bytes.
   */
  def writeLazy(s: ThriftStruct): Array[Byte] = {
    val transport = new TArrayByteTransport()
    s.write(new TLazyBinaryProtocol(transport))
    transport.toByteArray
  }

  /** A struct written by hand: `fields` writes the field headers and values, the stop byte follows. */
  def handWritten(fields: TProtocol => Unit): Array[Byte] = {
    val buffer = new TMemoryBuffer(64)
    val proto = new TBinaryProtocol(buffer)
    // The binary protocol writes nothing for a struct name, so the name here never reaches the
    // bytes. An empty handWritten is therefore just the stop byte.
    proto.writeStructBegin(new TStruct("HandWritten"))
    fields(proto)
    proto.writeFieldStop()
    proto.writeStructEnd()
    Arrays.copyOfRange(buffer.getArray, 0, buffer.length)
  }

  def string(p: TProtocol, id: Short, value: String): Unit = {
    // The binary protocol encodes only the field type and id, so the generated name does not
    // affect the bytes.
    p.writeFieldBegin(new TField("s" + id, TType.STRING, id)); p.writeString(value); p.writeFieldEnd()
  }

  def i32(p: TProtocol, id: Short, value: Int): Unit = {
    p.writeFieldBegin(new TField("i" + id, TType.I32, id)); p.writeI32(value); p.writeFieldEnd()
  }

  /** Fields a writer of Game, Place, Organisation or Address may send: a string, an i32 and a list. */
  val ownFields: Array[Byte] = handWritten { p =>
    string(p, 1, "name")
    i32(p, 2, 42)
    // Field 3 is a list of two strings, so decoding must skip over a whole container while keeping
    // it as one blob.
    p.writeFieldBegin(new TField("tags", TType.LIST, 3))
    p.writeListBegin(new TList(TType.STRING, 2)); p.writeString("a"); p.writeString("b"); p.writeListEnd()
    p.writeFieldEnd()
  }

  /**
   * Decodes ownFields with any codec. A passthrough-only struct comes back holding ids 1, 2 and 3
   * as blobs.
   */
  def carrying[T <: ThriftStruct](codec: ThriftStructCodec3[T]): T = read(codec, ownFields)

  val film = Film("Alien", 1979, "tt0078748", Seq(Person("Ridley Scott")), Seq(Person("Sigourney Weaver"), Person("John Hurt")), Seq("horror", "sci-fi"))

  /**
   * The address here is the only passthrough value nested inside another struct; geolocation is a
   * plain declared value.
   */
  val restaurant = Restaurant("The Ivy", Some("Covent Garden"), Some("http://the-ivy.co.uk"), Some(carrying(Address)), Some(Geolocation(51.5, -0.12)))

  /**
   * Every optional field is set, so round trips cover all nine fields.
   */
  val sampleEntity = Entity("e/1", EntityType.Film, Some("g-1"), Some(Person("Ridley Scott")), Some(film), Some(carrying(Game)),
    Some(restaurant), Some(carrying(Place)), Some(carrying(Organisation)))
}
