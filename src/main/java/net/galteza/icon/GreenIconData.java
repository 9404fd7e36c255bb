/*
 * Holds one fixed byte table of encoded image data and hands it to the package's icon code, where
 * MXIcon.setIcons passes it unchanged to Toolkit.createImage to build the green icon.
 */
package net.galteza.icon;

/**
 *
 * Green Icon Data
 * 
 * 
 */
public final class GreenIconData{
    
    /**
     * The table ships inside the class, so no resource lookup is needed; every byte matters, since
     * createImage decodes exactly this array and any edit changes or spoils the resulting image.
     */
    private static final byte[] greenBytes = {
	(byte) 0x89, (byte) 0x50, (byte) 0x4E, (byte) 0x47,
	(byte) 0x0D, (byte) 0x0A, (byte) 0x1A, (byte) 0x0A,
	(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x0D,
	(byte) 0x49, (byte) 0x48, (byte) 0x44, (byte) 0x52,
	(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x0F,
	(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x19,
	(byte) 0x01, (byte) 0x03, (byte) 0x00, (byte) 0x00,
	(byte) 0x00, (byte) 0xD4, (byte) 0x97, (byte) 0xE6,
	(byte) 0x8F, (byte) 0x00, (byte) 0x00, (byte) 0x00,
	(byte) 0x06, (byte) 0x50, (byte) 0x4C, (byte) 0x54,
	(byte) 0x45, (byte) 0x00, (byte) 0xB2, (byte) 0x00,
	(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xCF,
	(byte) 0xDE, (byte) 0xC4, (byte) 0xA9, (byte) 0x00,
	(byte) 0x00, (byte) 0x00, (byte) 0x29, (byte) 0x49,
	(byte) 0x44, (byte) 0x41, (byte) 0x54, (byte) 0x08,
	(byte) 0xD7, (byte) 0x63, (byte) 0xF8, (byte) 0xFF,
	(byte) 0x8F, (byte) 0x01, (byte) 0x0B, (byte) 0x7A,
	(byte) 0xC7, (byte) 0xF0, (byte) 0xFF, (byte) 0x18,
	(byte) 0xC3, (byte) 0xFF, (byte) 0x3E, (byte) 0x86,
	(byte) 0xEF, (byte) 0x72, (byte) 0x0C, (byte) 0x8F,
	(byte) 0xEC, (byte) 0x18, (byte) 0x3E, (byte) 0xD4,
	(byte) 0x81, (byte) 0xD0, (byte) 0x8F, (byte) 0x7F,
	(byte) 0x20, (byte) 0xF4, (byte) 0x07, (byte) 0xAB,
	(byte) 0x7A, (byte) 0x10, (byte) 0x02, (byte) 0x00,
	(byte) 0xB3, (byte) 0x38, (byte) 0x2E, (byte) 0x0A,
	(byte) 0x43, (byte) 0xF9, (byte) 0x1D, (byte) 0xDF,
	(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
	(byte) 0x49, (byte) 0x45, (byte) 0x4E, (byte) 0x44,
	(byte) 0xAE, (byte) 0x42, (byte) 0x60, (byte) 0x82,
    };
    
    /**
     * Returns the shared array itself, so a caller writing into it alters what every later call
     * and icon build sees; protected here still grants access to the whole package.
     */
    protected static final byte[] getGreenBytes(){
        return greenBytes;
    }
    
    @Override
    public String toString(){
        return "Green Icon Bytes";
    }
}
