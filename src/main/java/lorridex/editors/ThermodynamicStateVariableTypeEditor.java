package lorridex.editors;

import lorridex.phys.ThermodynamicStateVariable;

/** A PropertyEditor that allows to select a value from a list defined by getTags() */
public class ThermodynamicStateVariableTypeEditor extends TaggedEditor {

  public ThermodynamicStateVariableTypeEditor() {
    super();
    // Tags come from ThermodynamicStateVariable, but the value is the object itself rather than an
    // Integer index. That is why the text methods are overridden.
    types = ThermodynamicStateVariable.getStrings();
  } // end Constructor

  public String getAsText() {
    return getValue().toString();
  } // end getAsText

  public void setAsText(String s) {
    setValue(ThermodynamicStateVariable.createFromString(s));
  } // end setAsText

  public String getJavaInitializationString() {
    String s="ThermodynamicStateVariable.createFromString(\"";
    // The generated code rebuilds the value from its text, so toString and createFromString must
    // agree.
    return s + getAsText()+"\")";
  } // end getJavaInitializationString

}
