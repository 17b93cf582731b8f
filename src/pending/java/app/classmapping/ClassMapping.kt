/*
 * Both properties reach the Java class behind a KClass by casting it to
 * ClassBasedDeclarationContainer and reading jClass. The cast fails with ClassCastException for
 * any other KClass implementation.
 */
package app.classmapping

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * Returns jClass as is, so a primitive stays primitive.
 */
val <T : Any> KClass<T>.javaClass: Class<T>
  get() = (this as ClassBasedDeclarationContainer).jClass as Class<T>

// Maps primitive classes to their boxed counterparts; other classes are returned unchanged.
@Suppress("UNCHECKED_CAST")
val <T : Any> KClass<T>.javaObjectType: Class<T>
  get() {
    val jClass = (this as ClassBasedDeclarationContainer).jClass
    return when (jClass.isPrimitive) {
      // Classes that are not primitive, such as String, are returned unchanged.
      false -> jClass
      else ->
        when (jClass.name) {
          "boolean" -> java.lang.Boolean::class.java
          "byte" -> java.lang.Byte::class.java
          "char" -> java.lang.Character::class.java
          "short" -> java.lang.Short::class.java
          "int" -> java.lang.Integer::class.java
          "float" -> java.lang.Float::class.java
          "long" -> java.lang.Long::class.java
          "double" -> java.lang.Double::class.java
          "void" -> java.lang.Void::class.java
          else -> jClass
        }
    }
      as Class<T>
  }
