package Unmanaged;

/**
 * Superelevation values at a station; the native twin of Managed.SuperElevationData. A new
 * record holds zeros.
 */
public class CSuperElevationData {
    private double _stationDistance;
    private double _leftSlopeRate;
    private double _rightSlopeRate;
    private double _leftWidth;
    private double _rightWidth;

    /**
     * Java's field defaults give all five values 0.0. The class has only getters, so Java code
     * cannot change them through it.
     */
    public CSuperElevationData() {
    }

    public double GetStationDistance() {
        return _stationDistance;
    }

    public double GetLeftSlopeRate() {
        return _leftSlopeRate;
    }

    public double GetRightSlopeRate() {
        return _rightSlopeRate;
    }

    public double GetLeftWidth() {
        return _leftWidth;
    }

    public double GetRightWidth() {
        return _rightWidth;
    }
}
