/*
 * Defines eleven fixed XRAF entries as static constants, built during class initialization, and
 * exposes them in one public array in the order xraf1 to xraf11. Each entry combines a short key,
 * a longer option array in which letters of the key reappear among other letters, four short
 * strings of signed integers and a label. The class has no methods; all use goes through xrafs and
 * the XRAF getters.
 */
package net.galteza.tool;

/**
 *
 * Base values
 * 
 */
public final class Vals{
    
    /**
     * Each group of five fields feeds one XRAF: a five-char key, twenty option chars, an array
     * holding the same chars as the key, four parts and a label. XRAF keeps these arrays by
     * reference, so any write to them here shows through its getters.
     */
    private static final char[] key1={'j', 'u', 's', 't', 'o'};
    /**
     * For xraf1 every key letter occurs in options1: j at indexes 8 and 10, u at 7 and 18, s at 4,
     * t at 5 and 11, o at 16, so a letter can appear more than once among the options.
     */
    private static final char[] options1={'x','h','c','y','s','t','d','u','j','a','j','t','h','b','r','x','o','m','u','v' };
    private static final char[] keyCopy1={'j', 'u', 's', 't', 'o'};
    /**
     * Each part is one or two signed integers, each followed by a space, so joining the four parts
     * in order already yields space-separated tokens: parts1 joins to "-1 -3 +1 -1 -2 ".
     */
    private static final String[] parts1={"-1 " , "-3 "  , "+1 -1 " , "-2 "};
    private static final String label1="gerecht";
    /**
     * Each xrafN comes after its five inputs because static fields initialize in text order;
     * referring to them by simple name before their declaration is rejected by the compiler.
     */
    private static final XRAF xraf1=new XRAF(key1 , options1 , keyCopy1 , parts1 , label1);
    
    private static final char[] key2={'c', 'u', 'r', 's', 'o'};
    private static final char[] options2={'f','o','u','c','d','i','u','o','r','k','w','u','c','f','k','s','r','u','m','j' };
    private static final char[] keyCopy2={'c', 'u', 'r', 's', 'o'};
    private static final String[] parts2={"-3 " , "+1 -2 "  , "+1 -1 " , "-3 " };
    private static final String label2="Kurs";
    private static final XRAF xraf2=new XRAF(key2 , options2 , keyCopy2 , parts2 , label2);
    
    private static final char[] key3={'h', 'a', 'b', 'l', 'a'};
    private static final char[] options3={ 'b','o','a','l','h','h','a','o','z','s','l','h','e','j','b','a','c','q','y','e' };
    private static final char[] keyCopy3={'h', 'a', 'b', 'l', 'a'};
    private static final String[] parts3={"+1 -3 " , "+2 "  , "-3 " , "-1 "};
    private static final String label3="Gerede";
    private static final XRAF xraf3=new XRAF(key3 , options3 , keyCopy3 , parts3 , label3);
    
    /**
     * Key letters need not be distinct: key4 repeats 'l', key3 and key9 repeat 'a', key10 repeats
     * 'c'; options4 holds 'l' five times, at indexes 7, 8, 11, 12 and 19.
     */
    private static final char[] key4={'v', 'a', 'l', 'l', 'e'};
    private static final char[] options4={ 'e','u','s','f','a','e','y','l','l','f','x','l','l','e','n','v','g','y','m','l' };
    private static final char[] keyCopy4={'v', 'a', 'l', 'l', 'e'};
    private static final String[] parts4={"-2 " , "+2 -1 "  , "+1 -2 " , "+1 -1 "};
    private static final String label4="Tal";
    private static final XRAF xraf4=new XRAF(key4 , options4 , keyCopy4 , parts4 , label4);
    
    private static final char[] key5={'v', 'a', 'r', 'i', 'o'};
    private static final char[] options5={ 'v','n','t','i','y','h','o','t','q','v','y','h','c','r','z','a','v','q','k','r' };
    private static final char[] keyCopy5={'v', 'a', 'r', 'i', 'o'};
    private static final String[] parts5={"+2 " , "-2 "  , "-1 " , "-3 "};
    private static final String label5="Art";
    private static final XRAF xraf5=new XRAF(key5 , options5 , keyCopy5 , parts5 , label5);
    
