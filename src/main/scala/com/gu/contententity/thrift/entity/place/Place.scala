package com.gu.contententity.thrift.entity.place

import scala.collection.mutable.Builder
import com.twitter.scrooge.{HasThriftStructCodec3, TFieldBlob, ThriftStruct, ThriftStructCodec3}
import org.apache.thrift.protocol._
import scala.collection.immutable.{
  Map => ImmutableMap
}

/**
 * Place declares no fields of its own: every field that decode meets is kept as a passthrough
 * blob under its id, and write emits them back.
 */
object Place extends ThriftStructCodec3[Place] with Serializable {
  private val NoPassthroughFields = ImmutableMap.empty[Short, TFieldBlob]
  val Struct = new TStruct("Place")

  /**
   * Drops every field kept from decoding, so a later write emits an empty struct.
   */
  def withoutPassthroughFields(original: Place): Place =
    new Immutable()

  override def encode(_item: Place, _oproto: TProtocol): Unit = {
    _item.write(_oproto)
  }

  /**
   * Reads from any protocol, a LazyTProtocol included, and always yields a plain Immutable.
   */
  override def decode(_iprot: TProtocol): Place = {
    var _passthroughFields: Builder[(Short, TFieldBlob), ImmutableMap[Short, TFieldBlob]] = null
    var _done = false

    _iprot.readStructBegin()
    while (!_done) {
      val _field = _iprot.readFieldBegin()
      if (_field.`type` == TType.STOP) {
        _done = true
      } else {
        if (_passthroughFields == null)
          _passthroughFields = ImmutableMap.newBuilder[Short, TFieldBlob]
        _passthroughFields += (_field.id -> TFieldBlob.read(_field, _iprot))
        _iprot.readFieldEnd()
      }
    }
    _iprot.readStructEnd()

    new Immutable(
      if (_passthroughFields == null)
        NoPassthroughFields
      else
        _passthroughFields.result()
    )
  }

  def apply(): Place =
    new Immutable()

  /**
   * The default read-only implementation of Place.  You typically should not need to
   * directly reference this class; instead, use the Place.apply method to construct
   * new instances.
   */
  class Immutable(
    override val _passthroughFields: ImmutableMap[Short, TFieldBlob])
  extends Place {
    def this() = this(ImmutableMap.empty[Short, TFieldBlob])
  }
}

trait Place
  extends ThriftStruct
  with Product
  with HasThriftStructCodec3[Place]
  with java.io.Serializable
{
  import Place._

  def _passthroughFields: ImmutableMap[Short, TFieldBlob] = ImmutableMap.empty

  /**
   * The passthrough fields follow the map's iteration order, which need not be sorted by id.
   */
  override def write(_oprot: TProtocol): Unit = {
    _oprot.writeStructBegin(Struct)
    if (_passthroughFields.nonEmpty) {
      _passthroughFields.values.foreach(_.write(_oprot))
    }
    _oprot.writeFieldStop()
    _oprot.writeStructEnd()
  }

  override def canEqual(other: Any): Boolean = other.isInstanceOf[Place]

  /**
   * With no declared fields, two values are equal when their passthrough fields are.
   */
  override def equals(other: Any): Boolean =
    canEqual(other) &&
      _passthroughFields == other.asInstanceOf[Place]._passthroughFields

  override def hashCode: Int = runtime.ScalaRunTime._hashCode(this)

  override def toString: String = runtime.ScalaRunTime._toString(this)

  override def productArity: Int = 0

  override def productElement(n: Int): Any = throw new IndexOutOfBoundsException(n.toString())

  override def productPrefix: String = "Place"

  def _codec: ThriftStructCodec3[Place] = Place
}
