/*
 * Listener whose targetChanged method receives a TargetChangedEvent holding the affected target.
 */
package welvavex.jssi.interfaces.totalstation.targets;

import java.util.EventListener;

public interface ITargetChangedListener extends EventListener {
  void targetChanged(TargetChangedEvent event);
}
