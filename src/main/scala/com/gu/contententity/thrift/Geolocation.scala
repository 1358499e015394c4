/*
 * Defines a Thrift struct holding two required double fields, lat (id 1) and lon (id 2), together
 * with its Scrooge codec. The companion object decodes a struct from a TProtocol, and the path
 * depends on the protocol. A LazyTProtocol gets a lazy path that keeps the source byte range, and
 * any other protocol gets an eager path. Both paths reject wrong field types or missing fields and
 * keep unknown field ids as raw blobs. Instances are read-only, so setField, unsetField and copy
 * each build a new Immutable, and write emits lat, lon and then any kept unknown fields so they
 * survive a decode/encode round trip.
 */
package com.gu.contententity.thrift

import scala.collection.mutable.Builder
import scala.collection.Map
import com.twitter.scrooge.{
  HasThriftStructCodec3, LazyTProtocol, TFieldBlob, ThriftStruct, ThriftStructCodec3, ThriftStructFieldInfo,
  ThriftStructMetaData
}
import org.apache.thrift.protocol._
import org.apache.thrift.transport.TMemoryBuffer
import java.util.Arrays
import scala.collection.immutable.{
  Map => ImmutableMap
}

object Geolocation extends ThriftStructCodec3[Geolocation] with Serializable {
  /**
   * Shared empty map used when decoding meets no unknown fields, so no builder result is allocated
   * in the common case.
   */
  private val NoPassthroughFields = ImmutableMap.empty[Short, TFieldBlob]
  val Struct = new TStruct("Geolocation")
  /**
   * Wire descriptors for lat: the name, the DOUBLE type and id 1, which write emits and the
   * decoders match on; lon below uses id 2.
   */
  val LatField = new TField("lat", TType.DOUBLE, 1)
  /**
   * Manifests record each field's Scala type for the field metadata listed in fieldInfos.
   */
  val LatFieldManifest = implicitly[Manifest[Double]]
  val LonField = new TField("lon", TType.DOUBLE, 2)
  val LonFieldManifest = implicitly[Manifest[Double]]

  /**
   * Field information in declaration order.
   */
  lazy val fieldInfos: scala.List[ThriftStructFieldInfo] = scala.List[ThriftStructFieldInfo](
    new ThriftStructFieldInfo(
      LatField,
      false,
      true,
      LatFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      ImmutableMap.empty[String, String],
      ImmutableMap.empty[String, String],
      _root_.scala.None
    ),
    new ThriftStructFieldInfo(
      LonField,
      false,
      true,
      LonFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      ImmutableMap.empty[String, String],
      ImmutableMap.empty[String, String],
      _root_.scala.None
    )
  )

  /**
   * No struct-level annotations, so this is an empty map.
   */
  lazy val structAnnotations: ImmutableMap[String, String] =
    ImmutableMap[String, String]()

  /**
   * Nothing to check: both fields are primitive doubles.
   */
  def validate(_item: Geolocation): Unit = {
  }

  /**
   * Copies only lat and lon into a new Immutable and drops any unknown fields the original
   * carried, so writing the copy emits just fields 1 and 2.
   */
  def withoutPassthroughFields(original: Geolocation): Geolocation =
    new Immutable(
      lat = original.lat,
      lon = original.lon
    )

  /**
   * Delegates to the item's own write, so a LazyImmutable can copy its source bytes rather than
   * re-serialize.
   */
  override def encode(_item: Geolocation, _oproto: TProtocol): Unit = {
    _item.write(_oproto)
  }

