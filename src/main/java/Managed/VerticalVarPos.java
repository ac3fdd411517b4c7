/*
 * Describes one profile segment, a straight grade or a parabolic curve, by its start and end
 * station and elevation and its incoming and outgoing grades; VerticalCurve reads these fields
 * directly.
 */
package Managed;

public class VerticalVarPos {

  /**
   * Line segments use only the end points; Curve segments also use GradeIn and GradeOut, in
   * percent.
   */
  public enum CurveLineType {
    Line,
    Curve
  }


  public CurveLineType Type;
  public double StartStation;
  public double StartElevation;
  public double EndStation;
  public double EndElevation;
  public double GradeIn;
  public double GradeOut;

  public VerticalVarPos(CurveLineType type, double startStation, double startElevation, double endStation,
                        double endElevation, double gradeIn, double gradeOut) {
    Type = type;

    StartStation = startStation;
    StartElevation = startElevation;
    EndStation = endStation;
    EndElevation = endElevation;
    GradeIn = gradeIn;
    GradeOut = gradeOut;
  }



}
