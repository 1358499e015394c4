/*
 * Reads and writes a Thrift struct with one required string field (id 1) through Scrooge, and
 * holds it in immutable Person values. decode picks a lazy path for a LazyTProtocol, which keeps
 * byte offsets and decodes the string only when it is first read. Any other protocol takes an
 * eager path that reads the string at once. Field ids other than 1 are kept as raw blobs in a
 * passthrough map and written back after the known field. apply, copy, setField and unsetField all
 * build plain Immutable instances, and write refuses to emit a value whose fullName is null.
 */
package com.gu.contententity.thrift.entity.person

object Person extends com.twitter.scrooge.ThriftStructCodec3[Person] with Serializable {
  /**
   * A single shared empty map, used when decoding meets no unknown field ids, so no builder is
   * ever created in that case.
   */
  private val NoPassthroughFields = scala.collection.immutable.Map.empty[Short, com.twitter.scrooge.TFieldBlob]
  val Struct = new org.apache.thrift.protocol.TStruct("Person")
  /**
   * The header for id 1 with type STRING. Both write and getFieldBlob use it, and any change here
   * changes the wire format.
   */
  val FullNameField = new org.apache.thrift.protocol.TField("fullName", org.apache.thrift.protocol.TType.STRING, 1)
  val FullNameFieldManifest = implicitly[Manifest[String]]

  /**
   * Field information in declaration order.
   */
  lazy val fieldInfos: scala.List[com.twitter.scrooge.ThriftStructFieldInfo] = scala.List[com.twitter.scrooge.ThriftStructFieldInfo](
    new com.twitter.scrooge.ThriftStructFieldInfo(
      FullNameField,
      false,
      true,
      FullNameFieldManifest,
      None,
      None,
      scala.collection.immutable.Map.empty[String, String],
      scala.collection.immutable.Map.empty[String, String],
      None
    )
  )

  lazy val structAnnotations: scala.collection.immutable.Map[String, String] =
    scala.collection.immutable.Map.empty[String, String]

  /**
   * Called first in write, so a Person with a null fullName can be built by apply or unsetField
   * but throws as soon as it is serialized.
   */
  def validate(_item: Person) {
    if (_item.fullName == null) throw new org.apache.thrift.protocol.TProtocolException("Required field fullName cannot be null")
  }

  /**
   * Drops the unknown-field blobs and keeps only fullName. The result is always an eager
   * Immutable, so a lazy input has its string decoded here.
   */
  def withoutPassthroughFields(original: Person): Person =
    new Immutable(
      original.fullName
    )

  /**
   * Delegates to the item's own write, so a LazyImmutable keeps its raw-copy shortcut.
   */
  override def encode(_item: Person, _oproto: org.apache.thrift.protocol.TProtocol) { _item.write(_oproto) }

