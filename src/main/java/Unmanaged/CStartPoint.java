/*
 * Start point of an alignment, holding its chainage and coordinate; both constructors fix the
 * input method at "UserDefinedCoordinates".
 */
package Unmanaged;

public class CStartPoint {

    String _keyinMethod;
    double _startStation;
    CCoordinate _startCoordinate;

    /**
     * The default is chainage 0 at a new CCoordinate, so the coordinate is not null unless a null
     * is set later.
     */
    public CStartPoint()
    {
        _keyinMethod = "UserDefinedCoordinates";
        _startStation = 0;
        _startCoordinate = new CCoordinate();
    }

    public CStartPoint(double startstation, CCoordinate startcoordinate)
    {
        _keyinMethod = "UserDefinedCoordinates";
        _startStation = startstation;
        _startCoordinate = startcoordinate;
    }

    /**
     * The accessors have package visibility, so only classes in Unmanaged can reach them.
     */
    String GetKeyinMethod()
    {
        return _keyinMethod;
    }

    void SetKeyinMethod(String keyinMethod)
    {
        this._keyinMethod = keyinMethod;
    }

    double GetStartStation()
    {
        return this._startStation;
    }

    void SetStartStation(double stationValue)
    {
        this._startStation = stationValue;
    }

    CCoordinate GetStartCoordinate()
    {
        return this._startCoordinate;
    }

    void SetStartCoordinate(CCoordinate startCoordinate)
    {
        this._startCoordinate = startCoordinate;
    }

    }
