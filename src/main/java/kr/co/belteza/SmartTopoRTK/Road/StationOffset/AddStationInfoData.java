/*
 * Holds one road station's values as plain mutable fields: its coordinates, related centre and
 * edge points, superelevation data, six parameters, direction, azimuth, slope, width, name and
 * type. Nothing here computes or checks anything. Each getter returns its field and each setter
 * stores the value as given, so NaN, negative numbers or a null string pass straight through. The
 * fields have package access, so code in the same package can also read or write them without the
 * accessors.
 */
package kr.co.belteza.SmartTopoRTK.Road.StationOffset;

public class AddStationInfoData {

		// Station / Position Info
		double Station = 0.0;
		/**
		 * The _N, _E and _Z suffixes split each point into three coordinate components, and every
		 * point group below uses the same three.
		 */
		double Position_N = 0.0;
		double Position_E = 0.0;
		double Position_Z = 0.0;

		// Circle Center Position Info
		// 중심원 위치 정보
		double Circlecenter_N = 0.0;
		double Circlecenter_E = 0.0;
		double Circlecenter_Z = 0.0;

		// Next Position Info
		// 다음 위치 정보
		double Nextposition_N = 0.0;
		double Nextposition_E = 0.0;
		double Nextposition_Z = 0.0;

		// Tunnel Center Position info
		// 터널중심위치정보
		double TunnelCenterPosition_N = 0.0;
		double TunnelCenterPosition_E = 0.0;
		double TunnelCenterPosition_Z = 0.0;

		// Road Line Position info(좌)
		// 도로 선위치 정보(좌)
		double RoadLeftLinePosition_N = 0.0;
		double RoadLeftLinePosition_E = 0.0;
		double RoadLeftLinePosition_Z = 0.0;

		// Road Line Position info(우)
		// 도로 선위치 정보(우)
		double RoadRightLinePosition_N = 0.0;
		double RoadRightLinePosition_E = 0.0;
		double RoadRightLinePosition_Z = 0.0;

		// 편경사 정보의 스테이션 거리
		double SuperElevationInfo_StationDistance = 0.0;

		// 좌측 경사률
		double SuperElevationInfo_LeftSlopeRate = 0.0;

		// 우측 경사률
		double SuperElevationInfo_RightSlopeRate = 0.0;

		// 좌측폭
		double SuperElevationInfo_LeftWidth = 0.0;

		// 우측폭
		double SuperElevationInfo_RightWidth = 0.0;

		// 파라미터 값
		double Para_1 = 0.0;

		/**
		 * Para_1 through Para_6 carry no meaning within this class; whatever a caller stores is
		 * returned unchanged.
		 */
		double Para_2 = 0.0;

		double Para_3 = 0.0;

		double Para_4 = 0.0;

		double Para_5 = 0.0;

		double Para_6 = 0.0;

		// 방향
		double Direction = 0.0;

		// 방위각
		double Azimuth = 0.0;

		// 종단기울기
		double VerticalSlope = 0.0;

		// 도로폭
		double RoadWidth = 0.0;

		// 명칭
		String StationName = "";

		// 타입
		String Type = "";

		/**
		 * Accessors read and write the field directly with no range check or rounding, so a value
		 * read back is exactly the one last set, or 0.0 if it was never set.
		 */
		public double getStation() {
			return Station;
		}

		public void setStation(double value) {
			this.Station = value;
		}
		public double getPosition_N() {
			return Position_N;
		}

		public void setPosition_N(double value) {
			this.Position_N = value;
		}

		public double getPosition_E() {
			return Position_E;
		}

		public void setPosition_E(double value) {
			this.Position_E = value;
		}

		public double getPosition_Z() {
			return Position_Z;
		}

		public void setPosition_Z(double value) {
			this.Position_Z = value;
		}

		/**
		 * The class keeps no link between point groups, so setting a circle centre never moves
		 * Position or any other point.
		 */
		public double getCirclecenter_N() {
			return Circlecenter_N;
		}

		public void setCirclecenter_N(double value) {
			this.Circlecenter_N = value;
		}

		public double getCirclecenter_E() {
			return Circlecenter_E;
		}

		public void setCirclecenter_E(double value) {
			this.Circlecenter_E = value;
		}

		public double getCirclecenter_Z() {
			return Circlecenter_Z;
		}

