/*
 * Draws ten process components laid out in a loop: alternating compressors and heaters up the left
 * side at x=0, a horizontal heater across the top, turbines around a heater down the right side at
 * x=4, and a horizontal heater along the bottom. It then adds a dashed line down the middle, and
 * the rounded second model entry picks at most one component whose draw call gets a true flag.
 */
package lorridex.views;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.io.Serializable;

import lorridex.math.DVector;

public class IsexView extends TurbineView implements Serializable {

	public void paintLayer(Graphics2D g) {
		// The remainder p%10 chooses the flagged component in drawing order; e.g. 23 gives 3, the
		// heater at y=3.0, while a negative p gives a negative remainder, so no call is flagged.
		int p = (int) Math.round(model.get(1));
		
		drawCompressorV(g, new DVector(0.0, 0.6), 0.2, p%10==0);
		drawHeaterV(g, new DVector(0.0, 1.4), 0.2, p%10==1);
		drawCompressorV(g, new DVector(0.0, 2.2), 0.2, p%10==2);
		drawHeaterV(g, new DVector(0.0, 3.0), 0.2, p%10==3);
		drawCompressorV(g, new DVector(0.0, 3.8), 0.2, p%10==4);
		
		drawHeaterH(g, new DVector(2.0, 4.4), 1.8, p%10==5);

		drawTurbineV(g, new DVector(4.0, 3.55), 0.4, p%10==6);
		drawHeaterV(g, new DVector(4.0, 2.2), 0.3, p%10==7);
		drawTurbineV(g, new DVector(4.0, 0.85), 0.4, p%10==8);

		drawHeaterH(g, new DVector(2.0, 0.0), 1.8, p%10==9);

		// The dashed stroke is swapped in only for the centre line and the previous stroke is put
		// back, so later painting on the same Graphics2D is not dashed.
		Stroke oldStroke = g.getStroke();
		Stroke s = new BasicStroke(0.02f, BasicStroke.CAP_BUTT, 
				BasicStroke.JOIN_MITER, 10, new float[] {0.05f}, 0);
		Line2D line = new Line2D.Double(2.0, 0.3, 2.0, 4.2);
		g.setStroke(s);
		g.draw(line);
		g.setStroke(oldStroke);
	}

}
