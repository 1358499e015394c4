/*
 * Defines the Film record (title, year, imdbId, director and actor lists of Person, and genre
 * strings) together with its Thrift codec. Film.decode reads a struct into an Immutable on most
 * protocols. On a LazyTProtocol it reads into a LazyImmutable instead, which keeps title and
 * imdbId as offsets into the source bytes and can emit the original bytes unchanged. Writing goes
 * through the trait's write: it validates, emits known fields in id order, then adds any
 * passthrough fields. Unknown field ids are kept as TFieldBlob passthrough entries, so they
 * survive a read followed by a write. setField, unsetField and copy never alter the receiver; each
 * builds a new Immutable.
 */
package com.gu.contententity.thrift.entity.film

import com.twitter.scrooge.{
  HasThriftStructCodec3, LazyTProtocol, TFieldBlob, ThriftStruct, ThriftStructCodec3,
  ThriftStructFieldInfo, ThriftStructMetaData}
import java.util.Arrays
import org.apache.thrift.protocol._
import org.apache.thrift.transport.TMemoryBuffer
import scala.collection.immutable.{Map => immutable$Map}
import scala.collection.mutable.Builder
import scala.collection.mutable.{ArrayBuffer => mutable$ArrayBuffer}
import scala.collection.Map

/**
 * The companion serves as the codec for every Film implementation and holds the field descriptors
 * and the value read/write helpers that the trait's methods call.
 */
object Film extends ThriftStructCodec3[Film] with Serializable {
  /**
   * One shared empty map is used whenever decoding finds no unknown fields, so the common case
   * builds no map.
   */
  private val NoPassthroughFields = immutable$Map.empty[Short, TFieldBlob]
  /**
   * Name descriptor handed to writeStructBegin when a film is written field by field.
   */
  val Struct = new TStruct("Film")
  /**
   * Each TField pairs a name, a wire type and a field id. Ids 1 to 6 must stay in step with the id
   * cases in both decoders, getFieldBlob, setField and unsetField; otherwise a field falls through
   * to passthrough.
   */
  val TitleField = new TField("title", TType.STRING, 1)
  /**
   * Manifests give fieldInfos the runtime type of each field, and the element type for the three
   * list fields.
   */
  val TitleFieldManifest = implicitly[Manifest[String]]
  val YearField = new TField("year", TType.I16, 2)
  val YearFieldManifest = implicitly[Manifest[Short]]
  val ImdbIdField = new TField("imdbId", TType.STRING, 3)
  val ImdbIdFieldManifest = implicitly[Manifest[String]]
  val DirectorsField = new TField("directors", TType.LIST, 4)
  val DirectorsFieldManifest = implicitly[Manifest[Seq[com.gu.contententity.thrift.entity.person.Person]]]
  val ActorsField = new TField("actors", TType.LIST, 5)
  val ActorsFieldManifest = implicitly[Manifest[Seq[com.gu.contententity.thrift.entity.person.Person]]]
  val GenreField = new TField("genre", TType.LIST, 6)
  val GenreFieldManifest = implicitly[Manifest[Seq[String]]]

  /**
   * Field information in declaration order.
   */
  lazy val fieldInfos: scala.List[ThriftStructFieldInfo] = scala.List[ThriftStructFieldInfo](
    new ThriftStructFieldInfo(
      TitleField,
      false,
      true,
      TitleFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      immutable$Map.empty[String, String],
      immutable$Map.empty[String, String],
      None
    ),
    new ThriftStructFieldInfo(
      YearField,
      false,
      true,
      YearFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      immutable$Map.empty[String, String],
      immutable$Map.empty[String, String],
      None
    ),
    new ThriftStructFieldInfo(
      ImdbIdField,
      false,
      true,
      ImdbIdFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      immutable$Map.empty[String, String],
      immutable$Map.empty[String, String],
      None
    ),
    new ThriftStructFieldInfo(
      DirectorsField,
      false,
      true,
      DirectorsFieldManifest,
      _root_.scala.None,
      _root_.scala.Some(implicitly[Manifest[com.gu.contententity.thrift.entity.person.Person]]),
      immutable$Map.empty[String, String],
      immutable$Map.empty[String, String],
      None
    ),
    new ThriftStructFieldInfo(
      ActorsField,
      false,
      true,
      ActorsFieldManifest,
      _root_.scala.None,
      _root_.scala.Some(implicitly[Manifest[com.gu.contententity.thrift.entity.person.Person]]),
      immutable$Map.empty[String, String],
      immutable$Map.empty[String, String],
      None
    ),
    new ThriftStructFieldInfo(
      GenreField,
      false,
      true,
      GenreFieldManifest,
      _root_.scala.None,
      _root_.scala.Some(implicitly[Manifest[String]]),
      immutable$Map.empty[String, String],
      immutable$Map.empty[String, String],
      None
    )
  )

  /**
   * Film carries no struct annotations, so this map is empty.
   */
  lazy val structAnnotations: immutable$Map[String, String] =
    immutable$Map.empty[String, String]

