package lorridex.phys;

/**
 *
 * <p>This class implements a spherical reflector, i.e. a concave mirror.
 *   The reflection is calculated individual for each ray, using an
 *   exact or paraxial approximation.</p>
 */


public class SphericalMirror extends lorridex.phys.ImagingElement
{

//data members
  protected double r, h;
  protected boolean paraxialApproximation;


//______________ Constructors __________________


  public SphericalMirror()
  {
     super();
     // The defaults satisfy h <= |r|, which setHeight requires.
     r = -5.;
     h = 2.;
     paraxialApproximation = true;

  }


//______________ Methods __________________

  protected void extend(lorridex.phys.LightRay ray)
  {
     lorridex.math.DVector pLast = ray.getLastPoint();

     double al=ray.getAngle();
     if (paraxialApproximation)
     {
        // In paraxial mode the mirror is treated as the plane x = pos.
        if (!rayIsDeparting(ray))
        {
           double y1 = getHittingHeight(pLast, al);
           // A ray that reaches the plane above +h or below -h passes on unchanged.
           if (Math.abs(y1)>h) return;

           ray.addPoint(pos, y1);
           ray.setAngle(getApproximateReflectionAngle(pLast, y1));
        }
     }
     else
     {
        // exact calculation for each ray

        lorridex.math.Circle2D circle = new lorridex.math.Circle2D(new lorridex.math.DVector(pos+r, 0.),
                                                                    r, getLeftEdge(), getRightEdge());
        lorridex.math.Ray2D endRay = new lorridex.math.Ray2D(pLast, al);
        lorridex.math.DVector pHit = circle.getSegmentRayHitPoint(endRay);

        // An x of NaN means the arc is missed, and the ray is left unchanged.
        if (!Double.isNaN(pHit.x()))
        {
           ray.addPoint(pHit);
           lorridex.math.DVector in = new lorridex.math.DVector(Math.cos(al), Math.sin(al));
           lorridex.math.DVector n = circle.getNormal(pHit);
           ray.setAngle(lorridex.phys.OpticalSurface.getReflectionAngle(in, n));
           // Only the exact branch continues the ray after reflecting it.
           propagate(ray);
        }

     }



  }

  public double getRadius()
  {
     return r;
  }

  /** Sets the radius (negative means concave towards the origin).
  *
  */
  public void setRadius(double r)
  {
     this.r = r;
     // The height is reduced to |r| when it would exceed it.
     if (h>Math.abs(r)) h = Math.abs(r);
     trigger();
  }

  public double getHeight()
  {
     return h;
  }

  /** Sets the height of the mirror.
  *
  */
  public void setHeight(double h)
  {
     // A height greater than |r| is ignored without any trigger.
     if (h<=Math.abs(r))
     {
        this.h = h;
        trigger();
     }
  }

  public lorridex.model.Point2dVector getFocalPoints()
  {
     lorridex.model.Point2dVector point = new lorridex.model.Point2dVector();
     // The focal length is r/2, so r=-5 puts the focus at pos-2.5.
     point.addPoint(pos+r/2, 0.);
     return point;
  }

  /* Implements the image source functionality for the SphericalMirror, using the paraxial
  *   imaging equation.<br>
  *   Uses the pos member as imaging plane, even if outside the active region (height) of the mirror.
  */
  public lorridex.phys.LightSource getImage(lorridex.phys.ObjectLightSource src)
  {
     lorridex.phys.GenericLightSource image = new lorridex.phys.GenericLightSource();

     lorridex.phys.LightRayBundle rays = new lorridex.phys.LightRayBundle();

     lorridex.math.DVector srcPos = src.getCoords();
     lorridex.math.DVector imgPos = getImagePoint(srcPos);
     image.setCoords(imgPos);

     int nRays = src.getRays().getNRays();
     lorridex.math.DVector angles = src.getStartAngles();
     // determine for each ray whether it hits the mirror and calculate
     // starting angle as from image point to pos(mirror)
     for (int i=0; i<nRays; i++)
     {
        // Image rays start at the image point with a NaN angle, so they refuse addPoint and their
        // mirror point goes straight into the point list.
        lorridex.phys.LightRay ray = new lorridex.phys.LightRay(imgPos, Double.NaN);
        double ys = getHittingHeight(srcPos, angles.get(i));
        if (Math.abs(ys)<=h)
        {
           ray.getPoints().addPoint(pos,ys);
        }
        // Rays that miss the mirror are still added, so ray i keeps matching source ray i.
        rays.addRay(ray);
     }

     image.setRays(rays);
     return image;

  }

  protected lorridex.math.DVector getImagePoint(lorridex.math.DVector p)
  {
     double a = pos-p.x();
     double f = r/2.;
     // Example: with r=-5, f=-2.5 and a source at pos-10, a=10, 1/f+1/a=-0.3 and ap=3.33, so the
     // image is at pos-3.33. A source at the focus gives an infinite ap.
     double ap = - 1./(1./f+1./a);
     return new lorridex.math.DVector(pos-ap, -p.y()*ap/a);

  }

  protected double getHittingHeight(lorridex.math.DVector p, double angle)
  {
     return p.y()+(pos-p.x())*Math.tan(angle);
  }

  protected double getLeftEdge()
  {
     // For r=-5 and h=2 the left edge is pos-5+4.583 = pos-0.417, so the arc spans [pos-0.417,
     // pos].
     return (r>0.)?pos:pos+r+Math.sqrt(r*r-h*h);
  }

  protected double getRightEdge()
  {
     return (r>0.)?pos+r-Math.sqrt(r*r-h*h):pos;
  }


  protected double getApproximateReflectionAngle(lorridex.math.DVector pStart, double yHit)
  {
     final lorridex.math.DVector pImg = getImagePoint(pStart);
     double beta;
     // For a source at the focus, every reflected ray is parallel to the line from the source to
     // the vertex.
     if (Double.isInfinite(pImg.x()))
     {
        // inject parallel to mirror axis
        beta = Math.atan(pStart.y()/(pos-pStart.x()));
     }
     else
     {
        beta = Math.atan((yHit-pImg.y())/(pos-pImg.x()));
     }

     // Subtracting PI reverses the direction, so the reflected ray travels back toward the left.
     if (pStart.x()<pos)
     {
        // rays going to the right must get angles in the range ]-PI, PI]
        beta-=Math.PI;
     }

     return beta;
  }

  /**
   * @return true if the mirror makes calculations assuming paraxiality
   */
  public boolean isParaxialApproximation()
  {
     return paraxialApproximation;
  }

  /** Controls the propagation within this instance.
  *   @param paraxialApproximation if set to true, the rays are reflected at the mirror plane
  *   without correcting the angles (by calculating the exact point of reflection and the resulting
  *   normal vector).
  */
  public void setParaxialApproximation(boolean paraxialApproximation)
  {
     this.paraxialApproximation = paraxialApproximation;
     trigger();
  }

}
