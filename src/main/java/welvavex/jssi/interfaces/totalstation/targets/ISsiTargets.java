package welvavex.jssi.interfaces.totalstation.targets;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/** Allows the targets to be controlled.
  *
  * This interface is used to control the targets to be used by the Total Station instrument. */
public interface ISsiTargets extends ISsiInterface {

    /**
     * Get currently configured target.
     */
    ITarget getCurrentTarget();

    /**
     * Asynchronously get currently configured target.
     */
    void beginGetCurrentTarget(AsyncCallback<ITarget> callback);

    /**
     * Returns whether a given target is supported by the instrument.
     */
    boolean isTargetSupported(TargetType targetType);

    /**
     * Get the list of supported targets.
     */
    Collection<TargetType> listSupportedTargetTypes();

    /**
     * Create the target objet corresponding to the given target type.
     */
    ITarget createTarget(TargetType targetType);

    /**
     * Sets the target to be used for next measurements.
     */
    void setTarget(ITarget target);

    /**
     * Asynchronous call to set the target to be used for next measurements.
     */
    void beginSetTarget(ITarget target, AsyncCallback<Void> callback);

    /**
     * Attach a listener to this object for TargetChanged event.
     */
    void addTargetChangedListener(ITargetChangedListener listener);

    /**
     * Detach a listener from this object for TargetChanged event.
     */
    void removeTargetChangedListener(ITargetChangedListener listener);
}
