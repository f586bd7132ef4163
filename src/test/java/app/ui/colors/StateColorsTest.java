/*
 * Checks StateColors.createColorStateList on a three-state source list with distinct colours.
 */
package app.ui.colors;

import static org.junit.Assert.assertEquals;

import android.content.res.ColorStateList;
import android.util.StateSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateColorsTest {

    @Test
    public void selectedTakesTheSelectedPressedColourAndAlphaDoubles() {
        ColorStateList source = new ColorStateList(
                new int[][]{StateColors.selectedPressedState, StateColors.pressedState, StateSet.NOTHING},
                new int[]{0x900000FF, 0x30FF0000, 0x1000FF00});
        ColorStateList tints = StateColors.createColorStateList(source);
        // Selected takes the selected-pressed colour 0x900000FF; alpha 0x90 doubled is 0x120,
        // which comes out as 0xFF.
        assertEquals(0xFF0000FF, tints.getColorForState(StateColors.selectedState, 0));
        // The default state takes the pressed colour, with alpha 0x30 doubled to 0x60, not the
        // source default.
        assertEquals(0x60FF0000, tints.getColorForState(StateSet.NOTHING, 0));
    }
}
