/*
 * Implements servo focus by passing each focus distance request straight to the proxy held by the
 * base class.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.servofocus;

import welvavex.jssi.drivercommon.interfaces.totalstation.servofocus.SsiServoFocusBase;
import welvavex.jssi.interfaces.ISensor;

public class SsiServoFocus extends SsiServoFocusBase
{
	public SsiServoFocus(ISensor sensor)
	{        
		super(sensor);
    }

	@Override
	public void SetFocusDistance(double focusDistance)
	{
        proxy.SetFocusDistance(focusDistance);
	}
}
