/*
 * Encodes and decodes the Thrift struct Restaurant, which has a required name and optional
 * approximate location, web address, nested Address and nested Geolocation. Any field id it does
 * not know is kept as a passthrough blob, so that field survives a round trip. The companion
 * object holds the field descriptors and the codec: decode takes a lazy path for LazyTProtocol,
 * recording where each string starts in the input buffer and keeping the raw bytes, and an eager
 * path for any other protocol that reads every value. Both paths reject a missing restaurantName
 * or a field with the wrong wire type, and both return an immutable value. The Restaurant trait
 * adds writing, field-blob get, set and unset, copy, equality and Product5 access, and each change
 * returns a new Immutable.
 */
package com.gu.contententity.thrift.entity.restaurant

import com.twitter.scrooge.{
  HasThriftStructCodec3, LazyTProtocol, TFieldBlob, ThriftStruct, ThriftStructCodec3,
  ThriftStructFieldInfo, ThriftStructMetaData}
import com.gu.contententity.thrift.{Address, Geolocation}
import org.apache.thrift.protocol._
import org.apache.thrift.transport.TMemoryBuffer
import java.util.Arrays
import scala.collection.immutable.{Map => immutable$Map}
import scala.collection.mutable.Builder
import scala.collection.Map


object Restaurant extends ThriftStructCodec3[Restaurant] with Serializable {
  /**
   * Shared empty map given to every decoded value that had no unknown fields, so a decode only
   * allocates a builder once an unknown id actually appears.
   */
  private val NoPassthroughFields = immutable$Map.empty[Short, TFieldBlob]
  /**
   * Struct descriptor passed to writeStructBegin in write.
   */
  val Struct = new TStruct("Restaurant")
  /**
   * Wire ids 1 to 5 must match the id cases in both decode loops, getFieldBlob, setField and
   * unsetField, and the productElement order shifted by one; renumbering one place without the
   * others would send bytes to the wrong field.
   */
  val RestaurantNameField = new TField("restaurantName", TType.STRING, 1)
  /**
   * Each manifest records the field's Scala type for its matching fieldInfos entry.
   */
  val RestaurantNameFieldManifest = implicitly[Manifest[String]]
  val ApproximateLocationField = new TField("approximateLocation", TType.STRING, 2)
  val ApproximateLocationFieldManifest = implicitly[Manifest[String]]
  val WebAddressField = new TField("webAddress", TType.STRING, 3)
  val WebAddressFieldManifest = implicitly[Manifest[String]]
  /**
   * Address and Geolocation are nested structs, so they travel as TType.STRUCT and are read and
   * written through their own codecs.
   */
  val AddressField = new TField("address", TType.STRUCT, 4)
  val AddressFieldManifest = implicitly[Manifest[Address]]
  val GeolocationField = new TField("geolocation", TType.STRUCT, 5)
  val GeolocationFieldManifest = implicitly[Manifest[Geolocation]]

  /**
   * Field information in declaration order.
   */
  lazy val fieldInfos: scala.List[ThriftStructFieldInfo] = scala.List[ThriftStructFieldInfo](
    new ThriftStructFieldInfo(
      RestaurantNameField,
      false,
      true,
      RestaurantNameFieldManifest,
      None,
      None,
      immutable$Map.empty[String, String],
      immutable$Map.empty[String, String],
      None
    ),
    new ThriftStructFieldInfo(
      ApproximateLocationField,
      true,
      false,
      ApproximateLocationFieldManifest,
      None,
      None,
      immutable$Map.empty[String, String],
      immutable$Map.empty[String, String],
      None
    ),
    new ThriftStructFieldInfo(
      WebAddressField,
      true,
      false,
      WebAddressFieldManifest,
      None,
      None,
      immutable$Map.empty[String, String],
      immutable$Map.empty[String, String],
      None
    ),
    new ThriftStructFieldInfo(
      AddressField,
      true,
      false,
      AddressFieldManifest,
      None,
      None,
      immutable$Map.empty[String, String],
      immutable$Map.empty[String, String],
      None
    ),
    new ThriftStructFieldInfo(
      GeolocationField,
      true,
      false,
      GeolocationFieldManifest,
      None,
      None,
      immutable$Map.empty[String, String],
      immutable$Map.empty[String, String],
      None
    )
  )

