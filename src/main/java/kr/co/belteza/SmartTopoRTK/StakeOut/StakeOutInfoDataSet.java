/*
 * Holds azimuth, compass and distance values as package-private fields only.
 */
package kr.co.belteza.SmartTopoRTK.StakeOut;

public class StakeOutInfoDataSet {
    double Azimuth;
    double Compass;
    double distance;
}
