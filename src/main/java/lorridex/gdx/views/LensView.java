package lorridex.gdx.views;

import com.badlogic.gdx.graphics.Color;

import lorridex.gdx.aux.ShapeRenderer;
import lorridex.gdx.inout.ScreenWorldTrafo;
import lorridex.phys.Lens;

/**
 * Shows a lens, drawn as a polygon with two circular arcs, with the diameter
 * (height) in y-direction and the optical axis lying on the x-axis.
 * 
 * NOTE: At the moment, the code will always show the circular arcs with the center
 * on the x-axis, so very flat arcs with large radius will not be displayed correctly.
 */
public class LensView extends View
{
 /**
  * The outline uses nPoints points, half on each arc, and points holds 2*nPoints floats.
  */
 protected final int nPoints=64;
 
 protected Lens model;
 
 protected Color lineColor;
 protected Color lensColor; 
 protected Color principalPlaneColor;
 
 protected boolean showPrincipalPlane, showFocalPoints;
 
 protected PointView focalView;
 
 protected float[] points;

 public LensView()
 {
  model=new Lens();
  
  lineColor=Color.BLACK;
  lensColor=Color.WHITE;
  principalPlaneColor=new Color(0.5f,0.5f,1.0f,1.0f);
  
  showPrincipalPlane=true;
  showFocalPoints=false;
  
  focalView=new PointView();
  focalView.setPointRadius(0.2);
  focalView.setPointColor(Color.BLACK);
  
  // Allocated once. computePoints overwrites every entry on each paint.
  points=new float[2*nPoints];
 }

 @Override
 public void paintLayer(ShapeRenderer sr)
 {
  if (model==null) return; 
  
  // Rebuilt on every paint, so changes made to the model after setModel still show.
  computePoints();
  
  // first paint the polygon itself (using filled type, color lensColor)
  sr.begin(ShapeRenderer.ShapeType.Filled);
  // The fill is drawn first, then the outline on top of it in a separate batch.
  sr.setColor(lensColor);
  sr.polygon(points);
  sr.end();
  
  // then paint the outer lines (line type, color lineColor)
  sr.begin(ShapeRenderer.ShapeType.Line);
  sr.setColor(lineColor);
  sr.polygon(points);
  sr.end();
  
  // then paint the principal planes
  sr.begin(ShapeRenderer.ShapeType.Line);
  // begin/end sit outside the check so the batch stays paired when the planes are hidden.
  if(showPrincipalPlane)
  {
   // compute the points that must be connected by lines
   float h=(float) model.getHeight();
   
   sr.setColor(principalPlaneColor);
   
   float xh1=(float)model.getFirstPrincipalPlane();
   float xh2=(float)model.getSecondPrincipalPlane();
   // Each plane is a vertical line from +h to -h at that plane's x position.
   sr.line(xh1,h,xh1,-h);
   sr.line(xh2,h,xh2,-h);
  }
  sr.end();
  
  // then the focal points
  if (showFocalPoints)
  {
   // The focal points are read from the model on every paint, not stored.
   focalView.setModel(model.getFocalPoints());
   focalView.paintLayer(sr);
  }
 }

 /**
  * @return the model
  */
 public Lens getModel()
 {
  return this.model;
 }

 /**
  * @param model the model to set
  */
 public void setModel(Lens model)
 {
  this.model=model;
  update();
 }

 /**
  * @return the lineColor
  */
 public Color getLineColor()
 {
  return lineColor;
 }

 /**
  * @param lineColor the lineColor to set
  */
 public void setLineColor(Color lineColor)
 {
  this.lineColor=lineColor;
  update();
 }

 /**
  * @return the lensColor
  */
 public Color getLensColor()
 {
  return lensColor;
 }

 /**
  * @param lensColor the lensColor to set
  */
 public void setLensColor(Color lensColor)
 {
  this.lensColor=lensColor;
  update();
 }

 /**
  * @return the principalPlaneColor
  */
 public Color getPrincipalPlaneColor()
 {
  return principalPlaneColor;
 }

 /**
  * @param principalPlaneColor the principalPlaneColor to set
  */
 public void setPrincipalPlaneColor(Color principalPlaneColor)
 {
  this.principalPlaneColor=principalPlaneColor;
  update();
 }

 /**
  * @return the showFocalPoints
  */
 public boolean isShowFocalPoints()
 {
  return showFocalPoints;
 }

 /**
  * @param showFocalPoints the showFocalPoints to set
  */
 public void setShowFocalPoints(boolean showFocalPoints)
 {
  this.showFocalPoints=showFocalPoints;
  update();
 }

