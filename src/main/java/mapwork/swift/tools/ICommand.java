package mapwork.swift.tools;

import mapwork.swift.controls.MapControl;

/**
 * A one-shot map command: onCreate hands it the map control, excute runs it.
 */
public interface ICommand {
	void onCreate(MapControl mapControl);

	/**
	 * Runs after onCreate, which supplies the map control it acts on.
	 */
	void excute();
}
