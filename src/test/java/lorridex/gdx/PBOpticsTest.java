/*
 * Drives PBOptics headless as a user would. Each test gets a fresh app that is created, sized and
 * rendered once; the test then moves sliders, types text, ticks boxes or clicks the screen, and
 * checks the light source models and the coordinate readout. Image positions follow 1/b - 1/a =
 * 1/f with magnification b/a.
 */
package lorridex.gdx;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lorridex.gdx.inout.LayeredScreen;
import lorridex.gdx.inout.NumericTextField;
import lorridex.phys.LightSource;

/** Drives PBOptics headless through its controls and checks the models and the output field. */
class PBOpticsTest {
	PBOptics app;

	@BeforeEach
	void start() {
		GdxTestSupport.start();
		app = new PBOptics();
		app.create();
		app.resize(GdxTestSupport.WIDTH, GdxTestSupport.HEIGHT);
		// The first frame is what carries start values and switch states into the models, as the
		// first test checks.
		app.render();
	}

	@Test
	void firstFrameBringsStartValuesAndSwitchesIntoModels() {
		assertEquals(-20, app.objectLightSource1.getPosition(), 1e-3);
		assertEquals(10.001, app.lens1.getFocalLength(), 1e-3);
		assertEquals(0.05*Math.PI, app.objectLightSource1.getAngle(), 1e-3);
		// With a = -20 and f ≈ 10, 1/b = 0.1 - 0.05 gives b = 20, and b/a = -1 turns the height to
		// -5.
		assertImage(20, -5);
		boolean[] ticked = {true, true, false, false};
		assertArrayEquals(ticked, app.objectLightSourceView1.getShowRays());
		assertArrayEquals(ticked, app.objectLightSourceView2.getShowRays());
	}

	@Test
	void slidersAndTypedValuesMoveTheImage() {
		app.textSlider1.setValue(-5);
		// a = -5 gives 1/b = 0.1 - 0.2 = -0.1, so b = -10: a virtual image enlarged by b/a = 2.
		assertImage(-10, 10);
		// the dashed line runs from the virtual image to where the parallel ray meets the lens
		assertEquals(0, app.objectLightSourceView2.getModel().getRays().getRay(0).getLastPoint()
			.minus(app.objectLightSource1.getRays().getRay(0).getPoints().getPoint(1)).norm(), 1e-9);
		// a typed value is clamped to the range -30..-1; text that is no number shows the value again
		TextField tf = find(app.textSlider1, TextField.class);
		type(tf, "-99");
		// -99 becomes -30, so 1/b = 0.1 - 1/30 gives b = 15 and b/a = -0.5.
		assertImage(15, -2.5);
		type(tf, "x");
		assertEquals(-30, Double.parseDouble(tf.getText()), 1e-3);
		// a = -f puts the image at infinity; painting it must still end
		app.textSlider2.setValue(10);
		app.textSlider1.setValue(-10);
		// The preemptive timeout fails the test if painting never ends, instead of blocking the
		// run.
		assertTimeoutPreemptively(Duration.ofSeconds(20), () -> app.render());
	}

	@Test
	void checkBoxesSwitchRaysAndImage() {
		box(app.switchBox1, "central").setChecked(true);
		assertArrayEquals(new boolean[] {true, true, true, false}, app.objectLightSourceView2.getShowRays());
		box(app.switchBox2, "show image").setChecked(false);
		assertFalse(app.layeredScreen1.getViewActive(1));
	}

	@Test
	void clickShowsWorldPosition() {
		// x spans -30..30 over the screen width, y is centred with the same scale:
		// 2/3 across and 1/6 of the width above the middle is (10,10)
		LayeredScreen s = app.layeredScreen1;
		Stage stage = s.getStage();
		float w = s.getWidth()-1;
		Vector2 p = stage.stageToScreenCoordinates(
			s.localToStageCoordinates(new Vector2(w*2/3, (s.getHeight()-1)/2 + w/6)));
		stage.touchDown(Math.round(p.x), Math.round(p.y), 0, Input.Buttons.LEFT);
		stage.touchUp(Math.round(p.x), Math.round(p.y), 0, Input.Buttons.LEFT);
		// the x and y fields show the point
		for (Actor field : app.vectorTextField1.getChildren())
			assertEquals(10, ((NumericTextField) field).getValue(), 0.1);
	}

	private void assertImage(double x, double height) {
		LightSource image = app.objectLightSourceView2.getModel();
		assertEquals(x, image.getPosition(), 0.01);
		assertEquals(height, image.getHeight(), 0.01);
	}

	/** Types key by key: each key fires a ChangeEvent that PBOptics answers with getValue(). */
	private static void type(TextField tf, String text) {
		// Keys typed on the stage reach only the focused actor; the closing "\r" is typed as
		// Enter.
		tf.getStage().setKeyboardFocus(tf);
		tf.setText("");
		for (char c : (text + "\r").toCharArray()) tf.getStage().keyTyped(c);
	}

	private static CheckBox box(Group g, String label) {
		for (Actor a : g.getChildren())
			if (a instanceof CheckBox && ((CheckBox) a).getText().toString().equals(label)) return (CheckBox) a;
		throw new AssertionError(label);
	}

	/**
	 * Searches depth-first over children in order, returning the first actor of the type, or null
	 * when there is none.
	 */
	private static <T extends Actor> T find(Group g, Class<T> type) {
		for (Actor a : g.getChildren()) {
			if (type.isInstance(a)) return type.cast(a);
			T t = a instanceof Group ? find((Group) a, type) : null;
			if (t != null) return t;
		}
		return null;
	}
}
