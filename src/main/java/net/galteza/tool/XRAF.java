/*
 * Bundles the five values Vals builds for one entry and returns each unchanged; arrays are stored
 * and returned by reference, so Vals and every caller share them.
 */
package net.galteza.tool;

/**
 *
 * XRAF
 * 
 */
public final class XRAF{
    
    private char[] key, options, keyCopy;
    private String[] parts;
    private String label;
    
    public XRAF(char[]key, char[]options, char[]keyCopy, String[]parts, String label){
        this.key=key;
        this.options=options;
        this.keyCopy=keyCopy;
        this.parts=parts;
        this.label=label;
    }
    
    public char[] getKR(){
        return key;
    }
    
    public char[] getCR(){
        return options;
    }
    
    public char[] getYR(){
        return keyCopy;
    }
    
    public String[] getSR(){
        return parts;
    }
    
    public String getAR(){
        return label;
    }
    
    /**
     * Returns the label, the same value getAR gives.
     */
    @Override
    public String toString(){
        return label;
    }
}
