/*
 * Builds a processor array from the caller's processors and appends a new silence-skipping
 * processor and a sonic processor after them. It exposes that array and the silence skipper's
 * skipped-frame count. The sonic processor's fields are set by hand when the chain is built: speed
 * and pitch 1.0, all four formats NOT_SET, both buffers the shared EMPTY_BUFFER, and pending
 * output sample rate -1.
 */
package unnamed;

/** Holds the given audio processors followed by a silence skipping and a sonic processor. */
public final class AudioProcessorChain implements AudioProcessorChainSource {

    public final AudioProcessor[] audioProcessors;

    public final SilenceSkippingAudioProcessor silenceSkippingAudioProcessor;
    public final SonicAudioProcessor sonicAudioProcessor;

    public AudioProcessorChain(AudioProcessor... audioProcessors) {
        this.silenceSkippingAudioProcessor = new SilenceSkippingAudioProcessor();
        this.sonicAudioProcessor = new SonicAudioProcessor();
        this.sonicAudioProcessor.speed = 1.0F;
        this.sonicAudioProcessor.pitch = 1.0F;
        AudioFormat notSet = AudioFormat.NOT_SET;
        this.sonicAudioProcessor.pendingInputAudioFormat = notSet;
        this.sonicAudioProcessor.pendingOutputAudioFormat = notSet;
        this.sonicAudioProcessor.inputAudioFormat = notSet;
        this.sonicAudioProcessor.outputAudioFormat = notSet;
        this.sonicAudioProcessor.outputBuffer = this.sonicAudioProcessor.buffer = AudioProcessor.EMPTY_BUFFER;
        this.sonicAudioProcessor.pendingOutputSampleRate = -1;
        // The array is two slots longer than the input; e.g. three caller processors give length
        // 5, with the silence skipper at index 3 and the sonic processor at index 4, so those two
        // always sit last.
        this.audioProcessors = new AudioProcessor[audioProcessors.length + 2];
        System.arraycopy(audioProcessors, 0, this.audioProcessors, 0, audioProcessors.length);
        this.audioProcessors[audioProcessors.length] = this.silenceSkippingAudioProcessor;
        this.audioProcessors[audioProcessors.length + 1] = this.sonicAudioProcessor;
    }

    @Override
    public AudioProcessor[] getAudioProcessors() {
        return audioProcessors;
    }


    @Override
    public long getSkippedOutputFrameCount() {
        // Reads from the same silence-skipping instance that was placed in the array, so the count
        // covers only frames that instance skipped.
        return silenceSkippingAudioProcessor.getSkippedFrames();
    }
}
