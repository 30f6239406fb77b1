/*
 * Describes Harmonic2DEigenfunction to the JavaBeans introspector: nine properties, no event sets,
 * one method and a 16×16 colour icon. Each public getter delegates to a private static builder, so
 * every call returns a newly built descriptor array rather than a shared one. Descriptors sit in
 * array slots given by the PROPERTY_ and METHOD_ constants, so array lengths and constant values
 * have to agree. Icons are loaded on first request and kept in static fields for all instances.
 */
package lorridex.phys;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.editors.IVectorEditor;

/** BeanInfo class for class Harmonic2DEigenfunction */
public class Harmonic2DEigenfunctionBeanInfo extends SimpleBeanInfo {

    // Property identifiers
    private static final int PROPERTY_absXCoefficients = 0;
    /**
     * Each identifier is the slot its descriptor fills in the array from getPdescriptor; the
     * values run from 0 to 8 without gaps, so a new property needs a new constant and a larger
     * array length.
     */
    private static final int PROPERTY_matrix = 1;
    private static final int PROPERTY_NEigenfunctions = 2;
    private static final int PROPERTY_omega = 3;
    private static final int PROPERTY_phaseXCoefficients = 4;
    private static final int PROPERTY_simpleEigenfunctionX = 5;
    private static final int PROPERTY_simpleEigenfunctionY = 6;
    private static final int PROPERTY_XFunction = 7;
    private static final int PROPERTY_YFunction = 8;
    // Event set identifiers

    // Method identifiers
    private static final int METHOD_setGrid0 = 0;

    /** Name of 16×16 color icon */
    private static String iconNameC16 = "/lorridex/resources/Harmonic2DEigenfunction.gif";
    /** Name of 32×32 color icon */
    private static String iconNameC32 = null;
    /** Name of 16×16 mono icon */
    private static String iconNameM16 = null;
    /** Name of 32×32 mono icon */
    private static String iconNameM32 = null;

    /** If not equal to −1, the default property index */
    private static final int defaultPropertyIndex = -1;
    /** If not equal to −1, the default event index */
    private static final int defaultEventIndex = -1;

    /** 16×16 color icon */
    private static Image iconColor16 = null;
    /** 32×32 color icon */
    private static Image iconColor32 = null;
    /** 16×16 mono icon */
    private static Image iconMono16 = null;
    /** 32×32 mono icon */
    private static Image iconMono32 = null;

    /** Describes properties */
    private static PropertyDescriptor[] getPdescriptor(){
        // The length of nine matches the nine property identifiers; a slot whose descriptor fails
        // to build stays null.
        PropertyDescriptor[] properties = new PropertyDescriptor[9];

        try {

            // A null read method makes this a write-only property; setAbsXCoefficients takes a
            // DVector and first reshapes the coefficients to one column when the row count or
            // column count does not fit.
            properties[PROPERTY_absXCoefficients] = new PropertyDescriptor("absXCoefficients",
                                                                           Harmonic2DEigenfunction.class,
                                                                           null,
                                                                           "setAbsXCoefficients");

            // Hidden properties are still described but are flagged so that builder tools can
            // leave them out of their property sheets.
            properties[PROPERTY_absXCoefficients].setHidden(true);

            properties[PROPERTY_matrix] = new PropertyDescriptor("matrix",
                                                                 Harmonic2DEigenfunction.class,
                                                                 "getMatrix",
                                                                 "setMatrix");

            // Passing null sets no explicit editor class, so a tool falls back to looking up an
            // editor by the CMatrix type.
            properties[PROPERTY_matrix].setPropertyEditorClass(null);

            // setNEigenfunctions replaces the coefficients by an n×m matrix filled with
            // 1/sqrt(n*m); for n = m = 2 each entry becomes 0.5.
            properties[PROPERTY_NEigenfunctions] = new PropertyDescriptor("NEigenfunctions",
                                                                          Harmonic2DEigenfunction.class,
                                                                          "getNEigenfunctions",
                                                                          "setNEigenfunctions");

            // IVectorEditor edits the integer vector that gives the number of eigenfunctions in x
            // and in y.
            properties[PROPERTY_NEigenfunctions].setPropertyEditorClass(IVectorEditor.class);

            // setOmega stores the frequency and refreshes the field; the normalisation constants
            // are rebuilt only when their array is shorter than the largest count.
            properties[PROPERTY_omega] = new PropertyDescriptor("omega",
                                                                Harmonic2DEigenfunction.class,
                                                                "getOmega",
                                                                "setOmega");

            // Write-only and hidden like absXCoefficients; setPhaseXCoefficients also reduces the
            // coefficients to one column when needed.
            properties[PROPERTY_phaseXCoefficients] = new PropertyDescriptor("phaseXCoefficients",
                                                                             Harmonic2DEigenfunction.class,
                                                                             null,
                                                                             "setPhaseXCoefficients");

            properties[PROPERTY_phaseXCoefficients].setHidden(true);

            // Setting index n0 enlarges the row count to at least n0+1 and leaves a single
            // coefficient of 1 at (n0, m0); with counts (2, 2) and n0 = 3 the matrix becomes 4×2.
            properties[PROPERTY_simpleEigenfunctionX] = new PropertyDescriptor("simpleEigenfunctionX",
                                                                               Harmonic2DEigenfunction.class,
                                                                               "getSimpleEigenfunctionX",
                                                                               "setSimpleEigenfunctionX");

            // Same as the x case on the column side: the column count becomes max(m0+1, current
            // count).
            properties[PROPERTY_simpleEigenfunctionY] = new PropertyDescriptor("simpleEigenfunctionY",
                                                                               Harmonic2DEigenfunction.class,
                                                                               "getSimpleEigenfunctionY",
                                                                               "setSimpleEigenfunctionY");

            // setXFunction returns without change when the index is outside the row range or the
            // chosen row has zero norm.
            properties[PROPERTY_XFunction] = new PropertyDescriptor("XFunction",
                                                                    Harmonic2DEigenfunction.class,
                                                                    null,
                                                                    "setXFunction");

            properties[PROPERTY_XFunction].setHidden(true);

            // setYFunction does the same for columns, keeping only the normalised k-th column.
            properties[PROPERTY_YFunction] = new PropertyDescriptor("YFunction",
                                                                    Harmonic2DEigenfunction.class,
                                                                    null,
                                                                    "setYFunction");

            properties[PROPERTY_YFunction].setHidden(true);
        }
        catch (IntrospectionException e) {
            // The exception is printed and not rethrown, so callers receive the array with later
            // slots left null.
            e.printStackTrace();
        }

        return properties;
    }

