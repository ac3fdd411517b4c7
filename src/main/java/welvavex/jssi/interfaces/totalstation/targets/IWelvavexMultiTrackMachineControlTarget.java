package welvavex.jssi.interfaces.totalstation.targets;

/** Extends the IPrismIdTarget for Welvavex Multi Track Machine Control. */
public interface IWelvavexMultiTrackMachineControlTarget extends IPrismIdTarget {

}
