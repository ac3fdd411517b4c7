package welvavex.jssi.interfaces.gnss.rtxquickstart;

/**
 * Listens to changes in the RTX Initialization State Machine
 *
 * @ingroup SSIRTXQuickStart
 */
public interface IRTXInitializationStateListener
{
	void onRTXInitializationStateUpdate(RTXInitializationStateUpdate update);
}
