/*
 * Plots a data buffer as coloured curves or point clouds. Row 0 of the buffer supplies the x
 * values, and each later row is one curve, switched on or off by lineActive[row - 1]. Colours and
 * stroke widths are reused cyclically when there are more curves than entries. setModel resizes
 * the activity flags to fit the new buffer, and most setters call update to trigger a redraw.
 */
package lorridex.views;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;

import lorridex.math.DVector;
import lorridex.model.DataBuffer;

/**
 * This class defines graphics objects which show the values of a buffer data
 * array or an strip chart recorder.
 * <br>The first buffer rage is interpreted as time values.
 */
public class DataBufferView extends View  implements Serializable {
    //-------------------------------------------------------------------------
    /**The actual model data for this view.*/
    protected DataBuffer model;
    //-------------------------------------------------------------------------
    /**Colors for line drawing.*/
    protected Color[] lineColor = {Color.green, Color.magenta, Color.cyan, Color.pink, Color.orange, Color.red, Color.blue, Color.yellow};
    /**Flags telling which lines are drawn.*/
    protected boolean[] lineActive = new boolean[1];
    //-------------------------------------------------------------------------
    protected boolean dotted;
    /**
     * When set, a point is drawn at the last sample of each solid curve.
     */
    protected boolean showMarker;
    /**
     * Marker diameter, scaled through the view transform in drawPoint.
     */
    protected int dotSize;
    /**
     * Stroke widths, reused cyclically across curves.
     */
    protected float[] lineWidth;
    
    /**
     * Starts with one active curve and a single stroke width of 0.0f, which Java2D draws as its
     * thinnest line.
     */
    public DataBufferView() {
        lineActive[0] = true;
        dotted = false;
        showMarker = false;
        dotSize = 1;
        lineWidth = new float[1];
    }
    
    //-------------------------------------------------------------------------
    
    public void paintLayer(Graphics2D g2) {
        
        if(model != null) {
            // Only the first nPoints entries of each row are plotted.
            int nPoints = model.getNData();
            DVector[] data = model.getData();
            double[] xPoints = data[0].getArray();
            
            for(int line = 1; line<data.length; line++) {
                if(lineActive[line - 1]) {
                    // With the eight default colours, curve 9 reuses the first colour, because the
                    // index is taken modulo the array length.
                    g2.setColor(lineColor[(line - 1) % lineColor.length]);
                    double[] yPoints  = data[line].getArray();
                    
                    if(dotted) {
                        for(int i = 0; i<nPoints; i++)
                            drawPoint(g2, xPoints[i], yPoints[i]);
                    } else {
                        // All curves share nPoints, so this return ends painting for every
                        // remaining curve, not just the current one.
                        if(nPoints < 2) return;
                        g2.setStroke(new BasicStroke(lineWidth[(line - 1) % lineWidth.length]));
                        drawPolyline(g2, xPoints, yPoints, nPoints);
                        if(showMarker) {
                            // The index of the newest sample: with 10 samples, the marker sits at
                            // index 9.
                            int pos = model.getNData() - 1;
                            drawPoint(g2, xPoints[pos], yPoints[pos]);
                        }
                    }
                }
            }
        }
        
    }
    
    
    public DataBuffer getModel() {
        return model;
    }
    /**
     * The model must be non-null. The flags are reallocated only when the curve count changes,
     * with just the first curve active. With an equal count, the existing flags are kept.
     */
    public void setModel(DataBuffer m) {
        model = m;
        int nLinesNew = model.getNBuffer() - 1;
        
        if(nLinesNew != lineActive.length) {
            lineActive = new boolean[nLinesNew];
            lineActive[0] = true;
        }
        update();
    }
    
    
    public boolean getLineActive(int index) {
        return lineActive[index];
    }
    /**
     * Returns the live array, so changes to it affect the view without calling update.
     */
    public boolean[] getLineActive() {
        return lineActive;
    }
    public void setLineActive(int index, boolean lineActive) {
        this.lineActive[index] = lineActive;
        update();
    }
    public void setLineActive(boolean[] lineActive) {
        this.lineActive = lineActive;
        update();
    }
    
    
    public Color getLineColor(int index) {
        return lineColor[index];
    }
    public Color[] getLineColor() {
        return lineColor;
    }
    /**
     * The colour setters do not call update, so a new colour appears on the next repaint.
     */
    public void setLineColor(int index, Color lineColor) {
        this.lineColor[index] = lineColor;
    }
    public void setLineColor(Color[] lineColor) {
        this.lineColor = lineColor;
    }
    
    
    public boolean isDotted() {
        return dotted;
    }
    public void setDotted(boolean dotted) {
        this.dotted = dotted;
        update();
    }
    
    public boolean isShowMarker() {
        return showMarker;
    }
    public void setShowMarker(boolean showMarker) {
        this.showMarker = showMarker;
        update();
    }
    
    public int getDotSize() {
        return dotSize;
    }
    public void setDotSize(int dotSize) {
        this.dotSize = dotSize;
        update();
    }
    
    public float[] getLineWidths() {
        return lineWidth;
    }
    public void setLineWidths(float[] lw) {
        lineWidth = lw;
        update();
    }
    
    
    
    //-------------------------------------------------------------------------
    protected void drawPoint(Graphics2D g2, double x, double y) {
        // Half-extents are dotSize / 2 times the transform's scaling. With dotSize 3 and a scaling
        // of 0.01, rx is 0.015, giving an ellipse 0.03 wide.
        double rx = (dotSize/2.0)*trafo.getScalingX();
        double ry = (dotSize/2.0)*trafo.getScalingY();
        
        // A size of 1 is drawn as a filled rectangle; larger sizes are drawn as filled ellipses.
        if(dotSize == 1) {
            Rectangle2D rect = new Rectangle2D.Double(x - rx, y - ry, 2.0*rx, 2.0*ry);
            g2.fill(rect);
        } else {
            Ellipse2D circ = new Ellipse2D.Double(x - rx, y - ry, 2.0*rx, 2.0*ry);
            g2.fill(circ);
        }
    }
    
    protected void drawPolyline(Graphics2D g2, double[] xv, double[] yv, int np) {
        GeneralPath polyline = new GeneralPath();
        // GeneralPath takes floats, so the coordinates are narrowed. The caller guarantees at
        // least two points.
        polyline.moveTo((float) xv[0], (float) yv[0]);
        for(int i = 1; i<np; i++) {
            polyline.lineTo((float) xv[i], (float) yv[i]);
        }
        g2.draw(polyline);
    }
    
}
