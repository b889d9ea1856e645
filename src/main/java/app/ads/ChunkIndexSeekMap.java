package app.ads;

/** {@link Seeker} backed by matching arrays of times and byte positions. */
public final class ChunkIndexSeekMap implements Seeker {

    /**
     * Both arrays must be the same length and sorted in ascending order.
     */
    public final long[] timesUs;
    public final long[] offsets;
    public final long durationUs;
    public final long endUs;
    public final int maxSize;

    /**
     * Constructs a {@link ChunkIndexSeekMap}.
     *
     * @param timesUs The seek point times, in microseconds.
     * @param offsets The byte offsets matching {@code timesUs}.
     * @param durationUs The total duration that the map can seek over.
     * @param endUs The end position of the data.
     * @param maxSize The value returned by {@link #getMaxSize()}.
     */
    public ChunkIndexSeekMap(
            long[] timesUs, long[] offsets, long durationUs, long endUs, int maxSize) {
      this.timesUs = timesUs;
      this.offsets = offsets;
      this.durationUs = durationUs;
      this.endUs = endUs;
      this.maxSize = maxSize;
    }

    @Override
    public boolean isSeekable() {
      return true;
    }

    @Override
    public long getDurationUs() {
      return durationUs;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
      // The search returns the last time at or before timeUs, and index 0 when timeUs comes before
      // the first entry.
      int index = Util.binarySearchFloor(timesUs, timeUs, true, true);
      SeekPoint seekPoint = new SeekPoint(timesUs[index], offsets[index]);
      // Between two entries, both neighbours are returned; an exact match or the last entry
      // returns a single point twice. For times 0, 1000 and timeUs 500, the points are at 0 and
      // 1000.
      if (timesUs[index] < timeUs && index != timesUs.length - 1) {
        SeekPoint nextSeekPoint = new SeekPoint(timesUs[index + 1], offsets[index + 1]);
        return new SeekPoints(seekPoint, nextSeekPoint);
      }
      return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public long getTimeUs(long position) {
      // Maps a byte position to the time of the last entry at or before it.
      return timesUs[Util.binarySearchFloor(offsets, position, true, true)];
    }

    @Override
    public long getDataEndPosition() {
      // The end position is stored in endUs.
      return endUs;
    }

    @Override
    public int getMaxSize() {
      return maxSize;
    }
}
