/*
 * Draws a parabolic mirror as a quadratic curve at the model's position, height and radius. When
 * the focal-point flag is set, it also draws the model's focal points through an embedded point
 * view that shares this view's transform. Every setter calls update().
 */
package lorridex.views;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.QuadCurve2D;

import lorridex.inout.ScreenWorldTrafo;
import lorridex.phys.ParabolicMirror;

public class ParabolicMirrorView extends View {

    protected ParabolicMirror model;
    protected Color mirrorColor = Color.BLACK;

    protected boolean showFocalPoint = false;
    protected PointView focalView = new PointView();

    public ParabolicMirrorView() {
        focalView.setPointRadius(.2);
        focalView.setPointColor(Color.black);
    }

    public void paintLayer(Graphics2D g2) {
        if (model == null) return;
        final double x, h, r;
        x = model.getPosition();
        h = model.getHeight();
        r = model.getRadius();
        // This is the horizontal depth of a parabola with vertex radius r at half-height h,
        // h²/(2r). For example, h=2 and r=4 give 0.5.
        final double xh = h * h / (2 * r);

        // The endpoints sit at (x+xh, ±h) and the control point at (x−xh, 0). At t=0.5 the curve
        // passes through 0.25·(x+xh) + 0.5·(x−xh) + 0.25·(x+xh) = x, so the vertex lands exactly
        // on the mirror position. A positive r bends the ends toward +x.
        final QuadCurve2D parabola = new QuadCurve2D.Double(xh + x, h, -xh + x, 0, xh + x, -h);
        g2.setColor(mirrorColor);
        g2.draw(parabola);

        // The focal view's model is refreshed on every paint, so it follows any change to the
        // mirror.
        if (showFocalPoint) {
            focalView.setModel(model.getFocalPoints());
            focalView.paintLayer(g2);
        }
    }


    public ParabolicMirror getModel() {
        return model;
    }

    public void setModel(ParabolicMirror model) {
        this.model = model;
        update();
    }

    public Color getMirrorColor() {
        return mirrorColor;
    }

    public void setMirrorColor(Color mirrorColor) {
        this.mirrorColor = mirrorColor;
        update();
    }

    /**
     * Getter for the property <tt>showFocalPoint</tt>.
     *
     * @return Value of property showFocalPoint.
     */
    public boolean isShowFocalPoint() {
        return showFocalPoint;
    }

    /**
     * Setter for the property <tt>showFocalPoint</tt>.
     *
     * @param showFocalPoint New value of property showFocalPoint.
     */
    public void setShowFocalPoint(boolean showFocalPoint) {
        this.showFocalPoint = showFocalPoint;
        update();
    }

    /**
     * Getter for the property <tt>focalPointRadius</tt>.
     *
     * @return Value of property focalPointRadius.
     */
    public double getFocalPointRadius() {
        return focalView.getPointRadius();
    }

    /**
     * Setter for the property <tt>focalPointRadius</tt>.
     *
     * @param r New value of property focalPointRadius.
     */
    public void setFocalPointRadius(double r) {
        focalView.setPointRadius(r);
        update();
    }

    /**
     * The focal view gets the same transform, so its points line up with the curve.
     */
    public void setTrafo(ScreenWorldTrafo trafo) {
        super.setTrafo(trafo);
        focalView.setTrafo(trafo);
    }


}
