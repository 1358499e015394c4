/*
 * Checks Price and Geolocation on their own: round trips through binary and compact, decoding of
 * fields that arrive out of order or with an extra unknown id, and stripping that id back out. The
 * lazy path must reproduce the hand-made bytes exactly.
 */
package com.gu.contententity.thrift

import com.gu.contententity.thrift.Fixtures._
import org.apache.thrift.protocol.TCompactProtocol
import org.junit.Assert._
import org.junit.Test

class StandaloneStructsTest {
  @Test def priceEncodesAndDecodesOnItsOwn(): Unit = {
    val price = Price("GBP", 1250)
    assertEquals(price, read(Price, write(price)))
    assertEquals(price, read(Price, write(price, new TCompactProtocol(_)), new TCompactProtocol(_)))
    // Field 2 comes before field 1, and id 9 is unknown to Price, so the decoder must accept any
    // order and keep 9 as a passthrough.
    val bytes = handWritten { p => i32(p, 2, 1250); string(p, 1, "GBP"); string(p, 9, "note") }
    for (decoded <- Seq(read(Price, bytes), readLazy(Price, bytes))) {
      assertEquals(("GBP", 1250), decoded.toTuple)
      assertEquals(Set(9), decoded._passthroughFields.keySet.map(_.toInt))
      // Stripping id 9 leaves just the declared currency and value.
      assertEquals(price, Price.withoutPassthroughFields(decoded))
    }
    // Writing a lazily decoded value reproduces the out-of-order input exactly.
    assertArrayEquals(bytes, writeLazy(readLazy(Price, bytes)))
  }

  @Test def geolocationEncodesAndDecodesOnItsOwn(): Unit = {
    val location = Geolocation(51.5, -0.12)
    assertEquals(location, read(Geolocation, write(location)))
    assertEquals(location, read(Geolocation, write(location, new TCompactProtocol(_)), new TCompactProtocol(_)))
    val bytes = handWritten { p =>
      // The codec's own field constants give headers whose id and type match the declared fields,
      // so these decode as lat and lon instead of as passthrough.
      p.writeFieldBegin(Geolocation.LatField); p.writeDouble(51.5); p.writeFieldEnd()
      p.writeFieldBegin(Geolocation.LonField); p.writeDouble(-0.12); p.writeFieldEnd()
      string(p, 9, "note")
    }
    for (decoded <- Seq(read(Geolocation, bytes), readLazy(Geolocation, bytes))) {
      assertEquals(location, Geolocation.withoutPassthroughFields(decoded))
      // The kept id 9 alone makes the decoded value unequal to the plain one.
      assertNotEquals(location, decoded)
      assertArrayEquals(bytes, write(decoded))
    }
    assertArrayEquals(bytes, writeLazy(readLazy(Geolocation, bytes)))
  }
}