  /**
   * Checks that all required fields are non-null.
   */
  def validate(_item: Film) {
    // Checks run in field order and throw on the first null found, so an item missing both title
    // and genre reports title. year is a Short and cannot be null, so it has no check. write calls
    // this before emitting any bytes.
    if (_item.title == null) throw new TProtocolException("Required field title cannot be null")
    if (_item.imdbId == null) throw new TProtocolException("Required field imdbId cannot be null")
    if (_item.directors == null) throw new TProtocolException("Required field directors cannot be null")
    if (_item.actors == null) throw new TProtocolException("Required field actors cannot be null")
    if (_item.genre == null) throw new TProtocolException("Required field genre cannot be null")
  }

  /**
   * Rebuilds the film through the six-argument constructor, which leaves the passthrough map
   * empty. It also strips passthrough from each director and actor through Person, while genre
   * strings are mapped unchanged. On a LazyImmutable, reading title and imdbId here forces their
   * decoding.
   */
  def withoutPassthroughFields(original: Film): Film =
    new Immutable(
      title =
        {
          val field = original.title
          field
        },
      year =
        {
          val field = original.year
          field
        },
      imdbId =
        {
          val field = original.imdbId
          field
        },
      directors =
        {
          val field = original.directors
          // Requires a non-null list, since map is called on it directly.
          field.map { field =>
            com.gu.contententity.thrift.entity.person.Person.withoutPassthroughFields(field)
          }
        },
      actors =
        {
          val field = original.actors
          field.map { field =>
            com.gu.contententity.thrift.entity.person.Person.withoutPassthroughFields(field)
          }
        },
      genre =
        {
          val field = original.genre
          field.map { field => field }
        }
    )

  /**
   * Delegates to the item's own write, so LazyImmutable's raw-byte override also applies when
   * encoding through the codec.
   */
  override def encode(_item: Film, _oproto: TProtocol) {
    _item.write(_oproto)
  }

