package welvavex.jssi.interfaces.totalstation.targets;

import java.util.Collection;

/** Extends the IPrismAdvancedTarget target with target Id functionality. */
public interface IPrismIdTarget extends IPrismAdvancedTarget {

  /** Gets the current target identification number. */
  int getTargetId();

  /** Returns whether the specified target identification number is supported. */
  boolean isTargetIdSupported(int targetId);

  /** Gets a list of supported target identification numbers. */
  Collection<Integer> listSupportedTargetIds();

  /** Set the target identification number. */
  void setTargetId(int targetId);
}
