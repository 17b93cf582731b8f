/*
 * Copies a collection into an array and copes with an iterator that yields more or fewer elements
 * than size reported: the array grows by about half when full and is trimmed when iteration ends
 * early. a returns a new array, or the shared empty one. b fills the caller's array when it is
 * large enough, and otherwise allocates one of the same component type.
 */
@file:JvmName("f_2")

package lk

val a: Array<kotlin.Any?> = arrayOf()


fun a(collection: Collection<*>): Array<kotlin.Any?> {
  val size: Int = collection.size
  if (size == 0) return a
  val iterator = collection.iterator()
  if (!iterator.hasNext()) return a
  var result: Array<kotlin.Any?> = arrayOfNulls(size)
  var i = 0
  while (true) {
    result[i++] = iterator.next()
    if (i >= result.size) {
      // check if there are more elements
      if (!iterator.hasNext()) return result
      // With i = 10, 31 ushr 1 gives 15; if newSize is not above i, the length becomes
      // Int.MAX_VALUE - 2, or OutOfMemoryError is thrown once i reaches that.
      val newSize = (i * 3 + 1).ushr(1)
      val newLength = if (newSize > i) newSize else if (i < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
      result = result.copyOf(newLength)
    } else {
      if (!iterator.hasNext()) return result.copyOf(i)
    }
  }
}


public fun b(collection: Collection<*>, array: Array<kotlin.Any?>?): Array<kotlin.Any?> {
  if (array == null) throw NullPointerException()
  val size: Int = collection.size
  if (size == 0) {

    // An empty collection still marks the end by nulling the first slot.
    if (array.size > 0) array[0] = null
    return array
  }
  val iterator = collection.iterator()
  if (!iterator.hasNext()) {
    if (array.size > 0) array[0] = null
    return array
  }
  var result: Array<kotlin.Any?> =
    if (size <= array.size) array else java.lang.reflect.Array.newInstance(
      array.javaClass.componentType,
      size
    ) as Array<kotlin.Any?>
  var i = 0
  while (true) {
    result[i++] = iterator.next()
    if (i >= result.size) {
      // check if there are more elements
      if (!iterator.hasNext()) return result
      val newSize = (i * 3 + 1).ushr(1)
      val newLength = if (newSize > i) newSize else if (i < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
      result = result.copyOf(newLength)
    } else {
      if (!iterator.hasNext()) {
        // When the caller's array had room, the slot after the last element is set to null to mark
        // the end.
        if (result === array) {
          array[i] = null // null-terminate
          return array
        } else {
          return result.copyOf(i)
        }
      }
    }
  }
}
