/*
 * Reads and writes the Thrift struct Entity, which has a required id and entityType, an optional
 * Google id, and optional nested Person, Film, Game, Restaurant, Place and Organisation records
 * under field ids 1 to 9. The companion's decode picks a decoder by protocol. Any protocol gets an
 * eager decoder that builds an Immutable. A LazyTProtocol gets a lazy decoder that builds a
 * LazyImmutable, which keeps the buffer and decodes the two strings on demand. Both decoders keep
 * fields with unknown ids as passthrough blobs. The trait builds everything on its nine accessors:
 * validated writing, per-field blobs, set/unset/copy returning new Immutable instances, and
 * equality over the nine values plus the passthrough map.
 */
package com.gu.contententity.thrift

import com.twitter.scrooge.{
  HasThriftStructCodec3, LazyTProtocol, TFieldBlob, ThriftStruct, ThriftStructCodec3, ThriftStructFieldInfo, ThriftStructMetaData}
import org.apache.thrift.protocol._
import org.apache.thrift.transport.TMemoryBuffer
import java.util.Arrays
import scala.collection.immutable.{Map => immutable$Map}
import scala.collection.mutable.Builder
import scala.collection.Map


/**
 * Companion codec for Entity. It holds the field descriptors, metadata, validation, both decoders
 * and the factory. It also holds the per-field read and write helpers that the trait's write,
 * getFieldBlob and setField call, which the import Entity._ inside the trait brings into scope.
 */
object Entity extends ThriftStructCodec3[Entity] with Serializable {
  /**
   * One shared empty map, given to every decoded Entity that had no unknown fields, so a decoder
   * never builds an empty map of its own.
   */
  private val NoPassthroughFields = immutable$Map.empty[Short, TFieldBlob]
  /**
   * Header passed to writeStructBegin at the start of every field-by-field write.
   */
  val Struct = new TStruct("Entity")
  /**
   * Each descriptor fixes a field's wire id and header type. Both decoders match on the same ids 1
   * to 9, and write and getFieldBlob emit these descriptors as headers. Changing an id here
   * without changing the match cases breaks round trips.
   */
  val IdField = new TField("id", TType.STRING, 1)
  /**
   * Manifests carry each field's runtime type into fieldInfos.
   */
  val IdFieldManifest = implicitly[Manifest[String]]
  /**
   * Header with type ENUM for id 2. Among the shown members only fieldInfos refers to it, and the
   * decoders' error message names ENUM as the expected type.
   */
  val EntityTypeField = new TField("entityType", TType.ENUM, 2)
  /**
   * Shares id 2 with EntityTypeField but carries an I32 header. writeEntityTypeField and
   * getFieldBlob use this one, and both decoders accept either type.
   */
  val EntityTypeFieldI32 = new TField("entityType", TType.I32, 2)
  val EntityTypeFieldManifest = implicitly[Manifest[com.gu.contententity.thrift.EntityType]]
  val GoogleIdField = new TField("googleId", TType.STRING, 3)
  val GoogleIdFieldManifest = implicitly[Manifest[String]]
  /**
   * Fields 4 to 9 are nested structs. Each is read through its own companion's decode and written
   * by the nested value's own write.
   */
  val PersonField = new TField("person", TType.STRUCT, 4)
  val PersonFieldManifest = implicitly[Manifest[com.gu.contententity.thrift.entity.person.Person]]
  val FilmField = new TField("film", TType.STRUCT, 5)
  val FilmFieldManifest = implicitly[Manifest[com.gu.contententity.thrift.entity.film.Film]]
  val GameField = new TField("game", TType.STRUCT, 6)
  val GameFieldManifest = implicitly[Manifest[com.gu.contententity.thrift.entity.game.Game]]
  val RestaurantField = new TField("restaurant", TType.STRUCT, 7)
  val RestaurantFieldManifest = implicitly[Manifest[com.gu.contententity.thrift.entity.restaurant.Restaurant]]
  val PlaceField = new TField("place", TType.STRUCT, 8)
  val PlaceFieldManifest = implicitly[Manifest[com.gu.contententity.thrift.entity.place.Place]]
  val OrganisationField = new TField("organisation", TType.STRUCT, 9)
  val OrganisationFieldManifest = implicitly[Manifest[com.gu.contententity.thrift.entity.organisation.Organisation]]

  /**
   * Field information in declaration order.
   */
  lazy val fieldInfos: scala.List[ThriftStructFieldInfo] = scala.List[ThriftStructFieldInfo](
    new ThriftStructFieldInfo(
      IdField,
      false,
      true,
      IdFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      immutable$Map.empty[String, String],
      immutable$Map.empty[String, String],
      _root_.scala.None
    ),
    new ThriftStructFieldInfo(
      EntityTypeField,
      false,
      true,
      EntityTypeFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      immutable$Map.empty[String, String],
      immutable$Map.empty[String, String],
      _root_.scala.None
    ),
    new ThriftStructFieldInfo(
      GoogleIdField,
      true,
      false,
      GoogleIdFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      immutable$Map.empty[String, String],
      immutable$Map.empty[String, String],
      _root_.scala.None
    ),
    new ThriftStructFieldInfo(
      PersonField,
      true,
      false,
      PersonFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      immutable$Map.empty[String, String],
      immutable$Map.empty[String, String],
      _root_.scala.None
    ),
    new ThriftStructFieldInfo(
      FilmField,
      true,
      false,
      FilmFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      immutable$Map.empty[String, String],
      immutable$Map.empty[String, String],
      _root_.scala.None
    ),
    new ThriftStructFieldInfo(
      GameField,
      true,
      false,
      GameFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      immutable$Map.empty[String, String],
      immutable$Map.empty[String, String],
      _root_.scala.None
    ),
    new ThriftStructFieldInfo(
      RestaurantField,
      true,
      false,
      RestaurantFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      immutable$Map.empty[String, String],
      immutable$Map.empty[String, String],
      _root_.scala.None
    ),
    new ThriftStructFieldInfo(
      PlaceField,
      true,
      false,
      PlaceFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      immutable$Map.empty[String, String],
      immutable$Map.empty[String, String],
      _root_.scala.None
    ),
    new ThriftStructFieldInfo(
      OrganisationField,
      true,
      false,
      OrganisationFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      immutable$Map.empty[String, String],
      immutable$Map.empty[String, String],
      _root_.scala.None
    )
  )

  /**
   * The struct carries no annotations, so this is an empty map built on first access.
   */
  lazy val structAnnotations: immutable$Map[String, String] =
    immutable$Map.empty[String, String]

