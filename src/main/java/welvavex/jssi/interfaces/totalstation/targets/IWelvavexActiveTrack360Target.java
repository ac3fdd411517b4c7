package welvavex.jssi.interfaces.totalstation.targets;

/** Extends the IPrismIdTarget for Welvavex Active Track 360. */
public interface IWelvavexActiveTrack360Target extends IPrismIdTarget {

}
