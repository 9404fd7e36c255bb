/*
 * Turns the two embedded byte tables into Swing icons and serves them through static getters;
 * setIcons must run before the getters, since both fields start null and the getters only read
 * them.
 */
package net.galteza.icon;

import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 *
 * Kırmızı ve Yeşil Renkte Simgelere sahip Sınıf
 * 
 */
public final class MXIcon{
    
    private static Icon redIcon=null, greenIcon=null;
    
    // init the icons
    public static final void setIcons(){
                
        // Both fields are assigned only after both icons are built, and any exception resets both
        // to null, so callers get both icons or neither and must check for null.
        try{
            
            Image redImage=Toolkit.getDefaultToolkit().createImage(RedIconData.getRedBytes());
            Image greenImage=Toolkit.getDefaultToolkit().createImage(GreenIconData.getGreenBytes());
            
            ImageIcon i1=new ImageIcon();
            ImageIcon i2=new ImageIcon();
            
            i1.setImage(redImage);
            i2.setImage(greenImage);
            
            redIcon=i1;
            greenIcon=i2;
            
        }catch (Exception ex){
            redIcon=null;
            greenIcon=null;
        }
        
    }
    
    public static final Icon getRedIcon(){
        return redIcon;
    }
    
    public static final Icon getGreenIcon(){
        return greenIcon;
    }
    
    @Override
    public String toString(){
        return "icons";
    }
}
