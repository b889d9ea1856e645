/*
 * Feeds 16-bit PCM through a TimeStretcher, reading and writing that stretcher's frame arrays and
 * counters directly. configure records a pending format. flush applies it and either builds a new
 * stretcher or clears the current one. queueInput, queueEndOfStream and getOutput then move
 * samples in and out. Output is copied into a reusable direct buffer that getOutput hands over
 * once, after which an empty buffer is returned until more output exists.
 */
package app.ads;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Objects;

/**
 * An {@link AudioBufferProcessor} that changes the speed, pitch and sample rate of 16-bit PCM audio.
 */
public final class SonicAudioProcessor implements AudioBufferProcessor {

  public boolean inputEnded;
  /**
   * Speed and pitch start at 1, which isActive treats as no change within a tolerance of 0.0001.
   */
  public float speed = 1f;
  public float pitch = 1f;
  public StreamFormat pendingInputFormat;
  public StreamFormat pendingOutputFormat;
  public StreamFormat inputFormat;
  public StreamFormat outputFormat;
  public ByteBuffer buffer;
  public ShortBuffer shortBuffer;
  public ByteBuffer outputBuffer;
  /**
   * Byte totals since the last flush: inputBytes counts bytes queued, and outputBytes counts bytes
   * produced in getOutput.
   */
  public long inputBytes;
  public long outputBytes;
  public boolean ended;

  public TimeStretcher sonic;
  // -1 keeps the input sample rate.
  public int outputSampleRate;

  /** Creates a new audio processor for time-stretching and pitch-shifting audio. */
  public SonicAudioProcessor() {
    pendingInputFormat = pendingOutputFormat = inputFormat = outputFormat = StreamFormat.NOT_SET;
    buffer = outputBuffer = AudioBufferProcessor.EMPTY_BUFFER;
    shortBuffer = buffer.asShortBuffer();
    outputBuffer = AudioBufferProcessor.EMPTY_BUFFER;
    outputSampleRate = -1;
  }

  @Override
  public StreamFormat configure(StreamFormat inputFormat) throws UnhandledFormatException {
    // Encoding 2 is 16-bit PCM.
    if (inputFormat.encoding != 2) {
      throw new UnhandledFormatException("Unhandled input format:", inputFormat);
    }
    // Example: with outputSampleRate -1 and a 44100 Hz input, the output format is 44100 Hz with
    // the same channel count and encoding 2.
    int outputSampleRateHz =
        outputSampleRate == -1 ? inputFormat.sampleRate : outputSampleRate;
    pendingInputFormat = inputFormat;
    pendingOutputFormat = new StreamFormat(outputSampleRateHz, inputFormat.channelCount, 2);
    // This flag tells the next flush to build a fresh TimeStretcher for the new format instead of
    // clearing the old one.
    inputEnded = true;
    return pendingOutputFormat;
  }

