package Managed;

public class StartPoint
{
    public double StartStation;

    public String KeyinMethod = "UserDefinedCoordinates";

    public Coordinate StartCoordinate;

    public StartPoint()
    {
        StartStation = 0;
        StartCoordinate = new Coordinate();
    }

    /**
     * The coordinate is stored by reference, not copied.
     */
    public StartPoint(double startStation, Coordinate coord)
    {
        StartStation = startStation;

        StartCoordinate = coord;
    }
}