		public void setCirclecenter_Z(double value) {
			this.Circlecenter_Z = value;
		}

		public double getNextposition_N() {
			return Nextposition_N;
		}

		public void setNextposition_N(double value) {
			this.Nextposition_N = value;
		}

		public double getNextposition_E() {
			return Nextposition_E;
		}

		public void setNextposition_E(double value) {
			this.Nextposition_E = value;
		}

		public double getNextposition_Z() {
			return Nextposition_Z;
		}

		public void setNextposition_Z(double value) {
			this.Nextposition_Z = value;
		}

		/**
		 * Tunnel centre values are independent of the road line and circle centre values; any
		 * agreement between them is left to the caller.
		 */
		public double getTunnelCenterPosition_N() {
			return TunnelCenterPosition_N;
		}

		public void setTunnelCenterPosition_N(double value) {
			this.TunnelCenterPosition_N = value;
		}

		public double getTunnelCenterPosition_E() {
			return TunnelCenterPosition_E;
		}

		public void setTunnelCenterPosition_E(double value) {
			this.TunnelCenterPosition_E = value;
		}

		public double getTunnelCenterPosition_Z() {
			return TunnelCenterPosition_Z;
		}

		public void setTunnelCenterPosition_Z(double value) {
			this.TunnelCenterPosition_Z = value;
		}

		/**
		 * The left and right line setters are separate, so updating one side leaves the other
		 * side's last values in place.
		 */
		public double getRoadLeftLinePosition_N() {
			return RoadLeftLinePosition_N;
		}

		public void setRoadLeftLinePosition_N(double value) {
			this.RoadLeftLinePosition_N = value;
		}

		public double getRoadLeftLinePosition_E() {
			return RoadLeftLinePosition_E;
		}

		public void setRoadLeftLinePosition_E(double value) {
			this.RoadLeftLinePosition_E = value;
		}

		public double getRoadLeftLinePosition_Z() {
			return RoadLeftLinePosition_Z;
		}

		public void setRoadLeftLinePosition_Z(double value) {
			this.RoadLeftLinePosition_Z = value;
		}

		public double getRoadRightLinePosition_N() {
			return RoadRightLinePosition_N;
		}

		public void setRoadRightLinePosition_N(double value) {
			this.RoadRightLinePosition_N = value;
		}

		public double getRoadRightLinePosition_E() {
			return RoadRightLinePosition_E;
		}

		public void setRoadRightLinePosition_E(double value) {
			this.RoadRightLinePosition_E = value;
		}

		public double getRoadRightLinePosition_Z() {
			return RoadRightLinePosition_Z;
		}

		public void setRoadRightLinePosition_Z(double value) {
			this.RoadRightLinePosition_Z = value;
		}

		/**
		 * The superelevation setters accept any double; slope rates and widths are not checked for
		 * sign or range, and a stored 0.0 reads the same as a value never set.
		 */
		public double getSuperElevationInfo_StationDistance() {
			return SuperElevationInfo_StationDistance;
		}

		public void setSuperElevationInfo_StationDistance(double value) {
			this.SuperElevationInfo_StationDistance = value;
		}

		public double getSuperElevationInfo_LeftSlopeRate() {
			return SuperElevationInfo_LeftSlopeRate;
		}

		public void setSuperElevationInfo_LeftSlopeRate(double value) {
			this.SuperElevationInfo_LeftSlopeRate = value;
		}

		public double getSuperElevationInfo_RightSlopeRate() {
			return SuperElevationInfo_RightSlopeRate;
		}

		public void setSuperElevationInfo_RightSlopeRate(double value) {
			this.SuperElevationInfo_RightSlopeRate = value;
		}

		public double getSuperElevationInfo_LeftWidth() {
			return SuperElevationInfo_LeftWidth;
		}

		public void setSuperElevationInfo_LeftWidth(double value) {
			this.SuperElevationInfo_LeftWidth = value;
		}

		public double getSuperElevationInfo_RightWidth() {
			return SuperElevationInfo_RightWidth;
		}

		public void setSuperElevationInfo_RightWidth(double value) {
			this.SuperElevationInfo_RightWidth = value;
		}

		/**
		 * Like the other accessors, the parameter pairs store and return a raw double without
		 * interpretation.
		 */
		public double getPara_1() {
			return Para_1;
		}