  private[this] def lazyDecode(_iprot: com.twitter.scrooge.LazyTProtocol): Person = {

    // -1 marks "not seen", but a missing field throws before LazyImmutable is built, so the
    // instance always receives a real offset.
    var fullNameOffset: Int = -1
    var _got_fullName = false
    var _passthroughFields: scala.collection.mutable.Builder[(Short, com.twitter.scrooge.TFieldBlob), Map[Short, com.twitter.scrooge.TFieldBlob]] = null
    var _done = false
    // Captured before readStructBegin, so the range later copied by writeRaw covers the whole
    // struct.
    val _start_offset = _iprot.offset

    _iprot.readStructBegin()
    while (!_done) {
      val _field = _iprot.readFieldBegin()
      if (_field.`type` == org.apache.thrift.protocol.TType.STOP) {
        _done = true
      } else {
        _field.id match {
          case 1 => { /* fullName */
            _field.`type` match {
              case org.apache.thrift.protocol.TType.STRING => {
                // Keeps only the position that offsetSkipString returns and moves past the string
                // bytes. Decoding is left to LazyImmutable.fullName, and if id 1 repeats, the last
                // occurrence wins.
                fullNameOffset = _iprot.offsetSkipString
                _got_fullName = true
              }
              // A field 1 of any other type, for example I32, fails the whole decode rather than
              // being skipped.
              case _actualType => {
                val _expectedType = org.apache.thrift.protocol.TType.STRING
                throw new org.apache.thrift.protocol.TProtocolException(
                  "Received wrong type for field 'fullName' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          // Every id other than 1 is stored raw under its id. The builder is made only when the
          // first such field appears, and a repeated id keeps its last blob.
          case _ => {
            if (_passthroughFields == null)
              _passthroughFields = Map.newBuilder[Short, com.twitter.scrooge.TFieldBlob]
            _passthroughFields += (_field.id -> com.twitter.scrooge.TFieldBlob.read(_field, _iprot))
          }
        }
        _iprot.readFieldEnd()
      }
    }
    _iprot.readStructEnd()

    // The required check comes after the loop because field order on the wire is not fixed.
    if (!_got_fullName) throw new org.apache.thrift.protocol.TProtocolException("Required field 'fullName' was not found in serialized data for struct Person")
    // The end offset is read after readStructEnd, so the range from _start_offset to it includes
    // the stop marker.
    new LazyImmutable(
      _iprot,
      _iprot.buffer,
      _start_offset,
      _iprot.offset,
      fullNameOffset,
      if (_passthroughFields == null)
        NoPassthroughFields
      else
        _passthroughFields.result()
    )
  }

  /**
   * Chooses the path by the protocol's runtime type. Only a LazyTProtocol yields a LazyImmutable.
   */
  override def decode(_iprot: org.apache.thrift.protocol.TProtocol): Person =
    _iprot match {
      case i: com.twitter.scrooge.LazyTProtocol => lazyDecode(i)
      case i => eagerDecode(i)
    }

  /**
   * Follows the same loop as lazyDecode, but decodes the string straight into a local variable.
   */
  private[this] def eagerDecode(_iprot: org.apache.thrift.protocol.TProtocol): Person = {
    var fullName: String = null
    var _got_fullName = false
    var _passthroughFields: scala.collection.mutable.Builder[(Short, com.twitter.scrooge.TFieldBlob), Map[Short, com.twitter.scrooge.TFieldBlob]] = null
    var _done = false

    _iprot.readStructBegin()
    while (!_done) {
      val _field = _iprot.readFieldBegin()
      if (_field.`type` == org.apache.thrift.protocol.TType.STOP) {
        _done = true
      } else {
        _field.id match {
          case 1 => { /* fullName */
            _field.`type` match {
              case org.apache.thrift.protocol.TType.STRING => {
                fullName = readFullNameValue(_iprot)
                _got_fullName = true
              }
              case _actualType => {
                val _expectedType = org.apache.thrift.protocol.TType.STRING
                throw new org.apache.thrift.protocol.TProtocolException(
                  "Received wrong type for field 'fullName' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case _ => {
            if (_passthroughFields == null)
              _passthroughFields = Map.newBuilder[Short, com.twitter.scrooge.TFieldBlob]
            _passthroughFields += (_field.id -> com.twitter.scrooge.TFieldBlob.read(_field, _iprot))
          }
        }
        _iprot.readFieldEnd()
      }
    }
    _iprot.readStructEnd()

    // A struct whose only content is the stop marker fails here, even though the loop itself
    // succeeded.
    if (!_got_fullName) throw new org.apache.thrift.protocol.TProtocolException("Required field 'fullName' was not found in serialized data for struct Person")
    new Immutable(
      fullName,
      if (_passthroughFields == null)
        NoPassthroughFields
      else
        _passthroughFields.result()
    )
  }

  /**
   * Does not validate, so a null fullName is accepted until write calls validate.
   */
  def apply(
    fullName: String
  ): Person = {
    new Immutable(
      fullName
    )
  }

  /**
   * Always returns Some, even when fullName is null.
   */
  def unapply(_item: Person): Option[String] = Some(_item.fullName)


  @inline private def readFullNameValue(_iprot: org.apache.thrift.protocol.TProtocol): String = {
    _iprot.readString()
  }

  @inline private def writeFullNameField(fullName_item: String, _oprot: org.apache.thrift.protocol.TProtocol) {
    _oprot.writeFieldBegin(FullNameField)
    writeFullNameValue(fullName_item, _oprot)
    _oprot.writeFieldEnd()
  }

  /**
   * Writes only the string value. getFieldBlob uses this without a field header, while
   * writeFullNameField wraps it in one.
   */
  @inline private def writeFullNameValue(fullName_item: String, _oprot: org.apache.thrift.protocol.TProtocol) {
    _oprot.writeString(fullName_item)
  }


  /**
   * A codec object that forwards encode, decode and metaData to Person, so both objects behave the
   * same.
   */
  object Immutable extends com.twitter.scrooge.ThriftStructCodec3[Person] with Serializable {
    override def encode(_item: Person, _oproto: org.apache.thrift.protocol.TProtocol) { _item.write(_oproto) }

    override def decode(_iprot: org.apache.thrift.protocol.TProtocol): Person = Person.decode(_iprot)

    override lazy val metaData: com.twitter.scrooge.ThriftStructMetaData[Person] = Person.metaData
  }

  /**
   * The default read-only implementation of Person.  You typically should not need to
   * directly reference this class; instead, use the Person.apply method to construct
   * new instances.
   */
  class Immutable(
      val fullName: String,
      override val _passthroughFields: scala.collection.immutable.Map[Short, com.twitter.scrooge.TFieldBlob])
    extends Person {
    /**
     * Builds an instance with no passthrough fields, the form used by apply.
     */
    def this(
      fullName: String
    ) = this(
      fullName,
      Map.empty
    )
  }

  /**
   * This is another Immutable, this however keeps strings as lazy values that are lazily decoded from the backing
   * array byte on read.
   */
  private[this] class LazyImmutable(
      _proto: com.twitter.scrooge.LazyTProtocol,
      _buf: Array[Byte],
      _start_offset: Int,
      _end_offset: Int,
      fullNameOffset: Int,
      override val _passthroughFields: scala.collection.immutable.Map[Short, com.twitter.scrooge.TFieldBlob])
    extends Person {

    /**
     * On a LazyTProtocol the original bytes are copied unchanged, with no validate and no
     * re-encoding; the instance is immutable, so those bytes still match its fields. Any other
     * protocol falls back to the field-by-field write, which forces fullName to decode.
     */
    override def write(_oprot: org.apache.thrift.protocol.TProtocol) {
      _oprot match {
        case i: com.twitter.scrooge.LazyTProtocol => i.writeRaw(_buf, _start_offset, _end_offset - _start_offset)
        case _ => super.write(_oprot)
      }
    }

    /**
     * Decoded from the buffer at most once, on first access. The null branch is unreachable from
     * lazyDecode, which throws when the field is missing.
     */
    lazy val fullName: String =
      if (fullNameOffset == -1)
        null
      else {
        _proto.decodeString(_buf, fullNameOffset)
      }

    /**
     * Caches the hash, which is computed from the product elements and so forces fullName to
     * decode on first use.
     */
    override lazy val hashCode : Int = super.hashCode
  }

  /**
   * This Proxy trait allows you to extend the Person trait with additional state or
   * behavior and implement the read-only methods from Person using an underlying
   * instance.
   */
  trait Proxy extends Person {
    /**
     * Subclasses provide the wrapped Person; the field and the passthrough map are read from it on
     * every call.
     */
    protected def _underlying_Person: Person
    override def fullName: String = _underlying_Person.fullName
    override def _passthroughFields = _underlying_Person._passthroughFields
  }
}

trait Person
  extends com.twitter.scrooge.ThriftStruct
  with scala.Product1[String]
  with com.twitter.scrooge.HasThriftStructCodec3[Person]
  with Serializable
{
  import Person._

  def fullName: String

  /**
   * Empty by default; Immutable and LazyImmutable override it with the map decoded or passed in.
   */
  def _passthroughFields: scala.collection.immutable.Map[Short, com.twitter.scrooge.TFieldBlob] = Map.empty

  def _1 = fullName

  /**
   * Gets a field value encoded as a binary blob using TCompactProtocol.  If the specified field
   * is present in the passthrough map, that value is returned.  Otherwise, if the specified field
   * is known and set, then the field is serialized and returned.
   */
  def getFieldBlob(_fieldId: Short): Option[com.twitter.scrooge.TFieldBlob] = {
    // Both are lazy, so no buffer or protocol is allocated unless field 1 has to be serialized.
    lazy val _buff = new org.apache.thrift.transport.TMemoryBuffer(32)
    lazy val _oprot = new org.apache.thrift.protocol.TCompactProtocol(_buff)
    // A passthrough entry for the id is returned first, before any known field is serialized.
    _passthroughFields.get(_fieldId) orElse {
      val _fieldOpt: Option[org.apache.thrift.protocol.TField] =
        _fieldId match {
          case 1 => if (fullName ne null) {
            // The buffer receives only the value bytes. The header information comes from
            // FullNameField, which is stored beside the data in the blob.
            writeFullNameValue(fullName, _oprot)
            Some(Person.FullNameField)
          } else {
            None
          }
          case _ => None
        }
      _fieldOpt match {
        case Some(_field) =>
          // Copies only the written length, because the backing array can be larger than the data
          // in it. For example, a 32-byte array holding a 6-byte encoded string yields 6 bytes.
          val _data = java.util.Arrays.copyOfRange(_buff.getArray, 0, _buff.length)
          Some(com.twitter.scrooge.TFieldBlob(_field, _data))
        case None =>
          None
      }
    }
  }

  /**
   * Collects TCompactProtocol-encoded field values according to `getFieldBlob` into a map.
   */
  def getFieldBlobs(ids: TraversableOnce[Short]): Map[Short, com.twitter.scrooge.TFieldBlob] =
    (ids flatMap { id => getFieldBlob(id) map { id -> _ } }).toMap

  /**
   * Sets a field using a TCompactProtocol-encoded binary blob.  If the field is a known
   * field, the blob is decoded and the resulting typed value is set conventionally.
   * Otherwise, the blob is set in the passthroughFields map, to be included in the
   * serialized output of this struct.
   */
  def setField(_blob: com.twitter.scrooge.TFieldBlob): Person = {
    // Starts from the current values. Id 1 decodes the blob into fullName, and any other id adds
    // or replaces that entry in the passthrough map.
    var fullName: String = this.fullName
    var _passthroughFields = this._passthroughFields
    _blob.id match {
      case 1 => {
        fullName = readFullNameValue(_blob.read)
      }
      case _ => _passthroughFields += (_blob.id -> _blob)
    }
    new Immutable(
      fullName,
      _passthroughFields
    )
  }

  /**
   * If the specified field is known, it is set to null; it is also removed
   * from the passthroughFields map, if present.
   */
  def unsetField(_fieldId: Short): Person = {
    var fullName: String = this.fullName

    _fieldId match {
      // Any other id leaves fullName alone and is only removed from the passthrough map below.
      case 1 => fullName = null
      case _ => 
    }
    new Immutable(
      fullName,
      _passthroughFields - _fieldId
    )
  }

  def unsetFullName: Person = unsetField(1)



  /**
   * Emits in a fixed order: validate, struct header, field 1 if non-null, passthrough blobs in the
   * map's iteration order, then the stop marker.
   */
  override def write(_oprot: org.apache.thrift.protocol.TProtocol) {
    Person.validate(this)
    _oprot.writeStructBegin(Struct)
    if (fullName ne null) {
      writeFullNameField(fullName, _oprot)
    }
    if (_passthroughFields.nonEmpty) {
      _passthroughFields.values.foreach { _.write(_oprot) }
    }
    _oprot.writeFieldStop()
    _oprot.writeStructEnd()
  }

  /**
   * Always returns a plain Immutable, so copying a lazy instance loses its raw-write shortcut.
   */
  def copy(
    fullName: String = this.fullName,
    _passthroughFields: scala.collection.immutable.Map[Short, com.twitter.scrooge.TFieldBlob] = this._passthroughFields
  ): Person =
    new Immutable(
      fullName,
      _passthroughFields
    )

  override def canEqual(other: Any): Boolean = other.isInstanceOf[Person]

  /**
   * Compares only the product elements, which here are just fullName.
   */
  private def _equals(x: Person, y: Person): Boolean =
      x.productArity == y.productArity &&
      x.productIterator.sameElements(y.productIterator)

  /**
   * canEqual accepts any Person, so an Immutable and a LazyImmutable with the same fullName and
   * passthrough map are equal.
   */
  override def equals(other: Any): Boolean =
    canEqual(other) &&
      _equals(this, other.asInstanceOf[Person]) &&
      _passthroughFields == other.asInstanceOf[Person]._passthroughFields

  /**
   * Hashes the product elements only, so the passthrough map is left out. Equal values still get
   * equal hashes.
   */
  override def hashCode(): Int = scala.runtime.ScalaRunTime._hashCode(this)

  override def toString(): String = scala.runtime.ScalaRunTime._toString(this)


  override def productArity: Int = 1

  /**
   * Index 0 is fullName; any other index throws IndexOutOfBoundsException with the index as its
   * message.
   */
  override def productElement(n: Int): Any = n match {
    case 0 => this.fullName
    case _ => throw new IndexOutOfBoundsException(n.toString)
  }

  override def productPrefix: String = "Person"

  def _codec: com.twitter.scrooge.ThriftStructCodec3[Person] = Person
}
