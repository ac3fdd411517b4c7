/*
 * Default ICommand: onCreate stores the MapControl for subclasses, and excute does nothing.
 */
package mapwork.swift.tools;

import mapwork.swift.controls.MapControl;

public class BaseCommand implements ICommand {

	protected MapControl m_mapcontrol;

	@Override
	public void onCreate(MapControl _mapctPar) {
		m_mapcontrol = _mapctPar;
	}

	@Override
	public void excute() {
	}
}