 /**
  * @return the showPrincipalPlane
  */
 public boolean isShowPrincipalPlane()
 {
  return showPrincipalPlane;
 }

 /**
  * @param showPrincipalPlane the showPrincipalPlane to set
  */
 public void setShowPrincipalPlane(boolean showPrincipalPlane)
 {
  this.showPrincipalPlane=showPrincipalPlane;
  update();
 }

 /**
  * @return the focal point radius
  */
 public double getFocalPointRadius()
 {
  return focalView.getPointRadius();
 }

 /**
  * @param r the focal point radius to set
  */
 public void setFocalPointRadius(double r)
 {
  focalView.setPointRadius(r);
  update();
 }
 
 @Override
 public void setTrafo(ScreenWorldTrafo trafo)
 {
  super.setTrafo(trafo);
  // The child view needs the same trafo, because its circle size depends on the trafo scaling.
  focalView.setTrafo(trafo);
 }

 /**
  * Computes the polygon points it is made of.
  */
 protected void computePoints()
 {
  // Only called after paintLayer has checked that model is non-null.
  float x1=(float)model.getCurvatureCenter1();
  float r1=(float)model.getRadius1();
  float x2=(float)model.getCurvatureCenter2();
  float r2=(float)model.getRadius2();
  float h=(float)model.getHeight();
  
  // the lens is made up of four segments:
  // 1. the left arc
  // 2. the lower line
  // 3. the right arc
  // 4. the upper line
  
  if (model.isConvex())
  {
   // the edges of the two circular arcs
   float xr1=(float)model.getRightEdge1();
   // Convex lenses measure the arc angles from the inner edges (right edge of arc 1, left edge of
   // arc 2). The other branch uses the outer edges, with otherwise identical loops.
   float xl2=(float)model.getLeftEdge2();
   
   // left arc
   float phi1=(float)Math.atan2(h,x1-xr1);
   // phi1 is the half-angle at centre x1 up to height h. Each arc gets 32 points, indices 0..31,
   // so the arc covers 31*dphi1 = 31*4*phi1/62 = 2*phi1. It runs from PI-phi1 to PI+phi1 and hits
   // both ends exactly.
   float dphi1=4*phi1/(nPoints-2);
   // right arc
   float phi2=-(float)Math.atan2(h,xl2-x2);
   // phi2 is negative, so dphi2 is positive and the angle runs from phi2 up to -phi2 in 31 steps.
   float dphi2=-4*phi2/(nPoints-2);
   
   // the points of the left circular arc; left arc from pi-phi1 to pi+phi1
   int i=0;
   for (;i<nPoints/2; i++)
   {
    points[2*i]=x1+(float)(Math.cos(Math.PI-phi1+i*dphi1))*r1;
    points[2*i+1]=(float)(Math.sin(Math.PI-phi1+i*dphi1))*r1;
   }
   // the points of the right circular arc; right arc from phi2 to -phi2
   for (i=0;i<nPoints/2; i++)
   {
    // The second arc starts at float offset nPoints, i.e. point nPoints/2, right after the first
    // arc.
    points[2*i+nPoints]=x2-(float)(Math.cos(i*dphi2+phi2))*r2;
    points[2*i+nPoints+1]=-r2*(float)(Math.sin(i*dphi2+phi2));
   }
  }
  else
  {
   // the edges of the two circular arcs
   float xl1=(float)model.getLeftEdge1();
   float xr2=(float)model.getRightEdge2();
   
   // left arc
   float phi1=(float)Math.atan2(h,xl1-x1);
   float dphi1=4*phi1/(nPoints-2);
   // right arc
   float phi2=-(float)Math.atan2(h,x2-xr2);
   float dphi2=-4*phi2/(nPoints-2);
   
   // the points of the left circular arc; left arc from pi-phi1 to pi+phi1
   int i=0;
   for (;i<nPoints/2; i++)
   {
    points[2*i]=x1+(float)(Math.cos(Math.PI-phi1+i*dphi1))*r1;
    points[2*i+1]=(float)(Math.sin(Math.PI-phi1+i*dphi1))*r1;
   }
   // the points of the right circular arc; right arc from phi2 to -phi2
   for (i=0;i<nPoints/2; i++)
   {
    points[2*i+nPoints]=x2-(float)(Math.cos(i*dphi2+phi2))*r2;
    points[2*i+nPoints+1]=-r2*(float)(Math.sin(i*dphi2+phi2));
   }
  }
 }
}
