package welvavex.jssi.interfaces.totalstation.targets;

/** Derives from the ITarget target for any kind of Prism. */
public interface IPrismTarget extends ITarget {

}
