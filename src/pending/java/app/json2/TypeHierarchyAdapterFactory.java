/*
 * Lets one delegate TypeAdapter serve a base class and all of its subtypes. create returns a
 * wrapper only when the requested raw type is assignable to baseType, and returns null otherwise
 * to decline the type. The wrapper writes through the delegate unchanged. On read, it returns
 * null, or the delegate's result if that result is an instance of the requested type, and
 * otherwise throws w_2. With baseType Number, for example, a request for Integer fails when the
 * delegate reads a Long.
 */
package app.json2;

import com.google.gson.reflect.TypeToken;

import app.json.Gson;
import app.json.TypeAdapter;
import app.json.TypeAdapterFactory;
import app.json.w_2;

import sd.JsonReader;
import sd.JsonWriter;

public final class TypeHierarchyAdapterFactory implements TypeAdapterFactory {
    public final Class baseType;
    public final TypeAdapter delegate;

    public TypeHierarchyAdapterFactory(Class cls, TypeAdapter typeAdapter) {
        this.baseType = cls;
        this.delegate = typeAdapter;
    }

    @Override // app.json.TypeAdapterFactory
    public final <T2> TypeAdapter<T2> create(Gson gson, TypeToken<T2> typeToken) {
        final Class<? super T2> rawType = typeToken.a;
        // The check runs from the requested type up to baseType: for baseType Number, both Number
        // and Integer match, but Object does not.
        if (this.baseType.isAssignableFrom(rawType)) {
            return (TypeAdapter<T2>) new TypeAdapter<Object>() {
                @Override // app.json.TypeAdapter
                public final Object read(JsonReader jsonReader) {
                    Object read = TypeHierarchyAdapterFactory.this.delegate.read(jsonReader);
                    if (read == null) {
                        return null;
                    }
                    // Needed because the delegate decodes the whole hierarchy and may return a
                    // sibling subtype that the caller's declared type cannot hold.
                    if (rawType.isInstance(read)) {
                        return read;
                    }
                    // The message names the expected and actual classes, followed by the reader's
                    // path string.
                    throw new w_2("Expected a " + rawType.getName() + " but was " + read.getClass().getName() + "; at path " + jsonReader.W());
                }

                @Override // app.json.TypeAdapter
                public final void write(JsonWriter jsonWriter, Object obj) {
                    TypeHierarchyAdapterFactory.this.delegate.write(jsonWriter, obj);
                }
            };
        }
        return null;
    }

    @Override
    public final String toString() {
        // Shows the base class name and the delegate, which tells registered hierarchy factories
        // apart when debugging.
        return "Factory[typeHierarchy=" + this.baseType.getName() + ",adapter=" + this.delegate + "]";
    }
}
