package lorridex.views;

import java.awt.Color;
import java.awt.Graphics2D;

import lorridex.inout.ScreenWorldTrafo;
import lorridex.math.Maths;
import lorridex.model.Point2dVector;
import lorridex.phys.LightRayBundle;

/**
 * Draws every ray of a LightRayBundle as a polyline, with the last segment of each ray stretched
 * to the edge of the visible world.
 */
public class LightRayBundleView extends View {

    protected LightRayBundle model;
    /**
     * These are optional per-ray visibility flags, indexed like the bundle's rays. Null shows
     * every ray; a non-null array needs at least getNRays() entries.
     */
    protected boolean[] showRays;
    protected FunctionView rayView = new FunctionView();

    public LightRayBundleView() {
        rayView.setLineColor(new Color(00, 98, 205));   //BLUE3
    }

    public void paintLayer(Graphics2D g2) {
        double xmax, xmin, ymax, ymin;
        if (model != null) {
            xmax = trafo.getMaxWorld().get(0);
            xmin = trafo.getMinWorld().get(0);
            ymax = trafo.getMaxWorld().get(1);
            ymin = trafo.getMinWorld().get(1);
            for (int i = 0, n = model.getNRays(); i < n; i++) {
                if (showRays == null || showRays[i]) {
                    Point2dVector points = model.getRay(i).getPoints().copy();
                    double xl, yl;
                    double a = model.getRay(i).getAngle();
                    // A NaN angle leaves the ray at its stored points, with no extension.
                    if (!Double.isNaN(a)) {
                        // extend the ray from its last point to the edge of the visible world
                        xl = model.getRay(i).getLastPoint().get(0);
                        yl = model.getRay(i).getLastPoint().get(1);
                        double x, y;
                        // Angles within Maths.isEqual of ±π/2 are treated as vertical, since
                        // tan(a) grows without bound there.
                        if (Maths.isEqual(Math.abs(a), Math.PI / 2)) {
                            x = xl;
                            if (a > 0.)
                                y = ymax;
                            else
                                y = ymin;
                        } else {
                            // The ray ends on the left or right world edge it heads toward. For
                            // example, from (1, 0) at a = π/4 with xmax = 5, it ends at (5, 4).
                            // The resulting y may lie beyond ymin or ymax.
                            if (Math.abs(a) > Math.PI / 2)
                                x = xmin;
                            else
                                x = xmax;
                            y = yl + (x - xl) * Math.tan(a);
                        }
                        points.addPoint(x, y);
                    }
                    rayView.setModel(points);
                    rayView.paintLayer(g2);
                }
            }
        }
    }

    /**
     * Getter for the property <tt>model</tt>.
     *
     * @return Value of property model.
     */
    public LightRayBundle getModel() {
        return model;
    }

    /**
     * Setter for the property <tt>model</tt>.
     *
     * @param model New value of property model.
     */
    public void setModel(LightRayBundle model) {
        this.model = model;
        update();
    }

    /**
     * Getter for the property <tt>lineColor</tt>.
     *
     * @return Value of property lineColor.
     */
    public Color getLineColor() {
        return rayView.getLineColor();
    }

    /**
     * Setter for the property <tt>lineColor</tt>.
     *
     * @param lineColor New value of property lineColor.
     */
    public void setLineColor(Color lineColor) {
        rayView.setLineColor(lineColor);
        update();
    }

    /**
     * Getter for the property <tt>showRays</tt>.
     *
     * @return Value of property showRays.
     */
    public boolean[] getShowRays() {
        return showRays;
    }

    /**
     * Setter for the property <tt>showRays</tt>.
     *
     * @param showRays New value of property showRays.
     */
    public void setShowRays(boolean[] showRays) {
        this.showRays = showRays;
        update();
    }

    /**
     * rayView paints with its own trafo, so it must get the same one as this view.
     */
    public void setTrafo(ScreenWorldTrafo trafo) {
        super.setTrafo(trafo);
        rayView.setTrafo(trafo);
    }


}
