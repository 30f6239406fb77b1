/*
 * Checks that a filled concave polygon is split into triangles that cover it exactly once. The
 * test sums the area of every triangle drawn and compares it with the polygon's own area, so an
 * overlap or a gap would show.
 */
package lorridex.gdx.aux;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import lorridex.gdx.GdxTestSupport;

class ShapeRendererTest {
	@Test
	void filledConcavePolygonIsCoveredOnceByTriangles() {
		GdxTestSupport.start();
		double[] area = {0};
		ShapeRenderer sr = new ShapeRenderer() {
			@Override
			public void triangle(float x1, float y1, float x2, float y2, float x3, float y3) {
				// Half the absolute cross product of two edges.
				area[0] += Math.abs((x2-x1)*(y3-y1)-(x3-x1)*(y2-y1))/2;
			}
		};
		// the arrow of ArrowView: shaft 0.7 x 0.3 plus head 0.3 long and 0.6 wide, area 0.3
		float[] arrow = {0,.15f, .7f,.15f, .7f,.3f, 1,0, .7f,-.3f, .7f,-.15f, 0,-.15f};
		sr.begin(ShapeRenderer.ShapeType.Filled);
		sr.polygon(arrow);
		sr.end();
		assertEquals(0.3, area[0], 1e-6);
	}
}
