/*
 * Rebuilds one of twenty-nine parcelable types from a Parcel, choosing the type by the integer
 * kind fixed when the creator is built. Kind 6 is the exception; every other branch of
 * createFromParcel takes the same path. ParcelReader.validateObjectHeader yields an end position,
 * and a loop reads field headers up to it. The low sixteen bits of each header pick which local
 * the matching ParcelReader helper fills, and ids that are not mapped go to skipUnknownField.
 * After the loop, ensureAtEnd receives the end position and the object is constructed. newArray
 * uses the same kind numbering to make typed arrays, and kind values outside 0 to 28 fall into the
 * default branch of both methods.
 */
package unnamed;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzee;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.auth.AccountChangeEvent;
import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.auth.blockstore.StoreBytesData;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.UvmEntry;
import com.google.android.gms.fido.u2f.api.common.KeyHandle;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.zzbj;
import com.google.android.gms.location.zzbx;
import com.google.android.gms.wearable.AppTheme;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.ConnectionConfiguration;
import com.google.android.gms.wearable.internal.zzbg;
import com.google.android.gms.wearable.internal.zzbr;
import com.google.android.gms.wearable.internal.zzcd;
import com.google.android.gms.wearable.internal.zzdn;
import com.google.android.gms.wearable.internal.zzdt;
import com.google.android.gms.wearable.internal.zzeb;
import com.google.android.gms.wearable.internal.zzel;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.TwitterAuthCredential;
import com.google.firebase.auth.UserProfileChangeRequest;

import java.util.ArrayList;

// A single Parcelable.Creator serving several parcelable types, selected by kind.
public final class ParcelCreatorDispatcher implements Parcelable.Creator {
  /**
   * Chooses the target type in both createFromParcel and newArray; being final, it keeps one
   * instance tied to one type for its whole life. Values 0 to 28 have their own branches, and any
   * other value, negative ones included, selects the default branch.
   */
  public final int kind;

  /**
   * No range check is made, so a kind with no matching case is not rejected here but maps to the
   * default type in both methods.
   */
  public ParcelCreatorDispatcher(int kind) {
    this.kind = kind;
  }

