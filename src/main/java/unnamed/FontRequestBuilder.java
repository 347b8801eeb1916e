/*
 * Builds a font request for an installed font provider. It combines the provider's authority and
 * package name, the signing certificates of that package read through PackageManager, and a fixed
 * query string.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;

import java.util.ArrayList;
import java.util.Collections;

public final class FontRequestBuilder {
    public final FontHelper helper = getHelperForApi();

    private static FontHelper getHelperForApi() {
        return new FontHelperImpl();
    }

    public final jz3 buildFontRequest(ProviderInfo providerInfo, PackageManager packageManager) throws PackageManager.NameNotFoundException {
        String str = providerInfo.authority;
        String str2 = providerInfo.packageName;
        FontHelperImpl fontHelperImpl = (FontHelperImpl) this.helper;
        fontHelperImpl.getClass();
        // Flag 64 is PackageManager.GET_SIGNATURES. An unknown package makes this throw
        // NameNotFoundException to the caller.
        Signature[] signatureArr = packageManager.getPackageInfo(str2, 64).signatures;
        ArrayList arrayList = new ArrayList();
        for (Signature signature : signatureArr) {
            arrayList.add(signature.toByteArray());
        }
        // All certificates go into one inner list, so the request carries a single certificate
        // set.
        return new jz3(str, str2, "emojicompat-emoji-font", Collections.singletonList(arrayList), null, null);
    }
}
