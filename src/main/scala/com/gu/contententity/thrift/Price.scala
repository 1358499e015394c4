/*
 * Defines the Thrift struct Price, with a required string `currency` (field 1) and a required i32
 * `value` (field 2), and a companion object that acts as its codec. `decode` takes the lazy path
 * for a `LazyTProtocol`, which keeps `currency` as an offset into the input bytes and returns a
 * `LazyImmutable`. Any other protocol takes the eager path, which returns an `Immutable`. Field
 * ids the decoder does not know are kept as passthrough blobs and written back after the known
 * fields. The trait supplies writing, blob-level get, set and unset, copy and equality, and every
 * change returns a new `Immutable`.
 */
package com.gu.contententity.thrift
import com.twitter.scrooge.{
  HasThriftStructCodec3, LazyTProtocol,
  TFieldBlob, ThriftStruct, ThriftStructCodec3}
import org.apache.thrift.protocol._
import org.apache.thrift.transport.TMemoryBuffer
import java.util.Arrays
import scala.collection.mutable.Builder
import scala.collection.immutable.Map

object Price extends ThriftStructCodec3[Price] with Serializable {
  /**
   * Shared result for decoders that saw no unknown field, so no builder or map is created in that
   * case.
   */
  private val NoPassthroughFields = Map.empty[Short, TFieldBlob]

  val Struct = new TStruct("Price")
  val CurrencyField = new TField("currency", TType.STRING, 1)
  val CurrencyFieldManifest = implicitly[Manifest[String]]
  val ValueField = new TField("value", TType.I32, 2)
  val ValueFieldManifest = implicitly[Manifest[Int]]

  /**
   * Field information in declaration order.
   */
  lazy val fieldInfos: scala.List[com.twitter.scrooge.ThriftStructFieldInfo] = scala.List[com.twitter.scrooge.ThriftStructFieldInfo](
    new com.twitter.scrooge.ThriftStructFieldInfo(
      CurrencyField,
      false,
      true,
      CurrencyFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      Map.empty,
      Map.empty,
      _root_.scala.None
    ),
    new com.twitter.scrooge.ThriftStructFieldInfo(
      ValueField,
      false,
      true,
      ValueFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      Map.empty,
      Map.empty,
      _root_.scala.None
    )
  )

  lazy val structAnnotations: Map[String, String] =
    Map.empty[String, String]

  /**
   * Checks that all required fields are non-null.
   */
  def validate(_item: Price) {
    // Only `currency` is checked because an `Int` cannot be null. `write` calls this first, so a
    // Price built with, or unset to, a null currency throws on write before any bytes are emitted.
    if (_item.currency == null) throw new TProtocolException("Required field currency cannot be null")
  }

  /**
   * Rebuilds through the two-argument constructor, so the copy carries the same known fields and
   * an empty passthrough map.
   */
  def withoutPassthroughFields(original: Price): Price =
    new Immutable(
      currency =
        {
          val field = original.currency
          field
        },
      value =
        {
          val field = original.value
          field
        }
    )

  /**
   * Plain holder for the two fields and passthrough map. The auxiliary constructor fills the map
   * with `Map.empty` for callers that have no unknown fields.
   */
  class Immutable(
      val currency: String,
      val value: Int,
      override val _passthroughFields: Map[Short, TFieldBlob])
    extends Price {
    def this(
      currency: String,
      value: Int
    ) = this(
      currency,
      value,
      Map.empty
    )
  }

  /**
   * Forwards the three abstract members to `_underlying_Price`. Write, equality and the blob
   * methods come from the trait and so work on the forwarded values.
   */
  trait Proxy extends Price {
    protected def _underlying_Price: Price
    override def currency: String = _underlying_Price.currency
    override def value: Int = _underlying_Price.value
    override def _passthroughFields: Map[Short, TFieldBlob] = _underlying_Price._passthroughFields
  }

  override def encode(_item: Price, _oproto: TProtocol) { _item.write(_oproto) }

