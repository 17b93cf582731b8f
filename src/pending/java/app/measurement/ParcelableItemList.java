/*
 * Parcelable wrapper for a list of entries, written as a single typed list under field id 1.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import parcel.BaseParcelable;
import serial.ParcelWriter;

/**
 * Parcelable list of entries.
 */
public final class ParcelableItemList extends BaseParcelable {

  public static final Parcelable.Creator<ParcelableItemList> CREATOR =
      new ParcelableItemListCreator();

  public final List items;

  /**
   * @param items list of parcelable entries
   */
  public ParcelableItemList(ArrayList items) {
    this.items = items;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The list goes inside one enclosing field whose start position is returned here and closed by
    // endField.
    int start = ParcelWriter.beginField(out, 20293);
    ParcelWriter.writeTypedList(out, 1, items);
    ParcelWriter.endField(out, start);
  }
}
