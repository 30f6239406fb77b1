/*
 * Checks ParsedFunction, which evaluates a vector of formula strings over named inputs. The
 * parameter vector supplies the values of the names after the inputs. The test also shows that its
 * parsers keep working after a variable is renamed and after serialization, and that a formula
 * that does not parse yields NaN.
 */
package lorridex.func;

import static org.junit.jupiter.api.Assertions.*;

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
    // With x = 3, y = 2 and a = 2 from the parameter, the first is 18 - 0.5 + 4 = 21.5. The third,
    // -4 + 512 - 9, shows that ^ binds tighter than unary minus and groups to the right.
    assertEquals("[21.5,1.0,499.0,1.0,18.0]", f.getOutputVector().toString());
    // Only x changes to 1, giving 2 - 0.5 + 4 = 5.5 for the first and 1 + 15 = 16 for the last.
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
    // 2 * 5 = 10 shows that both the parameter and the renamed k came through the byte stream.
    g.setInputVector(new DVector(5, 0));
    assertEquals(10.0, g.getOutputValues(0));
  }

  @Test
  void malformedFormulaGivesNaNInsteadOfFailing() {
    ParsedFunction f = new ParsedFunction();
    f.setFunction(0, "x +");
    f.setInputVector(new DVector(1.0));
    assertTrue(Double.isNaN(f.getOutputValue()));
  }

}
