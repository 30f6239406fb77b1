/*
 * Property editor that picks among ComplexToRealEnum constants. The constructor fills
 * TaggedEditor's types array with the constant names in declaration order, and the text and source
 * methods work on the constant held as the value.
 */
package lorridex.editors;

import lorridex.model.ComplexToRealEnum;

/** A PropertyEditor that selects a ComplexToRealEnum constant by its name. */
public class ComplexToRealEnumEditor extends TaggedEditor {

  public ComplexToRealEnumEditor() {
    super();
    // The value is the constant itself rather than an Integer index, so the text methods are
    // overridden, as in ThermodynamicStateVariableTypeEditor.
    ComplexToRealEnum[] values = ComplexToRealEnum.values();
    types = new String[values.length];
    for (int i=0; i<values.length; i++) types[i] = values[i].name();
  } // end Constructor

  public String getAsText() {
    // The text is the constant's name, which is exactly what setAsText's valueOf accepts back.
    return ((ComplexToRealEnum) getValue()).name();
  } // end getAsText

  /**
   * Text that names no constant throws IllegalArgumentException.
   */
  public void setAsText(String s) {
    setValue(ComplexToRealEnum.valueOf(s));
  } // end setAsText

  public String getJavaInitializationString() {
    // Uses the enum's simple name, so generated code needs ComplexToRealEnum imported to compile.
    return "ComplexToRealEnum." + getAsText();
  } // end getJavaInitializationString

}
