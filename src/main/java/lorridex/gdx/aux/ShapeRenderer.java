/*
 * Extends the libGDX shape renderer so that a polygon drawn in filled mode is split into triangles
 * by ear clipping and drawn as triangles; every other mode takes the inherited polygon path
 * unchanged.
 */
package lorridex.gdx.aux;

import com.badlogic.gdx.math.EarClippingTriangulator;
import com.badlogic.gdx.utils.ShortArray;

/**
 * The gdx ShapeRenderer, extended by filled polygons. The gdx version draws polygons only in
 * line mode; here a polygon drawn in filled mode is split into triangles, which also works for
 * concave outlines.
 */
public class ShapeRenderer extends com.badlogic.gdx.graphics.glutils.ShapeRenderer {
	protected EarClippingTriangulator triangulator = new EarClippingTriangulator();

	/**
	 * Draws a polygon; polygon(float[]) ends here, too.
	 * @param vertices x and y coordinates, alternating
	 * @param offset index of the first coordinate to use
	 * @param count number of coordinates to use
	 */
	@Override
	public void polygon(float[] vertices, int offset, int count) {
		if (getCurrentType() != ShapeType.Filled) {
			super.polygon(vertices, offset, count);
			return;
		}
		// The triangle indices count vertices from the start of the array, not from offset.
		ShortArray tri = triangulator.computeTriangles(vertices, offset, count);
		// The indices come in triples, one per triangle; the i + 2 bound stops before any
		// incomplete trailing triple.
		for (int i = 0; i + 2 < tri.size; i += 3) {
			// Each index names a vertex, so twice the index is the position of its x coordinate
			// and the next entry holds its y; index 3 reads vertices[6] and vertices[7].
			int a = 2*tri.get(i), b = 2*tri.get(i+1), c = 2*tri.get(i+2);
			triangle(vertices[a], vertices[a+1], vertices[b], vertices[b+1], vertices[c], vertices[c+1]);
		}
	}
}
