package lorridex.phys;

import java.awt.Color;

/**
 * Model for mixing three additive primary colors, or three subtractive primary
 * colors. The mixing mechanism is controlled by the component <code>additive</code>
 * which defaults to <code>true</code>. In case of additive mixing, the color <code>black</code>
 * is applied as a reference for color scaling. In case of subtractive mixing, the color
 * <code>white</code> is applied as a reference for color scaling. The mixing algorithms differ
 * between additive and subtractive mixing.
 */
public class ThreeColorMixer extends PhysModel {

    // --------------------------------------------------------------------
    // --- properties not declared
    // --------------------------------------------------------------------

    /**
     * first primary color
     */
    protected Color primary1 = Color.RED;
    /**
     * second primary color
     */
    protected Color primary2 = Color.GREEN;
    /**
     * third primary color
     */
    protected Color primary3 = Color.BLUE;
    /**
     * if set true, the primary colors are scaled by <code>scales</code>
     * towards black and mixed additively, otherwise towards white and mixed subtractively.
     */
    protected boolean additive = true;
    /**
     * One weight per primary, indices 0..2. Values outside [0, 1] are stored as given; blendColors
     * clamps them only when they are used.
     */
    protected float[] scales = {1, 1, 1};
    // derived values
    protected Color p1s, p2s, p3s, mix12, mix23, mix31, mix123;

    // --------------------------------------------------------------------
    // --- constructors
    // --------------------------------------------------------------------

    /**
     * Constructs a model with default values.
     */
    public ThreeColorMixer() {
        // The derived colours are null until computed, so this must run before any getter is used.
        computeColorMixtures();
        trigger();
    }

    // --------------------------------------------------------------------
    // --- properties declared public
    // --------------------------------------------------------------------
    /**
     * Method to get the first primary color.
     */
    public Color getFirstPrimary() {
        return primary1;
    }

    /**
     * Method to set the first primary color.
     */
    public void setFirstPrimary(Color c) {
        primary1 = c;
        // The mixtures are recomputed before trigger() so the derived colours are already current
        // when it runs.
        computeColorMixtures();
        trigger();
    }

    /**
     * Method to get the second primary color.
     */
    public Color getSecondPrimary() {
        return primary2;
    }

    /**
     * Method to set the second primary color.
     */
    public void setSecondPrimary(Color c) {
        primary2 = c;
        computeColorMixtures();
        trigger();
    }

    /**
     * Method to get the third primary color.
     */
    public Color getThirdPrimary() {
        return primary3;
    }

    /**
     * Method to set the third primary color.
     */
    public void setThirdPrimary(Color c) {
        primary3 = c;
        computeColorMixtures();
        trigger();
    }

    /**
     * Method to test whether this class operates currently additively (true returned)
     * or subtractively (false returned).
     */
    public boolean isAdditive() {
        return additive;
    }

    /**
     * Method to set the additive state
     */
    public void setAdditive(boolean b) {
        additive = b;
        computeColorMixtures();
        trigger();
    }

    /**
     * Method to get the mixture of the scaled primary colors <code>primary1</code>
     * and <code>primary2</code>.
     */
    public Color getMixture12() {
        return mix12;
    }

    /**
     * Method to get the mixture of the scaled primary colors <code>primary1</code>
     * and <code>primary3</code>.
     */
    public Color getMixture13() {
        // mix31 holds the mixture of primaries 1 and 3.
        return mix31;
    }

    /**
     * Method to get the mixture of the scaled primary colors <code>primary2</code>
     * and <code>primary3</code>.
     */
    public Color getMixture23() {
        return mix23;
    }

    /**
     * Method to get the mixture of all three scaled primary colors.
     */
    public Color getMixture123() {
        return mix123;
    }

    /**
     * Method to get all scaled primary and mixed colors at once, in the order
     * scaled primaries 1, 2, 3, then mixtures 12, 23, 13 and 123.
     */
    public Color[] getScaledColors() {
        return new Color[] {p1s, p2s, p3s, mix12, mix23, mix31, mix123};
    }

    /**
     * Sets the scaling factor applied to displaying primary colors. Only
     * the indices 0, 1, 2 are valid.
     * @param i index of primary component, 0-based
     * @param scale scale of that component
     */
    public void setScale(int i, double scale) {
        // An index outside 0..2 throws ArrayIndexOutOfBoundsException before anything is
        // recomputed or triggered, so the state stays as it was.
        scales[i] = (float) scale;
        computeColorMixtures();
        trigger();
    }
        

