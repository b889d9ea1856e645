package app.ads;

import checks.Checks;

/**
 * Provides indexing of frames in a track.
 */
public final class TrackFrameIndex {

    /**
     * The {@link Track} these samples belong to.
     */
    public final Track format;
    /**
     * The number of entries in {@link #offsets}.
     */
    public final int chunkCount;

    public final int maxSize;

    public final long duration;
    /**
     * The byte offsets of the chunks.
     */
    public final long[] offsets;
    /**
     * The size of each sample.
     */
    public final int[] sizes;

    public final int[] flags;
    /**
     * The presentation time of each sample in microseconds.
     */
    public final long[] timesUs;

    public TrackFrameIndex(Track format, long[] offsets, int[] sizes, int maxSize,
                           long[] timesUs, int[] flags, long duration) {
        Checks.checkArgument(sizes.length == timesUs.length);
        Checks.checkArgument(offsets.length == timesUs.length);
        Checks.checkArgument(flags.length == timesUs.length);

        this.format = format;
        this.offsets = offsets;
        this.sizes = sizes;
        this.maxSize = maxSize;
        this.timesUs = timesUs;
        this.flags = flags;
        this.duration = duration;

        // The chunk count equals the number of samples.
        this.chunkCount = offsets.length;
        if (flags.length > 0) {
            // Marks the final sample.
            flags[flags.length - 1] |= 0x20000000;
        }
    }

    /**
     * Returns the index of the last sync sample (flag bit 1) whose timestamp is less than or equal
     * to {@code timeUs}, or -1 if there is none.
     *
     * @param timeUs The specified time, in microseconds.
     * @return The index of the matching sample, or -1 if there is no such sample.
     */
    public int getIndexOfEarlierOrEqualSyncSample(long timeUs) {
        // Starts from the last sample at or before timeUs and walks back; -1 from the search means
        // none is found.
        for (int index = Util.binarySearchFloor(timesUs, timeUs, true, false); index >= 0; index--) {
            if ((flags[index] & 1) != 0) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Returns the index of the first sync sample (flag bit 1) whose timestamp is greater than or
     * equal to {@code timeUs}, or -1 if there is none.
     *
     * @param timeUs The specified time, in microseconds.
     * @return The index of the matching sample, or -1 if there is no such sample.
     */
    public int getIndexOfLaterOrEqualSyncSample(long timeUs) {
        // Starts from the first sample at or after timeUs and walks forward to the end.
        for (int sample_idx = Util.binarySearchCeil(timesUs, timeUs, true, false);
             sample_idx < timesUs.length; sample_idx++) {
            if ((flags[sample_idx] & 1) != 0) {
                return sample_idx;
            }
        }
        return -1;
    }
}