  /**
   * Checks that all required fields are non-null.
   */
  def validate(_item: Entity) {
    // Every field-by-field write calls this first, so an Entity with a null id, such as one
    // returned by unsetId, throws here before any bytes are emitted. The decoders do not call it;
    // they reject missing required fields through their own _got flags.
    if (_item.id == null) throw new TProtocolException("Required field id cannot be null")
    // The seven Option fields need no check here, because None only leaves that field out of the
    // output.
    if (_item.entityType == null) throw new TProtocolException("Required field entityType cannot be null")
  }

  /**
   * Returns an Immutable with the same nine values and an empty passthrough map, since the
   * nine-argument Immutable constructor fills in Map.empty. Present nested records are rebuilt by
   * their companions' withoutPassthroughFields, so unknown fields are dropped at every level. id,
   * entityType and the googleId string are carried over as they are.
   */
  def withoutPassthroughFields(original: Entity): Entity =
    new Immutable(
      id =
        {
          val field = original.id
          field
        },
      entityType =
        {
          val field = original.entityType
          field
        },
      googleId =
        {
          val field = original.googleId
          // The identity map keeps googleId's shape: Some stays Some and None stays None. A plain
          // string holds no passthrough data to strip.
          field.map(field => field)
        },
      person =
        {
          val field = original.person
          // A present Person is rebuilt by its own companion, and None stays None. Fields 5 to 9
          // below follow the same pattern.
          field.map(field => com.gu.contententity.thrift.entity.person.Person.withoutPassthroughFields(field))
        },
      film =
        {
          val field = original.film
          field.map(field => com.gu.contententity.thrift.entity.film.Film.withoutPassthroughFields(field))
        },
      game =
        {
          val field = original.game
          field.map(field => com.gu.contententity.thrift.entity.game.Game.withoutPassthroughFields(field))
        },
      restaurant =
        {
          val field = original.restaurant
          field.map(field => com.gu.contententity.thrift.entity.restaurant.Restaurant.withoutPassthroughFields(field))
        },
      place =
        {
          val field = original.place
          field.map(field => com.gu.contententity.thrift.entity.place.Place.withoutPassthroughFields(field))
        },
      organisation =
        {
          val field = original.organisation
          field.map(field => com.gu.contententity.thrift.entity.organisation.Organisation.withoutPassthroughFields(field))
        }
    )

  /**
   * Delegates to the item's own write. For a LazyImmutable on a LazyTProtocol, that copies the
   * original bytes instead of re-encoding.
   */
  override def encode(_item: Entity, _oproto: TProtocol) { _item.write(_oproto) }

