package lorridex.views;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;

import lorridex.inout.ScreenWorldTrafo;
import lorridex.phys.LightSource;

/**
 * Draws a light source as an upward arrow at its position, whose length is the source height,
 * together with the rays it emits.
 */
public class ObjectLightSourceView extends View {

    protected LightSource model;
    protected LightRayBundleView raysView = new LightRayBundleView();
    protected ArrowView arrowView = new ArrowView();
    protected boolean dashed;
    /**
     * The dash pattern {.1f} gives equal dash and gap lengths of 0.1. This stroke is applied to
     * the rays only while dashed is true.
     */
    protected BasicStroke sDashed;

    public ObjectLightSourceView() {
        // Field initializers have already built arrowView when this runs, so the call can delegate
        // to it.
        setArrowWidth(.3);
        dashed = false;
        float dash1[] = {.1f};
        sDashed = new BasicStroke(.01f,
                BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER,
                1.0f,
                dash1,
                0.0f);

    }

    public void paintLayer(Graphics2D g2) {
        if (model == null) return;
        double x = model.getPosition();
        double y = model.getHeight();
        arrowView.setX(x);
        arrowView.setArrowLength(y);
        arrowView.setDirection(Math.PI / 2);
        arrowView.paintLayer(g2);
        // The rays are fetched from the source on every paint, so the ray view follows the current
        // model.getRays().
        raysView.setModel(model.getRays());

        // The caller's stroke is restored after the rays, so the dashed stroke does not reach
        // later layers. The arrow is drawn before the switch and is never dashed.
        Stroke oldStroke = g2.getStroke();
        if (dashed) g2.setStroke(sDashed);
        raysView.paintLayer(g2);
        g2.setStroke(oldStroke);

    }


    /**
     * Getter for property model.
     *
     * @return Value of property model.
     */
    public LightSource getModel() {
        return model;
    }

    /**
     * Setter for property model.
     *
     * @param model New value of property model.
     */
    public void setModel(LightSource model) {
        this.model = model;
        update();
    }


    /**
     * Getter for the property <tt>objectColor</tt>.
     *
     * @return Value of property objectColor.
     */
    public Color getObjectColor() {
        return arrowView.getArrowColor();
    }

    /**
     * Setter for the property <tt>objectColor</tt>.
     *
     * @param col New value of property objectColor.
     */
    public void setObjectColor(Color col) {
        arrowView.setArrowColor(col);
        update();
    }

    /**
     * The arrow and ray sub-views draw with their own trafo, so both must be given this view's.
     */
    public void setTrafo(ScreenWorldTrafo trafo) {
        super.setTrafo(trafo);
        raysView.setTrafo(trafo);
        arrowView.setTrafo(trafo);
    }

    /**
     * Getter for the property <tt>showRays</tt>.
     *
     * @return Value of property showRays.
     */
    public boolean[] getShowRays() {
        return raysView.getShowRays();
    }

    /**
     * Setter for the property <tt>showRays</tt>.
     *
     * @param showRays New value of property showRays.
     */
    public void setShowRays(boolean[] showRays) {
        raysView.setShowRays(showRays);
        update();
    }

    /**
     * Getter for the property <tt>dashed</tt>.
     *
     * @return Value of property dashed.
     */
    public boolean isDashed() {
        return dashed;
    }

    /**
     * Setter for the property <tt>dashed</tt>.
     *
     * @param dashed New value of property dashed.
     */
    public void setDashed(boolean dashed) {
        this.dashed = dashed;
        update();
    }

    /**
     * Getter for the property <tt>arrowWidth</tt>.
     *
     * @return Value of property arrowWidth.
     */
    public double getArrowWidth() {
        return arrowView.getArrowWidth();
    }

    /**
     * Setter for the property <tt>arrowWidth</tt>.
     *
     * @param w New value of property arrowWidth.
     */
    public void setArrowWidth(double w) {
        arrowView.setArrowWidth(w);
        update();
    }


    /**
     * Getter for the property <tt>rayColor</tt>.
     *
     * @return Value of property rayColor.
     */
    public Color getRayColor() {
        return raysView.getLineColor();
    }

    /**
     * Setter for the property <tt>rayColor</tt>.
     *
     * @param c New value of property rayColor.
     */
    public void setRayColor(Color c) {
        raysView.setLineColor(c);
        update();
    }


}
