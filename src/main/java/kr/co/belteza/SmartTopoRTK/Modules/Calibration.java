/*
 * Fits calibration parameters by least squares from paired source and destination points and
 * writes them into a CalibrationElement. horizontal solves a four-parameter similarity transform
 * in north/east, vertical fits a plane of height differences, and GetCalibrationFactor picks one
 * or both. Each solver returns false without solving unless both lists have the same size and at
 * least three points. Each solves the normal equations X = (AᵀA)⁻¹AᵀL.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import Jama.Matrix;

import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;

public class Calibration {
    public static boolean GetCalibrationFactor(ArrayList<Point3d> SourcePt,ArrayList<Point3d> DestPt, int GON, CalibrationElement ce){
        boolean Result = false;
        if(GON==0){//Horizontal
            Result=horizontal( SourcePt, DestPt, ce);
        }
        if(GON==1){//Vertical
            Result=vertical( SourcePt, DestPt, ce);
        }
        // Mode 3 fits heights against the source points already moved by the horizontal result, so
        // vertical's origin lies in transformed coordinates, as CalibrationElement.Calculate
        // expects; modes other than 0, 1 and 3 return false.
        if(GON==3){//Horizontal and vertical
            Result=true;
            Result&=horizontal( SourcePt, DestPt, ce);
            Result&=vertical( ce.Calculate(SourcePt), DestPt, ce);
        }
        return Result;
    }

    public static boolean horizontal(ArrayList<Point3d> SourcePt, ArrayList<Point3d> DestPt,CalibrationElement ce) {
        boolean Result = false;
        int nSrc,nDest;
        nSrc = SourcePt.size();
        nDest = DestPt.size();

        if(nSrc!= nDest) return Result;
        if(nSrc<3) return Result;

        int a,b;
        Matrix m_A  = new Matrix(nSrc*2,4,1.0);
        Matrix m_AT  = new Matrix(4,nSrc*2,1.0);
        Matrix m_ATA  = new Matrix(4,4,1.0);
        Matrix m_X  = new Matrix(4,1,1.0);
        Matrix m_L  = new Matrix(nSrc*2,1,1.0);
        Matrix m_temp;


        Point3d pSrc=new Point3d(),pDest=new Point3d();
        Point3d p0=new Point3d();

        for(int k=0;k<nSrc;k++)
        {
            if(k==0){
                p0=SourcePt.get(k).clone();

                // Coordinates are reduced to the first source point, which is stored as
                // initialN/initialE even if the solve later fails.
                ce.initialN = p0.x;
                ce.initialE =p0.y;
            }
            pSrc=SourcePt.get(k).clone();

            a=k*2;
            b=k*2+1;
            // Each point gives two rows: dN' = a·dN + b·dE + deltaN and dE' = −b·dN + a·dE +
            // deltaE, with differences taken from the first source point.
            m_A.set(a, 0, pSrc.x-p0.x); m_A.set(a, 1,pSrc.y-p0.y); m_A.set(a, 2,1); m_A.set(a, 3,0);
            m_A.set(b, 0, pSrc.y-p0.y); m_A.set(b, 1,-(pSrc.x-p0.x)); m_A.set(b, 2,0); m_A.set(b, 3,1);

            pDest=DestPt.get(k).clone();
            m_L.set(a, 0,pDest.x-p0.x); m_L.set(b, 0,pDest.y-p0.y);
        }


        m_AT = m_A.transpose();
        m_ATA = m_AT.times(m_A);
        // Only an exactly zero determinant counts as singular; then nothing beyond
        // initialN/initialE is written.
        if(m_ATA.det() != 0.0)
        {
            m_temp=(m_ATA.inverse()).times(m_AT);
            m_X=  m_temp.times(m_L);

            ce.a = m_X.get(0,0);
            ce.b =m_X.get(1,0);
            ce.deltaN =m_X.get(2,0);
            ce.deltaE=m_X.get(3,0);

            // For example a = 0.6 and b = 0.8 give scale 1.0 and theta ≈ 53.13 degrees.
            ce.scale = Math.sqrt(ce.a*ce.a+ce.b*ce.b);
            ce.theta = Math.atan2(ce.b ,ce.a)*180/Math.PI;//deg
            return true;
        }
        return false;
    }

    public static boolean vertical(ArrayList<Point3d> SourcePt, ArrayList<Point3d> DestPt,CalibrationElement ce) {
        boolean Result = false;
        int nSrc,nDest;

        nSrc = SourcePt.size();
        nDest = DestPt.size();

        if(nSrc!= nDest) return Result;
        if(nSrc<3) return Result;

        Matrix m_A  = new Matrix(nSrc,3,1.0);
        Matrix m_AT  = new Matrix(3,nSrc,1.0);
        Matrix m_ATA  = new Matrix(3,3,1.0);
        Matrix m_X  = new Matrix(3,1,1.0);
        Matrix m_L  = new Matrix(nSrc,1,1.0);
        Matrix m_temp;


        Point3d pSrc=new Point3d(),pDest=new Point3d();
        Point3d p0=new Point3d();
        p0=SourcePt.get(0).clone();

        double x,y;
        x=p0.x;y=p0.y;

        for(int k=0;k<nSrc;k++)
        {
            pSrc=SourcePt.get(k).clone();
            if(k==0){
                ce.originN = pSrc.x;
                ce.originE =pSrc.y;
            }

            // Row k models the height difference as dH + dE·(E − E0) + dN·(N − N0) about the first
            // source point, so points lying on one line in plan make AᵀA singular.
            m_A.set(k, 0, 1.0); m_A.set(k, 1,pSrc.y-y); m_A.set(k, 2,pSrc.x-x);
            pDest = DestPt.get(k).clone();

            m_L.set(k, 0, pDest.z-pSrc.z);

        }

        m_AT = m_A.transpose();
        m_ATA = m_AT.times(m_A);
        if(m_ATA.det() != 0.0)
        {
            m_temp=(m_ATA.inverse()).times(m_AT);
            m_X=  m_temp.times(m_L);

            ce.dH = m_X.get(0,0);
            ce.dE = m_X.get(1,0);
            ce.dN = m_X.get(2,0);

            return true;
        }

        return false;
    }
}
