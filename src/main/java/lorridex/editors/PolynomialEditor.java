/*
 * Text form is the coefficient vector's string, parsed back through DVector.valueOf, with "null"
 * or an empty string meaning no value. The Java initializer lists getCoeff(deg) down to
 * getCoeff(0), so degree 2 emits the coefficients at 2, 1, 0, while degree -1 uses the no-argument
 * constructor. The custom editor is a PolynomialCustomEditor bound to this editor.
 */
package lorridex.editors;

import java.awt.Component;
import java.beans.PropertyEditorSupport;

import lorridex.math.DVector;
import lorridex.math.Polynomial;

/**
 *  A PropertyEditor for polynomials. The string representation of a polynomial
 *  is the string representation of its coefficient vector.
 */

public class PolynomialEditor extends PropertyEditorSupport {

  public String getAsText() {
    Polynomial v = (Polynomial) getValue();
    return (v == null ? "null" : v.getCoeff().toString());
  }

  public void setAsText(String text) throws IllegalArgumentException {
    if (text.equals("null") || text.equals(""))
      setValue(null);
    else
      setValue(new Polynomial(DVector.valueOf(text)));
  }

  public String getJavaInitializationString() {
    Polynomial v = (Polynomial) getValue();
    if (v == null) return "null";
    int deg = v.getDegree();
    if (deg != -1) {
      String result = "new Polynomial(new double[]{";
      for (int i = deg; i > 0; i--) result += v.getCoeff(i) + ",";
      result += v.getCoeff(0) + "})";
      return result;
    }
    else
      return "new Polynomial()";
  }

  public boolean supportsCustomEditor() {
    return true;
  }

  public Component getCustomEditor() {
    return new PolynomialCustomEditor(this);
  }

}
