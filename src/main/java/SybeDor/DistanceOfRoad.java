/*
 * Stores a station distance and a road distance, each 200000 until set, with plain setters and
 * getters and no range checks.
 */
package SybeDor;

public class DistanceOfRoad {
  public double _distanceOfStation;
  public double _distanceOfRoad;

  public DistanceOfRoad() {
    _distanceOfStation = 200000;
    _distanceOfRoad = 200000;
  }

  public void SetDistanceOfStation(double distance) {
    _distanceOfStation = distance;
  }

  public void SetDistanceOfRoad(double distance) {
    _distanceOfRoad = distance;
  }

  public double GetDistanceOfStation() {
    return _distanceOfStation;
  }

  public double GetDistanceOfRoad() {
    return _distanceOfRoad;
  }

}
