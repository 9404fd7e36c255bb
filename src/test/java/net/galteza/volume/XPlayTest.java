/*
 * Checks that setVolumes produces two WAV byte arrays with at least one frame each, then plays
 * both. play ignores its own failures, so the test fails only if an exception escapes.
 */
package net.galteza.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

import org.junit.Test;

public class XPlayTest {

    @Test
    public void setVolumesPreparesTwoWavSoundsThatPlayWithoutError() throws Exception {
        XPlay xplay = new XPlay();
        xplay.setVolumes();
        for (byte[] bytes : new byte[][] {xplay.getGunBytes(), xplay.getErrorBytes()}) {
            AudioFileFormat format = AudioSystem.getAudioFileFormat(new ByteArrayInputStream(bytes));
            assertEquals(AudioFileFormat.Type.WAVE, format.getType());
            assertTrue(format.getFrameLength() > 0);
            xplay.play(bytes);
        }
        // Null data must be ignored rather than thrown.
        xplay.play(null);
    }
}
