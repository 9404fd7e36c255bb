package net.galteza.volume;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;

/**
 *
 * Gun and error sounds, played as WAV data through a Clip
 * 
 */
public final class XPlay{
    
    /**
     * Both stay null until setVolumes runs, so the getters return null before that call.
     */
    private byte[] gunBytes=null, errorBytes=null;
    
    // init the volumes: the sound art is missing, so each is a short blank (silent) placeholder clip
    public final void setVolumes(){
        
        try{
            
            gunBytes=getSilentBytes(150);
            errorBytes=getSilentBytes(400);
            
        }catch (Exception ex){
            // Any failure clears both volumes, so callers get either both or neither.
            gunBytes=null;
            errorBytes=null;
        }
        
    }
    
    // WAV data of the given length: 8 kHz, 8 bit, mono, all samples at the silent middle value
    private static final byte[] getSilentBytes(int millis) throws Exception{
        
        final AudioFormat format=new AudioFormat(8000f, 8, 1, false, false);
        
        final byte[] samples=new byte[8 * millis];
        Arrays.fill(samples, (byte) 0x80);
        
        final ByteArrayOutputStream out=new ByteArrayOutputStream();
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(samples), format, samples.length),
                          AudioFileFormat.Type.WAVE, out);
        
        return out.toByteArray();
    }
    
    public final byte[] getGunBytes(){
        return gunBytes;
    }
    
    public final byte[] getErrorBytes(){
        return errorBytes;
    }
    
    /**
     * Starts the sound and returns at once; the clip closes itself when it stops. Any failure (no
     * sound device, null or broken data) is ignored, and nothing is heard.
     */
    public final void play(byte[] bytes){
        
        try{
            
            // The data is read first, so null or broken data fails before a line is taken.
            final AudioInputStream sound=AudioSystem.getAudioInputStream(new ByteArrayInputStream(bytes));
            
            final Clip clip=AudioSystem.getClip();
            
            clip.addLineListener(event -> {
                if(event.getType() == LineEvent.Type.STOP) clip.close();
            });
            
            clip.open(sound);
            clip.start();
            
        }catch (Exception ex){
        }
        
    }

}
