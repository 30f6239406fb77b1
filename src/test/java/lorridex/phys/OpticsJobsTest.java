/*
 * Checks the optics models against textbook results: image place and size from the lens and mirror
 * equations, focal crossings of traced rays, Snell's law at each surface, total reflection and the
 * exact turn in a glass ball. Models are wired through trigger listeners, so changing a property
 * re-traces the rays. A source's trigger makes an element propagate its rays, an element's trigger
 * re-triggers the source, and elements and sources join a bench from their listeners. The static
 * helpers paint views on a white layered screen and probe pixels at world points. F and H serve
 * both thick-lens checks, and ThermoJobsTest reuses paint and colourNear.
 */
package lorridex.phys;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import lorridex.inout.LayeredScreen;
import lorridex.math.DVector;
import lorridex.views.GlassPlaneView;
import lorridex.views.LensView;
import lorridex.views.ObjectLightSourceView;
import lorridex.views.ParabolicMirrorView;
import lorridex.views.PointLightSourceView;
import lorridex.views.View;

/** J29 and J30: images by lenses and mirrors, and rays traced through optical elements. */
class OpticsJobsTest {

	/**
	 * Images are square, SIZE pixels on a side, showing the world square -w..w.
	 */
	static final int SIZE = 400;
	/**
	 * The colour traced rays are drawn in, as the pixel checks expect.
	 */
	static final Color RAY = new Color(0, 98, 205);

	/** Paints the views on a white SIZE x SIZE screen showing the world -w..w x -w..w. */
	static BufferedImage paint(double w, View... views) {
		LayeredScreen screen = new LayeredScreen();
		// Each view joins the screen from its own trigger listener, not by a direct call.
		for (View v : views) v.addTriggerListener(e -> screen.addView(v));
		screen.setMinX(-w);
		screen.setMaxX(w);
		screen.setMinY(-w);
		screen.setMaxY(w);
		// A white background keeps unpainted pixels from matching any probed colour. Size and
		// layout must come before painting.
		screen.setBackground(Color.WHITE);
		screen.setSize(SIZE, SIZE);
		screen.doLayout();
		BufferedImage img = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		screen.paint(g);
		g.dispose();
		return img;
	}

	/** True if a pixel within d pixels of world point (x, y) has colour c. */
	static boolean colourNear(BufferedImage img, double w, double x, double y, Color c, int d) {
		// World to pixel: x maps from -w..w onto 0..SIZE, and y is flipped because pixel rows grow
		// downward. With w = 40, the world point (-30, 1) lands on pixel (50, 195).
		int s = (int) Math.round((x + w) / (2 * w) * SIZE), t = (int) Math.round((w - y) / (2 * w) * SIZE);
		// Scans a (2d + 1)-square around that pixel, so d = 0 tests a single pixel. The point must
		// lie at least d pixels inside the image.
		for (int i = -d; i <= d; i++)
			for (int j = -d; j <= d; j++)
				if (img.getRGB(s + i, t + j) == c.getRGB()) return true;
		return false;
	}

	/** textbook thick lens n = 1.5, R1 = 10, R2 = -10, d = 5 (vertices at -2.5 and 2.5): f and principal planes at -H, H */
	static final double F = 1 / (0.5 * (0.1 + 0.1 - 0.5 * 5 / (1.5 * 100))), H = 2.5 - F * 0.5 * 5 / (1.5 * 10);

	/** x where the last leg of the ray crosses the axis */
	static double axisCrossing(LightRay r) {
		// The last leg starts at the last point and runs at the ray's angle. Solving y = 0 on that
		// line gives p.x - p.y / tan(angle), so a horizontal last leg has no crossing.
		DVector p = r.getLastPoint();
		return p.x() - p.y() / Math.tan(r.getAngle());
	}

