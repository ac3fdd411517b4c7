package UserObject;

/**
 * Road-alignment enums shared by Managed, Unmanaged and SybeDor.
 */
public class Constants {

	public enum StationType { Start, Line, Curve, In_Clo, Out_Clo, BTC, BC, EC, ETC, End, Clothoid, KA, KE }

	/**
	 * Turn direction of a curve element. getValue() is the side sign the element code multiplies
	 * by: +1 puts the centre a quarter turn clockwise of the (north-based, clockwise) azimuth.
	 */
	public enum DirectionType {
		/**
		 * Example: on azimuth 90 (east), Clockwise puts the centre at 180 (south) and
		 * CounterClockwise puts it at 0 (north).
		 */
		Clockwise(1), CounterClockwise(-1);

		private final int value;

		DirectionType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	public enum CSpiralDefnType { Clothoid }

	public enum IPOption { Parameter, Length }
}
