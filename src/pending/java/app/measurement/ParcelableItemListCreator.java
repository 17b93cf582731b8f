/*
 * Rebuilds a ParcelableItemList from a parcel by scanning fields up to the end of the enclosing
 * header.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import parcel.ParcelReader;

/** Creator for {@link ParcelableItemList}. */
public final class ParcelableItemListCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel in) {
    int end = ParcelReader.readHeader(in);
    ArrayList items = null;

    while (in.dataPosition() < end) {
      int propId = in.readInt();
      char mask = '\uffff';

      // The low 16 bits of propId hold the field id. Only id 1 is read, as ParcelableEvent items;
      // any other id is skipped. If id 1 never appears, items stays null.
      if ((propId & mask) != 0x01) {
        ParcelReader.skipField(in, propId);
      } else {
        items = ParcelReader.readTypedList(in, propId, ParcelableEvent.CREATOR);
      }
    }

    ParcelReader.ensureAtEnd(in, end);
    return new ParcelableItemList(items);
  }

  @Override
  public Object[] newArray(int size) {
    return new ParcelableItemList[size];
  }
}
