/*
 * Holds one set of calibration parameters and applies them to points. The horizontal part rotates
 * and scales north/east about initialN/initialE with coefficients a and b, then adds
 * deltaN/deltaE. The vertical part adds a height plane dH, dE, dN measured about originN/originE.
 * The no-argument constructor gives the identity transform.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;

public class CalibrationElement {
    public double scale,theta,a,b,deltaN,deltaE,dH,dE,dN;
    public double originN,originE;
    public double initialN,initialE;
    public CalibrationElement(){
        scale=1.00;
        theta=0.00;
        a=1.00;
        b=0.00;
        deltaN=0.00;
        deltaE=0.00;

        dH=0.00;
        dE=0.00;
        dN=0.00;

        originN=0.00;
        originE=0.00;
        initialN=0.00;
        initialE=0.00;
    }

    public CalibrationElement(CalibrationElement ce){
        scale=ce.scale;
        theta=ce.theta;
        a=ce.a;
        b=ce.b;
        deltaN=ce.deltaN;
        deltaE=ce.deltaE;

        dH=ce.dH;
        dE=ce.dE;
        dN=ce.dN;

        originN=ce.originN;
        originE=ce.originE;
        initialN=ce.initialN;
        initialE=ce.initialE;
    }

    /**
     * Compares all thirteen fields with exact double equality, so a NaN field or a null argument
     * (its exception is caught) yields false.
     */
    public boolean CEEquivalence(CalibrationElement ce2){
        try {
            if(this.scale!=ce2.scale)
                return false;
            if(this.theta!=ce2.theta)
                return false;
            if(this.a!=ce2.a)
                return false;
            if(this.b!=ce2.b)
                return false;
            if(this.deltaN!=ce2.deltaN)
                return false;
            if(this.deltaE!=ce2.deltaE)
                return false;


            if(this.dH!=ce2.dH)
                return false;
            if(this.dE!=ce2.dE)
                return false;
            if(this.dN!=ce2.dN)
                return false;
            if(this.originE!=ce2.originE)
                return false;
            if(this.originN!=ce2.originN)
                return false;
            if(this.initialE!=ce2.initialE)
                return false;
            if(this.initialN!=ce2.initialN)
                return false;

        }catch (Exception e){
            return false;
        }

        return true;
    }


    public Point3d Calculate(Point3d pt){
        Point3d pto=new Point3d();

        // Example: a = 1, b = 0, deltaN = 2, deltaE = −1 and initial (100, 200) map (110, 205) to
        // (112, 204).
        pto.x = a*(pt.x-initialN)+b*(pt.y-initialE)+deltaN;
        pto.y = -b*(pt.x-initialN)+a*(pt.y-initialE)+deltaE;
        pto.x = initialN+pto.x;
        pto.y = initialE+pto.y;


        // The plane is applied only when dH is nonzero, so zero offset with nonzero slopes leaves
        // z unchanged; it is evaluated at the transformed north/east.
        if(dH!=0){
            pto.z = pt.z+(dH+dE*(pto.y-originE)+dN*(pto.x-originN));
        }else{
            pto.z=pt.z;
        }

        return pto;
    }
    public ArrayList<Point3d> Calculate(ArrayList<Point3d> pt){
        // Builds a new list in input order with the same per-point formula as the single-point
        // Calculate, reading the input points without changing them.
        ArrayList<Point3d> PtList = new ArrayList<Point3d>();

        for(int i=0;i<pt.size();i++){
            Point3d pto = new Point3d();
            Point3d tpt=new Point3d();
            tpt = pt.get(i);

            pto.x = a*(tpt.x-initialN)+b*(tpt.y-initialE)+deltaN;
            pto.y = -b*(tpt.x-initialN)+a*(tpt.y-initialE)+deltaE;
            pto.x = initialN+pto.x;
            pto.y = initialE+pto.y;

            if(dH!=0){
                pto.z = tpt.z+(dH+dE*(pto.y-originE)+dN*(pto.x-originN));
            }else{
                pto.z=tpt.z;
            }

            PtList.add(pto);
        }

        return PtList;
    }

}