  /**
   * Reads one struct the way eagerDecode does, but returns a LazyImmutable that remembers the
   * protocol buffer and the byte range the struct occupied.
   */
  private[this] def lazyDecode(_iprot: LazyTProtocol): Geolocation = {

    // Flags track which required fields were seen; the 0.0 values are only placeholders until the
    // required-field checks pass.
    var _got_lat = false
    var _got_lon = false
    var lat: Double = 0.0
    var lon: Double = 0.0
    // The builder is created only when the first unknown field arrives.
    var _passthroughFields: Builder[(Short, TFieldBlob), ImmutableMap[Short, TFieldBlob]] = null
    var _done = false
    // The offset is captured before readStructBegin so the saved range starts at the struct's
    // first byte.
    val _start_offset = _iprot.offset

    _iprot.readStructBegin()
    // Loops until the STOP marker; fields may arrive in any order, and a repeated id overwrites
    // the earlier value.
    while (!_done) {
      val _field = _iprot.readFieldBegin()
      if (_field.`type` == TType.STOP) {
        _done = true
      } else {
        _field.id match {
          case 1 =>
            _field.`type` match {
              // Any type other than DOUBLE for id 1 aborts the decode with a TProtocolException
              // naming both types, for example an I32 sent as lat.
              case TType.DOUBLE =>
                lat = readLatValue(_iprot)
                _got_lat = true
              case _actualType =>
                val _expectedType = TType.DOUBLE
                throw new TProtocolException(
                  "Received wrong type for field 'lat' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          case 2 =>
            _field.`type` match {
              case TType.DOUBLE =>
                lon = readLonValue(_iprot)
                _got_lon = true
              case _actualType =>
                val _expectedType = TType.DOUBLE
                throw new TProtocolException(
                  "Received wrong type for field 'lon' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          // Unknown ids are read whole into a TFieldBlob keyed by id so that write can re-emit
          // them; if an unknown id repeats, the last blob is kept.
          case _ =>
            if (_passthroughFields == null)
              _passthroughFields = ImmutableMap.newBuilder[Short, TFieldBlob]
            _passthroughFields += (_field.id -> TFieldBlob.read(_field, _iprot))
        }
        _iprot.readFieldEnd()
      }
    }
    _iprot.readStructEnd()

    // Both fields are required, so a struct that ends without id 1 or id 2 fails here rather than
    // defaulting to 0.0.
    if (!_got_lat) throw new TProtocolException("Required field 'lat' was not found in serialized data for struct Geolocation")
    if (!_got_lon) throw new TProtocolException("Required field 'lon' was not found in serialized data for struct Geolocation")
    // The end offset is taken after readStructEnd; for example, a start of 40 and an end of 58
    // make write copy back those 18 bytes.
    new LazyImmutable(
      _iprot,
      _iprot.buffer,
      _start_offset,
      _iprot.offset,
      lat,
      lon,
      if (_passthroughFields == null)
        NoPassthroughFields
      else
        _passthroughFields.result()
    )
  }

  /**
   * Takes the lazy path only when the protocol is a LazyTProtocol, because that type exposes the
   * offset and buffer the lazy instance needs.
   */
  override def decode(_iprot: TProtocol): Geolocation = {
    _iprot match {
      case i: LazyTProtocol => lazyDecode(i)
      case _ => eagerDecode(_iprot)
    }
  }

  /**
   * Runs the same field loop as lazyDecode without tracking offsets, and yields a plain Immutable.
   */
  private[this] def eagerDecode(_iprot: TProtocol): Geolocation = {
    var _got_lat = false
    var _got_lon = false
    var lat: Double = 0.0
    var lon: Double = 0.0
    var _passthroughFields: Builder[(Short, TFieldBlob), ImmutableMap[Short, TFieldBlob]] = null
    var _done = false

    _iprot.readStructBegin()
    while (!_done) {
      val _field = _iprot.readFieldBegin()
      if (_field.`type` == TType.STOP) {
        _done = true
      } else {
        _field.id match {
          case 1 =>
            _field.`type` match {
              case TType.DOUBLE =>
                lat = readLatValue(_iprot)
                _got_lat = true
              case _actualType =>
                val _expectedType = TType.DOUBLE
                throw new TProtocolException(
                  "Received wrong type for field 'lat' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          case 2 =>
            _field.`type` match {
              case TType.DOUBLE =>
                lon = readLonValue(_iprot)
                _got_lon = true
              case _actualType =>
                val _expectedType = TType.DOUBLE
                throw new TProtocolException(
                  "Received wrong type for field 'lon' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          case _ =>
            if (_passthroughFields == null)
              _passthroughFields = ImmutableMap.newBuilder[Short, TFieldBlob]
            _passthroughFields += (_field.id -> TFieldBlob.read(_field, _iprot))
        }
        _iprot.readFieldEnd()
      }
    }
    _iprot.readStructEnd()

    if (!_got_lat) throw new TProtocolException("Required field 'lat' was not found in serialized data for struct Geolocation")
    if (!_got_lon) throw new TProtocolException("Required field 'lon' was not found in serialized data for struct Geolocation")
    new Immutable(
      lat,
      lon,
      if (_passthroughFields == null)
        NoPassthroughFields
      else
        _passthroughFields.result()
    )
  }

  /**
   * Builds an instance with no unknown fields.
   */
  def apply(
    lat: Double,
    lon: Double
  ): Geolocation =
    new Immutable(
      lat,
      lon
    )

  /**
   * Always matches and extracts (lat, lon); unknown fields are not part of the pattern.
   */
  def unapply(_item: Geolocation): _root_.scala.Option[(Double, Double)] =
    _root_.scala.Some(_item.toTuple)


  @inline private def readLatValue(_iprot: TProtocol): Double = {
    _iprot.readDouble()
  }

  /**
   * Writes the field header, the double and then the field end; write calls this for lat before
   * lon.
   */
  @inline private def writeLatField(lat_item: Double, _oprot: TProtocol): Unit = {
    _oprot.writeFieldBegin(LatField)
    writeLatValue(lat_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeLatValue(lat_item: Double, _oprot: TProtocol): Unit = {
    _oprot.writeDouble(lat_item)
  }

  @inline private def readLonValue(_iprot: TProtocol): Double = {
    _iprot.readDouble()
  }

  @inline private def writeLonField(lon_item: Double, _oprot: TProtocol): Unit = {
    _oprot.writeFieldBegin(LonField)
    writeLonValue(lon_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeLonValue(lon_item: Double, _oprot: TProtocol): Unit = {
    _oprot.writeDouble(lon_item)
  }


  /**
   * Codec for the Immutable class that forwards encode, decode and metadata to the companion, so
   * its decode may still return a LazyImmutable.
   */
  object Immutable extends ThriftStructCodec3[Geolocation] with Serializable {
    override def encode(_item: Geolocation, _oproto: TProtocol): Unit = { _item.write(_oproto) }
    override def decode(_iprot: TProtocol): Geolocation = Geolocation.decode(_iprot)
    override lazy val metaData: ThriftStructMetaData[Geolocation] = Geolocation.metaData
  }

  /**
   * The default read-only implementation of Geolocation.  You typically should not need to
   * directly reference this class; instead, use the Geolocation.apply method to construct
   * new instances.
   */
  class Immutable(
    val lat: Double,
    val lon: Double,
    override val _passthroughFields: ImmutableMap[Short, TFieldBlob])
  extends Geolocation {
    /**
     * Secondary constructor for instances with no unknown fields, as used by apply.
     */
    def this(
      lat: Double,
      lon: Double
    ) = this(
      lat,
      lon,
      Map.empty
    )
  }

  /**
   * Immutable variant that remembers the bytes it was decoded from, so that writing it
   * to a LazyTProtocol copies those bytes back unchanged.
   */
  private[this] class LazyImmutable(
      _proto: LazyTProtocol,
      _buf: Array[Byte],
      _start_offset: Int,
      _end_offset: Int,
      val lat: Double,
      val lon: Double,
      override val _passthroughFields: ImmutableMap[Short, TFieldBlob])
    extends Geolocation {

    /**
     * To another LazyTProtocol the saved bytes are copied verbatim, unknown fields included; any
     * other protocol re-serializes through the trait's write.
     */
    override def write(_oprot: TProtocol): Unit = {
      _oprot match {
        case i: LazyTProtocol => i.writeRaw(_buf, _start_offset, _end_offset - _start_offset)
        case _ => super.write(_oprot)
      }
    }

    /**
     * Caches the hash, computed from lat and lon, after its first use.
     */
    override lazy val hashCode = super.hashCode;

  }

  /**
   * This Proxy trait allows you to extend the Geolocation trait with additional state or
   * behavior and implement the read-only methods from Geolocation using an underlying
   * instance.
   */
  trait Proxy extends Geolocation {
    /**
     * Implementers supply the instance that lat, lon and the unknown fields are read from; write
     * and equals then work on those delegated values.
     */
    protected def _underlying_Geolocation: Geolocation
    override def lat: Double = _underlying_Geolocation.lat
    override def lon: Double = _underlying_Geolocation.lon
    override def _passthroughFields = _underlying_Geolocation._passthroughFields
  }
}

/**
 * Read-only view of the struct: implementations supply lat and lon and may override the
 * unknown-field map, which defaults to empty.
 */
trait Geolocation
  extends ThriftStruct
  with scala.Product2[Double, Double]
  with HasThriftStructCodec3[Geolocation]
  with java.io.Serializable
{
  import Geolocation._

  def lat: Double
  def lon: Double

  def _passthroughFields: ImmutableMap[Short, TFieldBlob] = ImmutableMap.empty

  /**
   * Product2 accessors, used by the productIterator-based equality and by toString.
   */
  def _1 = lat
  def _2 = lon

  def toTuple: (Double, Double) = (lat, lon)

  /**
   * Gets a field value encoded as a binary blob using TCompactProtocol.  If the specified field
   * is present in the passthrough map, that value is returned.  Otherwise, if the specified field
   * is known, it is serialized and returned.
   */
  def getFieldBlob(_fieldId: Short): _root_.scala.Option[TFieldBlob] = {
    // Lazy, so the buffer and compact protocol are allocated only when a known field must be
    // serialized.
    lazy val _buff = new TMemoryBuffer(32)
    lazy val _oprot = new TCompactProtocol(_buff)
    // A blob kept in the unknown-field map for this id wins over serializing a field.
    _passthroughFields.get(_fieldId) orElse {
    _fieldId match {
      case 1 =>
        writeLatValue(lat, _oprot)
        // Copies only the written prefix of the buffer, for example the 8 bytes of a
        // compact-encoded double, because the backing array can be longer.
        _root_.scala.Some[TFieldBlob](TFieldBlob(LatField, Arrays.copyOfRange(_buff.getArray, 0, _buff.length)))
      case 2 =>
        writeLonValue(lon, _oprot)
        _root_.scala.Some[TFieldBlob](TFieldBlob(LonField, Arrays.copyOfRange(_buff.getArray, 0, _buff.length)))
      // Any id other than 1 and 2 that is not in the map gives None.
      case _ => _root_.scala.None
    }}
  }

  /**
   * Collects TCompactProtocol-encoded field values according to `getFieldBlob` into a map.
   */
  def getFieldBlobs(ids: TraversableOnce[Short]): ImmutableMap[Short, TFieldBlob] =
    (ids flatMap { id => getFieldBlob(id) map { id -> _ } }).toMap

  /**
   * Sets a field using a TCompactProtocol-encoded binary blob.  If the field
   * is a known field, the blob is decoded and the resulting typed value is set.
   * If the field is unknown, the blob is placed in the passthrough fields structure,
   * where it will be serialized as-is.
   */
  def setField(_blob: TFieldBlob): Geolocation = {
    // Starts from the current values so that only the field named by the blob changes.
    var lat: Double = this.lat
    var lon: Double = this.lon
    var _passthroughFields = this._passthroughFields
    _blob.id match {
      case 1 =>
        // Decodes the blob's payload through its read protocol as a double and replaces lat.
        lat = readLatValue(_blob.read)
      case 2 =>
        lon = readLonValue(_blob.read)
      // Any other id is added to the unknown-field map, or replaces the entry already there.
      case _ => _passthroughFields += (_blob.id -> _blob)
    }
    new Immutable(
      lat,
      lon,
      _passthroughFields
    )
  }

  /**
   * If the field is known, it is reverted to its default value; if the field is unknown,
   * it is removed from the passthroughFields structure.
   */
  def unsetField(_fieldId: Short): Geolocation = {
    var lat: Double = this.lat
    var lon: Double = this.lon

    // Known ids revert to 0.0 because a double has no unset state; unknown ids change nothing
    // here.
    _fieldId match {
      case 1 =>
        lat = 0.0
      case 2 =>
        lon = 0.0
      case _ =>
    }
    // The id is removed from the unknown-field map in every case, and removing an absent key
    // leaves the map unchanged.
    new Immutable(
      lat,
      lon,
      _passthroughFields - _fieldId
    )
  }

  def unsetLat: Geolocation = unsetField(1)

  def unsetLon: Geolocation = unsetField(2)


  /**
   * Validation runs first, then lat and lon in id order, then each kept unknown blob in the map's
   * iteration order, then the STOP marker that ends the decoders' loops.
   */
  override def write(_oprot: TProtocol): Unit = {
    Geolocation.validate(this)
    _oprot.writeStructBegin(Struct)
    writeLatField(lat, _oprot)
    writeLonField(lon, _oprot)
    if (_passthroughFields.nonEmpty) {
      _passthroughFields.values.foreach(_.write(_oprot))
    }
    _oprot.writeFieldStop()
    _oprot.writeStructEnd()
  }

  /**
   * Defaults keep the current values, so copy(lat = 1.0) changes only lat and keeps the unknown
   * fields; the result is always an Immutable.
   */
  def copy(
    lat: Double = this.lat,
    lon: Double = this.lon,
    _passthroughFields: ImmutableMap[Short, TFieldBlob] = this._passthroughFields
  ): Geolocation =
    new Immutable(
      lat,
      lon,
      _passthroughFields
    )

  /**
   * Any Geolocation implementation can compare equal, whatever its concrete class.
   */
  override def canEqual(other: Any): Boolean = other.isInstanceOf[Geolocation]

  private def _equals(x: Geolocation, y: Geolocation): Boolean =
      x.productArity == y.productArity &&
      x.productIterator.sameElements(y.productIterator)

  /**
   * Equal when lat and lon match element by element and the unknown-field maps are equal; for
   * example, a decoded LazyImmutable equals Geolocation(lat, lon) only if it carried no unknown
   * fields.
   */
  override def equals(other: Any): Boolean =
    canEqual(other) &&
      _equals(this, other.asInstanceOf[Geolocation]) &&
      _passthroughFields == other.asInstanceOf[Geolocation]._passthroughFields

  /**
   * The hash uses only the product elements, leaving out unknown fields, so equal instances still
   * hash alike.
   */
  override def hashCode: Int = runtime.ScalaRunTime._hashCode(this)

  override def toString: String = runtime.ScalaRunTime._toString(this)

  override def productArity: Int = 2

  /**
   * Index 0 is lat and 1 is lon; any other index throws.
   */
  override def productElement(n: Int): Any = n match {
    case 0 => this.lat
    case 1 => this.lon
    case _ => throw new IndexOutOfBoundsException(n.toString())
  }

  override def productPrefix: String = "Geolocation"

  /**
   * Lets generic code reach the companion codec from an instance.
   */
  def _codec: ThriftStructCodec3[Geolocation] = Geolocation
}
