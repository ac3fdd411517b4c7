package welvavex.jssi.interfaces.totalstation.servo;

import java.util.EventListener;

/**
 * Notified about changes in the turnTo progress.
 */
public interface ITurnToStateChangedListener extends EventListener
{
  /**
   * Called whenever the TurnTo-state has changed.
   * 
   * @param e A {@link TurnToStateChangedEvent}.
   */
  void turnToStateChanged(TurnToStateChangedEvent e);
}
