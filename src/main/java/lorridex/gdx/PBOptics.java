/*
 * Builds a libGDX scene2d optics demo in which a thin lens, an object light source and their views
 * are drawn on a layered screen and driven by sliders and check boxes. create wires each widget
 * and model to a private handler in the actions section. Slider changes update the light source or
 * the lens. A lens trigger re-triggers the light source, and a light-source trigger propagates its
 * rays through the lens and shows the resulting image. render clears the window, advances the
 * stage and draws it each frame.
 */
package lorridex.gdx;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import lorridex.event.SwitchEvent;
import lorridex.event.SwitchListener;
import lorridex.event.TriggerEvent;
import lorridex.event.TriggerListener;
import lorridex.event.VectorEvent;
import lorridex.event.VectorListener;
import lorridex.gdx.inout.InputPanel;
import lorridex.gdx.inout.LayeredScreen;
import lorridex.gdx.inout.OutputPanel;
import lorridex.gdx.inout.SwitchBox;
import lorridex.gdx.inout.TextSlider;
import lorridex.gdx.inout.VectorTextField;
import lorridex.gdx.views.LensView;
import lorridex.gdx.views.ObjectLightSourceView;
import lorridex.gdx.views.SimpleFigureView;
import lorridex.math.DVector;
import lorridex.phys.ObjectLightSource;
import lorridex.phys.ThinLens;

public class PBOptics implements ApplicationListener {
	/**
	 * Receives all input via Gdx.input and owns every widget; it is disposed in dispose together
	 * with the skin.
	 */
	private Stage stage;

	protected InputPanel inputPanel1;
	protected InputPanel inputPanel2;
	protected InputPanel inputPanel3;
	protected LayeredScreen layeredScreen1;
	protected ThinLens lens1;
	protected LensView lensView1;
	protected ObjectLightSource objectLightSource1;
	protected ObjectLightSourceView objectLightSourceView1;
	protected ObjectLightSourceView objectLightSourceView2;
	protected OutputPanel outputPanel1;
	protected SimpleFigureView simpleFigureView1;
	protected SwitchBox switchBox1;
	protected SwitchBox switchBox2;
	protected TextSlider textSlider1;
	protected TextSlider textSlider2;
	protected TextSlider textSlider3;
	protected TextSlider textSlider4;
	protected VectorTextField vectorTextField1;
	private Skin skin;

	@Override public void create () {
		stage = new Stage(new ScreenViewport());
		Gdx.input.setInputProcessor(stage);

		// The skin is loaded before any widget is built because the panel constructors look up its
		// colors "input", "output" and "object" and its patch "background".
		skin = new Skin(Gdx.files.internal("skin/uiskin-pb.json"));
		Table table = new Table();
		table.setFillParent(true);
		stage.addActor(table);

		inputPanel1 = new InputPanel(skin);
		inputPanel2 = new InputPanel(skin);
		inputPanel3 = new InputPanel(skin);
		outputPanel1 = new OutputPanel(skin);
		textSlider1 = new TextSlider(skin);
		textSlider2 = new TextSlider(skin);
		textSlider3 = new TextSlider(skin);
		textSlider4 = new TextSlider(skin);
		switchBox1 = new SwitchBox(skin);
		switchBox2 = new SwitchBox(skin);
		layeredScreen1 = new LayeredScreen(skin);
		simpleFigureView1 = new SimpleFigureView();
		lensView1 = new LensView();
		lens1 = new ThinLens();
		objectLightSource1 = new ObjectLightSource();
		objectLightSourceView1 = new ObjectLightSourceView();
		objectLightSourceView2 = new ObjectLightSourceView();
		vectorTextField1 = new VectorTextField(skin);
		
		textSlider1.setDescription("a =");
		textSlider1.setUnit("cm");
		// The object position stays between -30 and -1 cm, inside the screen's x range of -30 to
		// 30.
		textSlider1.setMin(-30);
		textSlider1.setMax(-1);
		textSlider1.setValue(-20);
		textSlider1.addListener(new ChangeListener() {
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				textSlider1PropertyChange(event);
			}
		});
		
