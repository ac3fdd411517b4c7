package welvavex.jssi.interfaces.totalstation.targets;

/** Extends the IPrismTarget target for long range Prism. */
public interface IPrismLongRangeTarget extends IPrismTarget {

}