  /**
   * No struct-level annotations are attached.
   */
  lazy val structAnnotations: immutable$Map[String, String] =
    immutable$Map.empty[String, String]

  /**
   * Checks that the struct is a valid as a new instance. If there are any missing required
   * fields, a TProtocolException is thrown.
   */
  def validate(_item: Restaurant) {
    // Only restaurantName is required, and the reference check means only a null name fails; the
    // optional fields are not checked here.
    if (_item.restaurantName eq null) throw new TProtocolException("Required field restaurantName cannot be null")
  }

  /**
   * Builds a copy with unknown fields dropped at every level: the string fields are reused as they
   * are, and a present Address or Geolocation goes through its own withoutPassthroughFields. The
   * five-argument Immutable constructor gives the result an empty passthrough map.
   */
  def withoutPassthroughFields(original: Restaurant): Restaurant =
    new Immutable(
      restaurantName =
        {
          val field = original.restaurantName
          field
        },
      approximateLocation =
        {
          val field = original.approximateLocation
          field.map { field =>
            field
          }
        },
      webAddress =
        {
          val field = original.webAddress
          field.map { field =>
            field
          }
        },
      address =
        {
          val field = original.address
          field.map { field =>
            Address.withoutPassthroughFields(field)
          }
        },
      geolocation =
        {
          val field = original.geolocation
          field.map { field =>
            Geolocation.withoutPassthroughFields(field)
          }
        }
    )

  /**
   * Delegates to the item's own write, so a LazyImmutable can take its raw-copy path.
   */
  override def encode(_item: Restaurant, _oproto: TProtocol) { _item.write(_oproto) }

