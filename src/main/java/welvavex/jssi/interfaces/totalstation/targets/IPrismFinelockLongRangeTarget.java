package welvavex.jssi.interfaces.totalstation.targets;

/** Extends the IPrismFinelockTarget target for finelock long range Prism. */
public interface IPrismFinelockLongRangeTarget extends IPrismFinelockTarget {

}
