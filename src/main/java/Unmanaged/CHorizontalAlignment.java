/*
 * Keeps an ordered list of road elements with a running length total. Each AddElement adds the
 * element's length, stamps the element with its end station and moves the alignment's end station
 * to match. The start point and spiral type are stored settings that nothing here reads.
 */
package Unmanaged;

import UserObject.Constants;

import java.util.Vector;

public class CHorizontalAlignment
{
    /**
     * This is 0 until the first AddElement; a later SetStartStation neither moves it nor restamps
     * existing elements.
     */
    private double _endStation;
    private Constants.CSpiralDefnType _spiralType;          // 螺旋线定义类型
    private double _startStation;
    private CStartPoint _startPnt;             // 开始点
    private Vector<CRoadEntity> _elements;
    /**
     * This is the summed length of the elements added so far; the end station is always the start
     * station plus this value.
     */
    private double _stationDist;
    public CHorizontalAlignment()
    {
        this._spiralType = Constants.CSpiralDefnType.Clothoid;
        this._startStation = 0.0;
        this._startPnt = new CStartPoint();
        this._elements = new Vector<CRoadEntity>();
        this._stationDist = 0;
    }

    public CHorizontalAlignment( Constants.CSpiralDefnType spiralType, double startStation, CStartPoint startPoint)
    {
        this._spiralType = spiralType;
        this._startStation = startStation;
        this._startPnt = startPoint;
        this._elements = new Vector<CRoadEntity>();
        this._stationDist = 0;
    }

    /**
     * With start 1000 and lengths 50 then 120, the elements are stamped 1050 and 1170, and
     * _endStation becomes 1170.
     */
    public void AddElement(CRoadEntity entity)
    {
        // 计算线元里程
        this._stationDist += entity.GetLength();
        entity.SetEndStation( _startStation + _stationDist );
        // 数据缓存
        _elements.add(entity);
        // 修改公里标
        this._endStation = this._startStation + this._stationDist;
    }

    /**
     * Returns the list itself, so elements added through it skip the station bookkeeping.
     */
    public Vector<CRoadEntity> GetElements()
        {   return _elements; }

    public Constants.CSpiralDefnType GetSpiralDefnType()
    {
            return _spiralType;
    }

    public void SetSpiralDefnType(Constants.CSpiralDefnType spiralType)
    {
            _spiralType = spiralType;
    }

    public double GetStartStation()
    {
            return _startStation;
    }
    public void SetStartStation(double startStation)
    {
            _startStation = startStation;
    }
    public double GetEndStation()
    {
            return _endStation;
    }
    public void SetEndStation(double endStation)
    {
            _endStation = endStation;
    }

    public CStartPoint GetStartPoint()
        {
            return _startPnt;
        }
    public void SetStartPoint(CStartPoint startPoint)
    {
        _startPnt = startPoint;
    }

}
