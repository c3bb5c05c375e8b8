/*
 * Parcelable creator that rebuilds SlidingPanel.SavedState from a Parcel and allocates SavedState
 * arrays of the requested size.
 */
package com.mivorio.dev393814.app371364;

import android.os.Parcel;
import android.os.Parcelable;

final class SlidingPanelSavedStateCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return new SlidingPanel.SavedState(parcel, (byte)0);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new SlidingPanel.SavedState[size];
  }
}