  private[this] def lazyDecode(_iprot: LazyTProtocol): Price = {

    // Start of this struct in the buffer, kept with the end offset so `LazyImmutable.write` can
    // copy the original bytes verbatim.
    val _start_offset: Int = _iprot.offset

    // -1 means no currency offset was seen. `LazyImmutable` turns -1 into a null currency, but the
    // required-field check below throws before that can happen.
    var currencyOffset: Int = -1
    var _got_currency = false
    var value: Int = 0
    var _got_value = false
    // Left null until the first unknown field, so the common case allocates nothing.
    var _passthroughFields: Builder[(Short, TFieldBlob), Map[Short, TFieldBlob]] = null
    var _done = false

    _iprot.readStructBegin()
    while (!_done) {
      val _field = _iprot.readFieldBegin()
      if (_field.`type` == TType.STOP) {
        _done = true
      } else {
        _field.id match {
          case 1 => { // currency
            _field.`type` match {
              case TType.STRING => {
                // Stores the offset returned by `offsetSkipString` instead of a String, so the
                // text is decoded only if `currency` is later read.
                currencyOffset = _iprot.offsetSkipString
                _got_currency = true
              }
              case _actualType =>
                val _expectedType = TType.STRING
                throw new TProtocolException(
                  "Received wrong type for field 'currency' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          }
          case 2 => { // value
            _field.`type` match {
              case TType.I32 => {
                // The i32 is read at once, since no lazy form of it is kept.
                value = readValueValue(_iprot)
                _got_value = true
              }
              case _actualType =>
                val _expectedType = TType.I32
                throw new TProtocolException(
                  "Received wrong type for field 'value' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          }
          // Unknown ids are captured with their encoded bytes by `TFieldBlob.read`, so they
          // survive a decode-then-write round trip.
          case _ =>
            if (_passthroughFields == null)
              _passthroughFields = Map.newBuilder[Short, TFieldBlob]
            _passthroughFields += (_field.id -> TFieldBlob.read(_field, _iprot))
        }
        _iprot.readFieldEnd()
      }
    }
    _iprot.readStructEnd()

    // Both fields must appear on the wire. A missing `value` is an error even though the field
    // would otherwise default to 0.
    if (!_got_currency) throw new TProtocolException("Required field 'currency' was not found in serialized data for struct Price")
    if (!_got_value) throw new TProtocolException("Required field 'value' was not found in serialized data for struct Price")
    // `_iprot.offset` here is the position after `readStructEnd`, so the start and end offsets
    // cover this whole struct including its stop byte.
    new LazyImmutable(
      _iprot,
      _iprot.buffer,
      _start_offset,
      _iprot.offset,
      currencyOffset,
      value,
      if (_passthroughFields == null)
        NoPassthroughFields
      else
        _passthroughFields.result()
    )
  }

  override def decode(_iprot: TProtocol): Price =
    _iprot match {
      case i: LazyTProtocol => lazyDecode(i)
      // Every protocol that is not lazy, such as binary or compact, is decoded fully here.
      case i => eagerDecode(i)
    }

  /**
   * Same field loop as `lazyDecode`, except that `currency` is decoded into a String at once and
   * the result is an `Immutable`.
   */
  private[this] def eagerDecode(_iprot: TProtocol): Price = {
    var currency: String = null
    var _got_currency = false
    var value: Int = 0
    var _got_value = false
    var _passthroughFields: Builder[(Short, TFieldBlob), Map[Short, TFieldBlob]] = null
    var _done = false

    _iprot.readStructBegin()
    while (!_done) {
      val _field = _iprot.readFieldBegin()
      if (_field.`type` == TType.STOP) {
        _done = true
      } else {
        _field.id match {
          case 1 => { // currency
            _field.`type` match {
              case TType.STRING => {
                currency = {
                  readCurrencyValue(_iprot)
                }
                _got_currency = true
              }
              case _actualType =>
                val _expectedType = TType.STRING
                throw new TProtocolException(
                  "Received wrong type for field 'currency' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          }
          case 2 => { // value
            _field.`type` match {
              case TType.I32 => {
                value = {
                  readValueValue(_iprot)
                }
                _got_value = true
              }
              case _actualType =>
                val _expectedType = TType.I32
                throw new TProtocolException(
                  "Received wrong type for field 'value' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          }
          case _ =>
            if (_passthroughFields == null)
              _passthroughFields = Map.newBuilder[Short, TFieldBlob]
            _passthroughFields += (_field.id -> TFieldBlob.read(_field, _iprot))
        }
        _iprot.readFieldEnd()
      }
    }
    _iprot.readStructEnd()

    if (!_got_currency) throw new TProtocolException("Required field 'currency' was not found in serialized data for struct Price")
    if (!_got_value) throw new TProtocolException("Required field 'value' was not found in serialized data for struct Price")
    new Immutable(
      currency,
      value,
      if (_passthroughFields == null)
        NoPassthroughFields
      else
        _passthroughFields.result()
    )
  }

  /**
   * No validation happens here, so `Price(null, 1)` builds and only fails when written.
   */
  def apply(
    currency: String,
    value: Int
  ): Price =
    new Immutable(
      currency,
      value
    )

  /**
   * Always `Some`, so pattern matching on Price never falls through.
   */
  def unapply(_item: Price): _root_.scala.Option[scala.Tuple2[String, Int]] = _root_.scala.Some(_item.toTuple)

  @inline private def readCurrencyValue(_iprot: TProtocol): String = {
    _iprot.readString()
  }

  /**
   * The `*Field` writers wrap the value in a field header. The `*Value` writers emit only the
   * payload, which is what `getFieldBlob` stores.
   */
  @inline private def writeCurrencyField(currency_item: String, _oprot: TProtocol) {
    _oprot.writeFieldBegin(CurrencyField)
    writeCurrencyValue(currency_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeCurrencyValue(currency_item: String, _oprot: TProtocol) {
    _oprot.writeString(currency_item)
  }

  @inline private def readValueValue(_iprot: TProtocol): Int = {
    _iprot.readI32()
  }

  @inline private def writeValueField(value_item: Int, _oprot: TProtocol) {
    _oprot.writeFieldBegin(ValueField)
    writeValueValue(value_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeValueValue(value_item: Int, _oprot: TProtocol) {
    _oprot.writeI32(value_item)
  }


  /**
   * Codec reached through `Immutable` that forwards to the companion, so decoding through it also
   * picks lazy or eager by protocol.
   */
  object Immutable extends ThriftStructCodec3[Price] with Serializable {
    override def encode(_item: Price, _oproto: TProtocol) { _item.write(_oproto) }
    override def decode(_iprot: TProtocol): Price = Price.decode(_iprot)
    override lazy val metaData: com.twitter.scrooge.ThriftStructMetaData[Price] = Price.metaData
  }

  /**
   * Read-only implementation of Price that keeps the currency string undecoded
   * and decodes it lazily from the backing byte array on first read.
   */
  private[this] class LazyImmutable(
      _proto: LazyTProtocol,
      _buf: Array[Byte],
      _start_offset: Int,
      _end_offset: Int,
      currencyOffset: Int,
      val value: Int,
      override val _passthroughFields: Map[Short, TFieldBlob])
    extends Price {

    /**
     * On a lazy protocol the stored byte range is copied as-is, with no validation or re-encoding,
     * so field order and unknown fields match the input exactly. Other protocols re-encode through
     * the trait's `write`.
     */
    override def write(_oprot: TProtocol) {
      _oprot match {
        case i: LazyTProtocol => i.writeRaw(_buf, _start_offset, _end_offset - _start_offset)
        case _ => super.write(_oprot)
      }
    }

    /**
     * Decoded on first access and then cached, so untouched currencies cost nothing.
     */
    lazy val currency: String =
      if (currencyOffset == -1)
        null
      else {
        _proto.decodeString(_buf, currencyOffset)
      }

    /**
     * Override the super hash code to make it a lazy val rather than def.
     *
     * Calculating the hash code can be expensive, caching it where possible
     * can provide significant performance wins. (Key in a hash map for instance)
     * Usually not safe since the normal constructor will accept a mutable map or
     * set as an arg
     * Here however we control how the class is generated from serialized data.
     * With the class private and the contract that we throw away our mutable references
     * having the hash code lazy here is safe.
     */
    override lazy val hashCode: Int = super.hashCode
  }

}

/**
 * Product2 exposes `currency` and `value` as `_1` and `_2`, which drive `toString`, `hashCode` and
 * `equals`.
 */
trait Price
  extends ThriftStruct
  with scala.Product2[String, Int]
  with HasThriftStructCodec3[Price]
  with java.io.Serializable
{
  import Price._

  def currency: String
  def value: Int

  def _passthroughFields: Map[Short, TFieldBlob] = Map.empty[Short, TFieldBlob]

  def _1 = currency
  def _2 = value

  def toTuple: _root_.scala.Tuple2[String, Int] = {
    (
      currency,
      value
    )
  }

  /**
   * Gets a field value encoded as a binary blob using TCompactProtocol.  If the specified field
   * is present in the passthrough map, that value is returned.  Otherwise, if the specified field
   * is known and set, then the field is serialized and returned.
   */
  def getFieldBlob(_fieldId: Short): _root_.scala.Option[TFieldBlob] = {
    lazy val _buff = new TMemoryBuffer(32)
    lazy val _oprot = new TCompactProtocol(_buff)
    _passthroughFields.get(_fieldId) match {
      // A passthrough entry wins over a known field with the same id.
      case blob: _root_.scala.Some[TFieldBlob] => blob
      case _root_.scala.None => {
        val _fieldOpt: _root_.scala.Option[TField] =
          _fieldId match {
            case 1 =>
              if (currency ne null) {
                writeCurrencyValue(currency, _oprot)
                _root_.scala.Some(Price.CurrencyField)
              } else {
                _root_.scala.None
              }
            case 2 =>
              writeValueValue(value, _oprot)
              _root_.scala.Some(Price.ValueField)
            case _ => _root_.scala.None
          }
        _fieldOpt match {
          case _root_.scala.Some(_field) =>
            // The backing array can be longer than what was written, so only the first
            // `_buff.length` bytes are copied.
            val _data = Arrays.copyOfRange(_buff.getArray, 0, _buff.length)
            _root_.scala.Some(TFieldBlob(_field, _data))
          case _root_.scala.None =>
            _root_.scala.None
        }
      }
    }
  }

  /**
   * Collects TCompactProtocol-encoded field values according to `getFieldBlob()` into a map.
   */
  def getFieldBlobs(ids: TraversableOnce[Short]): Map[Short, TFieldBlob] =
    (ids flatMap { id => getFieldBlob(id) map { id -> _ } }).toMap

  /**
   * Sets a field using a TCompactProtocol-encoded binary blob.  If the field is a known
   * field, the blob is decoded and the field is set to the decoded value.  If the field
   * is unknown, the blob is stored in _passthroughFields.
   */
  def setField(_blob: TFieldBlob): Price = {
    var currency: String = this.currency
    var value: Int = this.value
    var _passthroughFields = this._passthroughFields
    _blob.id match {
      case 1 =>
        currency = readCurrencyValue(_blob.read)
      case 2 =>
        value = readValueValue(_blob.read)
      case _ =>
        _passthroughFields += (_blob.id -> _blob)
    }
    new Immutable(
      currency,
      value,
      _passthroughFields
    )
  }

  /**
   * If the specified field is optional, it is set to None.  Otherwise, if the field is
   * known, it is reverted to its default value; if the field is unknown, it is removed
   * from the passthroughFields map, if present.
   */
  def unsetField(_fieldId: Short): Price = {
    var currency: String = this.currency
    var value: Int = this.value

    _fieldId match {
      case 1 =>
        currency = null
      case 2 =>
        value = 0
      case _ =>
    }
    new Immutable(
      currency,
      value,
      _passthroughFields - _fieldId
    )
  }

  /**
   * Reverts the currency field to its default value.
   */
  def unsetCurrency: Price = unsetField(1)

  /**
   * `write` always emits `value`, so after this the field is still sent, as 0.
   */
  def unsetValue: Price = unsetField(2)


  /**
   * Order on the wire: `currency`, `value`, then the passthrough blobs in the map's iteration
   * order, then the stop marker.
   */
  override def write(_oprot: TProtocol) {
    Price.validate(this)
    _oprot.writeStructBegin(Struct)
    if (currency ne null) writeCurrencyField(currency, _oprot)
    writeValueField(value, _oprot)
    if (_passthroughFields.nonEmpty) {
      _passthroughFields.values.foreach { _.write(_oprot) }
    }
    _oprot.writeFieldStop()
    _oprot.writeStructEnd()
  }

  def copy(
    currency: String = this.currency,
    value: Int = this.value,
    _passthroughFields: Map[Short, TFieldBlob] = this._passthroughFields
  ): Price =
    new Immutable(
      currency,
      value,
      _passthroughFields
    )

  override def canEqual(other: Any): Boolean = other.isInstanceOf[Price]

  /**
   * Compares `currency` and `value` in product order.
   */
  private def _equals(x: Price, y: Price): Boolean =
      x.productArity == y.productArity &&
      x.productIterator.sameElements(y.productIterator)

  /**
   * Unlike `hashCode`, this also compares the passthrough maps, so equal known fields with
   * different unknown fields are not equal. Equal objects still hash alike.
   */
  override def equals(other: Any): Boolean =
    canEqual(other) &&
      _equals(this, other.asInstanceOf[Price]) &&
        _passthroughFields == other.asInstanceOf[Price]._passthroughFields

  override def hashCode: Int = _root_.scala.runtime.ScalaRunTime._hashCode(this)

  override def toString: String = _root_.scala.runtime.ScalaRunTime._toString(this)


  override def productArity: Int = 2

  /**
   * Index 0 is `currency` and 1 is `value`, matching `productArity` 2. Any other index throws.
   */
  override def productElement(n: Int): Any = n match {
    case 0 => this.currency
    case 1 => this.value
    case _ => throw new IndexOutOfBoundsException(n.toString())
  }

  override def productPrefix: String = "Price"

  def _codec: ThriftStructCodec3[Price] = Price
}
