package Managed;

import Unmanaged.CClothoid;
import Unmanaged.CCoordinate;
import Unmanaged.CCubicalParabola;
import Unmanaged.CEggTypeClothoid;
import Unmanaged.CEntrySpiral;
import Unmanaged.CExitSpiral;
import Unmanaged.CHorizontalAlignment;
import Unmanaged.CIntersectionPoint;
import Unmanaged.CRoadArc;
import Unmanaged.CStartPoint;
import Unmanaged.CStationInfo;
import Unmanaged.CStraight;

import UserObject.Constants;

import java.util.ArrayList;
import java.util.Vector;

public class GeoRoadLib
{
    /**
     * Spiral Definition Type
     */
    public enum SpiralDefnType
    {
        Clothoid,
        /*!< Clothoid */

        CubicParabola,
        /*!< Cubic Parabola */

        Lemniscate,
        /*!< Lemniscate */

        Egg
        /*!< Egg Shape Cloth.*/
    }

    /**
     * Converts the managed horizontal alignment into its native counterpart.
     */
    CHorizontalAlignment ConvertHorizontalAlignment(HorizontalAlignment horizontalAlign)
    {
        double tempstartstation = horizontalAlign.StartPnt.StartStation;
        Coordinate tempcoord = horizontalAlign.StartPnt.StartCoordinate;
        CCoordinate tempstartcoord = new CCoordinate(tempcoord.N, tempcoord.E, tempcoord.Z);
        CStartPoint startpoint = new CStartPoint(tempstartstation, tempstartcoord);

        Constants.CSpiralDefnType Spiraltype = horizontalAlign.SpiralType;
        double startstation = horizontalAlign.StartStation;
        double endstation = horizontalAlign.EndStation;

        // The end station is set separately because the native constructor takes only the start
        // station.
        CHorizontalAlignment cHoriAlign = new CHorizontalAlignment(Spiraltype, startstation, startpoint);
        cHoriAlign.SetEndStation(endstation);
        ArrayList<RoadEntity> ents = horizontalAlign.GetElements();
        // Only Straight, RoadArc, EntrySpiral and ExitSpiral are copied; any other RoadEntity
        // subtype is skipped without notice.
        for (int i = 0; i < ents.size(); i++)
        {
            RoadEntity item = ents.get(i);
            if (item instanceof Straight)
            {
                Straight tempItem = (Straight) item;
                CStraight item2 = new CStraight(tempItem.GetStartAzimuth_Rad(), tempItem.Length);
                cHoriAlign.AddElement(item2);
            }
            else if (item instanceof RoadArc)
            {
                RoadArc tempItem = (RoadArc) item;
                CRoadArc item2 = new CRoadArc(tempItem.Length, tempItem.Radius, tempItem.GetStartAzimuth_Rad(), tempItem.Direction);
                cHoriAlign.AddElement(item2);
            }
            else if (item instanceof EntrySpiral)
            {
                EntrySpiral tempItem = (EntrySpiral) item;
                CEntrySpiral item2 = new CEntrySpiral(tempItem.Length, tempItem.EndRadius, tempItem.GetStartAzimuth_Rad(), tempItem.Direction);
                cHoriAlign.AddElement(item2);
            }
            else if (item instanceof ExitSpiral)
            {
                ExitSpiral tempItem = (ExitSpiral) item;
                CExitSpiral item2 = new CExitSpiral(tempItem.Length, tempItem.StartRadius, tempItem.GetStartAzimuth_Rad(), tempItem.Direction);
                cHoriAlign.AddElement(item2);
            }

        }
        return cHoriAlign;
    }

    /**
     * 유곡 수평선형 생성(입력 데이터 : 교점,Parabola매개변수 등..)
     * <param name="vecPI">교점(Intersection Point) Vector </param>
     * <param name="sstation">시점측점 </param>
     * <param name="estation">종점측점 </param>
     * <param name="spiraltype">유곡선형 타입.(미래사용을 위해..)</param>
     * <param name="angle_left_right">Angle condition option. (0 : Left Turn ,1 : Right Turn )</param>
     * <param name="station_length_option">-(0:computed CurveLength( 1:user-specified(실제설계시필요))</param>
     * <returns>StationInfo 정보</returns>
     */
    public ArrayList<Managed.StationInfo> ComputeHorizontalAlignment(
            ArrayList<Managed.IntersectionPoint> vecPI,
            double sstation, double estation, SpiralDefnType spiraltype, int angle_left_right, int station_length_option)
    {
        ArrayList<Managed.StationInfo> STlist = new ArrayList<Managed.StationInfo>();
        // Each intersection point is copied into a fresh native coordinate, so later edits to the
        // managed Position do not reach the native list.
        int intersectsize = vecPI.size();

        Vector<Unmanaged.CIntersectionPoint> list = new Vector<CIntersectionPoint>();

        for (Managed.IntersectionPoint inter : vecPI)
        {
            Coordinate tempcoord = inter.Position;
            CCoordinate midcoord = new CCoordinate(tempcoord.N, tempcoord.E, tempcoord.Z);
            // This overload passes no second radius; R2 is used only by the segmented overload
            // below.
            list.add(new CIntersectionPoint(inter.R, inter.P1, inter.P2, inter.CL, inter.L1, inter.L2, midcoord));
        }

        // 입방포물선 계산부분
        Vector<Unmanaged.CStationInfo> clist = new Vector<CStationInfo>();
        // Always the cubic parabola, whatever spiraltype is passed.
        CCubicalParabola cpara = new CCubicalParabola();

        clist.addAll(cpara.ComputeStations(list, sstation, estation, angle_left_right, station_length_option));

        // Every native station is copied into a managed StationInfo, keeping the returned order.
        for (int i = 0; i < clist.size(); i++)
        {
            CStationInfo temp1 = clist.get(i);
            Managed.StationInfo item = new Managed.StationInfo(temp1);
            STlist.add(item);
        }
        return STlist;
    }

