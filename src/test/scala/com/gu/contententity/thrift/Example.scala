/*
 * Builds a restaurant Entity, encodes it with the binary protocol into an in-memory buffer,
 * decodes it from that same buffer, and prints the result along with whether it equals the
 * original.
 */
package com.gu.contententity.thrift

import com.gu.contententity.thrift.entity.restaurant.Restaurant
import org.apache.thrift.protocol.TBinaryProtocol
import org.apache.thrift.transport.TMemoryBuffer

object Example {
  def main(args: Array[String]): Unit = {
    val entity = Entity(
      id = "restaurant/the-ivy",
      entityType = EntityType.Restaurant,
      restaurant = Some(Restaurant("The Ivy", geolocation = Some(Geolocation(51.5117, -0.1281))))
    )

    // The same buffer is written and then read, so decode consumes exactly the bytes that write
    // put there.
    val buffer = new TMemoryBuffer(64)
    entity.write(new TBinaryProtocol(buffer))
    val decoded = Entity.decode(new TBinaryProtocol(buffer))

    println(decoded)
    println("equal to the original: " + (decoded == entity))
  }
}