    private static final char[] key6={'r', 'e', 'c', 't', 'a'};
    private static final char[] options6={ 'x','a','z','c','b','c','r','m','t','e','e','a','r','o','k','w','j','r','b','t' };
    private static final char[] keyCopy6={'r', 'e', 'c', 't', 'a'};
    private static final String[] parts6={"-2 " , "+1 -3 "  , "-3 " , "-2 "};
    private static final String label6="glatt";
    private static final XRAF xraf6=new XRAF(key6 , options6 , keyCopy6 , parts6 , label6);
    
    private static final char[] key7={'s', 'e', 'r', 'i', 'o'};
    private static final char[] options7={ 'o','s','e','u','j','b','c','g','d','i','r','c','s','u','k','q','h','n','o','i' };
    private static final char[] keyCopy7={'s', 'e', 'r', 'i', 'o'};
    private static final String[] parts7={"-3 " , "-1 "  , "-2 " , "-2 "};
    private static final String label7="ernst";
    private static final XRAF xraf7=new XRAF(key7 , options7 , keyCopy7 , parts7 , label7);
    
    private static final char[] key8={'a', 'v', 'i', 's', 'o'};
    private static final char[] options8={ 'z','s','v','o','t','y','r','h','o','a','z','a','v','j','b','p','q','d','i','v' };
    private static final char[] keyCopy8={'a', 'v', 'i', 's', 'o'};
    private static final String[] parts8={"-3 " , "-2 "  , "-2 " , "-2 "};
    private static final String label8="Bekanntmachung";
    private static final XRAF xraf8=new XRAF(key8 , options8 , keyCopy8 , parts8 , label8);
    
    /**
     * 'í' is not ASCII, so this file must be compiled with the encoding it was saved in. With any
     * other encoding, key9, options9 and keyCopy9 get different chars.
     */
    private static final char[] key9={'b' , 'a' , 'h' , 'í' , 'a'};
    private static final char[] options9={ 'w' , 'i' , 'í' , 'l' , 'd' , 'y' , 'k' , 'a' , 'h' , 'f' , 'u' , 'í' , 's' , 'a' , 'a' , 'a' , 'a' , 'b' , 'x' , 'j' };
    private static final char[] keyCopy9={'b' , 'a' , 'h' , 'í' , 'a'};
    private static final String[] parts9={"-1 " , "-2 "  , "+1 -2 " , "+1 -2 "};
    private static final String label9="Bucht";
    private static final XRAF xraf9=new XRAF(key9 , options9 , keyCopy9 , parts9 , label9);
    
    private static final char[] key10={'c' , 'i' , 'r' , 'c' , 'o'};
    private static final char[] options10={ 'c' , 'e' , 'r' , 'q' , 'm' , 'a' , 'r' , 'x' , 'u' , 'c' , 'c' , 'p' , 'c' , 'n' , 'i' , 's' , 'o' , 'i' , 'e' , 'c' };
    private static final char[] keyCopy10={'c' , 'i' , 'r' , 'c' , 'o'};
    private static final String[] parts10={"+2 " , "-2 "  , "+1 -2 " , "-3 "};
    private static final String label10="Zirkus";
    private static final XRAF xraf10=new XRAF(key10 , options10 , keyCopy10 , parts10 , label10);
    
    private static final char[] key11={'h' , 'u' , 'i' , 'd' , 'a'};
    private static final char[] options11={ 'd' , 'u' , 'c' , 'f' , 'g' , 'a' , 'd' , 'i' , 'e' , 'u' , 'f' , 'u' , 'h' , 'i' , 'd' , 'i' , 'n' , 'l' , 'u' , 'm' };
    private static final char[] keyCopy11={'h' , 'u' , 'i' , 'd' , 'a'};
    private static final String[] parts11={"+1 -1 " , "+1 -3 "  , "+1 -3 " , "-2 "};
    private static final String label11="Flucht";
    private static final XRAF xraf11=new XRAF(key11 , options11 , keyCopy11 , parts11 , label11);
    
    
    /**
     * final fixes only the array reference, so any code can still replace a slot; index i holds
     * xraf(i+1), for example xrafs[8] is xraf9, and this line must stay below all eleven entries.
     */
    public static final XRAF [] xrafs={xraf1 , xraf2 , xraf3 , xraf4 , xraf5 , xraf6 , xraf7 , xraf8 , xraf9 , xraf10 , xraf11};
    
}
