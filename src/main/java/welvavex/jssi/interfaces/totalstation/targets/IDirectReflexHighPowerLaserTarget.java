package welvavex.jssi.interfaces.totalstation.targets;

/** Extends the IDirectReflexTarget target for High Power Laser target. */
public interface IDirectReflexHighPowerLaserTarget extends IDirectReflexTarget {

	/** Gets the current laser offset that will be used for the post measurement correction. */
	double getLaserOffset();
}