  @Override
  public boolean isActive() {
    // A pending output rate of -1 means configure has not run. Otherwise the processor is active
    // only if speed, pitch or sample rate would change. Example: speed 1.00005 with equal rates
    // gives false.
    return pendingOutputFormat.sampleRate != -1
        && (Math.abs(speed - 1f) >= 0.0001f
            || Math.abs(pitch - 1f) >= 0.0001f
            || pendingOutputFormat.sampleRate != pendingInputFormat.sampleRate);
  }

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    if (!inputBuffer.hasRemaining()) {
      return;
    }
    TimeStretcher sonic = this.sonic;
    // flush must have created the stretcher first; otherwise this throws NullPointerException.
    Objects.requireNonNull(sonic);
    ShortBuffer shortBuffer = inputBuffer.asShortBuffer();
    int inputSize = inputBuffer.remaining();
    inputBytes += inputSize;
    // Example: 4000 bytes of stereo input is 2000 shorts, so frameCount is 1000 and sampleCount is
    // 2000.
    int frameCount = shortBuffer.remaining() / sonic.channelCount;
    int sampleCount = sonic.channelCount * frameCount;
    // The array returned by ensureCapacity is stored back before the copy, and the samples are
    // appended after the inputFrameCount frames already held.
    shortBuffer.get(
        sonic.inputBuffer = sonic.ensureCapacity(sonic.inputBuffer, sonic.inputFrameCount, frameCount),
        sonic.inputFrameCount * sonic.channelCount,
        (sampleCount + sampleCount) / 2);
    sonic.inputFrameCount += frameCount;
    sonic.processStreamInput();
    // The short view keeps its own position, so the byte buffer is advanced by hand to mark all of
    // its bytes consumed.
    inputBuffer.position(inputBuffer.position() + inputSize);
  }

  @Override
  public void queueEndOfStream() {
    TimeStretcher sonic = this.sonic;
    if (sonic != null) {
      int remainingFrameCount = sonic.inputFrameCount;
      float speedOverPitch = sonic.speed / sonic.pitch;
      float rateTimesPitch = sonic.rate * sonic.pitch;
      // Predicts how many output frames the real remaining input should yield, so that output
      // caused by the silent padding can be trimmed. Example: 1000 frames left, speed 2, pitch 1,
      // rate 1, zero pitch frames and zero output gives 500 + 0.5, truncated to 500.
      int expectedOutputFrames =
          sonic.outputFrameCount
              + (int) ((remainingFrameCount / speedOverPitch + sonic.pitchFrameCount) / rateTimesPitch + 0.5f);
      // Pads the input with silence so that all remaining input gets processed.
      sonic.inputBuffer =
          sonic.ensureCapacity(
              sonic.inputBuffer, remainingFrameCount, sonic.maxRequiredFrameCount * 2 + remainingFrameCount);
      // Writes zeros over maxRequiredFrameCount * 2 frames times channelCount samples, starting
      // right after the last real sample.
      for (int i = 0; i < sonic.maxRequiredFrameCount * 2 * sonic.channelCount; i++) {
        sonic.inputBuffer[remainingFrameCount * sonic.channelCount + i] = 0;
      }
      sonic.inputFrameCount += sonic.maxRequiredFrameCount * 2;
      sonic.processStreamInput();
      // Drops output that came only from the padding, keeping at most the predicted frame count.
      if (sonic.outputFrameCount > expectedOutputFrames) {
        sonic.outputFrameCount = expectedOutputFrames;
      }
      // Clears the input-side counts so that the padding is not carried into later processing.
      sonic.inputFrameCount = 0;
      sonic.remainingInputToCopyFrameCount = 0;
      sonic.pitchFrameCount = 0;
    }
    ended = true;
  }

  @Override
  public ByteBuffer getOutput() {
    TimeStretcher sonic = this.sonic;
    if (sonic != null) {
      // Two bytes per 16-bit sample; for example, 300 stereo frames need 1200 bytes.
      int outputSize = sonic.outputFrameCount * sonic.channelCount * 2;
      if (outputSize > 0) {
        // The direct buffer is reused when it is large enough and replaced only when it must grow;
        // it uses native byte order for the short view.
        if (buffer.capacity() < outputSize) {
          buffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
          shortBuffer = buffer.asShortBuffer();
        } else {
          buffer.clear();
          shortBuffer.clear();
        }
        // Because the buffer holds at least outputSize bytes, this takes all pending frames. Any
        // frames not taken are shifted to the start of the stretcher's output array below.
        int framesToRead = Math.min(shortBuffer.remaining() / sonic.channelCount, sonic.outputFrameCount);
        shortBuffer.put(sonic.outputBuffer, 0, framesToRead * sonic.channelCount);
        sonic.outputFrameCount -= framesToRead;
        System.arraycopy(
            sonic.outputBuffer,
            framesToRead * sonic.channelCount,
            sonic.outputBuffer,
            0,
            sonic.outputFrameCount * sonic.channelCount);
        outputBytes += outputSize;
        // The limit marks the end of valid data, and the position stays at 0 so the caller reads
        // from the start.
        buffer.limit(outputSize);
        outputBuffer = buffer;
      }
    }
    // Output is handed over once: the field is reset so that the next call returns the empty
    // buffer until new frames arrive.
    ByteBuffer outputBuffer = this.outputBuffer;
    this.outputBuffer = AudioBufferProcessor.EMPTY_BUFFER;
    return outputBuffer;
  }

  @Override
  public boolean isEnded() {
    // Ended only after queueEndOfStream, and only once every processed frame has been taken
    // through getOutput.
    return ended && (sonic == null || sonic.outputFrameCount * sonic.channelCount * 2 == 0);
  }

  @Override
  public void flush() {
    // Pending formats become current only while active. An inactive processor keeps its formats
    // and stretcher but still clears the counters below.
    if (isActive()) {
      inputFormat = pendingInputFormat;
      outputFormat = pendingOutputFormat;
      if (inputEnded) {
        sonic =
            new TimeStretcher(
                inputFormat.sampleRate,
                inputFormat.channelCount,
                speed,
                pitch,
                outputFormat.sampleRate);
      } else if (sonic != null) {
        // When the format is unchanged, the existing stretcher is kept, and its frame counts, rate
        // positions and difference fields are zeroed, dropping any queued audio.
        sonic.inputFrameCount = 0;
        sonic.outputFrameCount = 0;
        sonic.pitchFrameCount = 0;
        sonic.oldRatePosition = 0;
        sonic.newRatePosition = 0;
        sonic.remainingInputToCopyFrameCount = 0;
        sonic.prevPeriod = 0;
        sonic.prevMinDiff = 0;
        sonic.minDiff = 0;
        sonic.maxDiff = 0;
      }
    }
    outputBuffer = AudioBufferProcessor.EMPTY_BUFFER;
    inputBytes = 0;
    outputBytes = 0;
    ended = false;
  }

  @Override
  public void reset() {
    // Returns every field to its constructed state, including speed and pitch, so configure and
    // flush must run again before input is queued.
    speed = 1f;
    pitch = 1f;
    pendingInputFormat = pendingOutputFormat = inputFormat = outputFormat = StreamFormat.NOT_SET;
    buffer = outputBuffer = AudioBufferProcessor.EMPTY_BUFFER;
    shortBuffer = buffer.asShortBuffer();
    outputBuffer = AudioBufferProcessor.EMPTY_BUFFER;
    outputSampleRate = -1;
    inputEnded = false;
    sonic = null;
    inputBytes = 0;
    outputBytes = 0;
    ended = false;
  }

}
