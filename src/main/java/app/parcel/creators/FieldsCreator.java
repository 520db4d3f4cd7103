package app.parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.zac;

public final class FieldsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        String str = null;
        int i = 0;
        while (parcel.dataPosition() < v) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == '\u0001') {
                versionCode = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == '\u0002') {
                str = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != '\u0003') {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                i = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, v);
        return new zac(str, versionCode, i);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new zac[size];
    }
}
