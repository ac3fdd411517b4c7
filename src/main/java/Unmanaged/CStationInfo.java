/*
 * Record for one stake on the alignment: its position, chainage, azimuth and stake type. It also
 * holds a name, vertical slope, tunnel center and superelevation data that are filled in later
 * through setters. The two longer constructors additionally keep curve data for export: a circle
 * center, a second point, up to six numeric parameters and a direction. The meaning of those
 * values is set by the caller; GetStationsCurve is the caller shown.
 */
package Unmanaged;

import UserObject.Constants;

public class CStationInfo {

    private CCoordinate _position;
    private double _station;
    private double _azimuth;
    private Constants.StationType _stationType;
    private String _stationName;
    private double _verticalSlope;
    private CCoordinate _tunnelCenterPosition;
    private CSuperElevationData _superElevationInfo;

    // 增加中線的資料陣列 for selected station to xls
    private CCoordinate _circlecenter;
    /**
     * The curve methods store either the chord origin or the BC here, depending on which
     * constructor they use.
     */
    private CCoordinate _nextposition;
    private double _para1;
    private double _para2;
    /**
     * The direction is kept as a double even though the curve methods pass an integer turn
     * direction.
     */
    private double _direction;
    private double _para3;
    private double _para4;
    private double _para5;
    private double _para6;

    /**
     * The basic constructor leaves the circle center and next position null and every export
     * parameter at 0.
     */
    public CStationInfo(CCoordinate position, double station, double azimuth, Constants.StationType type) {
        _position = position;
        _station = station;
        _azimuth = azimuth;
        _stationType = type;
        // Every constructor starts with an empty name and a slope of 0, and creates new
        // tunnel-center and superelevation objects. Their getters therefore return null only if a
        // setter stored null.
        _stationName = "";
        _verticalSlope = 0;
        _tunnelCenterPosition = new CCoordinate();
        _superElevationInfo = new CSuperElevationData();
    }

    // 增加中線的資料陣列 for selected station to xls
    public CStationInfo(CCoordinate position, double station, double azimuth, Constants.StationType type,
                        CCoordinate circleposition, CCoordinate nextposition, double para1,
                        double para2, double para3, double para4, double para5, double para6, double para7) {
        _position = position;
        _station = station;
        _azimuth = azimuth;
        _stationType = type;
        _stationName = "";
        _verticalSlope = 0;
        _tunnelCenterPosition = new CCoordinate();
        _superElevationInfo = new CSuperElevationData();

        // 增加中線的資料陣列 for selected station to xls
        _circlecenter = circleposition;
        _nextposition = nextposition;
        _para1 = para1;
        _para2 = para2;
        _para3 = para3;
        _para4 = para4;
        _para5 = para5;
        _para6 = para6;
        // The last argument, para7, is stored as the direction, not as a seventh parameter field.
        _direction = para7;
    }

    // 增加中線的資料陣列 for selected station to xls
    public CStationInfo(CCoordinate position, double station, double azimuth, Constants.StationType type,
                        CCoordinate circleposition, CCoordinate nextposition, double para1,
                        double para2, double para3, double para4) {
        _position = position;
        _station = station;
        _azimuth = azimuth;
        _stationType = type;
        _stationName = "";
        _verticalSlope = 0;
        _tunnelCenterPosition = new CCoordinate();
        _superElevationInfo = new CSuperElevationData();

        // 增加中線的資料陣列 for selected station to xls
        _circlecenter = circleposition;
        _nextposition = nextposition;
        _para1 = para1;
        _para2 = para2;
        _para3 = para3;
        // In this shorter form the fourth number becomes the direction and _para4 to _para6 stay
        // 0. The full-circle GetStationsCurve passes center, BC, radius, length, start chainage
        // and direction through it.
        _direction = para4;
    }

    public CCoordinate get_circlecenter() {
        return _circlecenter;
    }

    /**
     * Despite its name, this setter writes the same field that get_circlecenter reads.
     */
    public void set_circleposition(CCoordinate value) {
        _circlecenter = value;
    }

    public CCoordinate get_nextposition() {
        return _nextposition;
    }

    public void set_nextposition(CCoordinate value) {
        _nextposition = value;
    }

    public CCoordinate GetPosition() {
        return _position;
    }

    public void SetPosition(CCoordinate value) {
        _position = value;
    }

    public String GetStationName() {
        return _stationName;
    }

    public void SetStationName(String value) {
        _stationName = value;
    }

    public double GetStation() {
        return _station;
    }

    public void SetStation(double value) {
        _station = value;
    }

    public double GetVerticalSlope() {
        return _verticalSlope;
    }

    public void SetVerticalSlope(double value) {
        _verticalSlope = value;
    }

    public double GetAzimuth() {
        return _azimuth;
    }

    public void SetAzimuth(double value) {
        _azimuth = value;
    }

    public Constants.StationType GetStationType() {
        return _stationType;
    }

    public void SetStationType(Constants.StationType value) {
        _stationType = value;
    }

    // 隧道中心點
    public CCoordinate GetTunnelCenterPosition() {
        // Every constructor creates this object, so it is present before any setter is called.
        return _tunnelCenterPosition;
    }

    public void SetTunnelCenterPosition(CCoordinate value) {
        _tunnelCenterPosition = value;
    }

    public CSuperElevationData GetSuperElevationInfo() {
        return _superElevationInfo;
    }

    public void SetSuperElevationInfo(CSuperElevationData value) {
        _superElevationInfo = value;
    }

    public double get_para1() {
        return _para1;
    }

    public void set_para1(double value) {
        _para1 = value;
    }

    public double get_para2() {
        return _para2;
    }

    public void set_para2(double value) {
        _para2 = value;
    }

    public double get_para3() {
        return _para3;
    }

    public void set_para3(double value) {
        _para3 = value;
    }

    public double get_para4() {
        return _para4;
    }

    public void set_para4(double value) {
        _para4 = value;
    }

    public double get_para5() {
        return _para5;
    }

    public void set_para5(double value) {
        _para5 = value;
    }

    public double get_para6() {
        return _para6;
    }

    public void set_para6(double value) {
        _para6 = value;
    }

    public double get_direction() {
        return _direction;
    }

    public void set_direction(double value) {
        _direction = value;
    }
}
