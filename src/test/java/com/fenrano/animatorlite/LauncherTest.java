/*
 * Checks that the manifest's launcher entry resolves to BaseActivity, which opens with the app
 * name as its title, and that the constants in the com.fenrano.resources classes equal the ids
 * generated in R. The string constant is compared by the text it loads; the others are compared as
 * raw ids.
 */
package com.fenrano.animatorlite;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBarActivity;
import com.fenrano.resources.ArrayRes;
import com.fenrano.resources.IdRes;
import com.fenrano.resources.LayoutRes;
import com.fenrano.resources.StringIds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherStartsTheHomeScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Takes the first activity answering the launcher intent within this package; the test
        // fails if none does.
        String name = context.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name;
        assertEquals(BaseActivity.class.getName(), name);
        ActionBarActivity home = Robolectric.buildActivity(BaseActivity.class, launch).setup().get();
        assertEquals(context.getString(R.string.app_name), home.getSupportActionBar().getTitle());
    }

    @Test
    public void fixedIdsReachTheSameResources() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving both ids to text shows they reach the same string resource.
        assertEquals(context.getString(R.string.pref_size_key), context.getString(StringIds.pref_size_key));
        assertEquals(R.string.colour_title, StringIds.colour_title);
        assertEquals(R.id.CropImageView, IdRes.CropImageView);
        assertEquals(R.layout.dialog_colour, LayoutRes.dialog_colour);
        assertEquals(R.array.video_extensions, ArrayRes.video_extensions);
    }
}
