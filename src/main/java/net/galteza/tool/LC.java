/*
 * Builds a fixed string one char at a time in a buffer and returns it through a single public
 * static getter; toString returns a separate fixed string.
 */
package net.galteza.tool;

public final class LC{
    
    /**
     * The only constructor is private and ends the JVM with status -1, so the class is reached
     * solely through its static getter.
     */
    private LC(){
        System.exit(-1);
    }

    private static final String getLC_pri(){
        
        final StringBuffer buffer=new StringBuffer();

        buffer.append('J');
        buffer.append('a');
        buffer.append('n');
        buffer.append('e');
        buffer.append(' ');
        buffer.append('R');
        buffer.append('o');
        buffer.append('e');
        buffer.append(' ');
        buffer.append('v');
        buffer.append('e');
        buffer.append('n');
        buffer.append('d');
        buffer.append('o');
        buffer.append('r');
        buffer.append('.');
        buffer.append('e');
        buffer.append('x');
        buffer.append('a');
        buffer.append('m');
        buffer.append('p');
        buffer.append('l');
        buffer.append('e');

        return buffer.toString();
    }

    public static final String getLC(){
        return getLC_pri();
    }
    
    @Override
    public String toString(){
        return "Jon Roe, ornek.example ,jonroe@ornek.example";
    }


}
