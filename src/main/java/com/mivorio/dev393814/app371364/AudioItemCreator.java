/*
 * Parcelable creator that ignores the parcel's contents and returns a fresh AudioItem on every
 * read; newArray returns a typed AudioItem array of the requested size.
 */
package com.mivorio.dev393814.app371364;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new AudioItem((byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AudioItem[size];
    }
}
