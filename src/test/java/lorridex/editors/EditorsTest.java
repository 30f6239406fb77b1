/*
 * Checks the property editors in three ways. Text given to setAsText must come back normalized
 * from getAsText. getJavaInitializationString must compile against the main classes, and the value
 * it yields must show the same text in a fresh editor. Empty, "null" and malformed text must be
 * handled the same way by every editor. compileAndRun writes a one-method class, compiles it with
 * the system Java compiler and loads it in a child class loader.
 */
package lorridex.editors;

import static org.junit.jupiter.api.Assertions.*;

import java.beans.PropertyEditor;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Supplier;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import lorridex.math.DVector;
import lorridex.model.BoundedRealModel;

class EditorsTest {

  /**
   * One temporary directory is shared by all tests; each compileAndRun call makes its own
   * subdirectory, so the repeated Init classes never overwrite each other.
   */
  @TempDir static Path tmp;

  /** Compiles "return expr;" against the main classes and returns its value. */
  static Object compileAndRun(String expr) throws Exception {
    Path dir = Files.createTempDirectory(tmp, "init");
    Path src = dir.resolve("Init.java");
    // Importing the math and model packages lets initialization strings use short names such as
    // DVector.valueOf.
    Files.writeString(src, "import lorridex.math.*; import lorridex.model.*;\n"
        + "public class Init { public static Object v() { return " + expr + "; } }");
    // The classpath is the directory or jar that holds DVector, that is, the compiled main
    // classes.
    String cp = new File(DVector.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    ByteArrayOutputStream err = new ByteArrayOutputStream();
    // Compiler output goes into err so that a failed compile shows its diagnostics in the
    // assertion message.
    int rc = ToolProvider.getSystemJavaCompiler().run(null, err, err, "-cp", cp, "-d", dir.toString(), src.toString());
    assertEquals(0, rc, expr + "\n" + err);
    // With the test's loader as parent, lorridex types in Init resolve to the same classes as the
    // editors' values; the isInstance check depends on this.
    try (URLClassLoader cl = new URLClassLoader(new java.net.URL[] {dir.toUri().toURL()}, EditorsTest.class.getClassLoader())) {
      return cl.loadClass("Init").getMethod("v").invoke(null);
    }
  }

  /** setAsText(text) gives the text shown, and the initialization string rebuilds a value of the same text. */
  static void roundTrip(Supplier<PropertyEditor> editors, String text, String shown) throws Exception {
    PropertyEditor ed = editors.get();
    ed.setAsText(text);
    // The shown text is normalized, for example [3;1] shows as [3,1] and -30 as -30.0.
    assertEquals(shown, ed.getAsText());
    Object rebuilt = compileAndRun(ed.getJavaInitializationString());
    assertTrue(ed.getValue().getClass().isInstance(rebuilt), ed.getJavaInitializationString());
    // A fresh editor proves that the rebuilt value alone carries the text.
    PropertyEditor ed2 = editors.get();
    ed2.setValue(rebuilt);
    assertEquals(shown, ed2.getAsText());
  }

  @Test
  void textRoundTripsAndInitializationStringsRebuildTheValue() throws Exception {
    roundTrip(DVectorEditor::new, "[-30, 0.5]", "[-30.0,0.5]");
    roundTrip(IVectorEditor::new, "[3;1]", "[3,1]");
    roundTrip(IVectorEditor::new, "[4 -1 2]", "[4,-1,2]");
    // The cases cover the accepted separators: commas, semicolons and spaces, with or without
    // brackets.
    roundTrip(ArrayOfBooleanEditor::new, "true,false;true", "[true, false, true]");
    roundTrip(ArrayOfIntEditor::new, "[1,-2]", "[1, -2]");
    roundTrip(ArrayOfFloatEditor::new, "[1, 2.5]", "[1.0, 2.5]");
    roundTrip(ArrayOfColorEditor::new, "[#FF0000, 0x00ff80]", "[#ff0000, #00ff80]");
    roundTrip(ComplexToRealEnumEditor::new, "ABS2", "ABS2");
    roundTrip(BoundedRealModelEditor::new, "[5 50 500]", "[5.0,50.0,500.0]");
    // The float initializer carries f suffixes so that it compiles as a float array.
    assertEquals("new float[] {1.0f, 2.5f}", initOf(new ArrayOfFloatEditor(), "[1,2.5]"));
    assertEquals("new boolean[] {true, true}", initOf(new ArrayOfBooleanEditor(), "[true,true]"));
    assertEquals("DVector.valueOf(\"[-30.0,0.0]\")", initOf(new DVectorEditor(), "[-30,0]"));
  }

  static String initOf(PropertyEditor ed, String text) {
    ed.setAsText(text);
    return ed.getJavaInitializationString();
  }

  @Test
  void nullAndEmptyTextClearTheValueAndBadTextIsRejected() {
    PropertyEditor[] eds = {new DVectorEditor(), new IVectorEditor(), new ArrayOfBooleanEditor(),
        new ArrayOfIntEditor(), new ArrayOfFloatEditor(), new ArrayOfColorEditor(), new BoundedRealModelEditor(),
        new MatrixEditor(), new PolynomialEditor()};
    for (PropertyEditor ed : eds) {
      // Setting an arbitrary object first makes the clearing by empty text visible.
      ed.setValue(new Object());
      ed.setAsText("");
      assertNull(ed.getValue());
      ed.setAsText("null");
      assertEquals("null", ed.getAsText());
      assertEquals("null", ed.getJavaInitializationString());
      // A non-numeric element must raise IllegalArgumentException in every editor; the editor's
      // class name identifies which one failed.
      assertThrows(IllegalArgumentException.class, () -> ed.setAsText("[1,x]"), ed.getClass().getName());
    }
    assertThrows(IllegalArgumentException.class, () -> new ArrayOfBooleanEditor().setAsText("[yes]"));
    assertThrows(IllegalArgumentException.class, () -> new ComplexToRealEnumEditor().setAsText("ANGLE"));
    assertArrayEquals(new String[] {"REAL", "IMAG", "ABS", "ABS2", "PHASE"}, new ComplexToRealEnumEditor().getTags());
  }

  @Test
  void boundedRealModelCustomEditorHandsOverANewModel() {
    BoundedRealModelEditor ed = new BoundedRealModelEditor();
    BoundedRealModel old = new BoundedRealModel(1, 2, 3);
    ed.setValue(old);
    // The custom editor's fields are reached directly to mimic a user typing into them.
    BoundedRealModelCustomEditor custom = (BoundedRealModelCustomEditor) ed.getCustomEditor();
    custom.valueField.setValue(2.5);
    custom.maxField.setValue(4);
    assertEquals("[1.0,2.5,4.0]", ed.getAsText());
    // The old model still holds 2.0, so edits are handed over as a new model rather than written
    // into the one given.
    assertEquals(2.0, old.getValue());
    ed.setValue(null);
    // With no value set, the custom editor starts from zeros, so setting min to -1 gives
    // [-1.0,0.0,0.0].
    new BoundedRealModelCustomEditor(ed).minField.setValue(-1);
    assertEquals("[-1.0,0.0,0.0]", ed.getAsText());
  }
}
