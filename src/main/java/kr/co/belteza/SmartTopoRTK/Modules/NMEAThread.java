/*
 * Declares a Thread subclass that adds no members of its own.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

public class NMEAThread extends Thread {
}
