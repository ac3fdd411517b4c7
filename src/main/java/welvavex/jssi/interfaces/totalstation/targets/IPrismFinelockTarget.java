package welvavex.jssi.interfaces.totalstation.targets;

/** Extends the IPrismTarget target for Prism finelock. */
public interface IPrismFinelockTarget extends IPrismTarget {

}
