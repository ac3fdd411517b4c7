package welvavex.jssi.interfaces.totalstation.targetaiming;

/**
 * Represents the lost target follow time (in seconds).
 * 
 */
public interface ITargetAimingParameterLostTargetFollowTime extends ITargetAimingParameter {
	double getLostTargetFollowTime();
	
	void setLostTargetFollowTime(double value);
}
