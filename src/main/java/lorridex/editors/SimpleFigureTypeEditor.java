package lorridex.editors;

/** A PropertyEditor that allows to select a value from a list defined by getTags() */
public class SimpleFigureTypeEditor extends TaggedEditor {

  public SimpleFigureTypeEditor() {
    super();
    // Each name's position in this array is the Integer value the editor stores.
    types = new String[]{"line","two lines","three lines","triangle","quadrangle","rectangle","oval","centered oval","arc","string"};
  } // end Constructor

}
