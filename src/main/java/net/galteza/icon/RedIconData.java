/*
 * Holds one fixed byte table of encoded image data that MXIcon.setIcons passes unchanged to
 * Toolkit.createImage to build the red icon, alongside the matching green table.
 */
package net.galteza.icon;

/**
 *
 * Red Icon Data
 * 
 * 
 */
public final class RedIconData{
    
    /**
     * Kept as a literal so the image travels with the class; the whole sequence is decoded as one
     * image, so changing, adding or dropping any byte alters or spoils the red icon.
     */
    private static final byte[] redBytes = {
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
	(byte) 0x45, (byte) 0xFF, (byte) 0x00, (byte) 0x00,
	(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0x41,
	(byte) 0x1D, (byte) 0x34, (byte) 0x11, (byte) 0x00,
	(byte) 0x00, (byte) 0x00, (byte) 0x28, (byte) 0x49,
	(byte) 0x44, (byte) 0x41, (byte) 0x54, (byte) 0x08,
	(byte) 0xD7, (byte) 0x63, (byte) 0xF8, (byte) 0xFF,
	(byte) 0x8F, (byte) 0x01, (byte) 0x3B, (byte) 0x7A,
	(byte) 0xC7, (byte) 0xF0, (byte) 0xBF, (byte) 0x8D,
	(byte) 0xE1, (byte) 0x3F, (byte) 0x1F, (byte) 0xC3,
	(byte) 0x77, (byte) 0x3B, (byte) 0x86, (byte) 0x47,
	(byte) 0x75, (byte) 0x0C, (byte) 0x1F, (byte) 0xEA,
	(byte) 0x18, (byte) 0x7E, (byte) 0xFC, (byte) 0x03,
	(byte) 0xA1, (byte) 0x3F, (byte) 0xB8, (byte) 0xD4,
	(byte) 0xFF, (byte) 0x03, (byte) 0x00, (byte) 0xBC,
	(byte) 0xA9, (byte) 0x2E, (byte) 0x39, (byte) 0x11,
	(byte) 0xD7, (byte) 0xC1, (byte) 0x98, (byte) 0x00,
	(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x49,
	(byte) 0x45, (byte) 0x4E, (byte) 0x44, (byte) 0xAE,
	(byte) 0x42, (byte) 0x60, (byte) 0x82,
    };
    
    /**
     * Hands out the array itself, so a write by any caller in this package changes the bytes that
     * a later setIcons call decodes.
     */
    protected static final byte[] getRedBytes(){
        return redBytes;
    }
    
    @Override
    public String toString(){
        return "Red Icon Bytes";
    }
}
