/*
 * Robolectric tests on SDK 34 check the built app's manifest and resources against its generated R
 * class: the push permission must be declared with signature protection and also requested, every
 * drawable and raw id must map back to an entry of the same name that actually loads, and the
 * application's icon and banner must be specific drawables.
 */
package com.jalvenex.stickmanvsdemons;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.*;
import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 34)
public class AppPackageTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void declaresAndRequestsPushPermission() throws Exception {
        PackageManager packages = context.getPackageManager();
        PermissionInfo permission = packages.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        // getProtection keeps only the base protection level, so extra protection flags do not
        // affect this check.
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, permission.getProtection());
        String[] requested = packages.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(requested).contains(Manifest.permission.C2D_MESSAGE));
    }

    @Test
    public void everyDrawableIdNamesItsOwnDrawable() throws Exception {
        for (Field field : R.drawable.class.getFields()) {
            // Fields are static, so null is passed as the instance; the icon field must resolve to
            // entry name "icon".
            assertEquals(field.getName(), resources.getResourceEntryName(field.getInt(null)));
            assertNotNull(resources.getDrawable(field.getInt(null), null));
        }
    }

    @Test
    public void everyRawIdNamesItsOwnResource() throws Exception {
        for (Field field : R.raw.class.getFields()) {
            assertEquals(field.getName(), resources.getResourceEntryName(field.getInt(null)));
            try (InputStream in = resources.openRawResource(field.getInt(null))) {
                // read returns -1 at end of stream, so a zero-byte raw file fails.
                assertTrue(in.read() >= 0);
            }
        }
    }

    @Test
    public void applicationUsesIconAndBanner() {
        assertEquals(R.drawable.icon, context.getApplicationInfo().icon);
        assertEquals(R.drawable.banner, context.getApplicationInfo().banner);
    }
}