		textSlider2.setDescription("f =");
		textSlider2.setUnit("cm");
		// The minimum of 2.5 keeps the focal length passed to the lens positive.
		textSlider2.setMin(2.5);
		textSlider2.setMax(30);
		textSlider2.setValue(10.001);
		textSlider2.addListener(new ChangeListener() {
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				textSlider2PropertyChange(event);
			}
		});
		
		textSlider3.setDescription("y =");
		textSlider3.setUnit("cm");
		textSlider3.setMin(-10);
		textSlider3.setMax(10);
		textSlider3.setValue(5);
		textSlider3.addListener(new ChangeListener() {
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				textSlider3PropertyChange(event);
			}
		});
		
		textSlider4.setDescription("phi =");
		// This slider is read in units of pi; textSlider4PropertyChange multiplies by Math.PI.
		textSlider4.setUnit("* pi");
		textSlider4.setMin(-.5);
		textSlider4.setMax(.5);
		textSlider4.setValue(.05);
		textSlider4.addListener(new ChangeListener() {
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				textSlider4PropertyChange(event);
			}
		});
		
		switchBox1.setBoxLabel(new String[] {"parallel", "focal", "central", "arbitrary"});
		// The four flags line up with the four labels, so parallel and focal rays start visible.
		switchBox1.setSelected(new boolean[] {true, true, false, false});
		switchBox1.setTitle("Rays:");
		switchBox1.addSwitchListener(new SwitchListener() {
			public void valueChanged(SwitchEvent evt) {
				switchBox1ValueChanged(evt);
			}
		});
		
		switchBox2.setBoxLabel(new String[] {"show image"});
		switchBox2.setSelected(new boolean[] {true});
		switchBox2.setTitle("");
		switchBox2.addSwitchListener(new SwitchListener() {
			public void valueChanged(SwitchEvent evt) {
				switchBox2ValueChanged(evt);
			}
		});
		
		// The x range matches the horizontal line from -30 to 30 set on simpleFigureView1, so that
		// line spans the whole screen.
		layeredScreen1.setMinX(-30);
		layeredScreen1.setMaxX(30);
		layeredScreen1.setEqualScales(true);
		// Four flags, one for each view added in lensView1SourceChanged; LayeredScreen picks a
		// flag with index modulo the array length.
		layeredScreen1.setViewActive(new boolean[] {true, true, true, true});
		layeredScreen1.addVectorListener(new VectorListener() {
			public void valueChanged(VectorEvent evt) {
				layeredScreen1ValueChanged(evt);
			}
		});
		
		lensView1.setModel(lens1);
		lensView1.setFocalPointRadius(.5);
		lensView1.setShowFocalPoints(true);
		lensView1.setDepth(70);
		lensView1.addTriggerListener(new TriggerListener() {
			public void sourceChanged(TriggerEvent evt) {
				lensView1SourceChanged(evt);
			}
		});
		
		lens1.setMaxHeight(20);
		lens1.setRadius1(40);
		lens1.setRadius2(-40);
		lens1.setThickness(2);
		// The listener is attached after the geometry setters, so those calls cannot reach
		// lens1SourceChanged through it.
		lens1.addTriggerListener(new TriggerListener() {
			public void sourceChanged(TriggerEvent evt) {
				lens1SourceChanged(evt);
			}
		});
		
		simpleFigureView1.setDepth(40);
		simpleFigureView1.setFigureType(SimpleFigureView.LINE);
		// A horizontal line along y = 0 from the left to the right edge of the logical range.
		simpleFigureView1.setP1(DVector.valueOf("[-30.0,0.0]"));
		simpleFigureView1.setP2(DVector.valueOf("[30.0,0.0]"));
		
		// These starting values apply only until a slider handler overwrites position, height or
		// angle.
		objectLightSource1.setAngle(0.5);
		objectLightSource1.setHeight(1.5);
		objectLightSource1.setPosition(-5);
		// Links the source to lens1, the element whose image objectLightSourceView2 later shows.
		objectLightSource1.setRefElement(lens1);
		objectLightSource1.addTriggerListener(new TriggerListener() {
			public void sourceChanged(TriggerEvent evt) {
				objectLightSource1SourceChanged(evt);
			}
		});
		
		objectLightSourceView1.setArrowWidth(.6);
		objectLightSourceView1.setObjectColor(Color.GREEN);
		objectLightSourceView1.setShowRays(new boolean[] {true, true, true, true});
		objectLightSourceView2.setArrowWidth(.6);
		objectLightSourceView2.setDepth(60);
		objectLightSourceView2.setRayColor(new Color(.4f,.8f,1f,1f));
		objectLightSourceView2.setShowRays(new boolean[] {true, true, true, true});
		
		vectorTextField1.setHorizontal(true);
		vectorTextField1.setPadding(30);
		vectorTextField1.setUnit(new String[] {"cm", "cm"});
		// Unbordered, so PhysicsPanel.draw skips the nine-patch border for this field.
		vectorTextField1.setBordered(false);
		// inputPanel2 stacks the two switch boxes, inputPanel3 holds the sliders in a 2 by 2 grid,
		// and inputPanel1 places both side by side.
		inputPanel2.add(switchBox1).expand().fill();
		inputPanel2.row();
		inputPanel2.add(switchBox2).expand().fill();
		inputPanel3.add(textSlider1).expand().fill();
		inputPanel3.add(textSlider2).expand().fill();
		inputPanel3.row();
		inputPanel3.add(textSlider3).expand().fill();
		inputPanel3.add(textSlider4).expand().fill();
		inputPanel1.add(inputPanel2).expandX().fill();
		inputPanel1.add(inputPanel3).expandX().fill();
		outputPanel1.add(vectorTextField1).expandX().fill();
		// The add order matters: LayeredScreen.layout reads the table's child at index 2 as the
		// output panel to get its height, and that child is outputPanel1 only while it is added
		// third.
		table.add(inputPanel1).fill();
		table.row();
		table.add(layeredScreen1).expand().fill();
		table.row();
		table.add(outputPanel1).fill();
	}

	@Override public void dispose () {
		stage.dispose();
		skin.dispose();
	}

	@Override public void render () {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// The step is capped at 1/30 s; at 10 fps the delta of 0.1 s becomes about 0.033 s.
		stage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
		stage.draw();
	}

	@Override public void resize (int width, int height) {
		// Passing true centers the camera, so stage coordinates start at the window's bottom-left
		// corner after each resize.
		stage.getViewport().update(width, height, true);
	}

	@Override public void pause () {
	}

	@Override public void resume () {
	}

	
	// --- actions ---
	
	
	private void lensView1SourceChanged(TriggerEvent evt) {
		// addView skips a view already in the list, so repeated triggers add nothing twice; each
		// call re-sorts the list and invalidates the screen.
		layeredScreen1.addView(lensView1);
		layeredScreen1.addView(objectLightSourceView2);
		layeredScreen1.addView(objectLightSourceView1);
		layeredScreen1.addView(simpleFigureView1);
	}
	
	private void lens1SourceChanged(TriggerEvent evt) {
		lensView1.setModel(lens1);
		// Re-firing the source runs objectLightSource1SourceChanged, which recomputes the rays and
		// the image for the changed lens.
		objectLightSource1.trigger();
	}
	
	private void objectLightSource1SourceChanged(TriggerEvent evt) {
		objectLightSourceView1.setModel(objectLightSource1);
		// The source's rays go through the lens first, then objectLightSourceView2 is given the
		// lens image of the source.
		lens1.propagate(objectLightSource1.getRays());
		objectLightSourceView2.setModel(lens1.getImage(objectLightSource1));
	}
	
	private void textSlider1PropertyChange(ChangeListener.ChangeEvent event) {
		objectLightSource1.setPosition(textSlider1.getValue());
	}
	
	private void textSlider2PropertyChange(ChangeListener.ChangeEvent event) {
		lens1.setFocalLength(textSlider2.getValue());
	}
	
	private void textSlider3PropertyChange(ChangeListener.ChangeEvent event) {
		objectLightSource1.setHeight(textSlider3.getValue());
	}
	
	private void textSlider4PropertyChange(ChangeListener.ChangeEvent event) {
		// Example: a slider value of 0.05 gives 0.05 * pi, about 0.157 rad; the range -0.5 to 0.5
		// spans -pi/2 to pi/2.
		objectLightSource1.setAngle(textSlider4.getValue() * Math.PI);
	}
	
	private void switchBox1ValueChanged(SwitchEvent evt) {
		// Both views get the same flags, so rays of the object and of its image switch on and off
		// together.
		objectLightSourceView1.setShowRays(switchBox1.getSelected());
		objectLightSourceView2.setShowRays(switchBox1.getSelected());
	}
	
	private void switchBox2ValueChanged(SwitchEvent evt) {
		// Toggles the flag at index 1 of the screen; which view that is depends on the order left
		// by the sort in addView.
		layeredScreen1.setViewActive(1, switchBox2.getSelected(0));
	}
	
	private void layeredScreen1ValueChanged(VectorEvent evt) {
		vectorTextField1.setValue(layeredScreen1.getClickedPosition());
	}

}