  /**
   * A single pass over the struct that, for the three string fields, only notes where each value
   * starts in the protocol's buffer and then skips past it. LazyImmutable decodes those strings on
   * first access, while the nested structs are still decoded here.
   */
  private[this] def lazyDecode(_iprot: LazyTProtocol): Restaurant = {

    // An offset of -1 means the field was not seen; LazyImmutable turns it into null or None.
    var restaurantNameOffset: Int = -1
    var _got_restaurantName = false
    var approximateLocationOffset: Int = -1
    var webAddressOffset: Int = -1
    var address: Option[Address] = None
    var geolocation: Option[Geolocation] = None
    // Stays null until the first unknown field id, so the common case allocates nothing.
    var _passthroughFields: Builder[(Short, TFieldBlob), immutable$Map[Short, TFieldBlob]] = null
    var _done = false
    // Taken before readStructBegin so that, together with the offset read after readStructEnd, the
    // slice covers the whole struct encoding, passthrough fields included, for
    // LazyImmutable.write.
    val _start_offset: Int = _iprot.offset

    _iprot.readStructBegin()
    while (!_done) {
      val _field = _iprot.readFieldBegin()
      // A STOP field ends the struct; every other known field must carry its expected wire type or
      // decoding stops with a TProtocolException.
      if (_field.`type` == TType.STOP) {
        _done = true
      } else {
        _field.id match {
          case 1 =>
            _field.`type` match {
              case TType.STRING => {
                // If id 1 repeats, the later occurrence overwrites the offset, so the last value
                // wins.
                restaurantNameOffset = _iprot.offsetSkipString
                _got_restaurantName = true
              }
              case _actualType =>
                val _expectedType = TType.STRING
                throw new TProtocolException(
                  "Received wrong type for field 'restaurantName' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          case 2 =>
            _field.`type` match {
              case TType.STRING => {
                approximateLocationOffset = _iprot.offsetSkipString
              }
              case _actualType =>
                val _expectedType = TType.STRING
                throw new TProtocolException(
                  "Received wrong type for field 'approximateLocation' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          case 3 =>
            _field.`type` match {
              case TType.STRING => {
                webAddressOffset = _iprot.offsetSkipString
              }
              case _actualType =>
                val _expectedType = TType.STRING
                throw new TProtocolException(
                  "Received wrong type for field 'webAddress' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          case 4 =>
            _field.`type` match {
              case TType.STRUCT => {
                // Decoded through Address.decode with this same protocol, so the LazyTProtocol is
                // passed on to the nested struct.
                address = Some(readAddressValue(_iprot))
              }
              case _actualType =>
                val _expectedType = TType.STRUCT
                throw new TProtocolException(
                  "Received wrong type for field 'address' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          case 5 =>
            _field.`type` match {
              case TType.STRUCT => {
                geolocation = Some(readGeolocationValue(_iprot))
              }
              case _actualType =>
                val _expectedType = TType.STRUCT
                throw new TProtocolException(
                  "Received wrong type for field 'geolocation' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          // Unknown ids are kept as raw blobs keyed by id; a repeated unknown id keeps the last
          // blob, because later map-builder entries replace earlier ones.
          case _ =>
            if (_passthroughFields == null)
              _passthroughFields = immutable$Map.newBuilder[Short, TFieldBlob]
            _passthroughFields += (_field.id -> TFieldBlob.read(_field, _iprot))
        }
        _iprot.readFieldEnd()
      }
    }
    _iprot.readStructEnd()

    // Checked after the loop because fields may arrive in any order; a struct without id 1 is
    // rejected even if every other field parsed.
    if (!_got_restaurantName) throw new TProtocolException("Required field 'restaurantName' was not found in serialized data for struct Restaurant")
    // The end offset is the protocol's position after readStructEnd, which is the exclusive end of
    // the struct's bytes.
    new LazyImmutable(
      _iprot,
      _iprot.buffer,
      _start_offset,
      _iprot.offset,
      restaurantNameOffset,
      approximateLocationOffset,
      webAddressOffset,
      address,
      geolocation,
      if (_passthroughFields == null)
        NoPassthroughFields
      else
        _passthroughFields.result()
    )
  }

  /**
   * Chooses the decode path by protocol type: only a LazyTProtocol can hand out buffer offsets, so
   * every other protocol reads each value eagerly.
   */
  override def decode(_iprot: TProtocol): Restaurant =
    _iprot match {
      case i: LazyTProtocol => lazyDecode(i)
      case i => eagerDecode(i)
    }

  /**
   * Runs the same field loop as lazyDecode but reads each string at once, producing a plain
   * Immutable that holds no reference to the input buffer.
   */
  private[this] def eagerDecode(_iprot: TProtocol): Restaurant = {
    // The name starts as null until id 1 is read; the flag below, not this null, drives the
    // required-field check.
    var restaurantName: String = null
    var _got_restaurantName = false
    var approximateLocation: Option[String] = None
    var webAddress: Option[String] = None
    var address: Option[Address] = None
    var geolocation: Option[Geolocation] = None
    var _passthroughFields: Builder[(Short, TFieldBlob), immutable$Map[Short, TFieldBlob]] = null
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
              case TType.STRING => {
                restaurantName = readRestaurantNameValue(_iprot)
                _got_restaurantName = true
              }
              case _actualType =>
                val _expectedType = TType.STRING
                throw new TProtocolException(
                  "Received wrong type for field 'restaurantName' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          case 2 =>
            _field.`type` match {
              case TType.STRING => {
                approximateLocation = Some(readApproximateLocationValue(_iprot))
              }
              case _actualType =>
                val _expectedType = TType.STRING
                throw new TProtocolException(
                  "Received wrong type for field 'approximateLocation' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          case 3 =>
            _field.`type` match {
              case TType.STRING => {
                webAddress = Some(readWebAddressValue(_iprot))
              }
              case _actualType =>
                val _expectedType = TType.STRING
                throw new TProtocolException(
                  "Received wrong type for field 'webAddress' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          case 4 =>
            _field.`type` match {
              case TType.STRUCT => {
                address = Some(readAddressValue(_iprot))
              }
              case _actualType =>
                val _expectedType = TType.STRUCT
                throw new TProtocolException(
                  "Received wrong type for field 'address' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          case 5 =>
            _field.`type` match {
              case TType.STRUCT => {
                geolocation = Some(readGeolocationValue(_iprot))
              }
              case _actualType =>
                val _expectedType = TType.STRUCT
                throw new TProtocolException(
                  "Received wrong type for field 'geolocation' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          case _ =>
            if (_passthroughFields == null)
              _passthroughFields = immutable$Map.newBuilder[Short, TFieldBlob]
            _passthroughFields += (_field.id -> TFieldBlob.read(_field, _iprot))
        }
        _iprot.readFieldEnd()
      }
    }
    _iprot.readStructEnd()

    // Applies the same required-field rule as the lazy path.
    if (!_got_restaurantName) throw new TProtocolException("Required field 'restaurantName' was not found in serialized data for struct Restaurant")
    new Immutable(
      restaurantName,
      approximateLocation,
      webAddress,
      address,
      geolocation,
      if (_passthroughFields == null)
        NoPassthroughFields
      else
        _passthroughFields.result()
    )
  }

  /**
   * Builds a value with no passthrough fields. It does not call validate, so a null name is
   * accepted here and only rejected when the value is written.
   */
  def apply(
    restaurantName: String,
    approximateLocation: Option[String] = None,
    webAddress: Option[String] = None,
    address: Option[Address] = None,
    geolocation: Option[Geolocation] = None
  ): Restaurant =
    new Immutable(
      restaurantName,
      approximateLocation,
      webAddress,
      address,
      geolocation
    )

  /**
   * Always matches, and returns the five fields in declaration order through toTuple.
   */
  def unapply(_item: Restaurant): _root_.scala.Option[_root_.scala.Tuple5[String, Option[String], Option[String], Option[Address], Option[Geolocation]]] = _root_.scala.Some(_item.toTuple)


  /**
   * Each field has read and write helpers: the Value variants handle only the payload, and the
   * Field variants wrap it in a field header and end for write. getFieldBlob uses only the Value
   * writers, because a TFieldBlob keeps its TField separately.
   */
  @inline private def readRestaurantNameValue(_iprot: TProtocol): String = {
    _iprot.readString()
  }

  @inline private def writeRestaurantNameField(restaurantName_item: String, _oprot: TProtocol) {
    _oprot.writeFieldBegin(RestaurantNameField)
    writeRestaurantNameValue(restaurantName_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeRestaurantNameValue(restaurantName_item: String, _oprot: TProtocol) {
    _oprot.writeString(restaurantName_item)
  }


  @inline private def readApproximateLocationValue(_iprot: TProtocol): String = {
    _iprot.readString()
  }

  @inline private def writeApproximateLocationField(approximateLocation_item: String, _oprot: TProtocol) {
    _oprot.writeFieldBegin(ApproximateLocationField)
    writeApproximateLocationValue(approximateLocation_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeApproximateLocationValue(approximateLocation_item: String, _oprot: TProtocol) {
    _oprot.writeString(approximateLocation_item)
  }


  @inline private def readWebAddressValue(_iprot: TProtocol): String = {
    _iprot.readString()
  }

  @inline private def writeWebAddressField(webAddress_item: String, _oprot: TProtocol) {
    _oprot.writeFieldBegin(WebAddressField)
    writeWebAddressValue(webAddress_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeWebAddressValue(webAddress_item: String, _oprot: TProtocol) {
    _oprot.writeString(webAddress_item)
  }


  /**
   * Nested struct reads go through the type's own decode, which picks the lazy or eager path from
   * the same protocol.
   */
  @inline private def readAddressValue(_iprot: TProtocol): Address = {
    Address.decode(_iprot)
  }

  @inline private def writeAddressField(address_item: Address, _oprot: TProtocol) {
    _oprot.writeFieldBegin(AddressField)
    writeAddressValue(address_item, _oprot)
    _oprot.writeFieldEnd()
  }

  /**
   * A nested struct writes itself, including its own struct begin, stop and end markers.
   */
  @inline private def writeAddressValue(address_item: Address, _oprot: TProtocol) {
    address_item.write(_oprot)
  }


  @inline private def readGeolocationValue(_iprot: TProtocol): Geolocation = {
    Geolocation.decode(_iprot)
  }

  @inline private def writeGeolocationField(geolocation_item: Geolocation, _oprot: TProtocol) {
    _oprot.writeFieldBegin(GeolocationField)
    writeGeolocationValue(geolocation_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeGeolocationValue(geolocation_item: Geolocation, _oprot: TProtocol) {
    geolocation_item.write(_oprot)
  }


  /**
   * Codec object for Immutable. It forwards encoding to the item, and decoding and metadata to
   * Restaurant, so the two codecs behave the same.
   */
  object Immutable extends ThriftStructCodec3[Restaurant] with Serializable {
    override def encode(_item: Restaurant, _oproto: TProtocol) { _item.write(_oproto) }
    override def decode(_iprot: TProtocol): Restaurant = Restaurant.decode(_iprot)
    override lazy val metaData: ThriftStructMetaData[Restaurant] = Restaurant.metaData
  }

  /**
   * The default read-only implementation of Restaurant.  You typically should not need to
   * directly reference this class; instead, use the Restaurant.apply method to construct
   * new instances.
   */
  class Immutable(
      val restaurantName: String,
      val approximateLocation: Option[String],
    val webAddress: Option[String],
    val address: Option[Address],
    val geolocation: Option[Geolocation],
      override val _passthroughFields: immutable$Map[Short, TFieldBlob]
  ) extends Restaurant {
    /**
     * Convenience constructor used by apply and withoutPassthroughFields; it supplies an empty
     * passthrough map.
     */
    def this(
      restaurantName: String,
      approximateLocation: Option[String] = None,
      webAddress: Option[String] = None,
      address: Option[Address] = None,
      geolocation: Option[Geolocation] = None
    ) = this(
      restaurantName,
      approximateLocation,
      webAddress,
      address,
      geolocation,
      Map.empty
    )
  }

  /**
   * This is another Immutable, this however keeps strings as lazy values that are lazily decoded from the backing
   * array byte on read.
   */
  private[this] class LazyImmutable(
      _proto: LazyTProtocol,
      _buf: Array[Byte],
      _start_offset: Int,
      _end_offset: Int,
      restaurantNameOffset: Int,
      approximateLocationOffset: Int,
      webAddressOffset: Int,
    val address: Option[Address],
    val geolocation: Option[Geolocation],
      override val _passthroughFields: immutable$Map[Short, TFieldBlob]
  ) extends Restaurant {

    /**
     * Writing to another LazyTProtocol copies the original bytes from the start offset to the end
     * offset unchanged, passthrough fields included, without calling validate; any other protocol
     * re-encodes through the trait's write. For example, a struct decoded between offsets 10 and
     * 58 writes 48 raw bytes.
     */
    override def write(_oprot: TProtocol) {
      _oprot match {
        case i: LazyTProtocol => i.writeRaw(_buf, _start_offset, _end_offset - _start_offset)
        case _ => super.write(_oprot)
      }
    }

    /**
     * Decoded from the shared buffer on first access and then cached. A -1 offset gives null, but
     * a successful lazyDecode never leaves one, because it requires id 1.
     */
    lazy val restaurantName: String =
      if (restaurantNameOffset == -1)
        null
      else {
        _proto.decodeString(_buf, restaurantNameOffset)
      }

    /**
     * The optional strings use the same lazy scheme, with -1 mapping to None.
     */
    lazy val approximateLocation: Option[String] =
      if (approximateLocationOffset == -1)
        None
      else {
        Some(_proto.decodeString(_buf, approximateLocationOffset))
      }

    lazy val webAddress: Option[String] =
      if (webAddressOffset == -1)
        None
      else {
        Some(_proto.decodeString(_buf, webAddressOffset))
      }

    /**
     * Override the super hash code to make it a lazy val rather than def.
     *
     * Calculating the hash code can be expensive, caching it where possible
     * can provide significant performance wins. (Key in a hash map for instance)
     * Usually not safe to cache the hash code for mutable structs because they
     * are mutable after the hash is calculated. This is safe here.
     */
    override lazy val hashCode: Int = super.hashCode()
  }

  /**
   * This Proxy trait allows you to extend the Restaurant trait with additional state or
   * behavior and implement the read-only methods from Restaurant using an underlying
   * instance.
   */
  trait Proxy extends Restaurant {
    /**
     * Implementers supply the wrapped instance, and every field accessor and the passthrough map
     * are forwarded to it. Write, copy and equality come from the trait, so they work on the
     * forwarded values.
     */
    protected def _underlying_Restaurant: Restaurant
    override def restaurantName: String = _underlying_Restaurant.restaurantName
    override def approximateLocation: Option[String] = _underlying_Restaurant.approximateLocation
    override def webAddress: Option[String] = _underlying_Restaurant.webAddress
    override def address: Option[Address] = _underlying_Restaurant.address
    override def geolocation: Option[Geolocation] = _underlying_Restaurant.geolocation
    override def _passthroughFields = _underlying_Restaurant._passthroughFields
  }
}

/**
 * Read-only view of a Restaurant shared by Immutable, LazyImmutable and Proxy. Implementations
 * provide the five accessors and may supply passthrough fields, and every method below builds on
 * those.
 */
trait Restaurant
  extends ThriftStruct
  with Product5[String, Option[String], Option[String], Option[Address], Option[Geolocation]]
  with HasThriftStructCodec3[Restaurant]
  with java.io.Serializable
{
  import Restaurant._

  def restaurantName: String
  def approximateLocation: Option[String]
  def webAddress: Option[String]
  def address: Option[Address]
  def geolocation: Option[Geolocation]

  /**
   * Empty by default; implementations that keep unknown fields override it.
   */
  def _passthroughFields: immutable$Map[Short, TFieldBlob] = immutable$Map.empty

  /**
   * Product5 view in field-id order, used by equals, hashCode and toString.
   */
  def _1: String = restaurantName
  def _2: Option[String] = approximateLocation
  def _3: Option[String] = webAddress
  def _4: Option[Address] = address
  def _5: Option[Geolocation] = geolocation

  /**
   * Tuple of the five fields in id order, returned by unapply.
   */
  def toTuple: _root_.scala.Tuple5[String, Option[String], Option[String], Option[Address], Option[Geolocation]] = {
    (
      restaurantName,
      approximateLocation,
      webAddress,
      address,
      geolocation
    )
  }

  /**
   * Gets a field value encoded as a binary blob using TCompactProtocol.  If the specified field
   * is present in the passthrough map, that value is returned.  Otherwise, if the specified field
   * is known and set, then the field is serialized and returned.
   */
  def getFieldBlob(_fieldId: Short): Option[TFieldBlob] = {
    // Lazy so the buffer and protocol are only created when a known, set field needs serializing;
    // 32 bytes is only the starting capacity.
    lazy val _buff = new TMemoryBuffer(32)
    lazy val _oprot = new TCompactProtocol(_buff)
    // A passthrough blob stored under the id takes precedence over a known field with the same id.
    _passthroughFields.get(_fieldId) match {
      case blob: Some[TFieldBlob] => blob
      case None => {
        // Each known id writes only its value into the buffer and returns its descriptor; an unset
        // field or an unknown id gives None, and the whole call then returns None.
        val _fieldOpt: Option[TField] =
          _fieldId match {
            case 1 =>
              if (restaurantName ne null) {
                writeRestaurantNameValue(restaurantName, _oprot)
                Some(Restaurant.RestaurantNameField)
              } else {
                None
              }
            case 2 =>
              if (approximateLocation.isDefined) {
                writeApproximateLocationValue(approximateLocation.get, _oprot)
                Some(Restaurant.ApproximateLocationField)
              } else {
                None
              }
            case 3 =>
              if (webAddress.isDefined) {
                writeWebAddressValue(webAddress.get, _oprot)
                Some(Restaurant.WebAddressField)
              } else {
                None
              }
            case 4 =>
              if (address.isDefined) {
                writeAddressValue(address.get, _oprot)
                Some(Restaurant.AddressField)
              } else {
                None
              }
            case 5 =>
              if (geolocation.isDefined) {
                writeGeolocationValue(geolocation.get, _oprot)
                Some(Restaurant.GeolocationField)
              } else {
                None
              }
            case _ => None
          }
        _fieldOpt match {
          case Some(_field) =>
            // Copies only the written length, because the buffer's backing array can be longer
            // than its contents.
            val _data = Arrays.copyOfRange(_buff.getArray, 0, _buff.length)
            Some(TFieldBlob(_field, _data))
          case None =>
            None
        }
      }
    }
  }

  /**
   * Collects TCompactProtocol-encoded field values according to `getFieldBlob` into a map.
   */
  def getFieldBlobs(ids: TraversableOnce[Short]): immutable$Map[Short, TFieldBlob] =
    (ids flatMap { id => getFieldBlob(id) map { id -> _ } }).toMap

  /**
   * Sets a field using a TCompactProtocol-encoded binary blob.  If the field  is a known
   * field, the blob is decoded and the field is set to the decoded value.  If the field
   * is unknown, it is stored in the passthrough fields map, where it can be decoded by a
   * matching reader or accessed using the getFieldBlob method.
   */
  def setField(_blob: TFieldBlob): Restaurant = {
    // Starts from the current values so that only the field named by the blob changes. The result
    // is a new Immutable, even when called on a LazyImmutable or a Proxy.
    var restaurantName: String = this.restaurantName
    var approximateLocation: Option[String] = this.approximateLocation
    var webAddress: Option[String] = this.webAddress
    var address: Option[Address] = this.address
    var geolocation: Option[Geolocation] = this.geolocation
    var _passthroughFields = this._passthroughFields
    _blob.id match {
      // The blob's bytes are decoded with the field's value reader; for ids 4 and 5 this runs the
      // nested struct's decode.
      case 1 => restaurantName = readRestaurantNameValue(_blob.read)
      case 2 => approximateLocation = Some(readApproximateLocationValue(_blob.read))
      case 3 => webAddress = Some(readWebAddressValue(_blob.read))
      case 4 => address = Some(readAddressValue(_blob.read))
      case 5 => geolocation = Some(readGeolocationValue(_blob.read))
      // An unknown id is added to a new passthrough map, or replaces an existing entry there; this
      // instance is left unchanged.
      case i => _passthroughFields += (i -> _blob)
    }
    new Immutable(
      restaurantName,
      approximateLocation,
      webAddress,
      address,
      geolocation,
      _passthroughFields
    )
  }

  /**
   * If the specified field is optional, it is set to None.  Otherwise, if the field is
   * known, it is reverted to its default value; if the field is unknown, it is removed
   * from the passthroughFields map, if present.
   */
  def unsetField(_fieldId: Short): Restaurant = {
    // Builds a new Immutable with the given field cleared and that id removed from the passthrough
    // map; an unknown id changes only the passthrough map.
    var restaurantName: String = this.restaurantName
    var approximateLocation: Option[String] = this.approximateLocation
    var webAddress: Option[String] = this.webAddress
    var address: Option[Address] = this.address
    var geolocation: Option[Geolocation] = this.geolocation

    _fieldId match {
      // The required name becomes null, so the result throws TProtocolException from validate when
      // written, until a name is set again.
      case 1 => restaurantName = null
      case 2 => approximateLocation = None
      case 3 => webAddress = None
      case 4 => address = None
      case 5 => geolocation = None
      case _ =>
    }
    new Immutable(
      restaurantName,
      approximateLocation,
      webAddress,
      address,
      geolocation,
      _passthroughFields - _fieldId
    )
  }

  /**
   * Convenience wrappers that each pass one field's wire id to unsetField.
   */
  def unsetRestaurantName: Restaurant = unsetField(1)

  def unsetApproximateLocation: Restaurant = unsetField(2)

  def unsetWebAddress: Restaurant = unsetField(3)

  def unsetAddress: Restaurant = unsetField(4)

  def unsetGeolocation: Restaurant = unsetField(5)


  /**
   * Validates first, so nothing is written for a value with a null name. It then writes the set
   * fields in id order, then the passthrough blobs, then the stop marker.
   */
  override def write(_oprot: TProtocol) {
    Restaurant.validate(this)
    _oprot.writeStructBegin(Struct)
    if (restaurantName ne null) writeRestaurantNameField(restaurantName, _oprot)
    if (approximateLocation.isDefined) writeApproximateLocationField(approximateLocation.get, _oprot)
    if (webAddress.isDefined) writeWebAddressField(webAddress.get, _oprot)
    if (address.isDefined) writeAddressField(address.get, _oprot)
    if (geolocation.isDefined) writeGeolocationField(geolocation.get, _oprot)
    // Passthrough blobs are written after all known fields, in the map's iteration order and with
    // the field headers they carry.
    if (_passthroughFields.nonEmpty) {
      _passthroughFields.values.foreach { _.write(_oprot) }
    }
    _oprot.writeFieldStop()
    _oprot.writeStructEnd()
  }

  /**
   * Returns a new Immutable with any subset of fields replaced; like apply, it does not validate.
   */
  def copy(
    restaurantName: String = this.restaurantName,
    approximateLocation: Option[String] = this.approximateLocation,
    webAddress: Option[String] = this.webAddress,
    address: Option[Address] = this.address,
    geolocation: Option[Geolocation] = this.geolocation,
    _passthroughFields: immutable$Map[Short, TFieldBlob] = this._passthroughFields
  ): Restaurant =
    new Immutable(
      restaurantName,
      approximateLocation,
      webAddress,
      address,
      geolocation,
      _passthroughFields
    )

  override def canEqual(other: Any): Boolean = other.isInstanceOf[Restaurant]

  /**
   * Compares the five product elements in pairs, using each element's own equals.
   */
  private def _equals(x: Restaurant, y: Restaurant): Boolean =
      x.productArity == y.productArity &&
      x.productIterator.sameElements(y.productIterator)

  /**
   * The passthrough maps must also match, so two values with the same known fields but different
   * unknown fields are not equal. hashCode uses only the product elements, so equal values still
   * hash alike.
   */
  override def equals(other: Any): Boolean =
    canEqual(other) &&
      _equals(this, other.asInstanceOf[Restaurant]) &&
      _passthroughFields == other.asInstanceOf[Restaurant]._passthroughFields

  /**
   * Returns a hash code value for the object.
   */
  override def hashCode(): Int = runtime.ScalaRunTime._hashCode(this)

  /**
   * Prints the prefix and the five product elements; passthrough fields are not shown.
   */
  override def toString(): String = runtime.ScalaRunTime._toString(this)


  /**
   * Product indexes start at 0, one below the wire ids, so element 0 is field id 1.
   */
  override def productArity: Int = 5

  /**
   * An index outside 0 to 4 throws IndexOutOfBoundsException, with the index as its message.
   */
  override def productElement(n: Int): Any = n match {
    case 0 => this.restaurantName
    case 1 => this.approximateLocation
    case 2 => this.webAddress
    case 3 => this.address
    case 4 => this.geolocation
    case _ => throw new IndexOutOfBoundsException(n.toString())
  }

  /**
   * Name used in front of the elements by toString.
   */
  override def productPrefix: String = "Restaurant"

  /**
   * Points every instance back to the companion codec.
   */
  def _codec: ThriftStructCodec3[Restaurant] = Restaurant
}