		public void setPara_1(double value) {
			this.Para_1 = value;
		}

		public double getPara_2() {
			return Para_2;
		}

		public void setPara_2(double value) {
			this.Para_2 = value;
		}

		public double getPara_3() {
			return Para_3;
		}

		public void setPara_3(double value) {
			this.Para_3 = value;
		}

		public double getPara_4() {
			return Para_4;
		}

		public void setPara_4(double value) {
			this.Para_4 = value;
		}

		public double getPara_5() {
			return Para_5;
		}

		public void setPara_5(double value) {
			this.Para_5 = value;
		}

		public double getPara_6() {
			return Para_6;
		}

		public void setPara_6(double value) {
			this.Para_6 = value;
		}

		/**
		 * Direction and Azimuth are stored separately and neither setter normalises an angle, so a
		 * value such as 370 stays 370.
		 */
		public double getDirection() {
			return Direction;
		}

		public void setDirection(double value) {
			this.Direction = value;
		}

		public double getAzimuth() {
			return Azimuth;
		}

		public void setAzimuth(double value) {
			this.Azimuth = value;
		}

		public double getVerticalSlope() {
			return VerticalSlope;
		}

		public void setVerticalSlope(double value) {
			this.VerticalSlope = value;
		}

		/**
		 * RoadWidth is kept apart from the superelevation left and right widths; setting one does
		 * not change the others.
		 */
		public double getRoadWidth() {
			return RoadWidth;
		}

		public void setRoadWidth(double value) {
			this.RoadWidth = value;
		}

		public String getStationName() {
			return StationName;
		}

		/**
		 * A null name is stored as is, so getStationName can return null even though the field
		 * starts as an empty string.
		 */
		public void setStationName(String value) {
			this.StationName = value;
		}

		public String getType() {
			return Type;
		}

		/**
		 * The same holds for Type: a null passed here is what getType later returns.
		 */
		public void setType(String value) {
			this.Type = value;
		}

	/**
	 * Sets every field to 0 or an empty string, the same values the field initializers already
	 * give, so a new instance reads as all zeros with empty name and type.
	 */
	public AddStationInfoData() {
		
			
		Station = 0.0;
		Position_N = 0.0;
		// The integer literal 0 widens to 0.0 for these double fields, matching the 0.0 written
		// for Station.
		Position_E = 0;
		Position_Z = 0;

			// Circle Center Position Info
			// 중심원 위치 정보
			Circlecenter_N = 0;
			Circlecenter_E = 0;
			Circlecenter_Z = 0;

			// Next Position Info
			// 다음 위치 정보
			Nextposition_N = 0;
			Nextposition_E = 0;
			Nextposition_Z = 0;

			// Tunnel Center Position info
			// 터널중심위치정보
			TunnelCenterPosition_N = 0;
			TunnelCenterPosition_E = 0;
			TunnelCenterPosition_Z = 0;

			// Road Line Position info(좌)
			// 도로 선위치 정보(좌)
			RoadLeftLinePosition_N = 0;
			RoadLeftLinePosition_E = 0;
			RoadLeftLinePosition_Z = 0;

			// Road Line Position info(우)
			// 도로 선위치 정보(우)
			RoadRightLinePosition_N = 0;
			RoadRightLinePosition_E = 0;
			RoadRightLinePosition_Z = 0;

			// 편경사 정보의 스테이션 거리
			SuperElevationInfo_StationDistance = 0;

			// 좌측 경사률
			SuperElevationInfo_LeftSlopeRate = 0;

			// 우측 경사률
			SuperElevationInfo_RightSlopeRate = 0;

			// 좌측폭
			SuperElevationInfo_LeftWidth = 0;

			// 우측폭
			SuperElevationInfo_RightWidth = 0;

			// 파라미터 값
			Para_1 = 0;

			// The parameters start at 0, like every other numeric field, until a setter or
			// same-package code changes them.
			Para_2 = 0;

			Para_3 = 0;

			Para_4 = 0;

			Para_5 = 0;

			Para_6 = 0;

			// 방향
			Direction = 0;

			// 방위각
			Azimuth = 0;

			// 종단기울기
			VerticalSlope = 0;

			// 도로폭
			RoadWidth = 0;

			// 명칭
			StationName = "";

			// 타입
			Type = "";
	}
		
}
