package com.milelor.vcoolz;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Corrects the host: Android's getIdentifier accepts a leading '@' ("@drawable/name", as
 * ListItemAdapter asks), Robolectric 4.18.1's does not.
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class AtPrefixAssetManagerShadow extends ShadowArscAssetManager14 {

    @Implementation
    protected static int nativeGetResourceIdentifier(long ptr, String name, String defType, String defPackage) {
        // Drops only a leading '@': "@drawable/name" becomes "drawable/name", and other names pass
        // unchanged. A null name throws here.
        return ShadowArscAssetManager14.nativeGetResourceIdentifier(ptr,
                name.startsWith("@") ? name.substring(1) : name, defType, defPackage);
    }
}
