package lorridex.editors;

/** A PropertyEditor that allows to select a value from a list defined by getTags() */
public class SimpleMathFunctionTypeEditor extends TaggedEditor {

  public SimpleMathFunctionTypeEditor() {
    super();
    // Each name's position in this array is the Integer value the editor stores.
    types = new String[]{"sin","cos","tan","exp","log","sqrt","sqr","abs","asin","acos","atan"};
  } // end Constructor

}
