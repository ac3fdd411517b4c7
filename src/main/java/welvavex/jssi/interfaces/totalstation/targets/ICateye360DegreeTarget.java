package welvavex.jssi.interfaces.totalstation.targets;

/** Extends the IPrismWithSizeTarget for 360 degree Cateye target. */
public interface ICateye360DegreeTarget extends IPrismWithSizeTarget {

}