  /**
   * Reads one object starting at the parcel's current position. Each local starts at the value
   * used when its field is absent, so a sender may omit fields. Fields may arrive in any order,
   * and if a field id appears twice the later read overwrites the earlier one.
   */
  @Override
  public Object createFromParcel(Parcel parcel) {
    // Case numbers here must stay in step with those in newArray, so that the array type made for
    // a kind matches the object type created for it.
    switch (this.kind) {
      case 0: {
        long longValue = 0;
        String firstText = null;
        String secondText = null;
        String thirdText = null;
        // The returned end bounds the loop below; without that bound the reads would go on into
        // whatever data follows this object in the parcel.
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          // Casting the int header to char keeps only its low sixteen bits, so a header of
          // 0x00080003 gives field id 3. The full header, not just the id, is still handed to each
          // ParcelReader helper.
          char fieldId = (char) header;
          if (fieldId == 1) {
            firstText = ParcelReader.createString(header, parcel);
          } else if (fieldId == 2) {
            secondText = ParcelReader.createString(header, parcel);
          } else if (fieldId == 3) {
            longValue = ParcelReader.readLong(header, parcel);
          } else if (fieldId != 4) {
            ParcelReader.skipUnknownField(header, parcel);
          } else {
            thirdText = ParcelReader.createString(header, parcel);
          }
        }
        // Receives the same end position that bounded the loop, so the position reached by the
        // field reads is checked against it before the object is built.
        ParcelReader.ensureAtEnd(end, parcel);
        // Field 3 becomes the first constructor argument although it is read third; argument order
        // follows the constructor, not the field ids.
        return new PhoneMultiFactorInfo(longValue, firstText, secondText, thirdText);
      }
      case 1: {
        String firstText = null;
        String secondText = null;
        String thirdText = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          // Ids here start at 2, so a field 1, if present, is treated like any unmapped id and
          // skipped.
          if (fieldId == 2) {
            firstText = ParcelReader.createString(header, parcel);
          } else if (fieldId == 3) {
            secondText = ParcelReader.createString(header, parcel);
          } else if (fieldId != 4) {
            ParcelReader.skipUnknownField(header, parcel);
          } else {
            thirdText = ParcelReader.createString(header, parcel);
          }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        // Each of the three strings stays null when its field is missing from the parcel.
        return new PublicKeyCredentialRpEntity(firstText, secondText, thirdText);
      }
      case 2: {
        String firstText = null;
        String secondText = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          // Two string fields; ids 1 and 2 fill them, and a missing one stays null.
          if (fieldId == 1) {
            firstText = ParcelReader.createString(header, parcel);
          } else if (fieldId != 2) {
            ParcelReader.skipUnknownField(header, parcel);
          } else {
            secondText = ParcelReader.createString(header, parcel);
          }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new TwitterAuthCredential(firstText, secondText);
      }
      case 3: {
        String displayName = null;
        String photoUrl = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        // Field 4 fills firstFlag and field 5 fills secondFlag, although the locals are declared
        // in the reverse order.
        boolean secondFlag = false;
        boolean firstFlag = false;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId == 2) {
            displayName = ParcelReader.createString(header, parcel);
          } else if (fieldId == 3) {
            photoUrl = ParcelReader.createString(header, parcel);
          } else if (fieldId == 4) {
            firstFlag = ParcelReader.readBoolean(header, parcel);
          } else if (fieldId != 5) {
            ParcelReader.skipUnknownField(header, parcel);
          } else {
            secondFlag = ParcelReader.readBoolean(header, parcel);
          }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        // The four read values are stored straight into the new object's fields after its
        // no-argument constructor, in the order displayName, photoUrl, firstFlag, secondFlag.
        UserProfileChangeRequest userProfileChangeRequest = new UserProfileChangeRequest();
        userProfileChangeRequest.a = displayName;
        userProfileChangeRequest.b = photoUrl;
        userProfileChangeRequest.c = firstFlag;
        userProfileChangeRequest.d = secondFlag;
        // TextUtils.isEmpty is true for both null and a zero-length string, so a missing field 3
        // and an empty one both leave e null. Only a non-empty photoUrl is parsed into a Uri.
        userProfileChangeRequest.e = TextUtils.isEmpty(photoUrl) ? null : Uri.parse(photoUrl);
        return userProfileChangeRequest;
      }
      case 4: {
        String firstText = null;
        String secondText = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          // Field ids 2 and 3 are used; any field 1 is skipped.
          if (fieldId == 2) {
            firstText = ParcelReader.createString(header, parcel);
          } else if (fieldId != 3) {
            ParcelReader.skipUnknownField(header, parcel);
          } else {
            secondText = ParcelReader.createString(header, parcel);
          }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new TokenBinding(firstText, secondText);
      }
      case 5: {
        PendingIntent pendingIntent = null;
        Bundle bundle = null;
        byte[] payload = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        int firstStatus = 0;
        int secondStatus = 0;
        int versionCode = 0;
        // Ids 1 to 5 and 1000 are mapped. firstStatus, secondStatus and versionCode stay 0 when
        // absent, and the pending intent, bundle and payload stay null.
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId == 1) {
            firstStatus = ParcelReader.readInt(header, parcel);
          } else if (fieldId == 2) {
            // The nested PendingIntent is built through the platform's PendingIntent.CREATOR,
            // which the helper receives along with the header.
            pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
          } else if (fieldId == 3) {
            secondStatus = ParcelReader.readInt(header, parcel);
          } else if (fieldId == 4) {
            bundle = ParcelReader.createBundle(header, parcel);
          } else if (fieldId != 5) {
            // Id 1000 lies outside the small range yet still fits within sixteen bits, so it is
            // tested only after ids 1 to 5 have been ruled out.
            if (fieldId != 1000) {
              ParcelReader.skipUnknownField(header, parcel);
            } else {
              versionCode = ParcelReader.readInt(header, parcel);
            }
          } else {
            payload = ParcelReader.createByteArray(header, parcel);
          }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        // versionCode goes first in the constructor although its field is checked last in the
        // loop.
        return new ProxyResponse(versionCode, firstStatus, pendingIntent, secondStatus, bundle, payload);
      }
      // This kind has no object header or field loop. It reads one string at the current position
      // and hands it to fromString, so the writer must have put exactly that one string there.
      case 6:
        try {
          return AttestationConveyancePreference.fromString(parcel.readString());
        } catch (UnsupportedConveyanceException e) {
          KindedDispatcher.throwRuntimeCause(e);
          return null;
        }
      case 7: {
        int end = ParcelReader.validateObjectHeader(parcel);
        // A single int field with id 1; the value stays 0 if it is absent.
        int value = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          // The header is cast inline, so only its low sixteen bits are compared with 1.
          if (((char) header) != 1) {
            ParcelReader.skipUnknownField(header, parcel);
          } else {
            value = ParcelReader.readInt(header, parcel);
          }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new com.google.firebase.appindexing.internal.zza(value);
      }
      case 8: {
        // A single boolean with id 1; it stays false if the field is missing.
        boolean enabled = false;
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          if (((char) header) != 1) {
            ParcelReader.skipUnknownField(header, parcel);
          } else {
            enabled = ParcelReader.readBoolean(header, parcel);
          }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new UserVerificationMethodExtension(enabled);
      }
      case 9: {
        ArrayList entries = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          if (((char) header) != 1) {
            ParcelReader.skipUnknownField(header, parcel);
          } else {
            // The UvmEntry creator is passed so that each list element is built by that type's own
            // creator. entries stays null, not an empty list, when field 1 is absent.
            entries = ParcelReader.createTypedList(parcel, header, UvmEntry.CREATOR);
          }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new UvmEntries(entries);
      }
      case 10: {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Unlike most branches, these defaults are not zero. A parcel carrying only field 2 with
        // the value 5000 yields interval 5000 while every other value keeps its default: priority
        // 102, shortInterval 600000, maxCount Integer.MAX_VALUE and expiry Long.MAX_VALUE.
        int priority = 102;
        long interval = 3600000;
        long shortInterval = 600000;
        boolean firstFlag = false;
        int maxCount = Integer.MAX_VALUE;
        long expiry = Long.MAX_VALUE;
        float distance = 0.0f;
        long waitTime = 0;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          // The nine field ids map through a switch rather than the if chain used elsewhere, and
          // its default branch skips unknown ids in the same way.
          switch ((char) header) {
            case 1:
              priority = ParcelReader.readInt(header, parcel);
              break;
            case 2:
              interval = ParcelReader.readLong(header, parcel);
              break;
            case 3:
              shortInterval = ParcelReader.readLong(header, parcel);
              break;
            case 4:
              firstFlag = ParcelReader.readBoolean(header, parcel);
              break;
            case 5:
              expiry = ParcelReader.readLong(header, parcel);
              break;
            case 6:
              maxCount = ParcelReader.readInt(header, parcel);
              break;
            case 7:
              distance = ParcelReader.readFloat(header, parcel);
              break;
            case 8:
              waitTime = ParcelReader.readLong(header, parcel);
              break;
            case 9:
              secondFlag = ParcelReader.readBoolean(header, parcel);
              break;
            default:
              ParcelReader.skipUnknownField(header, parcel);
              break;
          }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        // All nine values are assigned straight into the new object's fields after the no-argument
        // constructor, so whatever that constructor sets is replaced by the value read or by the
        // default chosen above.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.a = priority;
        locationRequest.b = interval;
        locationRequest.c = shortInterval;
        locationRequest.d = firstFlag;
        locationRequest.e = expiry;
        locationRequest.f = maxCount;
        locationRequest.u = distance;
        locationRequest.v = waitTime;
        locationRequest.w = secondFlag;
        return locationRequest;
      }
      case 11: {
        zzbr wearableEntry = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        int firstValue = 0;
        int secondValue = 0;
        int thirdValue = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId == 2) {
            // The nested object is built through zzbr.CREATOR; wearableEntry stays null without
            // field 2.
            wearableEntry = (zzbr) ParcelReader.createParcelable(parcel, header, zzbr.CREATOR);
          } else if (fieldId == 3) {
            firstValue = ParcelReader.readInt(header, parcel);
          } else if (fieldId == 4) {
            secondValue = ParcelReader.readInt(header, parcel);
          } else if (fieldId != 5) {
            ParcelReader.skipUnknownField(header, parcel);
          } else {
            thirdValue = ParcelReader.readInt(header, parcel);
          }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        // The three ints from fields 3, 4 and 5 keep that order as constructor arguments, and each
        // is 0 when missing.
        return new zzbg(wearableEntry, firstValue, secondValue, thirdValue);
      }
      case 12: {
        int end = ParcelReader.validateObjectHeader(parcel);
        zzbj settingsExtra = null;
        boolean firstFlag = false;
        ArrayList requests = null;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId == 1) {
            // Each list element is built through LocationRequest.CREATOR, which in turn rebuilds
            // the fields described for kind 10.
            requests = ParcelReader.createTypedList(parcel, header, LocationRequest.CREATOR);
          } else if (fieldId == 2) {
            firstFlag = ParcelReader.readBoolean(header, parcel);
          } else if (fieldId == 3) {
            secondFlag = ParcelReader.readBoolean(header, parcel);
          } else if (fieldId != 5) {
            ParcelReader.skipUnknownField(header, parcel);
          } else {
            settingsExtra = (zzbj) ParcelReader.createParcelable(parcel, header, zzbj.CREATOR);
          }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        // requests is null when field 1 is absent, and settingsExtra is null when field 5 is
        // absent.
        return new LocationSettingsRequest(requests, firstFlag, secondFlag, settingsExtra);
      }
      case 13: {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Six booleans, each false unless its field is present; ids 1 to 6 map in order to the six
        // constructor arguments.
        boolean first = false;
        boolean second = false;
        boolean third = false;
        boolean fourth = false;
        boolean fifth = false;
        boolean sixth = false;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 1:
              first = ParcelReader.readBoolean(header, parcel);
              break;
            case 2:
              second = ParcelReader.readBoolean(header, parcel);
              break;
            case 3:
              third = ParcelReader.readBoolean(header, parcel);
              break;
            case 4:
              fourth = ParcelReader.readBoolean(header, parcel);
              break;
            case 5:
              fifth = ParcelReader.readBoolean(header, parcel);
              break;
            case 6:
              sixth = ParcelReader.readBoolean(header, parcel);
              break;
            default:
              ParcelReader.skipUnknownField(header, parcel);
              break;
          }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new LocationSettingsStates(first, second, third, fourth, fifth, sixth);
      }
      case 14: {
        String firstText = null;
        String secondText = null;
        String thirdText = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId == 2) {
            firstText = ParcelReader.createString(header, parcel);
          } else if (fieldId == 3) {
            secondText = ParcelReader.createString(header, parcel);
          } else if (fieldId != 4) {
            ParcelReader.skipUnknownField(header, parcel);
          } else {
            thirdText = ParcelReader.createString(header, parcel);
          }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        // Fields 2, 3 and 4 become the three constructor arguments in that order; any field 1 is
        // skipped.
        return new zzbr(firstText, secondText, thirdText);
      }
      case 15: {
        ArrayList segments = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        int value = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId == 1) {
            // Elements are built through zzbx.CREATOR; segments stays null without field 1, and
            // value stays 0 without field 2.
            segments = ParcelReader.createTypedList(parcel, header, zzbx.CREATOR);
          } else if (fieldId != 2) {
            ParcelReader.skipUnknownField(header, parcel);
          } else {
            value = ParcelReader.readInt(header, parcel);
          }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new SleepSegmentRequest(segments, value);
      }
      case 16: {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Unlike every other boolean in this dispatcher, flag starts true, so a parcel without
        // field 4 yields ComplianceOptions with flag true, while the three ints default to 0.
        boolean flag = true;
        int firstValue = 0;
        int secondValue = 0;
        int thirdValue = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId == 1) {
            firstValue = ParcelReader.readInt(header, parcel);
          } else if (fieldId == 2) {
            secondValue = ParcelReader.readInt(header, parcel);
          } else if (fieldId == 3) {
            thirdValue = ParcelReader.readInt(header, parcel);
          } else if (fieldId != 4) {
            ParcelReader.skipUnknownField(header, parcel);
          } else {
            flag = ParcelReader.readBoolean(header, parcel);
          }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new ComplianceOptions(firstValue, secondValue, thirdValue, flag);
      }
      case 17: {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Four ints from ids 1 to 4, each 0 when missing, passed to the constructor in id order.
        int firstValue = 0;
        int secondValue = 0;
        int thirdValue = 0;
        int fourthValue = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId == 1) {
            firstValue = ParcelReader.readInt(header, parcel);
          } else if (fieldId == 2) {
            secondValue = ParcelReader.readInt(header, parcel);
          } else if (fieldId == 3) {
            thirdValue = ParcelReader.readInt(header, parcel);
          } else if (fieldId != 4) {
            ParcelReader.skipUnknownField(header, parcel);
          } else {
            fourthValue = ParcelReader.readInt(header, parcel);
          }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new AppTheme(firstValue, secondValue, thirdValue, fourthValue);
      }
      case 18: {
        ArrayList events = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        int value = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId == 1) {
            value = ParcelReader.readInt(header, parcel);
          } else if (fieldId != 2) {
            ParcelReader.skipUnknownField(header, parcel);
          } else {
            // The events list comes from field 2 but is the first constructor argument; it stays
            // null if field 2 is missing.
            events = ParcelReader.createTypedList(parcel, header, AccountChangeEvent.CREATOR);
          }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new AccountChangeEventsResponse(events, value);
      }
      case 19: {
        int end = ParcelReader.validateObjectHeader(parcel);
        int value = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          // Only field 2 is read here; a field 1 would be skipped, leaving value 0.
          if (((char) header) != 2) {
            ParcelReader.skipUnknownField(header, parcel);
          } else {
            value = ParcelReader.readInt(header, parcel);
          }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new zzcd(value);
      }
      case 20: {
        String text = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        int value = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          // The nested negated tests route id 1 to value, id 2 to text, and every other id to
          // skipUnknownField.
          if (fieldId != 1) {
            if (fieldId != 2) {
              ParcelReader.skipUnknownField(header, parcel);
            } else {
              text = ParcelReader.createString(header, parcel);
            }
          } else {
            value = ParcelReader.readInt(header, parcel);
          }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        // value comes from field 1 and text from field 2; a missing text stays null.
        return new Scope(value, text);
      }
      case 21: {
        byte[] data = null;
        Uri uri = null;
        String text = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        // Four optional sources, each null unless its field appears; the file descriptor and Uri
        // are rebuilt through their platform creators.
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId == 2) {
            data = ParcelReader.createByteArray(header, parcel);
          } else if (fieldId == 3) {
            text = ParcelReader.createString(header, parcel);
          } else if (fieldId == 4) {
            parcelFileDescriptor = (ParcelFileDescriptor) ParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
          } else if (fieldId != 5) {
            ParcelReader.skipUnknownField(header, parcel);
          } else {
            uri = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
          }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        // The constructor receives data, text, descriptor and Uri in that order, which differs
        // from the field order 2, 3, 4, 5.
        return new Asset(data, text, parcelFileDescriptor, uri);
      }
      case 22: {
        String text = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        int value = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          // Field 1 gives the string and field 2 the int; the constructor takes them in that
          // order.
          if (fieldId == 1) {
            text = ParcelReader.createString(header, parcel);
          } else if (fieldId != 2) {
            ParcelReader.skipUnknownField(header, parcel);
          } else {
            value = ParcelReader.readInt(header, parcel);
          }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new zzc(text, value);
      }
      case 23: {
        int end = ParcelReader.validateObjectHeader(parcel);
        int firstValue = 0;
        int secondValue = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          // Ids 2 and 3 map to the two ints, and both are 0 when absent.
          if (fieldId == 2) {
            firstValue = ParcelReader.readInt(header, parcel);
          } else if (fieldId != 3) {
            ParcelReader.skipUnknownField(header, parcel);
          } else {
            secondValue = ParcelReader.readInt(header, parcel);
          }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new zzdn(firstValue, secondValue);
      }
      case 24: {
        AppTheme appTheme = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        int value = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId == 2) {
            value = ParcelReader.readInt(header, parcel);
          } else if (fieldId != 3) {
            ParcelReader.skipUnknownField(header, parcel);
          } else {
            // The nested AppTheme is built through AppTheme.CREATOR, which kind 17 of this
            // dispatcher also matches in its own field layout.
            appTheme = (AppTheme) ParcelReader.createParcelable(parcel, header, AppTheme.CREATOR);
          }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new zzdt(value, appTheme);
      }
      case 25: {
        // key starts as this constant and is replaced only when field 3 is present, so a parcel
        // with fields 1 and 2 alone still produces a non-null key.
        String key = "com.google.android.gms.auth.blockstore.DEFAULT_BYTES_DATA_KEY";
        byte[] data = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        boolean flag = false;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId == 1) {
            data = ParcelReader.createByteArray(header, parcel);
          } else if (fieldId == 2) {
            flag = ParcelReader.readBoolean(header, parcel);
          } else if (fieldId != 3) {
            ParcelReader.skipUnknownField(header, parcel);
          } else {
            key = ParcelReader.createString(header, parcel);
          }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        // data stays null without field 1, and flag stays false without field 2.
        return new StoreBytesData(data, key, flag);
      }
      case 26: {
        byte[] data = null;
        ArrayList transports = null;
        String text = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        int value = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId == 1) {
            value = ParcelReader.readInt(header, parcel);
          } else if (fieldId == 2) {
            data = ParcelReader.createByteArray(header, parcel);
          } else if (fieldId == 3) {
            text = ParcelReader.createString(header, parcel);
          } else if (fieldId != 4) {
            ParcelReader.skipUnknownField(header, parcel);
          } else {
            // Each transport is built through Transport.CREATOR; transports stays null without
            // field 4.
            transports = ParcelReader.createTypedList(parcel, header, Transport.CREATOR);
          }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new KeyHandle(value, data, text, transports);
      }
      case 27: {
        int end = ParcelReader.validateObjectHeader(parcel);
        int value = 0;
        ParcelFileDescriptor parcelFileDescriptor = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId == 2) {
            value = ParcelReader.readInt(header, parcel);
          } else if (fieldId != 3) {
            ParcelReader.skipUnknownField(header, parcel);
          } else {
            // The descriptor is rebuilt through ParcelFileDescriptor.CREATOR and stays null
            // without field 3.
            parcelFileDescriptor = (ParcelFileDescriptor) ParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
          }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new zzeb(value, parcelFileDescriptor);
      }
      case 28: {
        int end = ParcelReader.validateObjectHeader(parcel);
        int value = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          // Only field 2 is mapped, so value stays 0 if the parcel holds just other ids.
          if (((char) header) != 2) {
            ParcelReader.skipUnknownField(header, parcel);
          } else {
            value = ParcelReader.readInt(header, parcel);
          }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new zzee(value);
      }
      // Any kind other than 0 to 28 reaches this branch, so a mistyped kind quietly builds this
      // type instead of failing.
      default: {
        ConnectionConfiguration connectionConfiguration = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        int value = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId == 2) {
            value = ParcelReader.readInt(header, parcel);
          } else if (fieldId != 3) {
            ParcelReader.skipUnknownField(header, parcel);
          } else {
            // The nested configuration is built through ConnectionConfiguration.CREATOR; it stays
            // null when field 3 is absent, and value stays 0 without field 2.
            connectionConfiguration = (ConnectionConfiguration) ParcelReader.createParcelable(parcel, header, ConnectionConfiguration.CREATOR);
          }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new zzel(value, connectionConfiguration);
      }
    }
  }

  /**
   * Returns an empty array of the type createFromParcel makes for the same kind. size is passed
   * through unchanged, so a negative size raises NegativeArraySizeException.
   */
  @Override
  public Object[] newArray(int size) {
    switch (this.kind) {
      case 0:
        return new PhoneMultiFactorInfo[size];
      case 1:
        return new PublicKeyCredentialRpEntity[size];
      case 2:
        return new TwitterAuthCredential[size];
      case 3:
        return new UserProfileChangeRequest[size];
      case 4:
        return new TokenBinding[size];
      case 5:
        return new ProxyResponse[size];
      case 6:
        // Matches kind 6, whose createFromParcel reads a bare string instead of a field layout.
        return new AttestationConveyancePreference[size];
      case 7:
        return new com.google.firebase.appindexing.internal.zza[size];
      case 8:
        return new UserVerificationMethodExtension[size];
      case 9:
        return new UvmEntries[size];
      case 10:
        return new LocationRequest[size];
      case 11:
        return new zzbg[size];
      case 12:
        return new LocationSettingsRequest[size];
      case 13:
        return new LocationSettingsStates[size];
      case 14:
        return new zzbr[size];
      case 15:
        return new SleepSegmentRequest[size];
      case 16:
        return new ComplianceOptions[size];
      case 17:
        return new AppTheme[size];
      case 18:
        return new AccountChangeEventsResponse[size];
      case 19:
        return new zzcd[size];
      case 20:
        return new Scope[size];
      case 21:
        return new Asset[size];
      case 22:
        return new zzc[size];
      case 23:
        return new zzdn[size];
      case 24:
        return new zzdt[size];
      case 25:
        return new StoreBytesData[size];
      case 26:
        return new KeyHandle[size];
      case 27:
        return new zzeb[size];
      case 28:
        return new zzee[size];
      default:
        // Mirrors the default branch of createFromParcel, so unmatched kinds still get arrays of
        // the same type they create.
        return new zzel[size];
    }
  }
}
