/*
 * Checks the launcher's bottom tabs through Robolectric: the "index" extra of the start intent
 * picks the first tab shown, a tap on another tab swaps the visible fragment and its selected
 * state, and the "my" tab, with no login, starts the login screen and stays unselected.
 */
package com.belvoro.xym;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.belvoro.xym.activity.LoginActivity;
import com.belvoro.xym.activity.MainActivity;
import com.belvoro.xym.fragment.FindFragment;
import com.belvoro.xym.fragment.ShopFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's tabs: "index" picks one, a tap switches, and the "my" tab asks for a login. */
public class StartTest extends AppTestBase {

    /**
     * Returns the first fragment in the manager that is visible, or null when none is; an
     * instanceof check on null is false, so a screen with no visible tab fails the assert.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void indexPicksTheTabAndTapsSwitchIt() throws Exception {
        // Index 1 opens on the find tab rather than the launcher's default.
        MainActivity main = start(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 1));
        assertTrue(shown(main) instanceof FindFragment);
        click(main, R.id.main_tv_shop);
        assertTrue(shown(main) instanceof ShopFragment);
        assertTrue(main.findViewById(R.id.main_tv_shop).isSelected());
        assertFalse(main.findViewById(R.id.main_tv_find).isSelected());
    }

    @Test
    public void myTabAsksForLoginFirst() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_tv_my);
        // The started activity's class name is compared, so only the login screen counts as a
        // pass.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.findViewById(R.id.main_tv_my).isSelected());
    }
}
