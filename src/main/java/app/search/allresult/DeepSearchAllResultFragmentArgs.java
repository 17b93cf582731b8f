/*
 * Typed navigation arguments holding one SearchAllResult under the bundle key "valuesDto".
 * fromBundle checks and extracts that value, and equals, hashCode and toString depend only on it.
 */
package app.search.allresult;

import android.os.Bundle;
import android.os.Parcelable;

import com.valnodex.data.remote.responses.SearchAllResult;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

public final class DeepSearchAllResultFragmentArgs implements NavArgs {
    public final SearchAllResult valuesDto;

    public DeepSearchAllResultFragmentArgs(SearchAllResult searchAllResult) {
        this.valuesDto = searchAllResult;
    }

    public static final DeepSearchAllResultFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The bundle's class loader is set before reading so that a custom Parcelable or
        // Serializable SearchAllResult can be rebuilt from the bundle.
        bundle.setClassLoader(DeepSearchAllResultFragmentArgs.class.getClassLoader());
        // Checks run in order: a missing key fails first, then the type test, then a null value.
        // Each failure throws instead of returning an instance.
        if (!bundle.containsKey("valuesDto")) {
            throw new IllegalArgumentException("Required argument \"valuesDto\" is missing and does not have an android:defaultValue");
        }
        // This test looks at the SearchAllResult class, not at the stored value, so it gives the
        // same answer on every call.
        if (Parcelable.class.isAssignableFrom(SearchAllResult.class) || Serializable.class.isAssignableFrom(SearchAllResult.class)) {
            SearchAllResult searchAllResult = (SearchAllResult) bundle.get("valuesDto");
            if (searchAllResult != null) {
                return new DeepSearchAllResultFragmentArgs(searchAllResult);
            }
            throw new IllegalArgumentException("Argument \"valuesDto\" is marked as non-null but was passed a null value.");
        }
        throw new UnsupportedOperationException(SearchAllResult.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeepSearchAllResultFragmentArgs)) {
            return false;
        }
        // areEqual accepts null on either side, so equality rests only on the stored value.
        return Intrinsics.areEqual(this.valuesDto, ((DeepSearchAllResultFragmentArgs) obj).valuesDto);
    }

    @Override
    public final int hashCode() {
        return this.valuesDto.hashCode();
    }

    @Override
    public final String toString() {
        return "DeepSearchAllResultFragmentArgs(valuesDto=" + this.valuesDto + ")";
    }
}
