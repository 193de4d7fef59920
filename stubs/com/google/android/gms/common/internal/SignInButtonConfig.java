// Stand-in for a Play services internal: sign-in button size and colour scheme.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class SignInButtonConfig implements Parcelable {
    public static final Creator<SignInButtonConfig> CREATOR = new Creator<SignInButtonConfig>() {
        @Override
        public SignInButtonConfig createFromParcel(Parcel in) {
            return new SignInButtonConfig(in.readInt(), in.readInt());
        }

        @Override
        public SignInButtonConfig[] newArray(int size) {
            return new SignInButtonConfig[size];
        }
    };

    public final int buttonSize;
    public final int colorScheme;

    public SignInButtonConfig(int buttonSize, int colorScheme) {
        this.buttonSize = buttonSize;
        this.colorScheme = colorScheme;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Two bare ints; the real class writes a SafeParcel layout instead.
        out.writeInt(buttonSize);
        out.writeInt(colorScheme);
    }
}