    /** Describes events */
    private static EventSetDescriptor[] getEdescriptor(){
        // An empty array tells the introspector the bean exposes no event sets.
        EventSetDescriptor[] eventSets = new EventSetDescriptor[0];
        return eventSets;
    }

    /** Describes methods */
    private static MethodDescriptor[] getMdescriptor(){
        // One slot, filled at index METHOD_setGrid0, which is 0.
        MethodDescriptor[] methods = new MethodDescriptor[1];

        try {
            // getMethod looks up a public setGrid with no parameters; on failure the empty catch
            // leaves the slot null.
            methods[METHOD_setGrid0] = new MethodDescriptor(Harmonic2DEigenfunction.class.getMethod("setGrid"));
            methods[METHOD_setGrid0].setDisplayName("");
        }
        catch (Exception e) {}

        return methods;
    }

    /** Describes the bean */
    private static BeanDescriptor getBdescriptor() {
        // The null customizer class means the bean descriptor names no customizer.
        BeanDescriptor beanDescriptor = new BeanDescriptor(Harmonic2DEigenfunction.class, null);
        return beanDescriptor;
    }

    public BeanDescriptor getBeanDescriptor() {
        return getBdescriptor();
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        return getPdescriptor();
    }

    public EventSetDescriptor[] getEventSetDescriptors() {
        return getEdescriptor();
    }

    public MethodDescriptor[] getMethodDescriptors() {
        return getMdescriptor();
    }

    /**
     * The value -1 states that no property is marked as the default.
     */
    public int getDefaultPropertyIndex() {
        return defaultPropertyIndex;
    }

    public int getDefaultEventIndex() {
        return defaultEventIndex;
    }

    /** This method returns an image object that can be used
     * for representing the bean in toolboxes, toolbars, etc.  Icon images
     * will typically be GIFs, but may in future include other formats.
     *
     * @see java.beans.BeanInfo#getIcon
     */
    public Image getIcon(int iconKind) {
        // Stays null for any icon kind whose name is null and for kinds the switch does not list.
        Image image = null;

        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                // The name check comes first so loadImage is called only for kinds that have a
                // resource; of the four names only the 16×16 colour one is set.
                if (iconNameC16 != null) {
                    // The static cache means the image resource is read once and then shared by
                    // every instance of this BeanInfo.
                    if (iconColor16 == null) {
                        iconColor16 = loadImage(iconNameC16);
                    }
                    image = iconColor16;
                }
                break;

            case BeanInfo.ICON_COLOR_32x32:
                // iconNameC32 is null, so this case returns null.
                if (iconNameC32 != null) {
                    if (iconColor32 == null) {
                        iconColor32 = loadImage(iconNameC32);
                    }
                    image = iconColor32;
                }
                break;

            case BeanInfo.ICON_MONO_16x16:
                if (iconNameM16 != null) {
                    if (iconMono16 == null) {
                        iconMono16 = loadImage(iconNameM16);
                    }
                    image = iconMono16;
                }
                break;

            case BeanInfo.ICON_MONO_32x32:
                if (iconNameM32 != null) {
                    if (iconMono32 == null) {
                        iconMono32 = loadImage(iconNameM32);
                    }
                    image = iconMono32;
                }
                break;
        }
        return image;
    }
}