    /**
     * 완화곡선형 생성(입력 데이터 : 교점,Parabola매개변수 등..)
     * <param name="vecPI">교점(Intersection Point) Vector </param>
     * <param name="sstation">시점측점 </param>
     * <param name="estation">종점측점 </param>
     * <param name="spiraltype">유곡선형 타입.(미래사용을 위해..)</param>
     * <param name="segment">Segmentation parameter</param>
     * <returns>StationInfo 정보</returns>
     */
    public ArrayList<Managed.StationInfo> ComputeHorizontalAlignment(ArrayList<Managed.IntersectionPoint> vecPI,
            double sstation, double estation, SpiralDefnType spiraltype, int segment)
    {
        ArrayList<Managed.StationInfo> STlist = new ArrayList<Managed.StationInfo>();
        int intersectsize = vecPI.size();

        Vector<Unmanaged.CIntersectionPoint> list = new Vector<CIntersectionPoint>();

        for (Managed.IntersectionPoint inter : vecPI)
        {
            Coordinate tempcoord = inter.Position;
            CCoordinate midcoord = new CCoordinate(tempcoord.N, tempcoord.E, tempcoord.Z);
            // R2 is passed here, after P2, so the native side can handle a second radius.
            list.add(new CIntersectionPoint(inter.R, inter.P1, inter.P2, inter.R2, inter.CL, inter.L1, inter.L2, midcoord));
        }

        Vector<Unmanaged.CStationInfo> clist = new Vector<CStationInfo>();

        // Parabola 구간 계산
        switch (spiraltype)
        {
            case Clothoid:
                // Clothoid 계산부분
                CClothoid cloth = new CClothoid();
                clist.addAll(cloth.ComputeStations(list, sstation, estation));
                break;
            case CubicParabola:
                // 입방포물선 계산부분
                CCubicalParabola cpara = new CCubicalParabola();
                // Only the cubic parabola uses the segment parameter.
                clist.addAll(cpara.ComputeStations(list, sstation, estation, segment));
                break;
            case Egg:
                // CEggType::ComputeStations
                CEggTypeClothoid eggcloth = new CEggTypeClothoid();
                clist.addAll(eggcloth.ComputeStations(list, sstation, estation));
                break;
            default:

                break;
        }

        for (int i = 0; i < clist.size(); i++)
        {
            CStationInfo temp1 = clist.get(i);
            Managed.StationInfo item = new Managed.StationInfo(temp1);
            STlist.add(item);
        }
        return STlist;
    }

    /**
     * 종합 수평선형 생성(입력 데이터 : HorizontalAlignment [Element]의 직선,원곡선,완곡선)
     * <param name="horizontalAlign">수평선형 데이터 </param>
     * <param name="sstation">시점측점 </param>
     * <param name="estation">종점측점 </param>
     * <returns>StationInfo정보</returns>
     */
    public ArrayList<Managed.StationInfo> ComputeHorizontalAlignment(Managed.HorizontalAlignment horizontalAlign,
            double sstation, double estation)
    {
        ArrayList<Managed.StationInfo> STlist = new ArrayList<Managed.StationInfo>();
        Unmanaged.CHorizontalAlignment chorialign = ConvertHorizontalAlignment(horizontalAlign);

        Vector<Unmanaged.CStationInfo> clist = new Vector<CStationInfo>();
        CClothoid cloth = new CClothoid();
        // The clothoid routine is used for every element list, whatever SpiralType the alignment
        // holds.
        clist.addAll(cloth.ComputeStations(chorialign, sstation, estation));

        for (int i = 0; i < clist.size(); i++)
        {
            CStationInfo temp1 = clist.get(i);
            Managed.StationInfo item = new Managed.StationInfo(temp1);
            STlist.add(item);
        }
        return STlist;
    }

}