	@Test
	void thickLensImageFollowsTheLensEquationFromItsPrincipalPlanesAndIsDrawn() {
		ThickLens thickLens1 = new ThickLens();
		ObjectLightSource objectLightSource1 = new ObjectLightSource();
		LensView lensView1 = new LensView();
		ObjectLightSourceView objectLightSourceView1 = new ObjectLightSourceView();
		ObjectLightSourceView objectLightSourceView2 = new ObjectLightSourceView();
		objectLightSourceView1.setObjectColor(Color.GREEN);
		objectLightSource1.setRefElement(thickLens1);
		// Any lens change redraws the lens and re-triggers the source. The source's trigger
		// re-traces its rays through the lens and updates the image, so each setter below
		// recomputes everything.
		thickLens1.addTriggerListener(e -> {
			lensView1.setModel(thickLens1);
			objectLightSource1.trigger();
		});
		objectLightSource1.addTriggerListener(e -> {
			objectLightSourceView1.setModel(objectLightSource1);
			thickLens1.propagate(objectLightSource1.getRays());
			objectLightSourceView2.setModel(thickLens1.getImage(objectLightSource1));
		});
		objectLightSource1.setHeight(2);
		objectLightSource1.setPosition(-30);
		thickLens1.setIndexOfRefraction(1.5);

		// Distances count from the principal planes: g = -30 + 0.68 ≈ -29.32 from the front plane
		// at -H. Then b ≈ 1 / (0.0917 - 0.0341) ≈ 17.37 behind the back plane at H, so the image
		// lies at about 18.05 with height 2 b / g ≈ -1.19, inverted.
		double g = -30 + H, b = 1 / (1 / F + 1 / g);   // 1/b - 1/g = 1/f, from the principal planes
		LightSource image = objectLightSourceView2.getModel();
		assertEquals(H + b, image.getPosition(), 1e-9);
		assertEquals(2 * b / g, image.getHeight(), 1e-9);
		LightRayBundle rays = objectLightSource1.getRays();
		// Ray 0 enters parallel and crosses the axis at the back focus, about 11.59.
		assertEquals(H + F, axisCrossing(rays.getRay(0)), 1e-9);   // parallel ray through F'
		assertEquals(0, rays.getRay(1).getAngle(), 1e-12);          // ray through F leaves parallel
		assertEquals(image.getHeight(), rays.getRay(1).getLastPoint().y(), 1e-9);
		// The image's first ray ends on the back principal plane at the object height 2.
		assertEquals(0, image.getRays().getRay(0).getLastPoint().minus(new DVector(H, 2)).norm(), 1e-9);

		double w = 40;
		BufferedImage img = paint(w, lensView1, objectLightSourceView1, objectLightSourceView2);
		// The object is green at half its height, and the image red at half its negative height
		// but absent at the mirrored point. The ray colour shows on the parallel ray between
		// object and lens.
		assertTrue(colourNear(img, w, -30, 1, Color.GREEN, 1));
		assertTrue(colourNear(img, w, H + b, image.getHeight() / 2, Color.RED, 1));
		assertFalse(colourNear(img, w, H + b, -image.getHeight() / 2, Color.RED, 2));
		assertTrue(colourNear(img, w, -15, 2, RAY, 1));
		// The lens view shows the colour (128, 128, 255) at x = -H, height 3, but not at x = 0.
		assertTrue(colourNear(img, w, -H, 3, new Color(128, 128, 255), 1));
		assertFalse(colourNear(img, w, 0, 3, new Color(128, 128, 255), 1));
	}

