package lorridex.func;

import static org.junit.jupiter.api.Assertions.*;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;

import lorridex.math.DVector;

class SuryonoParserTest {

  @Test
  void parsedFunctionEvaluatesExpressionsOverVariablesAndParameters() throws Exception {
    ParsedFunction f = new ParsedFunction();
    f.setVariableName(new String[] {"x", "y", "a"});
    f.setParameter(new DVector(2.0));
    f.setFunction(new String[] {"a*x^2 - y/4 + sqr(y)", "if(x > y, sin(pi/2), -1)",
        "-2^2 + 2^3^2 - (1 + 2) * 3", "!(x < y) | x >= y & x != y", "exp(0)*1.5e1 + abs(-x)"});
    f.setInputVector(new DVector(3, 2));
    assertEquals("[21.5,1.0,499.0,1.0,18.0]", f.getOutputVector().toString());
    f.singleInputValue(0, 1);
    assertEquals("[5.5,-1.0,499.0,0.0,16.0]", f.getOutputVector().toString());

    // a renamed variable is picked up by the reused parsers
    f.setVariableName(2, "k");
    f.setFunction(0, "k*x");
    f.singleInputValue(0, 4);
    assertEquals(8.0, f.getOutputValues(0));

    // the parsers travel with the serializable bean
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    new ObjectOutputStream(bytes).writeObject(f);
    ParsedFunction g = (ParsedFunction) new ObjectInputStream(
        new ByteArrayInputStream(bytes.toByteArray())).readObject();
    g.setInputVector(new DVector(5, 0));
    assertEquals(10.0, g.getOutputValues(0));
  }

  @Test
  void malformedExpressionsAreReportedByCodeAndEvaluateToNaN() {
    SuryonoParser p = new SuryonoParser(1);
    p.defineVariable(1, "x");
    String[] bad = {"x +", "(x", "  ", "foo(x)", "if(x, 1)", "x y", "sin()", "sin(x, 1)", "x # 1",
        "z", "x)", "if(x 1, 2)", ",x"};
    int[] codes = {1, 2, 3, 4, 5, 13, 16, 10, 9, 1, 2, 8, 15};
    for (int i = 0; i < bad.length; i++) {
      p.define(bad[i]);
      assertEquals(codes[i], p.parse(), bad[i]);
      assertTrue(Double.isNaN(p.evaluate()), bad[i]);
    }
    p.define("x*x");
    assertEquals(0, p.parse());
    p.setVariable(1, -3);
    assertEquals(9.0, p.evaluate());

    // a bean with a malformed formula gives NaN instead of failing
    ParsedFunction f = new ParsedFunction();
    f.setFunction(0, "x +");
    f.setInputVector(new DVector(1.0));
    assertTrue(Double.isNaN(f.getOutputValue()));
  }

  @Test
  void checkedFunctionVetoesInputsThatFailTheCheck() throws Exception {
    CheckedFunction f = new CheckedFunction();
    f.checkValue(0, new PropertyChangeEvent(this, "value", 0.0, -5.0));
    f.setCheckString("x > 0 && x <= 10");
    f.checkValue(0, new PropertyChangeEvent(this, "value", 0.0, 10.0));
    assertThrows(PropertyVetoException.class,
        () -> f.checkValue(0, new PropertyChangeEvent(this, "value", 0.0, -5.0)));
  }
}
