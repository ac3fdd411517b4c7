/*
 * Immutable holder for a tilt state and two double readings; the constructor sets all three values
 * and only getters are exposed.
 */
package welvavex.jssi.interfaces.totalstation.tilt;

public class LevelTilt
{
    public TiltState getTiltState()
    {
        return tiltState;
    }
    
    public double getTrunnion()
    {
        return trunnion;
    }
    
    public double getSighting()
    {
        return sighting;
    }
    
    public LevelTilt(TiltState tiltState, double trunnion, double sighting)
    {
        this.tiltState = tiltState;
        this.trunnion = trunnion;
        this.sighting = sighting;
    }
    
    private TiltState tiltState;
    private double trunnion;
    private double sighting;
}
