/*
 * Defines the fixed set of keys that identify each kind of GNSS observation. Each key is a
 * separate GNSSObservationTypeGeneric instance whose type argument names the observation interface
 * it stands for. GNSSObservationContainer finds an observation by comparing its getType() result
 * with a key using ==, and its generic getObservation casts the match to that type argument. An
 * observation must therefore return exactly one of these shared instances, the one whose type
 * argument it implements, or lookups miss it or the cast is wrong.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public class GNSSObservationType 
{
	/**
	 * Example: container.getObservation(GNSSObservationType.Coordinate) picks the generic overload
	 * and yields an ICoordinateObservation without a cast, while a key held in a plain
	 * GNSSObservationType variable selects the other overload and returns IGNSSObservation.
	 */
	public static GNSSObservationTypeGeneric<ICoordinateObservation> Coordinate = new GNSSObservationTypeGeneric<ICoordinateObservation>();
	public static GNSSObservationTypeGeneric<IVelocityObservation> Velocity = new GNSSObservationTypeGeneric<IVelocityObservation>();
	public static GNSSObservationTypeGeneric<ISolutionTypeObservation> SolutionType = new GNSSObservationTypeGeneric<ISolutionTypeObservation>();
	public static GNSSObservationTypeGeneric<IHDSolutionTypeObservation> HDSolutionType = new GNSSObservationTypeGeneric<IHDSolutionTypeObservation>();
	public static GNSSObservationTypeGeneric<IRMSObservation> RMS = new GNSSObservationTypeGeneric<IRMSObservation>();
	public static GNSSObservationTypeGeneric<IPrecisionObservation> Precision = new GNSSObservationTypeGeneric<IPrecisionObservation>();
	public static GNSSObservationTypeGeneric<ISatellitesObservation> Satellites = new GNSSObservationTypeGeneric<ISatellitesObservation>();
	public static GNSSObservationTypeGeneric<IDilutionOfPrecisionObservation> DilutionOfPrecision = new GNSSObservationTypeGeneric<IDilutionOfPrecisionObservation>();
	public static GNSSObservationTypeGeneric<IEpochObservation> Epoch = new GNSSObservationTypeGeneric<IEpochObservation>();
	public static GNSSObservationTypeGeneric<IGPSTimeObservation> GPSTime = new GNSSObservationTypeGeneric<IGPSTimeObservation>();
	public static GNSSObservationTypeGeneric<ICorrectionAgeObservation> CorrectionAge = new GNSSObservationTypeGeneric<ICorrectionAgeObservation>();
	public static GNSSObservationTypeGeneric<IRTKStatusObservation> RTKStatus = new GNSSObservationTypeGeneric<IRTKStatusObservation>();
	public static GNSSObservationTypeGeneric<IReferenceSystemObservation> ReferenceSystem = new GNSSObservationTypeGeneric<IReferenceSystemObservation>();
	/**
	 * ExtendedDilutionOfPrecision is its own key even though its interface extends the
	 * dilution-of-precision one, so an observation carrying GDOP and TDOP is found only under this
	 * key, not under DilutionOfPrecision, because lookup matches keys rather than interfaces.
	 */
	public static GNSSObservationTypeGeneric<IExtendedDilutionOfPrecisionObservation> ExtendedDilutionOfPrecision = new GNSSObservationTypeGeneric<IExtendedDilutionOfPrecisionObservation>();
	/**
	 * The same holds here: the ground coordinate and ground precision interfaces extend the
	 * coordinate and precision ones, yet hasObservation(Coordinate) returns false for a container
	 * holding only a ground coordinate observation.
	 */
	public static final GNSSObservationTypeGeneric<IGroundCoordinateObservation> GroundCoordinate = new GNSSObservationTypeGeneric<IGroundCoordinateObservation>();
	public static final GNSSObservationTypeGeneric<IGroundPrecisionObservation> GroundPrecision = new GNSSObservationTypeGeneric<IGroundPrecisionObservation>();
	public static final GNSSObservationTypeGeneric<ITiltObservation> Tilt = new GNSSObservationTypeGeneric<ITiltObservation>();
	public static final GNSSObservationTypeGeneric<ITiltPrecisionObservation> TiltPrecision = new GNSSObservationTypeGeneric<ITiltPrecisionObservation>();
	public static final GNSSObservationTypeGeneric<IMagneticDisturbanceObservation> MagneticDisturbance = new GNSSObservationTypeGeneric<IMagneticDisturbanceObservation>();
	public static final GNSSObservationTypeGeneric<IVCVObservation> VCV = new GNSSObservationTypeGeneric<IVCVObservation>();
	public static final GNSSObservationTypeGeneric<IPositionSigmaObservation> PositionSigma= new GNSSObservationTypeGeneric<IPositionSigmaObservation>();
	public static final GNSSObservationTypeGeneric<IRTXPositioningTypeObservation> RTXPositioningType= new GNSSObservationTypeGeneric<IRTXPositioningTypeObservation>();
	public static final GNSSObservationTypeGeneric<IRTXVelocityObservation> RTXVelocity= new GNSSObservationTypeGeneric<IRTXVelocityObservation>();
	public static final GNSSObservationTypeGeneric<IGeoidUndulationObservation> GeoidUndulation= new GNSSObservationTypeGeneric<IGeoidUndulationObservation>();
	
	/**
	 * Keys are compared only by identity, so where these last three are declared plays no part in
	 * lookup.
	 */
	public static GNSSObservationTypeGeneric<IReferenceSourceObservation> ReferenceSource = new GNSSObservationTypeGeneric<IReferenceSourceObservation>();
	public static GNSSObservationTypeGeneric<IRTKProgressObservation> RTKProgress = new GNSSObservationTypeGeneric<IRTKProgressObservation>(); 
	public static GNSSObservationTypeGeneric<IRatioAtInitializationObservation> RatioAtInitialization = new GNSSObservationTypeGeneric<IRatioAtInitializationObservation>(); 
	
}
