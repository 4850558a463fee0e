// Stand-in for the rating dialog library's listener (com.a.b.c, which no registry serves):
// told which way a rating went and how many stars it had. Parcelable, since the app's
// listener overrides the parcel methods.
package com.a.b;

import android.os.Parcelable;

public abstract class c implements Parcelable {

    /** Where a sent rating went. */
    public enum a {
        HIGH_RATING_WENT_TO_GOOGLE_PLAY,
        LOW_RATING_WENT_TO_EMAIL
    }

    public abstract void a(a feedback, float rating);
}
