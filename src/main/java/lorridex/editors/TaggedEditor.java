package lorridex.editors;

import java.beans.PropertyEditorSupport;

/** A PropertyEditor that allows to select a value from a list defined by getTags() */
public class TaggedEditor extends PropertyEditorSupport {

  /**
   * Filled in by subclasses. Until then it is null, and getTags returns null.
   */
  protected String[] types;

  public TaggedEditor() {
    super();
  } // end Constructor

  public String[] getTags() {
    return types;
  } // end getTags

  public String getAsText() {
    // The value must be an Integer that is a valid index into types.
    int value=((Integer) getValue()).intValue();
    return types[value];
  } // end getAsText

  public void setAsText(String s) {
    // Text that matches no tag leaves the value unchanged. With duplicate tags, the first one
    // wins.
    for (int i=0; i<types.length; i++) {
      if (types[i].equals(s)) {
        setValue(new Integer(i));
        break;
      }
    }
  } // end setAsText

  public String getJavaInitializationString() {
    int value=((Integer) getValue()).intValue();
    return ""+value;
  } // end getJavaInitializationString

  public boolean supportsCustomEditor() {
    return false;
  }

} // end TaggedEditor
