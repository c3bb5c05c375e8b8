/*
 * A Parcelable with no state: writeToParcel writes nothing and describeContents reports no file
 * descriptors, so the creator has nothing to read back.
 */
package com.mivorio.dev393814.app371364;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An audio item that carries no fields: it is rebuilt from a parcel through AudioItemCreator.
 */
final class AudioItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AudioItemCreator();

    private AudioItem() {
    }

    AudioItem(byte unused) {
        this();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
