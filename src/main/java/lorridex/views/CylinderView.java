/*
 * Draws a cylinder with a sliding piston and a gas region whose colour shows temperature. The
 * model is a two-element vector: element 0 is the volume and element 1 the temperature. paintLayer
 * turns the volume into a piston position, then draws the cylinder outline, the piston and the gas
 * in that order. The scaler maps temperature onto a colour index in the heat colour table. Each
 * setter stores its value and calls update so the view redraws.
 */
package lorridex.views;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;

import lorridex.func.ScalingFunction;
import lorridex.math.DVector;

/**
 * Beschreibt den Inhalt eines Zylinders.
 *This class implements a View class that shows a movable cylinder-shaped area.
 */
public class CylinderView
        extends RestartableView
        implements Serializable  {
    
    protected double lCyl = 0.8;
    protected double dCyl = 0.6;
    protected double lPiston = 1.0;
    protected double dPiston = 0.05;
    /**
     * Computed once from the default length and diameter; setLength and setDiameter leave it
     * unchanged, and only setMaxVolume replaces it.
     */
    protected double vMax = lCyl * Math.PI * dCyl * dCyl/4.0;
    
    protected ScalingFunction scaler = new ScalingFunction();
    protected ColorTable colorTable;
    
    /**
     * Sets the scaler to map temperatures from 200 to 3000 logarithmically onto 0 to 255, matching
     * colour indices; the model starts with volume 0.5 and temperature 300.
     */
    public CylinderView() {
        scaler.setXMin(200.0);
        scaler.setXMax(3000.0);
        scaler.setYMin(0.0);
        scaler.setYMax(255.0);
        scaler.setLogarithmic(true);
        
        colorTable = new HeatColorTable();
        setInitialValues(new DVector(0.5, 300.0));
    }
    
    
    public void paintLayer ( Graphics2D g ) {
        // The piston position is proportional to volume: with volume equal to vMax / 2 and lCyl
        // 0.8, x is 0.4.
        double x = model.get(0)*lCyl/vMax;
        double T = model.get(1);
        drawCylinder(g);
        drawPiston(g, x);
        drawGas(g, x, T);
    }
    
    
    public void setVolume(double v) {
        model.set(0, v);
        update();
    }
    public void setTemperature(double t) {
        model.set(1, t);
        update();
    }
    
    public double getMaxVolume() {
        return vMax;
    }
    public void setMaxVolume(double vMax) {
        this.vMax = vMax;
        update();
    }
    
    public double getLength() {
        return lCyl;
    }
    public void setLength(double length) {
        lCyl = length;
        update();
    }
    
    public double getTMin() {
        return scaler.getXMin();
    }
    public void setTMin(double tMin) {
        scaler.setXMin(tMin);
        update();
    }
    
    public double getTMax() {
        return scaler.getXMax();
    }
    public void setTMax(double tMax) {
        scaler.setXMax(tMax);
        update();
    }
    
    public double getDiameter() {
        return dCyl;
    }
    public void setDiameter(double diameter) {
        dCyl = diameter;
        update();
    }
    
    public double getPistonLength() {
        return lPiston;
    }
    public void setPistonLength(double lPiston) {
        this.lPiston = lPiston;
        update();
    }
    
    public double getPistonDiameter() {
        return dPiston;
    }
    public void setPistonDiameter(double dPiston) {
        this.dPiston = dPiston;
        update();
    }
    
    
    protected void drawCylinder(Graphics2D g) {
        // The path has three sides and leaves the end at lCyl open: it runs from (lCyl, d/2) to
        // the closed end at 0 and back to (lCyl, -d/2).
        float s1 = (float) lCyl;
        float s2 = 0.0f;
        float t1 = (float) dCyl/2.0f;
        float t2 = (float) -dCyl/2.0f;
        GeneralPath path = new GeneralPath();
        path.moveTo(s1, t1);
        path.lineTo(s2, t1);
        path.lineTo(s2, t2);
        path.lineTo(s1, t2);
        g.draw(path);
    }
    
    
    protected void drawPiston(Graphics2D g, double x) {
        Line2D line = new Line2D.Double(x, -dCyl/2.0, x, dCyl/2.0);
        // The piston face spans the full bore at x, and the rod extends lPiston to the right of
        // it, centred on the axis.
        Rectangle2D rect = new Rectangle2D.Double(x, -dPiston/2.0, lPiston, dPiston);
        g.draw(line);
        g.fill(rect);
    }
    
    
    protected void drawGas(Graphics2D g, double x, double T) {
        Rectangle2D cyl = new Rectangle2D.Double();
        cyl.setRect(0.0, -dCyl/2.0d, x, dCyl);
        
        // The scaler's output is rounded to an integer colour-table index.
        int col = (int) Math.round(scaler.evaluate(T));
        g.setColor(colorTable.getColor(col));
        g.fill(cyl);
        // The outline is redrawn in black over the fill, and the graphics colour stays black after
        // this call.
        g.setColor(Color.BLACK);
        g.draw(cyl);
        
    }
    
    
}
