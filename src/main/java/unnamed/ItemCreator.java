/*
 * Rebuilds a zzb from a SafeParcelable-encoded parcel. It walks the tagged fields up to the
 * object's end position and passes the collected values to the zzb constructor. newArray supplies
 * typed arrays for the Parcelable framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.appindexing.internal.zzb;

public final class ItemCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the absolute parcel position where this object's
        // fields end, which bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstText = null;
        String secondText = null;
        byte[] bytes = null;
        // Fields absent from the parcel keep these defaults: 0, false and null.
        int i = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                i = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                firstFlag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 3) {
                firstText = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 4) {
                secondText = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 5) {
                bytes = SafeParcelReader.createByteArray(parcel, header);
            } else if (fieldId != 6) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                secondFlag = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        // Fails if reading stopped anywhere other than the recorded end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order differs from field-id order: field 2's flag comes second and field 6's
        // flag comes last.
        return new zzb(i, firstFlag, firstText, secondText, bytes, secondFlag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzb[i];
    }
}
