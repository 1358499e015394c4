/*
 * Checks rules that Person, Film, Restaurant, Price and Geolocation each implement separately:
 * rebuilding fields from their blobs, the defaults left by unsetting, empty lists, proxies, copy,
 * toTuple and metadata. A structural type lets one helper call the blob methods of any of these
 * types.
 */
package com.gu.contententity.thrift

import com.gu.contententity.thrift.Fixtures._
import com.gu.contententity.thrift.entity.film.Film
import com.gu.contententity.thrift.entity.person.Person
import com.gu.contententity.thrift.entity.restaurant.Restaurant
import com.twitter.scrooge.{TFieldBlob, ThriftStruct, ThriftStructCodec3}
import org.apache.thrift.protocol.{TField, TType}
import org.junit.Assert._
import org.junit.Test
import scala.language.reflectiveCalls

/** The rules that Person, Film, Restaurant, Price and Geolocation each hold in code of their own. */
class StructRulesTest {
  /**
   * A structural type, so calls through it use reflection and need the reflectiveCalls import.
   */
  private type Blobs[T] = {
    def getFieldBlob(id: Short): Option[TFieldBlob]
    def unsetField(id: Short): T
    def setField(blob: TFieldBlob): T
  }
  /**
   * Id 30 lies above every declared id of the five structs, so setField always stores it as a
   * passthrough.
   */
  private val unknown = TFieldBlob(new TField("extra", TType.I32, 30), Array[Byte](2))
  private val price = Price("GBP", 1250)
  private val location = Geolocation(51.5, -0.12)

  /**
   * For each listed id, unset and then set the saved blob must restore the value. Adding id 30
   * must change equality, and removing it must undo that.
   */
  private def blobsRebuild[T <: Blobs[T]](s: T, ids: Int*): Unit = {
    for (id <- ids) assertEquals(s, s.unsetField(id.toShort).setField(s.getFieldBlob(id.toShort).get))
    val withUnknown = s.setField(unknown)
    assertEquals(Some(unknown), withUnknown.getFieldBlob(30))
    assertNotEquals(s, withUnknown)
    assertEquals(s, withUnknown.unsetField(30))
  }

  @Test def fieldBlobsRebuildEveryStruct(): Unit = {
    blobsRebuild(Person("Ridley Scott"), 1)
    blobsRebuild(film, 1 to 6: _*)
    blobsRebuild(restaurant, 1 to 5: _*)
    blobsRebuild(price, 1, 2)
    blobsRebuild(location, 1, 2)
    assertEquals(None, Person("R").unsetFullName.getFieldBlob(1))
    assertEquals(None, film.unsetImdbId.getFieldBlob(3))
    assertEquals(Seq(None, None, None, None), Seq(restaurant.unsetApproximateLocation.getFieldBlob(2),
      restaurant.unsetWebAddress.getFieldBlob(3), restaurant.unsetAddress.getFieldBlob(4), restaurant.unsetGeolocation.getFieldBlob(5)))
    assertEquals(None, price.unsetCurrency.getFieldBlob(1))
    // Unsetting non-optional fields resets them to defaults: 0 for the year and empty lists for
    // the three sequences.
    assertEquals((0: Short, Nil, Nil, Nil), { val f = film.unsetYear.unsetDirectors.unsetActors.unsetGenre; (f.year, f.directors, f.actors, f.genre) })
    // Numeric fields reset to zero: 0.0 for both coordinates and 0 for the price value.
    assertEquals((0.0, 0.0, 0), (location.unsetLat.lat, location.unsetLon.lon, price.unsetValue.value))
    // Geolocation has no id 3, so only 1 and 2 come back.
    assertEquals(Set[Short](1, 2), location.getFieldBlobs(Seq[Short](1, 2, 3)).keySet)
  }

  @Test def emptyListsRoundTrip(): Unit = {
    // The three-argument apply leaves the three list fields empty.
    val bare = Film("Untitled", 0, "tt0")
    for (decoded <- Seq(read(Film, write(bare)), readLazy(Film, write(bare)))) {
      assertEquals(bare, decoded)
      // Empty lists must decode as Nil from both decoders, not as None or null.
      assertEquals(Seq(Nil, Nil, Nil), Seq(decoded.directors, decoded.actors, decoded.genre))
    }
  }

  @Test def proxiesCopiesAndPassthroughTakePartInEquality(): Unit = {
    // A proxy must both equal its underlying value and write identical bytes.
    def same(s: ThriftStruct, proxy: ThriftStruct): Unit = { assertEquals(s, proxy); assertArrayEquals(write(s), write(proxy)) }
    same(Person("R").setField(unknown), new Person.Proxy { protected def _underlying_Person = Person("R").setField(unknown) })
    same(film.setField(unknown), new Film.Proxy { protected def _underlying_Film = film.setField(unknown) })
    same(restaurant.setField(unknown), new Restaurant.Proxy { protected def _underlying_Restaurant = restaurant.setField(unknown) })
    same(price.setField(unknown), new Price.Proxy { protected def _underlying_Price = price.setField(unknown) })
    same(location.setField(unknown), new Geolocation.Proxy { protected def _underlying_Geolocation = location.setField(unknown) })
    assertEquals(Person("Sigourney Weaver"), Person("R").copy(fullName = "Sigourney Weaver"))
    // year is the second tuple element, so only _2 changes.
    assertEquals(film.toTuple.copy(_2 = 1986), film.copy(year = 1986).toTuple)
    assertEquals(restaurant.toTuple.copy(_3 = None), restaurant.copy(webAddress = None).toTuple)
    assertEquals(("EUR", 1250), price.copy(currency = "EUR").toTuple)
    assertEquals((51.5, 1.0), location.copy(lon = 1.0).toTuple)
    assertEquals(Some(("GBP", 1250)), Price.unapply(price))
    assertEquals("Film(Alien,1979,tt0078748,List(Person(Ridley Scott)),List(Person(Sigourney Weaver), Person(John Hurt)),List(horror, sci-fi))", film.toString)
  }

  /**
   * Only Restaurant has optional fields, and they are all four after restaurantName; every other
   * field listed is required.
   */
  @Test def metaDataListsFieldsInDeclarationOrder(): Unit = {
    def fields[T <: ThriftStruct](codec: ThriftStructCodec3[T]) =
      codec.metaData.fieldInfos.map(info => (info.tfield.name, info.isOptional))
    assertEquals(Seq(("fullName", false)), fields(Person))
    assertEquals(Seq("title", "year", "imdbId", "directors", "actors", "genre").map((_, false)), fields(Film))
    assertEquals(("restaurantName", false) +: Seq("approximateLocation", "webAddress", "address", "geolocation").map((_, true)),
      fields(Restaurant))
    assertEquals(Seq(("currency", false), ("value", false)), fields(Price))
    assertEquals(Seq(("lat", false), ("lon", false)), fields(Geolocation))
  }
}