  /**
   * Reads title and imdbId only as byte offsets into the protocol's buffer, while year and the
   * three lists are decoded at once. The start and end offsets of the whole struct are passed on,
   * so the result can later copy its bytes out verbatim.
   */
  private[this] def lazyDecode(_iprot: LazyTProtocol): Film = {

    // -1 means no offset was recorded; LazyImmutable turns -1 into a null string.
    var titleOffset: Int = -1
    var _got_title = false
    // Presence is tracked by _got_year, not by the value, because 0 is a legal year on the wire
    // and also the starting value.
    var year: Short = 0
    var _got_year = false
    var imdbIdOffset: Int = -1
    var _got_imdbId = false
    var directors: Seq[com.gu.contententity.thrift.entity.person.Person] = Seq[com.gu.contententity.thrift.entity.person.Person]()
    var _got_directors = false
    var actors: Seq[com.gu.contententity.thrift.entity.person.Person] = Seq[com.gu.contententity.thrift.entity.person.Person]()
    var _got_actors = false
    var genre: Seq[String] = Seq[String]()
    var _got_genre = false
    // Stays null until the first unknown field arrives, so a struct with only known fields
    // allocates no builder.
    var _passthroughFields: Builder[(Short, TFieldBlob), immutable$Map[Short, TFieldBlob]] = null
    var _done = false
    // Taken before readStructBegin so that the saved span includes the struct's opening bytes; the
    // matching end offset is read after readStructEnd.
    val _start_offset = _iprot.offset

    _iprot.readStructBegin()
    while (!_done) {
      val _field = _iprot.readFieldBegin
      // A STOP field ends the struct. Any other field is dispatched by id, and a repeated known id
      // simply overwrites the earlier value.
      if (_field.`type` == TType.STOP) {
        _done = true
      } else {
        _field.id match {
          case 1 => { // title
            _field.`type` match {
              case TType.STRING => {
                // Records where the string sits in the buffer and moves past it without building a
                // String; the text is decoded only when title is first read.
                titleOffset = _iprot.offsetSkipString
                _got_title = true
              }
              // A known id that arrives with the wrong wire type fails the whole decode instead of
              // going to passthrough. For example, title sent as I32 yields a message naming
              // expected STRING and actual I32.
              case _actualType => {
                val _expectedType = TType.STRING
                throw new TProtocolException(
                  "Received wrong type for field 'title' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 2 => { // year
            _field.`type` match {
              case TType.I16 => {
                year = readYearValue(_iprot)
                _got_year = true
              }
              case _actualType => {
                val _expectedType = TType.I16
                throw new TProtocolException(
                  "Received wrong type for field 'year' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 3 => { // imdbId
            _field.`type` match {
              case TType.STRING => {
                imdbIdOffset = _iprot.offsetSkipString
                _got_imdbId = true
              }
              case _actualType => {
                val _expectedType = TType.STRING
                throw new TProtocolException(
                  "Received wrong type for field 'imdbId' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 4 => { // directors
            _field.`type` match {
              case TType.LIST => {
                directors = readDirectorsValue(_iprot)
                _got_directors = true
              }
              case _actualType => {
                val _expectedType = TType.LIST
                throw new TProtocolException(
                  "Received wrong type for field 'directors' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 5 => { // actors
            _field.`type` match {
              case TType.LIST => {
                actors = readActorsValue(_iprot)
                _got_actors = true
              }
              case _actualType => {
                val _expectedType = TType.LIST
                throw new TProtocolException(
                  "Received wrong type for field 'actors' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 6 => { // genre
            _field.`type` match {
              case TType.LIST => {
                genre = readGenreValue(_iprot)
                _got_genre = true
              }
              case _actualType => {
                val _expectedType = TType.LIST
                throw new TProtocolException(
                  "Received wrong type for field 'genre' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          // Any id other than 1 to 6 is kept whole as a TFieldBlob keyed by id, so write can emit
          // it again later. If the same unknown id repeats, the map builder keeps the last blob.
          case _ => {
            if (_passthroughFields == null)
              _passthroughFields = immutable$Map.newBuilder[Short, TFieldBlob]
            _passthroughFields += (_field.id -> TFieldBlob.read(_field, _iprot))
          }
        }
        // readFieldEnd runs after every field, passthrough ones included, to keep the protocol in
        // step with the field framing.
        _iprot.readFieldEnd()
      }
    }
    _iprot.readStructEnd()

    // Every field is required. Presence is checked only after the whole struct has been consumed,
    // in id order, and the first missing field is the one reported.
    if (!_got_title) throw new TProtocolException("Required field 'title' was not found in serialized data for struct Film")
    if (!_got_year) throw new TProtocolException("Required field 'year' was not found in serialized data for struct Film")
    if (!_got_imdbId) throw new TProtocolException("Required field 'imdbId' was not found in serialized data for struct Film")
    if (!_got_directors) throw new TProtocolException("Required field 'directors' was not found in serialized data for struct Film")
    if (!_got_actors) throw new TProtocolException("Required field 'actors' was not found in serialized data for struct Film")
    if (!_got_genre) throw new TProtocolException("Required field 'genre' was not found in serialized data for struct Film")
    // At this point _iprot.offset is just past the struct's end, so start and end bound exactly
    // this struct's bytes inside _iprot.buffer.
    new LazyImmutable(
      _iprot,
      _iprot.buffer,
      _start_offset,
      _iprot.offset,
      titleOffset,
      year,
      imdbIdOffset,
      directors,
      actors,
      genre,
      if (_passthroughFields == null)
        NoPassthroughFields
      else
        _passthroughFields.result()
    )
  }

  /**
   * Chooses the lazy path only when the protocol is a LazyTProtocol; any other protocol is decoded
   * eagerly.
   */
  override def decode(_iprot: TProtocol): Film =
    _iprot match {
      case i: LazyTProtocol => lazyDecode(i)
      case _ => eagerDecode(_iprot)
    }

  /**
   * Runs the same loop as lazyDecode, but reads title and imdbId into Strings at once and builds
   * an Immutable that keeps no reference to the input.
   */
  private[this] def eagerDecode(_iprot: TProtocol): Film = {
    var title: String = null
    var _got_title = false
    var year: Short = 0
    var _got_year = false
    var imdbId: String = null
    var _got_imdbId = false
    var directors: Seq[com.gu.contententity.thrift.entity.person.Person] = Seq[com.gu.contententity.thrift.entity.person.Person]()
    var _got_directors = false
    var actors: Seq[com.gu.contententity.thrift.entity.person.Person] = Seq[com.gu.contententity.thrift.entity.person.Person]()
    var _got_actors = false
    var genre: Seq[String] = Seq[String]()
    var _got_genre = false
    var _passthroughFields: Builder[(Short, TFieldBlob), immutable$Map[Short, TFieldBlob]] = null
    var _done = false

    _iprot.readStructBegin()
    while (!_done) {
      val _field = _iprot.readFieldBegin()
      if (_field.`type` == TType.STOP) {
        _done = true
      } else {
        _field.id match {
          case 1 => { // title
            _field.`type` match {
              case TType.STRING => {
                title = readTitleValue(_iprot)
                _got_title = true
              }
              case _actualType => {
                val _expectedType = TType.STRING
                throw new TProtocolException(
                  "Received wrong type for field 'title' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 2 => { // year
            _field.`type` match {
              case TType.I16 => {
                year = readYearValue(_iprot)
                _got_year = true
              }
              case _actualType => {
                val _expectedType = TType.I16
                throw new TProtocolException(
                  "Received wrong type for field 'year' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 3 => { // imdbId
            _field.`type` match {
              case TType.STRING => {
                imdbId = readImdbIdValue(_iprot)
                _got_imdbId = true
              }
              case _actualType => {
                val _expectedType = TType.STRING
                throw new TProtocolException(
                  "Received wrong type for field 'imdbId' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 4 => { // directors
            _field.`type` match {
              case TType.LIST => {
                directors = readDirectorsValue(_iprot)
                _got_directors = true
              }
              case _actualType => {
                val _expectedType = TType.LIST
                throw new TProtocolException(
                  "Received wrong type for field 'directors' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 5 => { // actors
            _field.`type` match {
              case TType.LIST => {
                actors = readActorsValue(_iprot)
                _got_actors = true
              }
              case _actualType => {
                val _expectedType = TType.LIST
                throw new TProtocolException(
                  "Received wrong type for field 'actors' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 6 => { // genre
            _field.`type` match {
              case TType.LIST => {
                genre = readGenreValue(_iprot)
                _got_genre = true
              }
              case _actualType => {
                val _expectedType = TType.LIST
                throw new TProtocolException(
                  "Received wrong type for field 'genre' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case _ => {
            if (_passthroughFields == null)
              _passthroughFields = immutable$Map.newBuilder[Short, TFieldBlob]
            _passthroughFields += (_field.id -> TFieldBlob.read(_field, _iprot))
          }
        }
        _iprot.readFieldEnd()
      }
    }
    _iprot.readStructEnd()

    if (!_got_title) throw new TProtocolException("Required field 'title' was not found in serialized data for struct Film")
    if (!_got_year) throw new TProtocolException("Required field 'year' was not found in serialized data for struct Film")
    if (!_got_imdbId) throw new TProtocolException("Required field 'imdbId' was not found in serialized data for struct Film")
    if (!_got_directors) throw new TProtocolException("Required field 'directors' was not found in serialized data for struct Film")
    if (!_got_actors) throw new TProtocolException("Required field 'actors' was not found in serialized data for struct Film")
    if (!_got_genre) throw new TProtocolException("Required field 'genre' was not found in serialized data for struct Film")
    // The passthrough argument is the shared empty map unless an unknown field was seen, in which
    // case it is the builder's result.
    new Immutable(
      title,
      year,
      imdbId,
      directors,
      actors,
      genre,
      if (_passthroughFields == null)
        NoPassthroughFields
      else
        _passthroughFields.result()
    )
  }

  /**
   * title, year and imdbId must be supplied. The three lists default to empty and passthrough
   * starts empty. A null title is not rejected here; it fails only when write calls validate.
   */
  def apply(
    title: String,
    year: Short,
    imdbId: String,
    directors: Seq[com.gu.contententity.thrift.entity.person.Person] = Seq[com.gu.contententity.thrift.entity.person.Person](),
    actors: Seq[com.gu.contententity.thrift.entity.person.Person] = Seq[com.gu.contententity.thrift.entity.person.Person](),
    genre: Seq[String] = Seq[String]()
  ): Film = new Immutable(
    title,
    year,
    imdbId,
    directors,
    actors,
    genre
  )

  /**
   * Always returns Some, so a pattern Film(t, y, i, d, a, g) matches every Film, proxies included,
   * in field id order.
   */
  def unapply(_item: Film): _root_.scala.Option[scala.Tuple6[String, Short, String, Seq[com.gu.contententity.thrift.entity.person.Person], Seq[com.gu.contententity.thrift.entity.person.Person], Seq[String]]] = _root_.scala.Some(_item.toTuple)


  /**
   * The read*Value helpers read only a value with no field header. The decoders call them after
   * readFieldBegin, and setField calls them on a blob's protocol.
   */
  @inline private def readTitleValue(_iprot: TProtocol): String = {
    _iprot.readString()
  }

  /**
   * The write*Field helpers wrap a value in its TField header and field end. getFieldBlob calls
   * only write*Value, because a blob keeps its header in a separate TField.
   */
  @inline private def writeTitleField(title_item: String, _oprot: TProtocol) {
    _oprot.writeFieldBegin(TitleField)
    writeTitleValue(title_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeTitleValue(title_item: String, _oprot: TProtocol) {
    _oprot.writeString(title_item)
  }

  @inline private def readYearValue(_iprot: TProtocol): Short = {
    _iprot.readI16()
  }

  @inline private def writeYearField(year_item: Short, _oprot: TProtocol) {
    _oprot.writeFieldBegin(YearField)
    writeYearValue(year_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeYearValue(year_item: Short, _oprot: TProtocol) {
    _oprot.writeI16(year_item)
  }

  @inline private def readImdbIdValue(_iprot: TProtocol): String = {
    _iprot.readString()
  }

  @inline private def writeImdbIdField(imdbId_item: String, _oprot: TProtocol) {
    _oprot.writeFieldBegin(ImdbIdField)
    writeImdbIdValue(imdbId_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeImdbIdValue(imdbId_item: String, _oprot: TProtocol) {
    _oprot.writeString(imdbId_item)
  }

  /**
   * Reads a list header and then exactly that many Person structs through Person.decode; the
   * header's element type is not checked. An empty list still consumes its end marker and returns
   * Nil. Otherwise the buffer is sized up front, so a header of 3 produces a three-element
   * ArrayBuffer.
   */
  @inline private def readDirectorsValue(_iprot: TProtocol): Seq[com.gu.contententity.thrift.entity.person.Person] = {
    val _list = _iprot.readListBegin()
    if (_list.size == 0) {
      _iprot.readListEnd()
      Nil
    } else {
      val _rv = new mutable$ArrayBuffer[com.gu.contententity.thrift.entity.person.Person](_list.size)
      var _i = 0
      while (_i < _list.size) {
        _rv += {
          com.gu.contententity.thrift.entity.person.Person.decode(_iprot)
        }
        _i += 1
      }
      _iprot.readListEnd()
      _rv
    }
  }

  @inline private def writeDirectorsField(directors_item: Seq[com.gu.contententity.thrift.entity.person.Person], _oprot: TProtocol) {
    _oprot.writeFieldBegin(DirectorsField)
    writeDirectorsValue(directors_item, _oprot)
    _oprot.writeFieldEnd()
  }

  /**
   * The header declares STRUCT elements and takes its count from size, which must match the number
   * of elements written after it. An IndexedSeq is walked by index; any other Seq by foreach. Each
   * Person writes itself.
   */
  @inline private def writeDirectorsValue(directors_item: Seq[com.gu.contententity.thrift.entity.person.Person], _oprot: TProtocol) {
    _oprot.writeListBegin(new TList(TType.STRUCT, directors_item.size))
    directors_item match {
      case directors_item: IndexedSeq[com.gu.contententity.thrift.entity.person.Person] => {
        var _i = 0
        val _size = directors_item.size
        while (_i < _size) {
          val directors_item_element = directors_item(_i)
          directors_item_element.write(_oprot)
          _i += 1
        }
      }
      case _ => directors_item.foreach { directors_item_element =>
        directors_item_element.write(_oprot)
      }
    }
    _oprot.writeListEnd()
  }

  /**
   * Decodes the actors list the same way as directors: a header, then that many Person structs,
   * with an empty list giving Nil.
   */
  @inline private def readActorsValue(_iprot: TProtocol): Seq[com.gu.contententity.thrift.entity.person.Person] = {
    val _list = _iprot.readListBegin()
    if (_list.size == 0) {
      _iprot.readListEnd()
      Nil
    } else {
      val _rv = new mutable$ArrayBuffer[com.gu.contententity.thrift.entity.person.Person](_list.size)
      var _i = 0
      while (_i < _list.size) {
        _rv += {
          com.gu.contententity.thrift.entity.person.Person.decode(_iprot)
        }
        _i += 1
      }
      _iprot.readListEnd()
      _rv
    }
  }

  @inline private def writeActorsField(actors_item: Seq[com.gu.contententity.thrift.entity.person.Person], _oprot: TProtocol) {
    _oprot.writeFieldBegin(ActorsField)
    writeActorsValue(actors_item, _oprot)
    _oprot.writeFieldEnd()
  }

  /**
   * Writes the actors list with a STRUCT header and one Person struct per element, using the same
   * index-or-foreach choice as directors.
   */
  @inline private def writeActorsValue(actors_item: Seq[com.gu.contententity.thrift.entity.person.Person], _oprot: TProtocol) {
    _oprot.writeListBegin(new TList(TType.STRUCT, actors_item.size))
    actors_item match {
      case actors_item: IndexedSeq[com.gu.contententity.thrift.entity.person.Person] => {
        var _i = 0
        val _size = actors_item.size
        while (_i < _size) {
          val actors_item_element = actors_item(_i)
          actors_item_element.write(_oprot)
          _i += 1
        }
      }
      case _ => actors_item.foreach { actors_item_element =>
        actors_item_element.write(_oprot)
      }
    }
    _oprot.writeListEnd()
  }

  /**
   * Reads the genre list like the Person lists, but each element is a plain string read directly
   * from the protocol.
   */
  @inline private def readGenreValue(_iprot: TProtocol): Seq[String] = {
    val _list = _iprot.readListBegin()
    if (_list.size == 0) {
      _iprot.readListEnd()
      Nil
    } else {
      val _rv = new mutable$ArrayBuffer[String](_list.size)
      var _i = 0
      while (_i < _list.size) {
        _rv += {
          _iprot.readString()
        }
        _i += 1
      }
      _iprot.readListEnd()
      _rv
    }
  }

  @inline private def writeGenreField(genre_item: Seq[String], _oprot: TProtocol) {
    _oprot.writeFieldBegin(GenreField)
    writeGenreValue(genre_item, _oprot)
    _oprot.writeFieldEnd()
  }

  /**
   * The list header declares STRING elements, and each genre string is written bare, with no
   * struct framing.
   */
  @inline private def writeGenreValue(genre_item: Seq[String], _oprot: TProtocol) {
    _oprot.writeListBegin(new TList(TType.STRING, genre_item.size))
    genre_item match {
      case genre_item: IndexedSeq[String] => {
        var _i = 0
        val _size = genre_item.size
        while (_i < _size) {
          val genre_item_element = genre_item(_i)
          _oprot.writeString(genre_item_element)
          _i += 1
        }
      }
      case _ => genre_item.foreach { genre_item_element =>
        _oprot.writeString(genre_item_element)
      }
    }
    _oprot.writeListEnd()
  }

  /**
   * A codec named Immutable that hands decode back to Film.decode, so decoding through it can
   * still produce a LazyImmutable; encode uses the item's own write.
   */
  object Immutable extends ThriftStructCodec3[Film] with Serializable {
    override def encode(_item: Film, _oproto: TProtocol) { _item.write(_oproto) }
    override def decode(_iprot: TProtocol): Film = Film.decode(_iprot)
    override lazy val metaData: ThriftStructMetaData[Film] = Film.metaData
  }

  /**
   * The default read-only implementation of Film.  You typically should not need to
   * directly reference this class; instead, use the Film.apply method to construct
   * new instances.
   */
  class Immutable(
    val title: String,
    val year: Short,
    val imdbId: String,
    val directors: Seq[com.gu.contententity.thrift.entity.person.Person],
    val actors: Seq[com.gu.contententity.thrift.entity.person.Person],
    val genre: Seq[String],
    override val _passthroughFields: immutable$Map[Short, TFieldBlob]
  ) extends Film {
    /**
     * Supplies an empty passthrough map; apply and withoutPassthroughFields build through this
     * constructor.
     */
    def this(
      title: String,
      year: Short,
      imdbId: String,
      directors: Seq[com.gu.contententity.thrift.entity.person.Person] = Seq[com.gu.contententity.thrift.entity.person.Person](),
      actors: Seq[com.gu.contententity.thrift.entity.person.Person] = Seq[com.gu.contententity.thrift.entity.person.Person](),
      genre: Seq[String] = Seq[String]()
    ) = this(
      title,
      year,
      imdbId,
      directors,
      actors,
      genre,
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
    titleOffset: Int,
    val year: Short,
    imdbIdOffset: Int,
    val directors: Seq[com.gu.contententity.thrift.entity.person.Person],
    val actors: Seq[com.gu.contententity.thrift.entity.person.Person],
    val genre: Seq[String],
    override val _passthroughFields: immutable$Map[Short, TFieldBlob]
  ) extends Film {

    /**
     * Decoded from _buf on first access and cached by the lazy val; an offset of -1 gives null.
     * The text comes from the buffer at that time, so the backing bytes must stay as they were
     * until then.
     */
    lazy val title: String =
      if (titleOffset == -1)
        null
      else {
        _proto.decodeString(_buf, titleOffset)
    }

    /**
     * Decoded and cached on first access in the same way as title, from its own offset in the same
     * buffer.
     */
    lazy val imdbId: String =
      if (imdbIdOffset == -1)
        null
      else {
        _proto.decodeString(_buf, imdbIdOffset)
    }

    /**
     * Override the super hash code to make it a lazy val rather than def,
     * caching it since instances of this class are only built from serialized data.
     */
    override lazy val hashCode: Int = super.hashCode

    /**
     * With a LazyTProtocol output, the original span is copied out byte for byte; for example,
     * offsets 10 and 58 write 48 bytes. This path skips validate and re-encoding, and passthrough
     * fields go out exactly as received. Any other protocol falls back to the trait's
     * field-by-field write.
     */
    override def write(_oprot: TProtocol) {
      _oprot match {
        case i: LazyTProtocol => i.writeRaw(_buf, _start_offset, _end_offset - _start_offset)
        case _ => super.write(_oprot)
      }
    }
  }

  /**
   * This Proxy trait allows you to extend the Film trait with additional state or
   * behavior and implement the read-only methods from Film using an underlying
   * instance.
   */
  trait Proxy extends Film {
    /**
     * Subclasses supply the wrapped Film. Each accessor and the passthrough map forward to it,
     * while write, equals, setField and the rest come from the Film trait and run over the
     * forwarded values.
     */
    protected def _underlying_Film: Film
    override def title: String = _underlying_Film.title
    override def year: Short = _underlying_Film.year
    override def imdbId: String = _underlying_Film.imdbId
    override def directors: Seq[com.gu.contententity.thrift.entity.person.Person] = _underlying_Film.directors
    override def actors: Seq[com.gu.contententity.thrift.entity.person.Person] = _underlying_Film.actors
    override def genre: Seq[String] = _underlying_Film.genre
    override def _passthroughFields = _underlying_Film._passthroughFields
  }
}

/**
 * Read-only film view shared by Immutable, LazyImmutable and Proxy. It is also a six-element
 * Product, which is what equality, hashing and toString are built on.
 */
trait Film
  extends ThriftStruct
  with scala.Product6[String, Short, String, Seq[com.gu.contententity.thrift.entity.person.Person], Seq[com.gu.contententity.thrift.entity.person.Person], Seq[String]]
  with HasThriftStructCodec3[Film]
  with java.io.Serializable
  {
  import Film._

  def title: String
  def year: Short
  def imdbId: String
  def directors: Seq[com.gu.contententity.thrift.entity.person.Person]
  def actors: Seq[com.gu.contententity.thrift.entity.person.Person]
  def genre: Seq[String]

  /**
   * Empty by default; Immutable and LazyImmutable override it with whatever decoding, setField or
   * copy collected.
   */
  def _passthroughFields: immutable$Map[Short, TFieldBlob] = immutable$Map.empty
  /**
   * _1 to _6 follow field ids 1 to 6, the same order used by toTuple, unapply and productElement.
   */
  def _1 = title
  def _2 = year
  def _3 = imdbId
  def _4 = directors
  def _5 = actors
  def _6 = genre

  def toTuple: scala.Tuple6[String, Short, String, Seq[com.gu.contententity.thrift.entity.person.Person], Seq[com.gu.contententity.thrift.entity.person.Person], Seq[String]] = {
    (
      title,
      year,
      imdbId,
      directors,
      actors,
      genre
    )
  }

  /**
   * Gets a field value encoded as a binary blob using TCompactProtocol.  If the specified field
   * is present in the passthrough map, that value is returned.  Otherwise, if the specified field
   * is known and set, then the field is serialized and returned.
   */
  def getFieldBlob(_fieldId: Short): _root_.scala.Option[TFieldBlob] = {
    // The buffer and compact protocol are lazy, so a passthrough hit, an unknown id or a null
    // field allocates nothing. The blob stores only the value bytes; the header travels in the
    // TField.
    lazy val _buff = new TMemoryBuffer(32)
    lazy val _oprot = new TCompactProtocol(_buff)
    // A passthrough entry under this id is returned in preference to any known field.
    _passthroughFields.get(_fieldId) match {
      case blob: _root_.scala.Some[TFieldBlob] => blob
      case _root_.scala.None => {
        val _fieldOpt: _root_.scala.Option[TField] =
          _fieldId match {
            case 1 =>
              if (title ne null) {
                writeTitleValue(title, _oprot)
                _root_.scala.Some(Film.TitleField)
              } else _root_.scala.None
            // year has no null check, so id 2 always yields a blob, even when year is 0.
            case 2 =>
              writeYearValue(year, _oprot)
              _root_.scala.Some(Film.YearField)
            case 3 =>
              if (imdbId ne null) {
                writeImdbIdValue(imdbId, _oprot)
                _root_.scala.Some(Film.ImdbIdField)
              } else _root_.scala.None
            case 4 =>
              if (directors ne null) {
                writeDirectorsValue(directors, _oprot)
                _root_.scala.Some(Film.DirectorsField)
              } else _root_.scala.None
            case 5 =>
              if (actors ne null) {
                writeActorsValue(actors, _oprot)
                _root_.scala.Some(Film.ActorsField)
              } else _root_.scala.None
            case 6 =>
              if (genre ne null) {
                writeGenreValue(genre, _oprot)
                _root_.scala.Some(Film.GenreField)
              } else _root_.scala.None
            // Ids outside 1 to 6 that are not in passthrough give None.
            case _ => _root_.scala.None
          }
        _fieldOpt match {
          case _root_.scala.Some(_field) =>
            // The buffer's backing array can be longer than what was written, so only the first
            // length bytes are copied into the blob.
            val _data = Arrays.copyOfRange(_buff.getArray, 0, _buff.length)
            _root_.scala.Some(TFieldBlob(_field, _data))
          case _root_.scala.None =>
            _root_.scala.None
        }
      }
    }
  }

  /**
   * Calls getFieldBlob for each id and drops ids that yield nothing; a repeated id leaves a single
   * entry. For example, ids 2 and 99 with no passthrough give a map holding only 2.
   */
  def getFieldBlobs(ids: TraversableOnce[Short]): immutable$Map[Short, TFieldBlob] =
    (ids flatMap { id => getFieldBlob(id) map (id -> _) }).toMap

  /**
   * Sets a field using a TFieldBlob.  Any set or unset field may be set using this method.
   * Known fields are deserialized into the appropriate type-safe setter; unknown fields
   * are added to the passthrough map in order to be serialized later.
   */
  def setField(_blob: TFieldBlob): Film = {
    // Starts from the current values, which forces lazy strings to decode, and then replaces only
    // the field matching the blob's id.
    var title: String = this.title
    var year: Short = this.year
    var imdbId: String = this.imdbId
    var directors: Seq[com.gu.contententity.thrift.entity.person.Person] = this.directors
    var actors: Seq[com.gu.contententity.thrift.entity.person.Person] = this.actors
    var genre: Seq[String] = this.genre
    var _passthroughFields = this._passthroughFields
    // _blob.read supplies a protocol over the blob's value bytes, so the read*Value helpers need
    // no header. A known id must carry bytes of the matching type. An unknown id is added to
    // passthrough, replacing any entry with the same id.
    _blob.id match {
      case 1 => title = readTitleValue(_blob.read)
      case 2 => year = readYearValue(_blob.read)
      case 3 => imdbId = readImdbIdValue(_blob.read)
      case 4 => directors = readDirectorsValue(_blob.read)
      case 5 => actors = readActorsValue(_blob.read)
      case 6 => genre = readGenreValue(_blob.read)
      case _ => _passthroughFields += (_blob.id -> _blob)
    }
    new Immutable(
      title,
      year,
      imdbId,
      directors,
      actors,
      genre,
      _passthroughFields
    )
  }

  /**
   * If the specified field is known, it is reverted to its default value; in any case
   * the field is removed from the passthroughFields map, if present.
   */
  def unsetField(_fieldId: Short): Film = {
    // Copies all six values, so only the field named by the id changes in the new Immutable.
    var title: String = this.title
    var year: Short = this.year
    var imdbId: String = this.imdbId
    var directors: Seq[com.gu.contententity.thrift.entity.person.Person] = this.directors
    var actors: Seq[com.gu.contententity.thrift.entity.person.Person] = this.actors
    var genre: Seq[String] = this.genre

    // Known fields revert to null, 0 or an empty list. A title or imdbId left null makes a later
    // write throw in validate. An unknown id changes no field.
    _fieldId match {
      case 1 => title = null
      case 2 => year = 0
      case 3 => imdbId = null
      case 4 => directors = Seq[com.gu.contententity.thrift.entity.person.Person]()
      case 5 => actors = Seq[com.gu.contententity.thrift.entity.person.Person]()
      case 6 => genre = Seq[String]()
      case _ => // unknown field
    }
    // The id is dropped from passthrough whether it is known or not; removing a missing key leaves
    // the map unchanged.
    new Immutable(
      title,
      year,
      imdbId,
      directors,
      actors,
      genre,
      _passthroughFields - _fieldId
    )
  }

  /**
   * The unset helpers each call unsetField with their field's id.
   */
  def unsetTitle: Film = unsetField(1)

  def unsetYear: Film = unsetField(2)

  def unsetImdbId: Film = unsetField(3)

  def unsetDirectors: Film = unsetField(4)

  def unsetActors: Film = unsetField(5)

  def unsetGenre: Film = unsetField(6)


  /**
   * validate runs first, so a null required field throws before any bytes are written. year is
   * always emitted, and known fields go out in id order. Passthrough blobs carry their own headers
   * and follow in the map's iteration order, and the STOP field closes the struct.
   */
  override def write(_oprot: TProtocol) {
    Film.validate(this)
    _oprot.writeStructBegin(Struct)
    if (title ne null) writeTitleField(title, _oprot)
    writeYearField(year, _oprot)
    if (imdbId ne null) writeImdbIdField(imdbId, _oprot)
    if (directors ne null) writeDirectorsField(directors, _oprot)
    if (actors ne null) writeActorsField(actors, _oprot)
    if (genre ne null) writeGenreField(genre, _oprot)
    if (_passthroughFields.nonEmpty) {
      _passthroughFields.values.foreach { _.write(_oprot) }
    }
    _oprot.writeFieldStop()
    _oprot.writeStructEnd()
  }

  /**
   * Any field, passthrough included, can be replaced. The result is always an Immutable, even when
   * called on a LazyImmutable or a Proxy.
   */
  def copy(
    title: String = this.title,
    year: Short = this.year,
    imdbId: String = this.imdbId,
    directors: Seq[com.gu.contententity.thrift.entity.person.Person] = this.directors,
    actors: Seq[com.gu.contententity.thrift.entity.person.Person] = this.actors,
    genre: Seq[String] = this.genre,
    _passthroughFields: immutable$Map[Short, TFieldBlob] = this._passthroughFields
  ): Film =
    new Immutable(
      title,
      year,
      imdbId,
      directors,
      actors,
      genre,
      _passthroughFields
    )

  /**
   * Accepts any Film, whatever its implementation, so Immutable, LazyImmutable and Proxy instances
   * compare with one another.
   */
  override def canEqual(other: Any): Boolean = other.isInstanceOf[Film]

  /**
   * Compares the six product elements pairwise. Lists compare by Seq equality, so an ArrayBuffer
   * and a List holding the same people match.
   */
  private def _equals(x: Film, y: Film): Boolean =
      x.productArity == y.productArity &&
      x.productIterator.sameElements(y.productIterator)

  /**
   * The passthrough maps are compared too, so two films with identical fields but different
   * unknown fields are not equal.
   */
  override def equals(other: Any): Boolean =
    canEqual(other) &&
      _equals(this, other.asInstanceOf[Film]) &&
      _passthroughFields == other.asInstanceOf[Film]._passthroughFields

  /**
   * Hashes the product elements only, leaving passthrough out; since equality is stricter than the
   * hash, equal films still share a hash.
   */
  override def hashCode(): Int = scala.runtime.ScalaRunTime._hashCode(this)

  /**
   * Prints productPrefix followed by the six values in parentheses; passthrough fields are not
   * shown.
   */
  override def toString(): String = scala.runtime.ScalaRunTime._toString(this)


  override def productArity: Int = 6

  /**
   * Index n is the field id minus one; for example, productElement(2) is imdbId, which has id 3.
   * Any index outside 0 to 5 throws with n as the message.
   */
  override def productElement(n: Int): Any = n match {
    case 0 => this.title
    case 1 => this.year
    case 2 => this.imdbId
    case 3 => this.directors
    case 4 => this.actors
    case 5 => this.genre
    case _ => throw new IndexOutOfBoundsException(n.toString())
  }

  override def productPrefix: String = "Film"

  /**
   * Every implementation reports the companion as its codec, so encoding and decoding go through
   * Film's encode and decode.
   */
  def _codec: ThriftStructCodec3[Film] = Film
}