	@Test
	void mirrorsImageByTheMirrorEquationAndOnlyTheParabolaIsFreeOfAberration() {
		SphericalMirror sphericalMirror1 = new SphericalMirror();   // r = -5: f = 2.5 in front of the vertex at 0
		ObjectLightSource objectLightSource1 = new ObjectLightSource();
		objectLightSource1.setRefElement(sphericalMirror1);
		// The source's trigger re-traces its rays off the mirror, so each source setter updates
		// them.
		objectLightSource1.addTriggerListener(e -> sphericalMirror1.propagate(objectLightSource1.getRays()));
		objectLightSource1.setHeight(1);
		objectLightSource1.setPosition(-10);
		// 1/g + 1/b = 1/f with g = 10: b = 10/3, magnification -b/g
		LightSource image = sphericalMirror1.getImage(objectLightSource1);
		// 1/b = 1/2.5 - 1/10 = 0.3, so the image lies 10/3 in front of the vertex, at -10/3, with
		// height 1 * (-1/3).
		assertEquals(-10.0 / 3, image.getPosition(), 1e-12);
		assertEquals(-1.0 / 3, image.getHeight(), 1e-12);
		// The image's first ray ends on the vertex plane at the object height.
		assertEquals(0, image.getRays().getRay(0).getLastPoint().minus(new DVector(0, 1)).norm(), 1e-12);
		LightRayBundle rays = objectLightSource1.getRays();
		// Ray 0 is parallel and crosses at the focus. Ray 1 passes the focus and returns parallel,
		// travelling in -x, so its angle is ±pi.
		assertEquals(-2.5, axisCrossing(rays.getRay(0)), 1e-12);
		assertEquals(Math.PI, Math.abs(rays.getRay(1).getAngle()), 1e-12);

		// exact reflection: a parallel ray at height y crosses the axis R (1 - 1/(2 cos i)) before the vertex
		sphericalMirror1.addTriggerListener(e -> objectLightSource1.trigger());
		sphericalMirror1.setParaxialApproximation(false);
		LightRay ray = objectLightSource1.getRays().getRay(0);
		DVector hit = ray.getLastPoint();
		// The hit point lies on the circle of radius 5 about the centre of curvature at -5.
		assertEquals(25, Math.pow(hit.x() + 5, 2) + hit.y() * hit.y(), 1e-9);
		// For the ray at height 1, sin i = 1/5 and cos i ≈ 0.980. It crosses at about -2.449, 0.05
		// nearer the vertex than the paraxial focus at -2.5.
		assertEquals(-5 * (1 - 1 / (2 * Math.cos(Math.asin(0.2)))), axisCrossing(ray), 1e-9);

		// a parabolic mirror on a bench sends a broad parallel beam through its focus exactly
		ParabolicMirror parabolicMirror1 = new ParabolicMirror();
		PlaneLightSource planeLightSource1 = new PlaneLightSource();
		OpticalBench bench = new OpticalBench();
		// Mirror and source join the bench from their trigger listeners.
		parabolicMirror1.addTriggerListener(e -> bench.addOpticalElement(parabolicMirror1));
		planeLightSource1.addTriggerListener(e -> bench.addLightSource(planeLightSource1));
		parabolicMirror1.setPosition(0);
		planeLightSource1.setWidth(3.6);
		planeLightSource1.setPosition(-10);
		for (int i = 0; i < 5; i++) {
			LightRay r = planeLightSource1.getRays().getRay(i);
			// Each ray has two points, its start and the point where it meets the mirror; the last
			// leg is given by its angle.
			assertEquals(2, r.getNPoints());
			// The axial ray runs along the axis and has no single crossing, so it is skipped.
			if (r.getLastPoint().y() != 0) assertEquals(-2.5, axisCrossing(r), 1e-9);
		}
		ParabolicMirrorView parabolicMirrorView1 = new ParabolicMirrorView();
		parabolicMirrorView1.setModel(parabolicMirror1);
		parabolicMirrorView1.setMirrorColor(Color.MAGENTA);
		BufferedImage img = paint(4, parabolicMirrorView1);
		assertTrue(colourNear(img, 4, 0, 0, Color.MAGENTA, 1));
		// With focus 2.5 the parabola is x = -y^2 / 10, so at y = 2 the mirror lies at x = -0.4
		// and not at x = 0.
		assertTrue(colourNear(img, 4, -0.4, 2, Color.MAGENTA, 1));
		assertFalse(colourNear(img, 4, 0, 2, Color.MAGENTA, 3));
	}

	/** n sin(theta) of every leg of the ray, legs in media of index n[k] */
	static void assertSnellInvariant(LightRay r, double[] n, double[] x) {
		// Point k must lie at x[k], and n[k] sin(angle) must be equal for every leg. The first leg
		// sets the invariant as a plain sine, so n[0] must be 1. A leg's angle comes from the next
		// point, and the last leg's from the ray's angle.
		assertEquals(x.length, r.getNPoints());
		double inv = Double.NaN;
		for (int k = 0; k < x.length; k++) {
			DVector p = r.getPoints().getPoint(k);
			assertEquals(x[k], p.x(), 1e-12);
			double angle = k + 1 < x.length ? Math.atan2(r.getPoints().getPoint(k + 1).y() - p.y(),
					r.getPoints().getPoint(k + 1).x() - p.x()) : r.getAngle();
			if (k == 0) inv = Math.sin(angle);
			assertEquals(inv, n[k] * Math.sin(angle), 1e-12);
		}
	}

