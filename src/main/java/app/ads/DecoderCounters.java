/*
 * Mutable counters for decoder activity, kept as public fields without synchronization, which
 * callers update directly.
 */
package app.ads;

public final class DecoderCounters {

  public int decoderInitCount;
  public final DecoderTiming timing = new DecoderTiming();
  public int skippedOutputBuffers;
  public int renderedOutputBuffers;
  public int droppedBuffers;
  public int maxConsecutiveDroppedBuffers;

}