  /**
   * Makes one pass over the struct's fields, keeping buffer offsets for the two strings and
   * decoding every other field at once. Fields may arrive in any order, and a repeated id
   * overwrites the earlier value or offset. After the STOP field, a missing id or entityType
   * throws. The result keeps the buffer and the struct's start and end offsets, so LazyImmutable
   * can later re-emit the exact bytes.
   */
  private[this] def lazyDecode(_iprot: LazyTProtocol): Entity = {

    // -1 means the field was not seen; LazyImmutable turns -1 into null for id and None for
    // googleId.
    var idOffset: Int = -1
    var _got_id = false
    // entityType is decoded at once even on this lazy path, since it is a single I32 mapped to an
    // EntityType.
    var entityType: com.gu.contententity.thrift.EntityType = null
    var _got_entityType = false
    var googleIdOffset: Int = -1
    var person: _root_.scala.Option[com.gu.contententity.thrift.entity.person.Person] = _root_.scala.None
    var film: _root_.scala.Option[com.gu.contententity.thrift.entity.film.Film] = _root_.scala.None
    var game: _root_.scala.Option[com.gu.contententity.thrift.entity.game.Game] = _root_.scala.None
    var restaurant: _root_.scala.Option[com.gu.contententity.thrift.entity.restaurant.Restaurant] = _root_.scala.None
    var place: _root_.scala.Option[com.gu.contententity.thrift.entity.place.Place] = _root_.scala.None
    var organisation: _root_.scala.Option[com.gu.contententity.thrift.entity.organisation.Organisation] = _root_.scala.None
    // Stays null until the first unknown id appears, so a struct holding only known fields never
    // allocates a builder.
    var _passthroughFields: Builder[(Short, TFieldBlob), immutable$Map[Short, TFieldBlob]] = null
    var _done = false
    // Taken before readStructBegin, so the raw slice given to LazyImmutable runs from the struct's
    // first byte to the offset reached after readStructEnd.
    val _start_offset = _iprot.offset

    _iprot.readStructBegin()
    while (!_done) {
      val _field = _iprot.readFieldBegin()
      // The STOP header ends the loop; every other header is dispatched on its id. A known id
      // arriving with the wrong wire type throws instead of being skipped.
      if (_field.`type` == TType.STOP) {
        _done = true
      } else {
        _field.id match {
          case 1 => { // id
            _field.`type` match {
              case TType.STRING => {
                // Records where the string starts and moves the protocol past it without building
                // a String. LazyImmutable decodes id from this offset when id is first read.
                idOffset = _iprot.offsetSkipString
                _got_id = true
              }
              case _actualType => {
                throw new TProtocolException(
                  "Received wrong type for field 'id' (expected=%s, actual=%s).".format(
                    ttypeToString(TType.STRING),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 2 => { // entityType
            _field.`type` match {
              // Both I32 and ENUM headers are accepted for id 2, so data written with either
              // descriptor decodes; any other type throws.
              case TType.I32 | TType.ENUM => {
                entityType = readEntityTypeValue(_iprot)
                _got_entityType = true
              }
              case _actualType => {
                throw new TProtocolException(
                  "Received wrong type for field 'entityType' (expected=%s, actual=%s).".format(
                    ttypeToString(TType.ENUM),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 3 => { // googleId
            _field.`type` match {
              case TType.STRING => {
                // googleId is optional, so no presence flag is kept; an offset other than -1 alone
                // marks it as present.
                googleIdOffset = _iprot.offsetSkipString
              }
              case _actualType => {
                throw new TProtocolException(
                  "Received wrong type for field 'googleId' (expected=%s, actual=%s).".format(
                    ttypeToString(TType.STRING),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 4 => { // person
            _field.`type` match {
              case TType.STRUCT => {
                // The nested Person is fully decoded now through its companion's decode, which
                // receives the same LazyTProtocol.
                person = _root_.scala.Some(readPersonValue(_iprot))
              }
              case _actualType => {
                throw new TProtocolException(
                  "Received wrong type for field 'person' (expected=%s, actual=%s).".format(
                    ttypeToString(TType.STRUCT),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 5 => { // film
            _field.`type` match {
              case TType.STRUCT => {
                film = _root_.scala.Some(readFilmValue(_iprot))
              }
              case _actualType => {
                throw new TProtocolException(
                  "Received wrong type for field 'film' (expected=%s, actual=%s).".format(
                    ttypeToString(TType.STRUCT),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 6 => { // game
            _field.`type` match {
              case TType.STRUCT => {
                game = _root_.scala.Some(readGameValue(_iprot))
              }
              case _actualType => {
                throw new TProtocolException(
                  "Received wrong type for field 'game' (expected=%s, actual=%s).".format(
                    ttypeToString(TType.STRUCT),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 7 => { // restaurant
            _field.`type` match {
              case TType.STRUCT => {
                restaurant = _root_.scala.Some(readRestaurantValue(_iprot))
              }
              case _actualType => {
                throw new TProtocolException(
                  "Received wrong type for field 'restaurant' (expected=%s, actual=%s).".format(
                    ttypeToString(TType.STRUCT),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 8 => { // place
            _field.`type` match {
              case TType.STRUCT => {
                place = _root_.scala.Some(readPlaceValue(_iprot))
              }
              case _actualType => {
                throw new TProtocolException(
                  "Received wrong type for field 'place' (expected=%s, actual=%s).".format(
                    ttypeToString(TType.STRUCT),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 9 => { // organisation
            _field.`type` match {
              case TType.STRUCT => {
                organisation = _root_.scala.Some(readOrganisationValue(_iprot))
              }
              case _actualType => {
                throw new TProtocolException(
                  "Received wrong type for field 'organisation' (expected=%s, actual=%s).".format(
                    ttypeToString(TType.STRUCT),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          // Ids outside 1 to 9, such as a field 12, are read whole into a TFieldBlob keyed by id,
          // so write can emit them again unchanged. If the same unknown id appears twice, the
          // built map keeps the later blob.
          case _ => {
            // Unknown field found, create a passthroughField
            if (_passthroughFields == null)
              _passthroughFields = immutable$Map.newBuilder[Short, TFieldBlob]
            _passthroughFields += (_field.id -> TFieldBlob.read(_field, _iprot))
          }
        }
        _iprot.readFieldEnd()
      }
    }
    _iprot.readStructEnd()

    // Only presence is checked: _got_id becomes true as soon as a STRING header with id 1 has been
    // seen.
    if (!_got_id) throw new TProtocolException("Required field 'id' was not found in serialized data for struct Entity")
    if (!_got_entityType) throw new TProtocolException("Required field 'entityType' was not found in serialized data for struct Entity")
    // The new instance refers to _iprot.buffer and the recorded offsets, so later reads of id or
    // googleId decode from that array.
    new LazyImmutable(
      _iprot,
      _iprot.buffer,
      _start_offset,
      _iprot.offset,
      idOffset,
      entityType,
      googleIdOffset,
      person,
      film,
      game,
      restaurant,
      place,
      organisation,
      if (_passthroughFields == null)
        NoPassthroughFields
      else
        _passthroughFields.result()
    )
  }

  /**
   * Picks the decoder by runtime type. Only a LazyTProtocol can supply the buffer and offsets that
   * LazyImmutable needs, so every other protocol takes the eager path.
   */
  override def decode(_iprot: TProtocol): Entity =
    _iprot match {
      case i: LazyTProtocol => lazyDecode(i)
      case _ => eagerDecode(_iprot)
    }

  /**
   * Runs the same field loop as lazyDecode, with the same type checks and passthrough handling.
   * Here strings are read into values at once, and the result is a plain Immutable that keeps no
   * reference to the protocol.
   */
  private[this] def eagerDecode(_iprot: TProtocol): Entity = {
    var id: String = null
    var _got_id = false
    var entityType: com.gu.contententity.thrift.EntityType = null
    var _got_entityType = false
    // Starts as None and becomes Some only when field 3 appears; a repeated field 3 replaces the
    // earlier value.
    var googleId: _root_.scala.Option[String] = _root_.scala.None
    var person: _root_.scala.Option[com.gu.contententity.thrift.entity.person.Person] = _root_.scala.None
    var film: _root_.scala.Option[com.gu.contententity.thrift.entity.film.Film] = _root_.scala.None
    var game: _root_.scala.Option[com.gu.contententity.thrift.entity.game.Game] = _root_.scala.None
    var restaurant: _root_.scala.Option[com.gu.contententity.thrift.entity.restaurant.Restaurant] = _root_.scala.None
    var place: _root_.scala.Option[com.gu.contententity.thrift.entity.place.Place] = _root_.scala.None
    var organisation: _root_.scala.Option[com.gu.contententity.thrift.entity.organisation.Organisation] = _root_.scala.None
    var _passthroughFields: Builder[(Short, TFieldBlob), immutable$Map[Short, TFieldBlob]] = null
    var _done = false

    _iprot.readStructBegin()
    while (!_done) {
      val _field = _iprot.readFieldBegin()
      if (_field.`type` == TType.STOP) {
        _done = true
      } else {
        _field.id match {
          case 1 => { // id
            _field.`type` match {
              case TType.STRING => {
                id = readIdValue(_iprot)
                _got_id = true
              }
              case _actualType => {
                throw new TProtocolException(
                  "Received wrong type for field 'id' (expected=%s, actual=%s).".format(
                    ttypeToString(TType.STRING),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 2 => { // entityType
            _field.`type` match {
              case TType.I32 | TType.ENUM => {
                entityType = readEntityTypeValue(_iprot)
                _got_entityType = true
              }
              case _actualType => {
                throw new TProtocolException(
                  "Received wrong type for field 'entityType' (expected=%s, actual=%s).".format(
                    ttypeToString(TType.ENUM),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 3 => { // googleId
            _field.`type` match {
              case TType.STRING => {
                googleId = _root_.scala.Some(readGoogleIdValue(_iprot))
              }
              case _actualType => {
                throw new TProtocolException(
                  "Received wrong type for field 'googleId' (expected=%s, actual=%s).".format(
                    ttypeToString(TType.STRING),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 4 => { // person
            _field.`type` match {
              case TType.STRUCT => {
                person = _root_.scala.Some(readPersonValue(_iprot))
              }
              case _actualType => {
                throw new TProtocolException(
                  "Received wrong type for field 'person' (expected=%s, actual=%s).".format(
                    ttypeToString(TType.STRUCT),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 5 => { // film
            _field.`type` match {
              case TType.STRUCT => {
                film = _root_.scala.Some(readFilmValue(_iprot))
              }
              case _actualType => {
                throw new TProtocolException(
                  "Received wrong type for field 'film' (expected=%s, actual=%s).".format(
                    ttypeToString(TType.STRUCT),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 6 => { // game
            _field.`type` match {
              case TType.STRUCT => {
                game = _root_.scala.Some(readGameValue(_iprot))
              }
              case _actualType => {
                throw new TProtocolException(
                  "Received wrong type for field 'game' (expected=%s, actual=%s).".format(
                    ttypeToString(TType.STRUCT),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 7 => { // restaurant
            _field.`type` match {
              case TType.STRUCT => {
                restaurant = _root_.scala.Some(readRestaurantValue(_iprot))
              }
              case _actualType => {
                throw new TProtocolException(
                  "Received wrong type for field 'restaurant' (expected=%s, actual=%s).".format(
                    ttypeToString(TType.STRUCT),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 8 => { // place
            _field.`type` match {
              case TType.STRUCT => {
                place = _root_.scala.Some(readPlaceValue(_iprot))
              }
              case _actualType => {
                throw new TProtocolException(
                  "Received wrong type for field 'place' (expected=%s, actual=%s).".format(
                    ttypeToString(TType.STRUCT),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 9 => { // organisation
            _field.`type` match {
              case TType.STRUCT => {
                organisation = _root_.scala.Some(readOrganisationValue(_iprot))
              }
              case _actualType => {
                throw new TProtocolException(
                  "Received wrong type for field 'organisation' (expected=%s, actual=%s).".format(
                    ttypeToString(TType.STRUCT),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case _ => {
            // Unknown field found, create a passthroughField
            if (_passthroughFields == null)
              _passthroughFields = immutable$Map.newBuilder[Short, TFieldBlob]
            _passthroughFields += (_field.id -> TFieldBlob.read(_field, _iprot))
          }
        }
        _iprot.readFieldEnd()
      }
    }
    _iprot.readStructEnd()

    if (!_got_id) throw new TProtocolException("Required field 'id' was not found in serialized data for struct Entity")
    if (!_got_entityType) throw new TProtocolException("Required field 'entityType' was not found in serialized data for struct Entity")
    // Same required-field checks as the lazy path, then the ten-argument constructor with the
    // collected or shared empty passthrough map.
    new Immutable(
      id,
      entityType,
      googleId,
      person,
      film,
      game,
      restaurant,
      place,
      organisation,
      if (_passthroughFields == null)
        NoPassthroughFields
      else
        _passthroughFields.result()
    )
  }

  /**
   * Builds an Immutable with no passthrough fields; only id and entityType lack defaults. No null
   * check is made here, so a null id is accepted until write calls validate.
   */
  def apply(
    id: String,
    entityType: com.gu.contententity.thrift.EntityType,
    googleId: _root_.scala.Option[String] = _root_.scala.None,
    person: _root_.scala.Option[com.gu.contententity.thrift.entity.person.Person] = _root_.scala.None,
    film: _root_.scala.Option[com.gu.contententity.thrift.entity.film.Film] = _root_.scala.None,
    game: _root_.scala.Option[com.gu.contententity.thrift.entity.game.Game] = _root_.scala.None,
    restaurant: _root_.scala.Option[com.gu.contententity.thrift.entity.restaurant.Restaurant] = _root_.scala.None,
    place: _root_.scala.Option[com.gu.contententity.thrift.entity.place.Place] = _root_.scala.None,
    organisation: _root_.scala.Option[com.gu.contententity.thrift.entity.organisation.Organisation] = _root_.scala.None
  ): Entity =
    new Immutable(
      id,
      entityType,
      googleId,
      person,
      film,
      game,
      restaurant,
      place,
      organisation
    )

  /**
   * Always returns Some, so a pattern such as Entity(id, t, g, p, f, gm, r, pl, o) matches any
   * non-null Entity. Passthrough fields are not in the tuple.
   */
  def unapply(_item: Entity): _root_.scala.Option[scala.Tuple9[String, com.gu.contententity.thrift.EntityType, _root_.scala.Option[String], _root_.scala.Option[com.gu.contententity.thrift.entity.person.Person], _root_.scala.Option[com.gu.contententity.thrift.entity.film.Film], _root_.scala.Option[com.gu.contententity.thrift.entity.game.Game], _root_.scala.Option[com.gu.contententity.thrift.entity.restaurant.Restaurant], _root_.scala.Option[com.gu.contententity.thrift.entity.place.Place], _root_.scala.Option[com.gu.contententity.thrift.entity.organisation.Organisation]]] = _root_.scala.Some(_item.toTuple)


  /**
   * Each field has a read helper for the bare value and two write helpers. The Field form wraps
   * the value between its header and writeFieldEnd. The Value form writes the bare value, which
   * getFieldBlob needs because a TFieldBlob keeps the header apart from the data.
   */
  @inline private def readIdValue(_iprot: TProtocol): String = {
    _iprot.readString()
  }

  @inline private def writeIdField(id_item: String, _oprot: TProtocol) {
    _oprot.writeFieldBegin(IdField)
    writeIdValue(id_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeIdValue(id_item: String, _oprot: TProtocol) {
    _oprot.writeString(id_item)
  }

  /**
   * Reads the wire I32 and hands it to EntityType.getOrUnknown; no range check is made in this
   * method.
   */
  @inline private def readEntityTypeValue(_iprot: TProtocol): com.gu.contententity.thrift.EntityType = {
    com.gu.contententity.thrift.EntityType.getOrUnknown(_iprot.readI32())
  }

  @inline private def writeEntityTypeField(entityType_item: com.gu.contententity.thrift.EntityType, _oprot: TProtocol) {
    _oprot.writeFieldBegin(EntityTypeFieldI32)
    writeEntityTypeValue(entityType_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeEntityTypeValue(entityType_item: com.gu.contententity.thrift.EntityType, _oprot: TProtocol) {
    // Writes the enum's numeric value, the same integer readEntityTypeValue reads back. For
    // example, a type whose value is 3 goes out as I32 3.
    _oprot.writeI32(entityType_item.value)
  }

  @inline private def readGoogleIdValue(_iprot: TProtocol): String = {
    _iprot.readString()
  }

  @inline private def writeGoogleIdField(googleId_item: String, _oprot: TProtocol) {
    _oprot.writeFieldBegin(GoogleIdField)
    writeGoogleIdValue(googleId_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeGoogleIdValue(googleId_item: String, _oprot: TProtocol) {
    _oprot.writeString(googleId_item)
  }

  @inline private def readPersonValue(_iprot: TProtocol): com.gu.contententity.thrift.entity.person.Person = {
    // Decoding is delegated to Person's companion; any TProtocolException it throws passes up
    // through Entity's decode unchanged.
    com.gu.contententity.thrift.entity.person.Person.decode(_iprot)
  }

  @inline private def writePersonField(person_item: com.gu.contententity.thrift.entity.person.Person, _oprot: TProtocol) {
    _oprot.writeFieldBegin(PersonField)
    writePersonValue(person_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writePersonValue(person_item: com.gu.contententity.thrift.entity.person.Person, _oprot: TProtocol) {
    // The nested value writes its own struct, from struct begin to stop and end, between this
    // field's header and field end.
    person_item.write(_oprot)
  }

  @inline private def readFilmValue(_iprot: TProtocol): com.gu.contententity.thrift.entity.film.Film = {
    com.gu.contententity.thrift.entity.film.Film.decode(_iprot)
  }

  @inline private def writeFilmField(film_item: com.gu.contententity.thrift.entity.film.Film, _oprot: TProtocol) {
    _oprot.writeFieldBegin(FilmField)
    writeFilmValue(film_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeFilmValue(film_item: com.gu.contententity.thrift.entity.film.Film, _oprot: TProtocol) {
    film_item.write(_oprot)
  }

  @inline private def readGameValue(_iprot: TProtocol): com.gu.contententity.thrift.entity.game.Game = {
    com.gu.contententity.thrift.entity.game.Game.decode(_iprot)
  }

  @inline private def writeGameField(game_item: com.gu.contententity.thrift.entity.game.Game, _oprot: TProtocol) {
    _oprot.writeFieldBegin(GameField)
    writeGameValue(game_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeGameValue(game_item: com.gu.contententity.thrift.entity.game.Game, _oprot: TProtocol) {
    game_item.write(_oprot)
  }

  @inline private def readRestaurantValue(_iprot: TProtocol): com.gu.contententity.thrift.entity.restaurant.Restaurant = {
    com.gu.contententity.thrift.entity.restaurant.Restaurant.decode(_iprot)
  }

  @inline private def writeRestaurantField(restaurant_item: com.gu.contententity.thrift.entity.restaurant.Restaurant, _oprot: TProtocol) {
    _oprot.writeFieldBegin(RestaurantField)
    writeRestaurantValue(restaurant_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeRestaurantValue(restaurant_item: com.gu.contententity.thrift.entity.restaurant.Restaurant, _oprot: TProtocol) {
    restaurant_item.write(_oprot)
  }

  @inline private def readPlaceValue(_iprot: TProtocol): com.gu.contententity.thrift.entity.place.Place = {
    com.gu.contententity.thrift.entity.place.Place.decode(_iprot)
  }

  @inline private def writePlaceField(place_item: com.gu.contententity.thrift.entity.place.Place, _oprot: TProtocol) {
    _oprot.writeFieldBegin(PlaceField)
    writePlaceValue(place_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writePlaceValue(place_item: com.gu.contententity.thrift.entity.place.Place, _oprot: TProtocol) {
    place_item.write(_oprot)
  }

  @inline private def readOrganisationValue(_iprot: TProtocol): com.gu.contententity.thrift.entity.organisation.Organisation = {
    com.gu.contententity.thrift.entity.organisation.Organisation.decode(_iprot)
  }

  @inline private def writeOrganisationField(organisation_item: com.gu.contententity.thrift.entity.organisation.Organisation, _oprot: TProtocol) {
    _oprot.writeFieldBegin(OrganisationField)
    writeOrganisationValue(organisation_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeOrganisationValue(organisation_item: com.gu.contententity.thrift.entity.organisation.Organisation, _oprot: TProtocol) {
    organisation_item.write(_oprot)
  }


  /**
   * Codec object for the Immutable class. Encode, decode and metadata all forward to Entity, so
   * decoding through this object on a LazyTProtocol still returns a LazyImmutable.
   */
  object Immutable extends ThriftStructCodec3[Entity] with Serializable {
    override def encode(_item: Entity, _oproto: TProtocol) { _item.write(_oproto) }
    override def decode(_iprot: TProtocol): Entity = Entity.decode(_iprot)
    override lazy val metaData: ThriftStructMetaData[Entity] = Entity.metaData
  }

  /**
   * The default read-only implementation of Entity.  You typically should not need to
   * directly reference this class; instead, use the Entity.apply method to construct
   * new instances.
   */
  class Immutable(
    val id: String,
    val entityType: com.gu.contententity.thrift.EntityType,
    val googleId: _root_.scala.Option[String],
    val person: _root_.scala.Option[com.gu.contententity.thrift.entity.person.Person],
    val film: _root_.scala.Option[com.gu.contententity.thrift.entity.film.Film],
    val game: _root_.scala.Option[com.gu.contententity.thrift.entity.game.Game],
    val restaurant: _root_.scala.Option[com.gu.contententity.thrift.entity.restaurant.Restaurant],
    val place: _root_.scala.Option[com.gu.contententity.thrift.entity.place.Place],
    val organisation: _root_.scala.Option[com.gu.contententity.thrift.entity.organisation.Organisation],
    override val _passthroughFields: immutable$Map[Short, TFieldBlob]
  ) extends Entity {
    /**
     * Auxiliary constructor used by apply and withoutPassthroughFields; it passes an empty map as
     * the passthrough fields.
     */
    def this(
      id: String,
      entityType: com.gu.contententity.thrift.EntityType,
      googleId: _root_.scala.Option[String] = _root_.scala.None,
      person: _root_.scala.Option[com.gu.contententity.thrift.entity.person.Person] = _root_.scala.None,
      film: _root_.scala.Option[com.gu.contententity.thrift.entity.film.Film] = _root_.scala.None,
      game: _root_.scala.Option[com.gu.contententity.thrift.entity.game.Game] = _root_.scala.None,
      restaurant: _root_.scala.Option[com.gu.contententity.thrift.entity.restaurant.Restaurant] = _root_.scala.None,
      place: _root_.scala.Option[com.gu.contententity.thrift.entity.place.Place] = _root_.scala.None,
      organisation: _root_.scala.Option[com.gu.contententity.thrift.entity.organisation.Organisation] = _root_.scala.None
    ) = this(
      id,
      entityType,
      googleId,
      person,
      film,
      game,
      restaurant,
      place,
      organisation,
      Map.empty
    )
  }

  /**
   * This Immutable variant is used during lazy decoding. It keeps the protocol, the buffer
   * and the offsets so that id and googleId are decoded on first access, and so that
   * writing to a LazyTProtocol copies the raw bytes.
   */
  private[this] class LazyImmutable(
    _proto: LazyTProtocol,
    _buf: Array[Byte],
    _start_offset: Int,
    _end_offset: Int,

    idOffset: Int,
    val entityType: com.gu.contententity.thrift.EntityType,
    googleIdOffset: Int,
    val person: _root_.scala.Option[com.gu.contententity.thrift.entity.person.Person],
    val film: _root_.scala.Option[com.gu.contententity.thrift.entity.film.Film],
    val game: _root_.scala.Option[com.gu.contententity.thrift.entity.game.Game],
    val restaurant: _root_.scala.Option[com.gu.contententity.thrift.entity.restaurant.Restaurant],
    val place: _root_.scala.Option[com.gu.contententity.thrift.entity.place.Place],
    val organisation: _root_.scala.Option[com.gu.contententity.thrift.entity.organisation.Organisation],
    override val _passthroughFields: immutable$Map[Short, TFieldBlob]
  ) extends Entity {

    /**
     * On a LazyTProtocol, the bytes read at decode time are copied verbatim, skipping validate and
     * the per-field writes; unknown fields go along because they lie inside that slice. For
     * example, a struct read from offset 10 to 58 writes 48 bytes. Any other protocol goes through
     * the trait's write, which re-encodes field by field.
     */
    override def write(_oprot: TProtocol) {
      _oprot match {
        case i: LazyTProtocol => i.writeRaw(_buf, _start_offset, _end_offset - _start_offset)
        case _ => super.write(_oprot)
      }
    }

    /**
     * Decoded once, on first access, from the recorded offset in _buf through _proto; later reads
     * return the cached String.
     */
    lazy val id: String = if (idOffset == -1) null else {
      _proto.decodeString(_buf, idOffset)
    }
    /**
     * An offset of -1 means field 3 was absent and gives None. Otherwise the string is decoded on
     * first access and wrapped in Some.
     */
    lazy val googleId: _root_.scala.Option[String] = if (googleIdOffset == -1) None else {
      Some(_proto.decodeString(_buf, googleIdOffset))
    }

    /**
     * The hash code is cached. This is safe here because the class is private
     * and only built from serialized data.
     */
    override lazy val hashCode: Int = runtime.ScalaRunTime._hashCode(this)
  }

  /**
   * Delegates every field to an underlying Entity.
   */
  trait Proxy
    extends Entity {
    /**
     * Subclasses supply the wrapped Entity. Each accessor below reads through it on every call, so
     * a proxy reflects whatever this method returns at that moment.
     */
    protected def _underlying_Entity: Entity
    override def id: String = _underlying_Entity.id
    override def entityType: com.gu.contententity.thrift.EntityType = _underlying_Entity.entityType
    override def googleId: _root_.scala.Option[String] = _underlying_Entity.googleId
    override def person: _root_.scala.Option[com.gu.contententity.thrift.entity.person.Person] = _underlying_Entity.person
    override def film: _root_.scala.Option[com.gu.contententity.thrift.entity.film.Film] = _underlying_Entity.film
    override def game: _root_.scala.Option[com.gu.contententity.thrift.entity.game.Game] = _underlying_Entity.game
    override def restaurant: _root_.scala.Option[com.gu.contententity.thrift.entity.restaurant.Restaurant] = _underlying_Entity.restaurant
    override def place: _root_.scala.Option[com.gu.contententity.thrift.entity.place.Place] = _underlying_Entity.place
    override def organisation: _root_.scala.Option[com.gu.contententity.thrift.entity.organisation.Organisation] = _underlying_Entity.organisation
    /**
     * Passthrough fields are forwarded too, so write, equals and getFieldBlob on a proxy see the
     * wrapped entity's unknown fields.
     */
    override def _passthroughFields = _underlying_Entity._passthroughFields
  }
}

/**
 * Interface shared by Immutable, LazyImmutable and Proxy. The nine accessors are abstract, and
 * serialization, field blobs, copying, equality and the Product view are all built on them. An
 * implementation supplies the accessors, and overrides _passthroughFields if it keeps unknown
 * fields.
 */
trait Entity
  extends ThriftStruct
  with scala.Product9[String, com.gu.contententity.thrift.EntityType, _root_.scala.Option[String], _root_.scala.Option[com.gu.contententity.thrift.entity.person.Person], _root_.scala.Option[com.gu.contententity.thrift.entity.film.Film], _root_.scala.Option[com.gu.contententity.thrift.entity.game.Game], _root_.scala.Option[com.gu.contententity.thrift.entity.restaurant.Restaurant], _root_.scala.Option[com.gu.contententity.thrift.entity.place.Place], _root_.scala.Option[com.gu.contententity.thrift.entity.organisation.Organisation]]
  with HasThriftStructCodec3[Entity]
  with java.io.Serializable
{
  import Entity._

  def id: String
  def entityType: com.gu.contententity.thrift.EntityType
  def googleId: _root_.scala.Option[String]
  def person: _root_.scala.Option[com.gu.contententity.thrift.entity.person.Person]
  def film: _root_.scala.Option[com.gu.contententity.thrift.entity.film.Film]
  def game: _root_.scala.Option[com.gu.contententity.thrift.entity.game.Game]
  def restaurant: _root_.scala.Option[com.gu.contententity.thrift.entity.restaurant.Restaurant]
  def place: _root_.scala.Option[com.gu.contententity.thrift.entity.place.Place]
  def organisation: _root_.scala.Option[com.gu.contententity.thrift.entity.organisation.Organisation]

  /**
   * Empty by default; Immutable and LazyImmutable override it with the map gathered at decode time
   * or passed to copy and setField.
   */
  def _passthroughFields: immutable$Map[Short, TFieldBlob] = Map.empty

  /**
   * _1 to _9 follow field ids 1 to 9 in order, backing Product9 and toTuple.
   */
  def _1: String = id
  def _2: com.gu.contententity.thrift.EntityType = entityType
  def _3: _root_.scala.Option[String] = googleId
  def _4: _root_.scala.Option[com.gu.contententity.thrift.entity.person.Person] = person
  def _5: _root_.scala.Option[com.gu.contententity.thrift.entity.film.Film] = film
  def _6: _root_.scala.Option[com.gu.contententity.thrift.entity.game.Game] = game
  def _7: _root_.scala.Option[com.gu.contententity.thrift.entity.restaurant.Restaurant] = restaurant
  def _8: _root_.scala.Option[com.gu.contententity.thrift.entity.place.Place] = place
  def _9: _root_.scala.Option[com.gu.contententity.thrift.entity.organisation.Organisation] = organisation

  /**
   * Builds the nine-value tuple that unapply returns; passthrough fields are left out.
   */
  def toTuple: _root_.scala.Tuple9[String, com.gu.contententity.thrift.EntityType, _root_.scala.Option[String], _root_.scala.Option[com.gu.contententity.thrift.entity.person.Person], _root_.scala.Option[com.gu.contententity.thrift.entity.film.Film], _root_.scala.Option[com.gu.contententity.thrift.entity.game.Game], _root_.scala.Option[com.gu.contententity.thrift.entity.restaurant.Restaurant], _root_.scala.Option[com.gu.contententity.thrift.entity.place.Place], _root_.scala.Option[com.gu.contententity.thrift.entity.organisation.Organisation]] = {
    (
      id,
      entityType,
      googleId,
      person,
      film,
      game,
      restaurant,
      place,
      organisation
    )
  }

  /**
   * Returns one field in serialized form. A passthrough blob stored under _fieldId takes priority.
   * Otherwise a set field with id 1 to 9 is encoded with TCompactProtocol into a fresh buffer and
   * paired with its descriptor; unset fields and unknown ids give None. For example, with googleId
   * = None, getFieldBlob(3) is None, while getFieldBlob(1) returns the compact-encoded id under
   * IdField.
   */
  def getFieldBlob(_fieldId: Short): _root_.scala.Option[TFieldBlob] = {
    // Lazy, so no buffer or protocol is allocated when the answer comes from the passthrough map
    // or is None.
    lazy val _buff = new TMemoryBuffer(32)
    lazy val _oprot = new TCompactProtocol(_buff)
    _passthroughFields.get(_fieldId) match {
      // A stored blob is returned as it is, even for an id from 1 to 9, without re-encoding the
      // current value.
      case blob: _root_.scala.Some[TFieldBlob] => blob
      case _root_.scala.None => {
        val _fieldOpt: _root_.scala.Option[TField] =
          _fieldId match {
            case 1 =>
              if (id ne null) {
                writeIdValue(id, _oprot)
                _root_.scala.Some(Entity.IdField)
              } else {
                _root_.scala.None
              }
            case 2 =>
              if (entityType ne null) {
                writeEntityTypeValue(entityType, _oprot)
                // Pairs the written I32 with EntityTypeFieldI32, so the blob's header type matches
                // its bytes.
                _root_.scala.Some(Entity.EntityTypeFieldI32)
              } else {
                _root_.scala.None
              }
            case 3 =>
              if (googleId.isDefined) {
                writeGoogleIdValue(googleId.get, _oprot)
                _root_.scala.Some(Entity.GoogleIdField)
              } else {
                _root_.scala.None
              }
            case 4 =>
              if (person.isDefined) {
                writePersonValue(person.get, _oprot)
                _root_.scala.Some(Entity.PersonField)
              } else {
                _root_.scala.None
              }
            case 5 =>
              if (film.isDefined) {
                writeFilmValue(film.get, _oprot)
                _root_.scala.Some(Entity.FilmField)
              } else {
                _root_.scala.None
              }
            case 6 =>
              if (game.isDefined) {
                writeGameValue(game.get, _oprot)
                _root_.scala.Some(Entity.GameField)
              } else {
                _root_.scala.None
              }
            case 7 =>
              if (restaurant.isDefined) {
                writeRestaurantValue(restaurant.get, _oprot)
                _root_.scala.Some(Entity.RestaurantField)
              } else {
                _root_.scala.None
              }
            case 8 =>
              if (place.isDefined) {
                writePlaceValue(place.get, _oprot)
                _root_.scala.Some(Entity.PlaceField)
              } else {
                _root_.scala.None
              }
            case 9 =>
              if (organisation.isDefined) {
                writeOrganisationValue(organisation.get, _oprot)
                _root_.scala.Some(Entity.OrganisationField)
              } else {
                _root_.scala.None
              }
            case _ => _root_.scala.None
          }
        _fieldOpt match {
          case _root_.scala.Some(_field) =>
            // Copies only the bytes written so far, since the buffer's backing array, which starts
            // at 32 bytes, can be longer than its length.
            val _data = Arrays.copyOfRange(_buff.getArray, 0, _buff.length)
            _root_.scala.Some(TFieldBlob(_field, _data))
          case _root_.scala.None =>
            _root_.scala.None
        }
      }
    }
  }

  /**
   * Looks up each id with getFieldBlob and keeps only those that return a blob; a repeated id ends
   * up as one map entry. For example, ids (1, 3, 1) with googleId unset give a one-entry map keyed
   * by 1.
   */
  def getFieldBlobs(ids: TraversableOnce[Short]): immutable$Map[Short, TFieldBlob] =
    (ids flatMap { id => getFieldBlob(id) map { id -> _ } }).toMap

  /**
   * Returns a new Immutable with one field replaced by the value decoded from the blob through
   * _blob.read; every other value is carried over. For an id from 1 to 9 the blob's bytes must
   * match that field's read helper, or the read fails. The result is always an Immutable, even
   * when this instance is a LazyImmutable.
   */
  def setField(_blob: TFieldBlob): Entity = {
    var id2: String = id
    var entityType2: com.gu.contententity.thrift.EntityType = entityType
    var googleId2: _root_.scala.Option[String] = googleId
    var person2: _root_.scala.Option[com.gu.contententity.thrift.entity.person.Person] = person
    var film2: _root_.scala.Option[com.gu.contententity.thrift.entity.film.Film] = film
    var game2: _root_.scala.Option[com.gu.contententity.thrift.entity.game.Game] = game
    var restaurant2: _root_.scala.Option[com.gu.contententity.thrift.entity.restaurant.Restaurant] = restaurant
    var place2: _root_.scala.Option[com.gu.contententity.thrift.entity.place.Place] = place
    var organisation2: _root_.scala.Option[com.gu.contententity.thrift.entity.organisation.Organisation] = organisation
    // The map is immutable, so += below rebinds this var to a new map and leaves this instance's
    // map untouched.
    var _passthroughFields2 = _passthroughFields
    _blob.id match {
      case 1 => id2 = readIdValue(_blob.read)
      case 2 => entityType2 = readEntityTypeValue(_blob.read)
      // A known optional field becomes Some of the decoded value; its passthrough map is not
      // touched.
      case 3 => googleId2 = _root_.scala.Some(readGoogleIdValue(_blob.read))
      case 4 => person2 = _root_.scala.Some(readPersonValue(_blob.read))
      case 5 => film2 = _root_.scala.Some(readFilmValue(_blob.read))
      case 6 => game2 = _root_.scala.Some(readGameValue(_blob.read))
      case 7 => restaurant2 = _root_.scala.Some(readRestaurantValue(_blob.read))
      case 8 => place2 = _root_.scala.Some(readPlaceValue(_blob.read))
      case 9 => organisation2 = _root_.scala.Some(readOrganisationValue(_blob.read))
      // An unknown id, for example 12, is stored under its id, replacing any blob already kept for
      // 12.
      case _ => _passthroughFields2 += (_blob.id -> _blob)
    }
    new Immutable(
      id2,
      entityType2,
      googleId2,
      person2,
      film2,
      game2,
      restaurant2,
      place2,
      organisation2,
      _passthroughFields2
    )
  }

  /**
   * Returns a new Immutable with the field cleared: required fields become null and optional ones
   * None. The id is also removed from the passthrough map, so for ids beyond 9 this drops a stored
   * unknown field; an id stored nowhere gives an equal copy. Clearing field 1 or 2 yields an
   * Entity whose write throws in validate until the field is set again.
   */
  def unsetField(_fieldId: Short): Entity = {
    var id2: String = id
    var entityType2: com.gu.contententity.thrift.EntityType = entityType
    var googleId2: _root_.scala.Option[String] = googleId
    var person2: _root_.scala.Option[com.gu.contententity.thrift.entity.person.Person] = person
    var film2: _root_.scala.Option[com.gu.contententity.thrift.entity.film.Film] = film
    var game2: _root_.scala.Option[com.gu.contententity.thrift.entity.game.Game] = game
    var restaurant2: _root_.scala.Option[com.gu.contententity.thrift.entity.restaurant.Restaurant] = restaurant
    var place2: _root_.scala.Option[com.gu.contententity.thrift.entity.place.Place] = place
    var organisation2: _root_.scala.Option[com.gu.contententity.thrift.entity.organisation.Organisation] = organisation

    _fieldId match {
      case 1 => id2 = null
      case 2 => entityType2 = null
      case 3 => googleId2 = _root_.scala.None
      case 4 => person2 = _root_.scala.None
      case 5 => film2 = _root_.scala.None
      case 6 => game2 = _root_.scala.None
      case 7 => restaurant2 = _root_.scala.None
      case 8 => place2 = _root_.scala.None
      case 9 => organisation2 = _root_.scala.None
      case _ => // noop
    }
    new Immutable(
      id2,
      entityType2,
      googleId2,
      person2,
      film2,
      game2,
      restaurant2,
      place2,
      organisation2,
      _passthroughFields - _fieldId
    )
  }

  /**
   * The unset shorthands each call unsetField with their field's fixed id, from 1 for id up to 9
   * for organisation.
   */
  def unsetId: Entity = unsetField(1)

  def unsetEntityType: Entity = unsetField(2)

  def unsetGoogleId: Entity = unsetField(3)

  def unsetPerson: Entity = unsetField(4)

  def unsetFilm: Entity = unsetField(5)

  def unsetGame: Entity = unsetField(6)

  def unsetRestaurant: Entity = unsetField(7)

  def unsetPlace: Entity = unsetField(8)

  def unsetOrganisation: Entity = unsetField(9)


  /**
   * Validates first, so a missing required field throws before writeStructBegin. Known fields are
   * written in ascending id order, each skipped when null or None. Every passthrough blob follows
   * in the map's iteration order, then the stop field. An Entity with only id and entityType set
   * writes two fields and then the stop.
   */
  override def write(_oprot: TProtocol) {
    Entity.validate(this)
    _oprot.writeStructBegin(Struct)
    if (id ne null) writeIdField(id, _oprot)
    if (entityType ne null) writeEntityTypeField(entityType, _oprot)
    if (googleId.isDefined) writeGoogleIdField(googleId.get, _oprot)
    if (person.isDefined) writePersonField(person.get, _oprot)
    if (film.isDefined) writeFilmField(film.get, _oprot)
    if (game.isDefined) writeGameField(game.get, _oprot)
    if (restaurant.isDefined) writeRestaurantField(restaurant.get, _oprot)
    if (place.isDefined) writePlaceField(place.get, _oprot)
    if (organisation.isDefined) writeOrganisationField(organisation.get, _oprot)
    if (_passthroughFields.nonEmpty) {
      // Each blob writes its own stored header and data, so unknown fields come out as they were
      // read.
      _passthroughFields.values.foreach { _.write(_oprot) }
    }
    _oprot.writeFieldStop()
    _oprot.writeStructEnd()
  }

  /**
   * Every argument defaults to the current value, including the passthrough map. The result is
   * always a new Immutable, so copying a LazyImmutable gives up its raw-bytes write path.
   */
  def copy(
    id: String = this.id,
    entityType: com.gu.contententity.thrift.EntityType = this.entityType,
    googleId: _root_.scala.Option[String] = this.googleId,
    person: _root_.scala.Option[com.gu.contententity.thrift.entity.person.Person] = this.person,
    film: _root_.scala.Option[com.gu.contententity.thrift.entity.film.Film] = this.film,
    game: _root_.scala.Option[com.gu.contententity.thrift.entity.game.Game] = this.game,
    restaurant: _root_.scala.Option[com.gu.contententity.thrift.entity.restaurant.Restaurant] = this.restaurant,
    place: _root_.scala.Option[com.gu.contententity.thrift.entity.place.Place] = this.place,
    organisation: _root_.scala.Option[com.gu.contententity.thrift.entity.organisation.Organisation] = this.organisation,
    _passthroughFields: immutable$Map[Short, TFieldBlob] = this._passthroughFields
  ): Entity =
    new Immutable(
      id,
      entityType,
      googleId,
      person,
      film,
      game,
      restaurant,
      place,
      organisation,
      _passthroughFields
    )

  /**
   * Any Entity implementation may equal any other, whichever concrete class each one is.
   */
  override def canEqual(other: Any): Boolean = other.isInstanceOf[Entity]

  /**
   * Compares the nine product elements pairwise in order. Passthrough fields are not product
   * elements, so equals checks them separately.
   */
  private def _equals(x: Entity, y: Entity): Boolean =
      x.productArity == y.productArity &&
      x.productIterator.sameElements(y.productIterator)

  /**
   * Two entities with the same nine values but different unknown fields are unequal.
   */
  override def equals(other: Any): Boolean = canEqual(other) && _equals(this, other.asInstanceOf[Entity]) && (_passthroughFields == other.asInstanceOf[Entity]._passthroughFields)

  /**
   * The hash is built from the prefix and the nine product elements only, so unknown fields do not
   * affect it. Entities that differ only in passthroughs are unequal yet may share a hash, which
   * the equals/hashCode contract allows.
   */
  override def hashCode(): Int = runtime.ScalaRunTime._hashCode(this)

  override def toString(): String = runtime.ScalaRunTime._toString(this)


  /**
   * Counts only the nine schema fields; passthrough fields never appear in productElement,
   * toString or toTuple.
   */
  override def productArity: Int = 9

  /**
   * Indexing is zero-based, so productElement(0) is id, field 1. An index outside 0 to 8, such as
   * 9, throws IndexOutOfBoundsException with the index as its message.
   */
  override def productElement(n: Int): Any = n match {
    case 0 => this.id
    case 1 => this.entityType
    case 2 => this.googleId
    case 3 => this.person
    case 4 => this.film
    case 5 => this.game
    case 6 => this.restaurant
    case 7 => this.place
    case 8 => this.organisation
    case _ => throw new IndexOutOfBoundsException(n.toString())
  }

  /**
   * ScalaRunTime uses this prefix in toString and hashCode, so toString reads Entity(...) followed
   * by the nine values.
   */
  override def productPrefix: String = "Entity"

  /**
   * Returns the companion as this struct's codec, as HasThriftStructCodec3 requires.
   */
  def _codec: ThriftStructCodec3[Entity] = Entity
}
