package welvavex.jssi.interfaces.totalstation.targets;

/** Extends the IPrismAdvancedTarget for Welvavex 360 passive support. */
public interface IWelvavex360PassiveTarget extends IPrismAdvancedTarget{

}