    // --------------------------------------------------------------------
    // --- methods not declared public
    // --------------------------------------------------------------------
    /**
     * Computes and stores the scaled primaries and the color mixing results.
     */
    protected void computeColorMixtures() {
        if (additive) {
            // In additive mode a scale of 0 turns a primary black, which then adds nothing to a
            // mixture.
            p1s = blendColors(primary1, Color.BLACK, scales[0]);
            p2s = blendColors(primary2, Color.BLACK, scales[1]);
            p3s = blendColors(primary3, Color.BLACK, scales[2]);
            // mix scaled components (greyish range)
            mix12 = mixAdditive(p1s, p2s);
            mix31 = mixAdditive(p1s, p3s);
            mix23 = mixAdditive(p2s, p3s);
            // All three are mixed as primary 1 with the 2-3 mixture. With full red, green and
            // blue, mix23 = (0, 1, 1), and adding red gives white.
            mix123 = mixAdditive(p1s, mix23);
        } else {
            // In subtractive mode a scale of 0 turns a primary white, which leaves any product
            // unchanged.
            p1s = blendColors(primary1, Color.WHITE, scales[0]);
            p2s = blendColors(primary2, Color.WHITE, scales[1]);
            p3s = blendColors(primary3, Color.WHITE, scales[2]);
            // mix scaled components
            mix12 = mixSubtractive(p1s, p2s);
            mix31 = mixSubtractive(p1s, p3s);
            mix23 = mixSubtractive(p2s, p3s);
            mix123 = mixSubtractive(p1s, mix23);
        }
    }

    /**
     * Computes an additively mixed color from c1 and c2.
     * The components are summed, and the sum is rescaled so that its
     * brightness equals the larger brightness of the two input colors.
     *
     * @param c1 first color
     * @param c2 second color
     */
    protected Color mixAdditive(Color c1, Color c2) {
        float[] rgb1 = c1.getRGBColorComponents(null);
        float[] rgb2 = c2.getRGBColorComponents(null);
        float[] rgbMix = new float[3];

        // mix colors
        int i;
        for (i = 0; i < 3; i++) {
            rgbMix[i] = rgb1[i] + rgb2[i];
        }

        // rescale so the mixture is as bright as the brighter input color
        float b = Math.max(getBrightness(rgb1), getBrightness(rgb2));
        // The largest summed component equals getBrightness(rgbMix), so after scaling the largest
        // component is b. This keeps every component within [0, 1] as Color requires. Example: two
        // copies of (0.5, 0, 0) sum to (1, 0, 0), and a scale of 0.5 gives (0.5, 0, 0) back; red
        // plus green gives (1, 1, 0) with scale 1.
        float scale = b / getBrightness(rgbMix);
        for (i = 0; i < 3; i++) {
            rgbMix[i] *= scale;
        }

        return new Color(rgbMix[0], rgbMix[1], rgbMix[2]);
    }

    /**
     * Computes a subtractively mixed color from c1 and c2.
     *
     * @param c1 first color
     * @param c2 second color
     */
    protected Color mixSubtractive(Color c1, Color c2) {
        float[] rgb1 = c1.getRGBColorComponents(null);
        float[] rgb2 = c2.getRGBColorComponents(null);
        float[] rgbMix = new float[3];

        // mix colors
        for (int i = 0; i < 3; i++) {
            // The per-channel product acts as a filter, and results stay in [0, 1]. Example:
            // yellow (1, 1, 0) times cyan (0, 1, 1) gives green (0, 1, 0).
            rgbMix[i] = rgb1[i] * rgb2[i];
        }
        return new Color(rgbMix[0], rgbMix[1], rgbMix[2]);
    }

    /**
     * Computes the brightness of a color vector (red, green, blue) as its
     * largest component, but at least 1e-10 so that it can safely be divided by.
     */
    protected float getBrightness(float[] rgb) {
        // The 1e-10 floor keeps mixAdditive from dividing by zero when both colours are black; the
        // scale is then 1 and the mixture stays black.
        return Math.max(Math.max(Math.max(rgb[0], rgb[1]), rgb[2]), 1e-10f);
    }

    /**
     * Method to blend between col and colRef by weighting them with
     * scale and 1-scale, where scale is clamped to [0, 1].
     */
    protected Color blendColors(Color col, Color colRef, float scale) {
        // Example: scale 0.25 blends red with black to (0.25, 0, 0) and with white to (1, 0.75,
        // 0.75); a scale of 2 acts as 1.
        float min = Math.min(1, Math.max(0, scale));
        // With a null argument, getRGBColorComponents returns a new array, so writing into rgb
        // leaves col unchanged.
        float[] rgb = col.getRGBColorComponents(null);
        float[] rgbRef = colRef.getRGBColorComponents(null);
        // blend
        for (int i = 0; i < 3; i++) {
            rgb[i] = rgb[i] * min + (1 - min) * rgbRef[i];
        }
        return new Color(rgb[0], rgb[1], rgb[2]);
    }
}
