/*
 * Derives a new ColorStateList from a source list. resolveColor looks up the source colour for one
 * state set, and on API 21+ doubles its alpha. createColorStateList then arranges those colours in
 * a state table that depends on the API level. ColorStateList matches the first spec that fits, so
 * the most specific state combinations are listed first, and StateSet.NOTHING, which matches
 * anything, comes last.
 */
package app.ui.colors;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

public class StateColors {

    /**
     * Read once when the class loads; it decides both alpha doubling and which table shape is
     * built.
     */
    public static final boolean isLollipop = Build.VERSION.SDK_INT >= 21;
    /**
     * Each array is a set of states that must all be present for a spec to match.
     */
    public static final int[] selectedPressedState = {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] selectedHoveredFocusedState = {android.R.attr.state_selected, android.R.attr.state_hovered, android.R.attr.state_focused};
    public static final int[] selectedFocusedState = {android.R.attr.state_selected, android.R.attr.state_focused};
    public static final int[] selectedHoveredState = {android.R.attr.state_selected, android.R.attr.state_hovered};
    public static final int[] selectedState = {android.R.attr.state_selected};
    public static final int[] pressedState = {android.R.attr.state_pressed};
    public static final int[] hoveredFocusedState = {android.R.attr.state_hovered, android.R.attr.state_focused};
    public static final int[] focusedState = {android.R.attr.state_focused};
    public static final int[] hoveredState = {android.R.attr.state_hovered};

    // On API 21+ the state colour's alpha is doubled (capped at 255)
    public static int resolveColor(ColorStateList colorStateList, int[] stateSet) {
        // A null source list yields transparent. Otherwise, a state with no entry in the list
        // falls back to the list's default colour.
        int stateColor = colorStateList != null
                ? colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor())
                : Color.TRANSPARENT;
        // Example: alpha 0x40 (64) becomes 128, while 0x90 (144) would give 288 and is capped at
        // 255. Below API 21 the colour is returned unchanged.
        return isLollipop
                ? ColorUtils.setAlphaComponent(
                        stateColor,
                Math.min(Color.alpha(stateColor) * 2, 255))
                : stateColor;
    }

    public static ColorStateList createColorStateList(ColorStateList colorStateList) {
        if (isLollipop) {
            // Two entries: any selected state gets the source's selected-and-pressed colour, and
            // every other state gets the pressed colour.
            return new ColorStateList(
                    new int[][]{selectedState, StateSet.NOTHING},
                    new int[]{resolveColor(colorStateList, selectedPressedState), resolveColor(colorStateList, pressedState)}
            );
        } else {
            // Ten entries in order. Plain selected and the final catch-all are both transparent,
            // so a colour appears only while the view is pressed, hovered or focused. Since this
            // branch runs below API 21, resolveColor leaves alpha undoubled here.
            return new ColorStateList(
                    new int[][]{
                            selectedPressedState,
                            selectedHoveredFocusedState,
                            selectedFocusedState,
                            selectedHoveredState,
                            selectedState,
                            pressedState,
                            hoveredFocusedState,
                            focusedState,
                            hoveredState,
                            StateSet.NOTHING,
                    },
                    new int[]{
                            resolveColor(colorStateList, selectedPressedState),
                            resolveColor(colorStateList, selectedHoveredFocusedState),
                            resolveColor(colorStateList, selectedFocusedState),
                            resolveColor(colorStateList, selectedHoveredState),
                            Color.TRANSPARENT,
                            resolveColor(colorStateList, pressedState),
                            resolveColor(colorStateList, hoveredFocusedState),
                            resolveColor(colorStateList, focusedState),
                            resolveColor(colorStateList, hoveredState),
                            Color.TRANSPARENT,
                    }
            );
        }
    }
}
