/*
 * Declares a class with no fields or methods, so it holds no state.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

public class NMEA_ReceiveModule {
}
