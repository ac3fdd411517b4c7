/*
 * Abstract base for the electronic bubble interface. It holds two raw lists, each created empty
 * with the instance.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.electronicbubble;

import java.util.ArrayList;

import welvavex.jssi.interfaces.gnss.electronicbubble.ISsiElectronicBubble;

public abstract class SsiElectronicBubbleBase implements ISsiElectronicBubble {
    private ArrayList bubbles = new ArrayList();
    private ArrayList otherBubbles = new ArrayList();

}
