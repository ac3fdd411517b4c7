/*
 * Turns the instrument to a target. A target is built by createTurnToParameter from a
 * TurnToParameterType, and optional adjustments are built by createTurnToFeature. The turn runs
 * either blocking through turnTo or asynchronously through beginTurnTo, whose callback reports
 * completion. Progress is exposed through getTurnToState and the state-changed listeners.
 */
package welvavex.jssi.interfaces.totalstation.servo;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Rotates/Turns the total station to a specific point.
 */
public interface ISsiServo extends ISsiInterface
{
  void    addTurnToStateChangedListener(ITurnToStateChangedListener listener);
  void    beginCancelTurnTo(AsyncCallback<Void> callback);
  /**
   * This overload takes a single target; the overload below takes TurnToSettings instead.
   */
  void    beginTurnTo(ITurnToParameter turnToParameter, AsyncCallback<Void> callback);
  void    beginTurnTo(TurnToSettings turnToSettings, AsyncCallback<Void> callback);
  void    cancelTurnTo();
  ITurnToFeature createTurnToFeature(TurnToFeatureType featureType);
  ITurnToParameter createTurnToParameter(TurnToParameterType turnToParameterType);
  TurnToState getTurnToState();
  /**
   * Feature support depends on the parameter type, so both values are needed.
   */
  boolean isTurnToFeatureSupported(TurnToParameterType turnToParameterType, TurnToFeatureType turnToFeatureType);
  boolean isTurnToParameterSupported(TurnToParameterType parameterType);
  /**
   * Lists the features that can be combined with the given parameter type.
   */
  Collection<TurnToFeatureType> listSupportedTurnToFeatureTypes(TurnToParameterType turnToParameterType);
  Collection<TurnToParameterType> listSupportedTurnToParameters();
  void    removeTurnToStateChangedListener(ITurnToStateChangedListener listener);
  void    turnTo(ITurnToParameter parameter);
  void    turnTo(TurnToSettings turnToSettings);
}