	@Test
	void benchRefractsByEachElementInTurnAndReflectsBeyondTheCriticalAngle() {
		OpticalBench bench = new OpticalBench();
		PointLightSource pointLightSource1 = new PointLightSource();
		GlassPlane glassPlane1 = new GlassPlane();
		SinglePlane singlePlane1 = new SinglePlane();
		// Elements join the bench from their trigger listeners, the plane first.
		for (OpticalElement el : new OpticalElement[] {singlePlane1, glassPlane1})
			el.addTriggerListener(e -> bench.addOpticalElement(el));
		pointLightSource1.addTriggerListener(e -> bench.addLightSource(pointLightSource1));
		singlePlane1.setPosition(3);
		singlePlane1.setIndexOfRefractionLeft(1.2);
		singlePlane1.setIndexOfRefractionRight(1.33);
		glassPlane1.setWidth(1);
		glassPlane1.setIndexOfRefraction(1.5);
		glassPlane1.setIndexOfRefractionRight(1.2);
		// From (-4, 0.5) each ray meets the glass faces at x = -0.5 and 0.5 and the interface at
		// 3. It passes through indices 1, 1.5, 1.2 and 1.33 in turn.
		pointLightSource1.setCoords(new DVector(-4, 0.5));
		LightRayBundle rays = pointLightSource1.getRays();
		assertEquals(5, rays.getNRays());
		for (int i = 0; i < 5; i++)
			assertSnellInvariant(rays.getRay(i), new double[] {1, 1.5, 1.2, 1.33}, new double[] {-4, -0.5, 0.5, 3});

		GlassPlaneView glassPlaneView1 = new GlassPlaneView();
		PointLightSourceView pointLightSourceView1 = new PointLightSourceView();
		glassPlaneView1.setModel(glassPlane1);
		glassPlaneView1.setPlaneColor(Color.CYAN);
		pointLightSourceView1.setModel(pointLightSource1);
		BufferedImage img = paint(5, glassPlaneView1, pointLightSourceView1);
		// The point source is drawn in (255, 204, 0) on its exact pixel, and the glass in cyan.
		assertTrue(colourNear(img, 5, -4, 0.5, new Color(255, 204, 0), 0));
		assertTrue(colourNear(img, 5, 0.25, -3, Color.CYAN, 0));
		// the top ray (30 degrees) is drawn as refracted, not on its straight path
		double tan30 = Math.tan(Math.PI / 6), y = 0.5 + 3.5 * tan30 + Math.tan(Math.asin(0.5 / 1.5))
				+ 2.4 * Math.tan(Math.asin(0.5 / 1.2));
		// The top ray leaves at 30 degrees, so its sine is 0.5 in air and 0.5 / n in each further
		// medium. Summing the rises over 3.5 in air, 1 in glass and 2.4 in n = 1.2 gives y ≈ 0.5 +
		// 2.02 + 0.35 + 1.10 ≈ 3.97 at x = 2.9. The straight path would be at about 4.48.
		assertTrue(colourNear(img, 5, 2.9, y, RAY, 1));
		assertFalse(colourNear(img, 5, 2.9, 0.5 + 6.9 * tan30, RAY, 1));

		// out of glass (n = 1.5) into air: beyond 41.8 degrees the ray is reflected
		OpticalBench bench2 = new OpticalBench();
		SinglePlane singlePlane2 = new SinglePlane();
		PointLightSource pointLightSource2 = new PointLightSource();
		singlePlane2.setIndexOfRefractionLeft(1.5);
		// This element is added to the bench directly rather than through a listener.
		bench2.addOpticalElement(singlePlane2);
		pointLightSource2.addTriggerListener(e -> bench2.addLightSource(pointLightSource2));
		pointLightSource2.setNRays(1);
		pointLightSource2.setCoords(new DVector(-1, 0));
		pointLightSource2.setMidAngle(Math.PI / 4);
		// 45 degrees exceeds the critical angle asin(1 / 1.5) ≈ 41.8 degrees, so the ray is
		// mirrored about the vertical to 135 degrees.
		assertEquals(3 * Math.PI / 4, pointLightSource2.getRays().getRay(0).getAngle(), 1e-12);
		pointLightSource2.setMidAngle(Math.PI / 6);
		// At 30 degrees the ray passes: its sine becomes 1.5 * 0.5 = 0.75 beyond the plane, about
		// 48.6 degrees.
		assertEquals(Math.asin(0.75), pointLightSource2.getRays().getRay(0).getAngle(), 1e-12);

		// a horizontal plate refracts about its normal, the y axis: n cos(angle) is kept
		OpticalBench bench3 = new OpticalBench();
		GlassPlane glassPlane2 = new GlassPlane();
		PointLightSource pointLightSource3 = new PointLightSource();
		glassPlane2.setHorizontal(true);
		glassPlane2.setWidth(1);
		bench3.addOpticalElement(glassPlane2);
		pointLightSource3.addTriggerListener(e -> bench3.addLightSource(pointLightSource3));
		pointLightSource3.setNRays(1);
		pointLightSource3.setCoords(new DVector(-4, -2));
		pointLightSource3.setMidAngle(Math.PI / 3);
		LightRay r = pointLightSource3.getRays().getRay(0);
		DVector p1 = r.getPoints().getPoint(1), p2 = r.getPoints().getPoint(2);
		// A plate of width 1 laid horizontally has its faces at y = -0.5 and 0.5.
		assertEquals(-0.5, p1.y(), 1e-12);
		assertEquals(0.5, p2.y(), 1e-12);
		// Entering at 60 degrees, cos 60 = 0.5 and the plate's default index enters as 1.459, so
		// inside cos(angle) = 0.5 / 1.459. Leaving restores 60 degrees.
		assertEquals(0.5 / 1.459, Math.cos(Math.atan2(p2.y() - p1.y(), p2.x() - p1.x())), 1e-12);
		assertEquals(Math.PI / 3, r.getAngle(), 1e-12);
	}

