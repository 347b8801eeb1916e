package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzu;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.location.zzs;
import com.google.android.gms.measurement.internal.zzr;
import com.google.firebase.auth.internal.zzx;

import java.util.ArrayList;
import java.util.HashSet;

public final class ParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int type;

    public ParcelCreator(int i) {
        this.type = i;
    }

    @Override
    public final Object[] newArray(int i) {
        int i2 = this.type;
        switch (i2) {
            case 0:
                return new zzr[i];
            case 1:
                return new zzs[i];
            case 2:
                return new zzu[i];
            case 3:
                return new zzx[i];
            case 4:
                return new zzw[i];
            case 5:
                return new VersionInfoParcel[i];
            default:
                return new com.google.android.gms.ads.internal.client.zzx[i];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = this.type;
        switch (i) {
            case 0: {
                int end = ArrayChecks.validateObjectHeader(parcel);
                long j = 0;
                long j2 = 0;
                long j3 = 0;
                long j4 = 0;
                long j5 = 0;
                long j6 = 0;
                long j7 = 0;
                long j8 = 0;
                String str = "";
                String str2 = null;
                String str3 = null;
                String str4 = null;
                String str5 = null;
                String str6 = null;
                String str7 = null;
                String str8 = null;
                Boolean bool = null;
                ArrayList arrayList = null;
                String str9 = "";
                String str10 = "";
                String str11 = null;
                String str12 = "";
                boolean z = true;
                boolean z2 = false;
                int i2 = 0;
                boolean z3 = false;
                boolean z4 = false;
                int i3 = 100;
                int i4 = 0;
                long j9 = -2147483648L;
                boolean z5 = true;
                int i5 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case '\u0002':
                            str2 = ArrayChecks.readString(readInt, parcel);
                            break;
                        case '\u0003':
                            str3 = ArrayChecks.readString(readInt, parcel);
                            break;
                        case '\u0004':
                            str4 = ArrayChecks.readString(readInt, parcel);
                            break;
                        case '\u0005':
                            str5 = ArrayChecks.readString(readInt, parcel);
                            break;
                        case '\u0006':
                            j = ArrayChecks.readLong(readInt, parcel);
                            break;
                        case '\u0007':
                            j2 = ArrayChecks.readLong(readInt, parcel);
                            break;
                        case '\b':
                            str6 = ArrayChecks.readString(readInt, parcel);
                            break;
                        case '\t':
                            z = ArrayChecks.readBoolean(readInt, parcel);
                            break;
                        case '\n':
                            z3 = ArrayChecks.readBoolean(readInt, parcel);
                            break;
                        case 11:
                            j9 = ArrayChecks.readLong(readInt, parcel);
                            break;
                        case '\f':
                            str7 = ArrayChecks.readString(readInt, parcel);
                            break;
                        case '\u000e':
                            j3 = ArrayChecks.readLong(readInt, parcel);
                            break;
                        case 15:
                            i5 = ArrayChecks.readInt(readInt, parcel);
                            break;
                        case 16:
                            z5 = ArrayChecks.readBoolean(readInt, parcel);
                            break;
                        case 18:
                            z2 = ArrayChecks.readBoolean(readInt, parcel);
                            break;
                        case 21:
                            bool = ArrayChecks.readBooleanObject(readInt, parcel);
                            break;
                        case 22:
                            j4 = ArrayChecks.readLong(readInt, parcel);
                            break;
                        case 23:
                            arrayList = ArrayChecks.readList(readInt, parcel);
                            break;
                        case 25:
                            str9 = ArrayChecks.readString(readInt, parcel);
                            break;
                        case 26:
                            str10 = ArrayChecks.readString(readInt, parcel);
                            break;
                        case 27:
                            str11 = ArrayChecks.readString(readInt, parcel);
                            break;
                        case 28:
                            z4 = ArrayChecks.readBoolean(readInt, parcel);
                            break;
                        case 29:
                            j5 = ArrayChecks.readLong(readInt, parcel);
                            break;
                        case 30:
                            i3 = ArrayChecks.readInt(readInt, parcel);
                            break;
                        case 31:
                            str12 = ArrayChecks.readString(readInt, parcel);
                            break;
                        case ' ':
                            i4 = ArrayChecks.readInt(readInt, parcel);
                            break;
                        case '\"':
                            j6 = ArrayChecks.readLong(readInt, parcel);
                            break;
                        case '#':
                            str8 = ArrayChecks.readString(readInt, parcel);
                            break;
                        case '$':
                            str = ArrayChecks.readString(readInt, parcel);
                            break;
                        case '%':
                            j7 = ArrayChecks.readLong(readInt, parcel);
                            break;
                        case '&':
                            i2 = ArrayChecks.readInt(readInt, parcel);
                            break;
                        case '\'':
                            j8 = ArrayChecks.readLong(readInt, parcel);
                            break;
                        default:
                            ArrayChecks.skipField(readInt, parcel);
                            break;
                    }
                }
                ArrayChecks.ensureAtEnd(end, parcel);
                return new zzr(str2, str3, str4, str5, j, j2, str6, z, z3, j9, str7, j3, i5, z5, z2, bool, j4, arrayList, str9, str10, str11, z4, j5, i3, str12, i4, j6, str8, str, j7, i2, j8);
            }
            case 1: {
                int end = ArrayChecks.validateObjectHeader(parcel);
                long j10 = 50;
                long j11 = Long.MAX_VALUE;
                int i6 = Integer.MAX_VALUE;
                float f = 0.0f;
                boolean z6 = true;
                while (parcel.dataPosition() < end) {
                    int readInt2 = parcel.readInt();
                    char c = (char) readInt2;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                if (c != 4) {
                                    if (c != 5) {
                                        ArrayChecks.skipField(readInt2, parcel);
                                    } else {
                                        i6 = ArrayChecks.readInt(readInt2, parcel);
                                    }
                                } else {
                                    j11 = ArrayChecks.readLong(readInt2, parcel);
                                }
                            } else {
                                f = ArrayChecks.readFloat(readInt2, parcel);
                            }
                        } else {
                            j10 = ArrayChecks.readLong(readInt2, parcel);
                        }
                    } else {
                        z6 = ArrayChecks.readBoolean(readInt2, parcel);
                    }
                }
                ArrayChecks.ensureAtEnd(end, parcel);
                return new zzs(z6, j10, f, j11, i6);
            }
            case 2: {
                int end = ArrayChecks.validateObjectHeader(parcel);
                HashSet hashSet = new HashSet();
                String str13 = null;
                zzw zzwVar = null;
                String str14 = null;
                String str15 = null;
                int i7 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt3 = parcel.readInt();
                    char c2 = (char) readInt3;
                    if (c2 != 1) {
                        if (c2 != 2) {
                            if (c2 != 3) {
                                if (c2 != 4) {
                                    if (c2 != 5) {
                                        ArrayChecks.skipField(readInt3, parcel);
                                    } else {
                                        str15 = ArrayChecks.readString(readInt3, parcel);
                                        hashSet.add(5);
                                    }
                                } else {
                                    str14 = ArrayChecks.readString(readInt3, parcel);
                                    hashSet.add(4);
                                }
                            } else {
                                str13 = ArrayChecks.readString(readInt3, parcel);
                                hashSet.add(3);
                            }
                        } else {
                            zzwVar = (zzw) ArrayChecks.readParcelable(parcel, readInt3, zzw.CREATOR);
                            hashSet.add(2);
                        }
                    } else {
                        i7 = ArrayChecks.readInt(readInt3, parcel);
                        hashSet.add(1);
                    }
                }
                if (parcel.dataPosition() == end) {
                    return new zzu(hashSet, i7, zzwVar, str13, str14, str15);
                }
                throw new ParcelOverreadException(ComposeTraceUtils.concat(end, "Overread allowed size end="), parcel);
            }
            case 3: {
                int end = ArrayChecks.validateObjectHeader(parcel);
                String string2 = null;
                String string = null;
                boolean z7 = false;
                while (parcel.dataPosition() < end) {
                    int readInt4 = parcel.readInt();
                    char c3 = (char) readInt4;
                    if (c3 != 1) {
                        if (c3 != 2) {
                            if (c3 != 3) {
                                ArrayChecks.skipField(readInt4, parcel);
                            } else {
                                z7 = ArrayChecks.readBoolean(readInt4, parcel);
                            }
                        } else {
                            string2 = ArrayChecks.readString(readInt4, parcel);
                        }
                    } else {
                        string = ArrayChecks.readString(readInt4, parcel);
                    }
                }
                ArrayChecks.ensureAtEnd(end, parcel);
                return new zzx(string, string2, z7);
            }
            case 4: {
                int end = ArrayChecks.validateObjectHeader(parcel);
                HashSet hashSet2 = new HashSet();
                String string3 = null;
                byte[] bytes = null;
                PendingIntent pendingIntent = null;
                DeviceMetaData deviceMetaData = null;
                int i8 = 0;
                int i9 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt5 = parcel.readInt();
                    char c4 = (char) readInt5;
                    if (c4 != 1) {
                        if (c4 != 2) {
                            if (c4 != 3) {
                                if (c4 != 4) {
                                    if (c4 != 5) {
                                        if (c4 != 6) {
                                            ArrayChecks.skipField(readInt5, parcel);
                                        } else {
                                            deviceMetaData = (DeviceMetaData) ArrayChecks.readParcelable(parcel, readInt5, DeviceMetaData.CREATOR);
                                            hashSet2.add(6);
                                        }
                                    } else {
                                        pendingIntent = (PendingIntent) ArrayChecks.readParcelable(parcel, readInt5, PendingIntent.CREATOR);
                                        hashSet2.add(5);
                                    }
                                } else {
                                    bytes = ArrayChecks.readByteArray(readInt5, parcel);
                                    hashSet2.add(4);
                                }
                            } else {
                                i9 = ArrayChecks.readInt(readInt5, parcel);
                                hashSet2.add(3);
                            }
                        } else {
                            string3 = ArrayChecks.readString(readInt5, parcel);
                            hashSet2.add(2);
                        }
                    } else {
                        i8 = ArrayChecks.readInt(readInt5, parcel);
                        hashSet2.add(1);
                    }
                }
                if (parcel.dataPosition() == end) {
                    return new zzw(hashSet2, i8, string3, i9, bytes, pendingIntent, deviceMetaData);
                }
                throw new ParcelOverreadException(ComposeTraceUtils.concat(end, "Overread allowed size end="), parcel);
            }
            case 5: {
                int end = ArrayChecks.validateObjectHeader(parcel);
                String string2 = null;
                int i10 = 0;
                int i11 = 0;
                boolean z8 = false;
                boolean z9 = false;
                while (parcel.dataPosition() < end) {
                    int readInt6 = parcel.readInt();
                    char c5 = (char) readInt6;
                    if (c5 != 2) {
                        if (c5 != 3) {
                            if (c5 != 4) {
                                if (c5 != 5) {
                                    if (c5 != 6) {
                                        ArrayChecks.skipField(readInt6, parcel);
                                    } else {
                                        z9 = ArrayChecks.readBoolean(readInt6, parcel);
                                    }
                                } else {
                                    z8 = ArrayChecks.readBoolean(readInt6, parcel);
                                }
                            } else {
                                i11 = ArrayChecks.readInt(readInt6, parcel);
                            }
                        } else {
                            i10 = ArrayChecks.readInt(readInt6, parcel);
                        }
                    } else {
                        string2 = ArrayChecks.readString(readInt6, parcel);
                    }
                }
                ArrayChecks.ensureAtEnd(end, parcel);
                return new VersionInfoParcel(string2, i10, i11, z8, z9);
            }
            default: {
                int end = ArrayChecks.validateObjectHeader(parcel);
                int i12 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt7 = parcel.readInt();
                    if (((char) readInt7) == 2) {
                        i12 = ArrayChecks.readInt(readInt7, parcel);
                    } else {
                        ArrayChecks.skipField(readInt7, parcel);
                    }
                }
                ArrayChecks.ensureAtEnd(end, parcel);
                return new com.google.android.gms.ads.internal.client.zzx(i12);
            }
        }
    }
}
