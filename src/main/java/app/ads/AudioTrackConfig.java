/*
 * Holds the parameters for one platform AudioTrack and builds the track from them.
 * createAudioTrack takes the Builder-based path on SDK 29 and later, which can request offloaded
 * playback, and the constructor-based path otherwise, then checks the resulting state. A
 * construction failure and a track that comes back uninitialized are both reported as
 * TrackInitException, carrying the sample rate, channel mask, buffer size, format and offload
 * flag.
 */
package app.ads;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

public final class AudioTrackConfig {
  public final TrackFormat format;
  public final int bufferSize;

  public final int sampleRate;
  public final int channelMask;
  public final int encoding;

  public final AudioProfile audioProfile;
  public final int inputChannelCount;
  public final int outputChannelCount;
  /**
   * Offload is requested only when this equals 1; any other value means normal playback.
   */
  public final int offloadMode;

  public AudioTrackConfig(
      TrackFormat format,
      int inputChannelCount,
      int offloadMode,
      int outputChannelCount,
      int sampleRate,
      int channelMask,
      int encoding,
      int bufferSize,
      AudioProfile audioProfile) {
    this.format = format;
    this.inputChannelCount = inputChannelCount;
    this.offloadMode = offloadMode;
    this.outputChannelCount = outputChannelCount;
    this.sampleRate = sampleRate;
    this.channelMask = channelMask;
    this.encoding = encoding;
    this.bufferSize = bufferSize;
    this.audioProfile = audioProfile;
  }

  public boolean isOffload() {
    return offloadMode == 1;
  }

  public AudioTrack createAudioTrack(AudioAttributesWrapper audioAttributes, int audioSessionId)
      throws TrackInitException {
    AudioTrack audioTrack;
    try {
      if (PlatformUtil.SDK_INT >= 29) {
        audioTrack =
            createAudioTrackV29(audioAttributes, audioSessionId);
      } else {
        audioTrack =
            createAudioTrackV21(audioAttributes, audioSessionId);
      }
    } catch (UnsupportedOperationException | IllegalArgumentException e) {
      throw new TrackInitException(
          /* audioTrackState= */ AudioTrack.STATE_UNINITIALIZED,
          sampleRate,
          channelMask,
          bufferSize,
          format,
          isOffload(),
          e);
    }

    int state = audioTrack.getState();
    // A track can be constructed without throwing yet still fail to initialize. The state is
    // therefore checked, and the track is released before the failure is reported with its actual
    // state.
    if (state != AudioTrack.STATE_INITIALIZED) {
      try {
        audioTrack.release();
      } catch (Exception e) {
        // The track has already failed to initialize, so it wouldn't be that surprising if release
        // were to fail too. Swallow the exception.
      }
      throw new TrackInitException(
          state,
          sampleRate,
          channelMask,
          bufferSize,
          format,
          isOffload(),
          /* cause= */ null);
    }
    return audioTrack;
  }

  private AudioTrack createAudioTrackV29(AudioAttributesWrapper audioAttributes, int audioSessionId) {
    AudioFormat audioFormat =
        PlatformUtil.buildAudioFormat(
            sampleRate, channelMask, encoding);
    AudioAttributes attributes =
        audioAttributes.platformAttributes().audioAttributes;
    // Offload can only be requested through this Builder, so the pre-29 path below never offloads,
    // even when offloadMode is 1.
    return new AudioTrack.Builder()
        .setAudioAttributes(attributes)
        .setAudioFormat(audioFormat)
        .setTransferMode(AudioTrack.MODE_STREAM)
        .setBufferSizeInBytes(bufferSize)
        .setSessionId(audioSessionId)
        .setOffloadedPlayback(offloadMode == 1)
        .build();
  }

  private AudioTrack createAudioTrackV21(AudioAttributesWrapper audioAttributes, int audioSessionId) {
    // This constructor takes attributes, format, buffer size, stream mode and session ID directly,
    // and does not build the track through AudioTrack.Builder.
    return new AudioTrack(
        audioAttributes.platformAttributes().audioAttributes,
        PlatformUtil.buildAudioFormat(
            sampleRate, channelMask, encoding),
        bufferSize,
        AudioTrack.MODE_STREAM,
        audioSessionId);
  }
}
