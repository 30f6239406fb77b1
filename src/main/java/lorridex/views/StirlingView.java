package lorridex.views;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;

import lorridex.math.DVector;

/**
 This class implements a horizontal Stirling cycle. 
 
 As it is based on the CylinderView, it takes the three
 state variables volume of gas, temperature of gas and phase
 of the cycle.

 It draws the cylinder, the piston with the gas, the regenerator
 and the reservoirs.

 The fluid through the regenerator is not drawn.
*/

public class StirlingView extends CylinderView implements Serializable {
    // properties
    protected double THigh; // temperature of hot reservoir in K
    /**
     * THigh and TLow start at 0 until set. getRegeneratorPosion divides by their difference, so
     * they must differ once the phase is nonzero.
     */
    protected double TLow;  // temperature of cold reservoir in K
    protected double lReg = 0.4; // length of regenerator in m

    /** Creates new StirlingView */
    public StirlingView() {
        //call inherited
        super();

        // set default max volume to the cylinder volume
        // minus the volume of the regenerator
        vMax = ( lCyl - lReg )*Math.PI*dCyl*dCyl/4.;

        // set default initial conditions
        setInitialValues( new DVector(0.5, 300., 0.) );
    }

    /** Paint the layer.
     */
    @Override
    public void paintLayer( Graphics2D g ) {
        // compute position of piston and regenerator
        double xP = (lCyl - lReg)* model.get(0)/vMax + lReg;
        double T = model.get(1);
        // The phase is stored as a double in the model, so it is rounded to select the case in
        // getRegeneratorPosion.
        int phase = (int) Math.round(model.get(2));
        double xReg = getRegeneratorPosion(xP,T,phase);

        // draw the object
        drawCylinder(g);
        drawPiston(g,xP);
        drawGas(g,xP,T);
        drawRegenerator(g, xReg);
        drawReservoirs(g);
    }

    /** set the phase */
    public void setPhase( double ph ) {
        model.set(2,ph);
        update();
    }

    /** return the temperature of the cold reservoir in K */
    public double getTLow() {
        return TLow;
    }

    /** set the temperature of the cold reservoir in K */
    public void setTLow(double tLow) {
        TLow = tLow;
        update();
    }

    /** return the temperature of the hot reservoir in K */
    public double getTHigh() {
        return THigh;
    }

    /** set the temperature of the hot reservoir in K */
    public void setTHigh(double tHigh) {
        THigh = tHigh;
        update();
    }

    /** returns the length of the regenerator in m */
    public double getRegeneratorLength() {
        return lReg;
    }

    /** sets the length of the regenerator in m */
    public void setRegeneratorLength(double lReg) {
        this.lReg = lReg;
        update();
    }

    /** Computes the position of the regenerator on the axes.
     */
    protected double getRegeneratorPosion(double xP, double T, int phase) {
        double xR;
        switch (phase) {
            case 0: // isochor
                xR = lReg;
                break;
            default: // everything else
                xR = (xP - lReg)*(T - TLow)/(THigh-TLow) + lReg;
                break;
        }

        return xR;
    }

    /** Draw the regenerator.
     */
    protected void drawRegenerator( Graphics2D g, double xReg ) {
        // container
        Rectangle2D rect = new Rectangle2D.Double(xReg - lReg,
                -dCyl/2., lReg, dCyl);
        g.draw(rect);
        // holes
        double dt = 4.*trafo.getScalingX();
        int nPipes = 4;

        Line2D line1 = new Line2D.Double();
        Line2D line2 = new Line2D.Double();
        double t;
        for(int i=1; i<=nPipes; i++ ) {
            // Pipes are spaced evenly across the diameter. With nPipes = 4 they sit at -0.3, -0.1,
            // 0.1 and 0.3 times dCyl.
            t = -dCyl/2. + i*dCyl/(nPipes + 1);
            line1.setLine( xReg - lReg, t - dt, xReg, t - dt);
            line2.setLine( xReg - lReg, t + dt, xReg, t + dt);
            g.draw(line1);
            g.draw(line2);
        }
    }

    /** Draw the hot and the cold reservoirs.
     */
    protected void drawReservoirs( Graphics2D g ) {
        // The hot reservoir spans x from 0 to 0.4 lCyl. The cold one uses the same width xHot, so
        // it spans 0.5 to 0.9 lCyl. Both have a strip above and below the cylinder, h tall.
        double xHot = 0.4*lCyl, xCold = 0.5*lCyl, h = 10.*trafo.getScalingY();

        Rectangle2D rect1 = new Rectangle2D.Double( 0., -dCyl/2. - h, xHot, h );
        Rectangle2D rect2 = new Rectangle2D.Double( 0., dCyl/2., xHot, h );
        Rectangle2D rect3 = new Rectangle2D.Double( xCold, -dCyl/2.-h, xHot, h );
        Rectangle2D rect4 = new Rectangle2D.Double( xCold, dCyl/2., xHot, h );

        //hot
        int col = (int) Math.round(scaler.evaluate(THigh));

        g.setColor(colorTable.getColor(col));
        g.fill(rect1);
        g.fill(rect2);
        // cold
        col = (int) Math.round(scaler.evaluate(TLow));
        g.setColor(colorTable.getColor(col));
        g.fill(rect3);
        g.fill(rect4);
        // frame
        g.setColor(Color.BLACK);
        g.draw(rect1);
        g.draw(rect2);
        g.draw(rect3);
        g.draw(rect4);
    }
}
