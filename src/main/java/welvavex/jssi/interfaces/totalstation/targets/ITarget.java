package welvavex.jssi.interfaces.totalstation.targets;

/** A target - actually retro-reflectors or field accessories - can be mounted 
  * on a plumb pole as part of onboard surveys. Each target is characterised 
  * by its type. Even with the same type each target might be associated with 
  * different properties. Not all instruments support the same targets.
  */
public interface ITarget {
	
	/** Gets the type of the target. */
	public TargetType getTargetType();
}