	@Test
	void sphericalSurfacesRefractByTheExactLawAndFocusParaxialRaysAtTheThickLensFocus() {
		// glass ball, R = 2, n = 1.5: a ray at height y leaves turned by 2 (i - r), sin i = y/R = n sin r
		OpticalBench bench = new OpticalBench();
		GlassBall glassBall1 = new GlassBall();
		PlaneLightSource planeLightSource1 = new PlaneLightSource();
		glassBall1.setRadius(2);
		glassBall1.setIndexOfRefraction(1.5);
		bench.addOpticalElement(glassBall1);
		planeLightSource1.addTriggerListener(e -> bench.addLightSource(planeLightSource1));
		planeLightSource1.setPosition(-10);
		planeLightSource1.setWidth(3);
		// The beam of width 3 stays within the ball of radius 2, so each ray enters and leaves it:
		// three points, the last on the sphere about the origin.
		for (int k = 0; k < 5; k++) {
			LightRay r = planeLightSource1.getRays().getRay(k);
			double y = r.getPoints().getPoint(0).y(), i = Math.asin(y / 2);
			assertEquals(3, r.getNPoints());
			assertEquals(4, Math.pow(r.getLastPoint().norm(), 2), 1e-9);
			// For y = 1, i = 30 degrees and r = asin(1/3) ≈ 19.5 degrees, so the ray turns by -2 *
			// 10.5 degrees ≈ -0.368 rad.
			assertEquals(-2 * (i - Math.asin(Math.sin(i) / 1.5)), r.getAngle(), 1e-9);
		}

		// exact refraction at both faces of a Lens brings paraxial rays to the thick-lens focus
		OpticalBench bench2 = new OpticalBench();
		Lens lens1 = new Lens();
		PlaneLightSource planeLightSource2 = new PlaneLightSource();
		lens1.setIndexOfRefraction(1.5);
		bench2.addOpticalElement(lens1);
		planeLightSource2.addTriggerListener(e -> bench2.addLightSource(planeLightSource2));
		planeLightSource2.setPosition(-20);
		// A beam only 0.02 wide stays paraxial, so its outer rays 0 and 4 must meet at H + F
		// within 1e-4. The check relies on the Lens defaults describing the same thick lens as F
		// and H.
		planeLightSource2.setWidth(0.02);
		for (int k : new int[] {0, 4}) {
			LightRay r = planeLightSource2.getRays().getRay(k);
			assertEquals(3, r.getNPoints());
			assertEquals(H + F, axisCrossing(r), 1e-4);
		}
	}
}
