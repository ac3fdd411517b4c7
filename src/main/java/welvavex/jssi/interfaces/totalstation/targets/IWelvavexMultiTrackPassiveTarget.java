package welvavex.jssi.interfaces.totalstation.targets;

/** Extends the IPrismAdvancedTarget for Welvavex Multi Track Passive support. */
public interface IWelvavexMultiTrackPassiveTarget extends IPrismAdvancedTarget {

}
