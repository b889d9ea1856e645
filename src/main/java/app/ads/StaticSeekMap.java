/*
 * Seek map that reports itself as not seekable and returns the same point for every time. That
 * point is at time zero at the given byte position, or SeekPoint.START when the position is 0. The
 * duration is passed through unchanged.
 */
package app.ads;

/** {@link SeekMap} that always returns the same seek point. */
public class StaticSeekMap implements SeekMap {

  public final long durationUs;
  public final SeekPoints seekPoints;

  public StaticSeekMap(long durationUs, long startPosition) {
    this.durationUs = durationUs;
    SeekPoint seekPoint = startPosition == 0 ? SeekPoint.START : new SeekPoint(0, startPosition);
    seekPoints = new SeekPoints(seekPoint, seekPoint);
  }

  @Override
  public boolean isSeekable() {
    return false;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    return seekPoints;
  }
}
