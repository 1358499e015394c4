/*
 * Maps the six entity kinds to and from their Thrift integer codes and names. Each kind is a case
 * object with its code (0 to 5), a display name and an upper-case original name, while a case
 * class holds any other code. apply throws on codes outside 0 to 5, get returns None for them, and
 * getOrUnknown wraps them in EnumUnknownEntityType so reading newer data does not fail. valueOf
 * matches names without regard to case, and list gives the known kinds in code order.
 */
package com.gu.contententity.thrift
case object EntityType {
  case object Person extends com.gu.contententity.thrift.EntityType { val value: Int = 0; val name: String = "Person"; val originalName: String = "PERSON"; val annotations: Map[_root_.java.lang.String, _root_.java.lang.String] = Map.empty }
  /**
   * Cached Some values let get and valueOf return an option without building a new one on each
   * call.
   */
  private[this] val _SomePerson: _root_.scala.Some[com.gu.contententity.thrift.EntityType.Person.type] = _root_.scala.Some(com.gu.contententity.thrift.EntityType.Person)
  case object Film extends com.gu.contententity.thrift.EntityType { val value: Int = 1; val name: String = "Film"; val originalName: String = "FILM"; val annotations: Map[_root_.java.lang.String, _root_.java.lang.String] = Map.empty }
  private[this] val _SomeFilm: _root_.scala.Some[com.gu.contententity.thrift.EntityType.Film.type] = _root_.scala.Some(com.gu.contententity.thrift.EntityType.Film)
  case object Game extends com.gu.contententity.thrift.EntityType { val value: Int = 2; val name: String = "Game"; val originalName: String = "GAME"; val annotations: Map[_root_.java.lang.String, _root_.java.lang.String] = Map.empty }
  private[this] val _SomeGame: _root_.scala.Some[com.gu.contententity.thrift.EntityType.Game.type] = _root_.scala.Some(com.gu.contententity.thrift.EntityType.Game)
  case object Restaurant extends com.gu.contententity.thrift.EntityType { val value: Int = 3; val name: String = "Restaurant"; val originalName: String = "RESTAURANT"; val annotations: Map[_root_.java.lang.String, _root_.java.lang.String] = Map.empty }
  private[this] val _SomeRestaurant: _root_.scala.Some[com.gu.contententity.thrift.EntityType.Restaurant.type] = _root_.scala.Some(com.gu.contententity.thrift.EntityType.Restaurant)
  case object Place extends com.gu.contententity.thrift.EntityType { val value: Int = 4; val name: String = "Place"; val originalName: String = "PLACE"; val annotations: Map[_root_.java.lang.String, _root_.java.lang.String] = Map.empty }
  private[this] val _SomePlace: _root_.scala.Some[com.gu.contententity.thrift.EntityType.Place.type] = _root_.scala.Some(com.gu.contententity.thrift.EntityType.Place)
  case object Organisation extends com.gu.contententity.thrift.EntityType { val value: Int = 5; val name: String = "Organisation"; val originalName: String = "ORGANISATION"; val annotations: Map[_root_.java.lang.String, _root_.java.lang.String] = Map.empty }
  private[this] val _SomeOrganisation: _root_.scala.Some[com.gu.contententity.thrift.EntityType.Organisation.type] = _root_.scala.Some(com.gu.contententity.thrift.EntityType.Organisation)
  /**
   * Holds a code with no known kind; for example, code 9 gives the name "EnumUnknownEntityType9",
   * and originalName repeats that name.
   */
  case class EnumUnknownEntityType(value: Int) extends com.gu.contententity.thrift.EntityType { val name: String = "EnumUnknownEntityType" + value; def originalName: String = name }

  /**
   * Strict lookup: any code outside 0 to 5 throws NoSuchElementException, with the code as its
   * message.
   */
  def apply(value: Int): com.gu.contententity.thrift.EntityType = (value: @_root_.scala.annotation.switch) match {
    case 0 => com.gu.contententity.thrift.EntityType.Person
    case 1 => com.gu.contententity.thrift.EntityType.Film
    case 2 => com.gu.contententity.thrift.EntityType.Game
    case 3 => com.gu.contententity.thrift.EntityType.Restaurant
    case 4 => com.gu.contententity.thrift.EntityType.Place
    case 5 => com.gu.contententity.thrift.EntityType.Organisation
    case _ => throw new _root_.java.util.NoSuchElementException(value.toString)
  }

  /**
   * Builds on get, so it never throws, and an unknown code keeps its number: 7 becomes
   * EnumUnknownEntityType(7), whose value is still 7.
   */
  def getOrUnknown(value: Int): com.gu.contententity.thrift.EntityType = get(value) match {
    case _root_.scala.Some(e) => e
    case None => com.gu.contententity.thrift.EntityType.EnumUnknownEntityType(value)
  }

  def get(value: Int): Option[com.gu.contententity.thrift.EntityType] = (value: @_root_.scala.annotation.switch) match {
    case 0 => _SomePerson
    case 1 => _SomeFilm
    case 2 => _SomeGame
    case 3 => _SomeRestaurant
    case 4 => _SomePlace
    case 5 => _SomeOrganisation
    case _ => _root_.scala.None
  }

  /**
   * Lower-cases the input first, so "PERSON", "Person" and "person" all give Person; a name such
   * as "EnumUnknownEntityType9" gives None.
   */
  def valueOf(name: String): Option[com.gu.contententity.thrift.EntityType] = name.toLowerCase match {
    case "person" => _SomePerson
    case "film" => _SomeFilm
    case "game" => _SomeGame
    case "restaurant" => _SomeRestaurant
    case "place" => _SomePlace
    case "organisation" => _SomeOrganisation
    case _ => _root_.scala.None
  }

  /**
   * Built on first use, and holds only the six known kinds, never an unknown one.
   */
  lazy val list: scala.List[com.gu.contententity.thrift.EntityType] =
    scala.List(Person, Film, Game, Restaurant, Place, Organisation)
}

/**
 * Sealed, so the six objects and the unknown wrapper are its only subtypes, and a match on
 * EntityType can be checked for missing cases.
 */
sealed trait EntityType extends _root_.com.twitter.scrooge.ThriftEnum with Serializable
