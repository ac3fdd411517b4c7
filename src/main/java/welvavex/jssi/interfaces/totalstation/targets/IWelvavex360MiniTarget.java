package welvavex.jssi.interfaces.totalstation.targets;

/** Extends the IPrismIdTarget for 360 Mini Welvavex. */
public interface IWelvavex360MiniTarget extends IPrismIdTarget {

}
