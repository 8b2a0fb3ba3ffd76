/*
 * Starts MainActivity against StubServer and checks the fragment shown in fragment_content after
 * each bottom-button tap. A second test starts the activity with the isFlies extra and checks it
 * opens on FunctionFragment. From there, the main_shouye button must bring HomePageFragment back.
 */
package com.vallenia.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.vallenia.App;
import com.vallenia.R;
import com.vallenia.activity.ui.activity.MainActivity;
import com.vallenia.activity.ui.fragment.kt.FilesFragment;
import com.vallenia.activity.ui.fragment.kt.FunctionFragment;
import com.vallenia.activity.ui.fragment.kt.HomePageFragment;
import com.vallenia.activity.ui.fragment.kt.MyFragment;
import com.vallenia.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void appStartsOnHomeAndEachBottomButtonShowsItsFragment() throws Exception {
        StubServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The application that Robolectric built from the manifest is the app's own App class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertEquals(HomePageFragment.class, shown(activity).getClass());
        // The two arrays are paired by index: clicking buttons[i] must show fragments[i].
        int[] buttons = {R.id.main_files, R.id.main_tool, R.id.main_my, R.id.main_shouye};
        Class<?>[] fragments = {FunctionFragment.class, FilesFragment.class, MyFragment.class, HomePageFragment.class};
        // The last tap returns to home, so the cycle also checks going back to the start.
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(fragments[i], shown(activity).getClass());
        }
    }

    @Test
    public void startingOnTheToolsTabChecksItsButtonSoHomeCanBeTappedBack() throws Exception {
        StubServer.start();
        // Sets the extra that makes MainActivity open on FunctionFragment instead of home.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("isFlies", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(FunctionFragment.class, shown(activity).getClass());
        activity.findViewById(R.id.main_shouye).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(HomePageFragment.class, shown(activity).getClass());
    }

    private static Fragment shown(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The shown fragment is the first one in fragment_content that is not hidden; the
            // others stay added but hidden.
            if (fragment.getId() == R.id.fragment_content && !fragment.isHidden()) return fragment;
        }
        // Null when no fragment in the container is visible.
        return null;
    }
}
