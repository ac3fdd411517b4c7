package welvavex.jssi.interfaces.totalstation;

import java.util.EventListener;

/**
* Interface for listener on <see cref="IdleAnglesChangedEvent"> events </see>.
*/
public interface IIdleAnglesChangedListener extends EventListener
{

	/**
	* Handler method on <see cref="IdleAnglesChangedEvent"> events </see>.
	* @param e IdleAnglesChangedEvent holding the changed idle angles.
	*/
	public void idleAnglesChanged(IdleAnglesChangedEvent e);
}
