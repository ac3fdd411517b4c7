package kr.co.belteza.SmartTopoRTK.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

import kr.co.belteza.SmartTopoRTK.Resection.ResectionCalculator;
import kr.co.belteza.SmartTopoRTK.Resection.ResectionElement;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;
import kr.co.belteza.SmartTopoRTK.TotalStation.StationSetting;
import kr.co.belteza.SmartTopoRTK.TotalStation.StationSettingElement;
import kr.co.belteza.SmartTopoRTK.TotalStation.TotalStationParser;

/** Rules under J17/J18: a point from station, backsight and observation; resection; the instruments' replies. */
public class TotalStationRulesTest {
	private static final double STATION_N = 1000, STATION_E = 2000, STATION_Z = 51.45;

	// Station at N 1000 E 2000; the target at azimuth az (degrees), horizontal distance hd, height z.
	private static ResectionElement target(int index, double az, double hd, double z, double ha, double va, double sd) {
		ResectionElement e = new ResectionElement();
		e.getCoordinate().x = STATION_N + hd * Math.cos(Math.toRadians(az));
		e.getCoordinate().y = STATION_E + hd * Math.sin(Math.toRadians(az));
		e.getCoordinate().z = z;
		e.getPolarCoordinate().setHorizontalAngle(Math.toRadians(ha));
		e.getPolarCoordinate().setVerticalAngle(Math.toRadians(va));
		e.getPolarCoordinate().setDistance(sd);
		e.setIndex(index);
		e.setUse(true);
		return e;
	}

	@Test
	public void aPointComesFromStationBacksightAndObservation() {
		// Backsight at azimuth 45 degrees read as HA 10: the orientation of the station.
		StationSettingElement bs = new StationSettingElement();
		bs.x = STATION_E + 100;
		bs.y = STATION_N + 100;
		bs.HorizontalAngle = Math.toRadians(10);
		StationSetting.SetReferencePoint(new Point3d(STATION_E, STATION_N, STATION_Z), bs, false);
		// HA 100 is azimuth 135; zenith angle 80 and slope distance 50 give 49.2404 m across, 8.6824 m up.
		Point3d p = new ResectionCalculator().GetMeasurementPoint(new Point3d(STATION_E, STATION_N, STATION_Z), 50,
				Math.toRadians(100), Math.toRadians(80), StationSetting.getAdjustmentAngle());
		assertEquals(STATION_N - 34.8182, p.x, 1e-4);
		assertEquals(STATION_E + 34.8182, p.y, 1e-4);
		assertEquals(STATION_Z + 8.6824, p.z, 1e-4);

		// The check point E 100 N 0, sighted level from 50 m south and measured 60 m away, at (100, 10, 0): dSD 10 m.
		StationSettingElement check = new StationSettingElement();
		check.x = 100;
		check.VerticalAngle = Math.PI / 2;
		check.SlopeDistance = 60;
		assertEquals(10, StationSetting.SetReferencePoint(new Point3d(100, -50, 0), check, true).DSDistance, 1e-3);
	}

	@Test
	public void resectionFindsTheStationWithDistancesAndWithAnglesAlone() {
		// The instrument's zero points at azimuth 30: HA = azimuth - 30.
		ArrayList<ResectionElement> two = new ArrayList<ResectionElement>();
		two.add(target(0, 0, 100, 60, 330, 84.28940686, 100.49875621));
		two.add(target(1, 90, 80, 50, 60, 90, 80));
		ResectionCalculator rc = new ResectionCalculator();
		rc.GetResectionPointbySortUseAngle(two, true);
		assertEquals(STATION_N, rc.getResultPoint().getPt().x, 1e-3);
		assertEquals(STATION_E, rc.getResultPoint().getPt().y, 1e-3);
		assertEquals(50, rc.getResultPoint().getPt().z, 1e-3);
		assertEquals(0, two.get(0).getError_H(), 1e-3);
		// the orientation, as the survey takes it: 360 - HA + azimuth - 90, here 300 degrees
		assertEquals(300, (Math.toDegrees(rc.getAdjustmentAngle()) + 720) % 360, 1e-3);

		ArrayList<ResectionElement> three = new ArrayList<ResectionElement>();
		three.add(target(0, 0, 100, 50, 330, 90, 0));
		three.add(target(1, 100, 80, 50, 70, 90, 0));
		three.add(target(2, 220, 120, 50, 190, 90, 0));
		rc = new ResectionCalculator();
		rc.GetResectionPointbySortUseAngle(three, false);
		assertEquals(STATION_N, rc.getResultPoint().getPt().x, 1e-3);
		assertEquals(STATION_E, rc.getResultPoint().getPt().y, 1e-3);
	}

	@Test
	public void eachMakesReplyGivesDistanceAndAngles() {
		// 100 m, HA 45d30'00.0", VA 90d: angles packed DDDMMSS and tenths, distances in 0.1 mm (RT, Nikon) or mm.
		String rt = "\u0001TR\u0002SD:001000000,HA#+04530000,VA#+09000000\u0003!\u0004";
		assertArrayEquals(new int[] { 1000000, 4530000, 9000000 }, new int[] { TotalStationParser.ParseReceiveData(rt, 0),
				TotalStationParser.ParseReceiveData(rt, 100), TotalStationParser.ParseReceiveData(rt, 101) });
		assertEquals(987654, TotalStationParser.ParseReceiveData("HD:000987654", 1));
		String sokkia = "010000009000000453000";
		assertArrayEquals(new int[] { 100000, 4530000, 9000000 }, new int[] { TotalStationParser.ParseReceiveDataSokkia(sokkia, 0),
				TotalStationParser.ParseReceiveDataSokkia(sokkia, 100), TotalStationParser.ParseReceiveDataSokkia(sokkia, 101) });
		assertArrayEquals(new int[] { 100000, 900000, 453000 }, TotalStationParser.ParseReceiveDataSokkiaForTracking("0100000 0900000 0453000"));
		String topcon = "?+00100000m,09000000+04530000d";
		assertArrayEquals(new int[] { 100000, 4530000, 9000000 }, new int[] { TotalStationParser.ParseReceiveDataTopcon(topcon, 0),
				TotalStationParser.ParseReceiveDataTopcon(topcon, 100), TotalStationParser.ParseReceiveDataTopcon(topcon, 101) });
		String pentax = "SLM 0100.000 HHD +0045.30.00 VVD +0090.00.00";
		assertArrayEquals(new int[] { 100000, 4530000, 9000000 }, new int[] { TotalStationParser.ParseReceiveDataPentax(pentax, 0),
				TotalStationParser.ParseReceiveDataPentax(pentax, 100), TotalStationParser.ParseReceiveDataPentax(pentax, 101) });
		assertEquals(99876, TotalStationParser.ParseReceiveDataPentax("HOM 0099.876 VEM +001.234", 1));
		assertEquals(-30, TotalStationParser.ParseReceiveDataPentax("PSM -30 AIM 0 TEC 0", 10));
		assertEquals("45˚ 30´ 00˝ ", TotalStationParser.getAngleValue(4530000, "˚", "´", "˝"));
		assertArrayEquals(new int[] { 45, 30, 0 }, new int[] { TotalStationParser.getDegree(4530000), TotalStationParser.getMinute(4530000),
				TotalStationParser.getSecond(4530000) });
	}
}
