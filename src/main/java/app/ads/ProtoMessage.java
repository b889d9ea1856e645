/*
 * Message type with six string fields and an int bit field whose dispatch() answers by the ordinal
 * of a za2 operation: 3 gives a new instance, 4 an od, 2 an oc2 over the default instance, 5 the
 * shared default instance, 6 a parser made once, 0 the byte 1 and 1 null; other ordinals throw
 * UnsupportedOperationException.
 */
package app.ads;

public final class ProtoMessage
extends ab2
implements fc2 {
    private String text1="", text2="", text3="", text4="", text5="", text6="";
    private int bitField0;
    
    public static ProtoMessage getDefaultInstance() { return defaultInstance; }
    
    @Override
    public final Object dispatch(final za2 operation, final Object arg1, final Object arg2) { switch(operation.ordinal()) {
        case 3:
        return new ProtoMessage();
        
        case 4:
        return new od(0);
        
        case 2:
        final Object[] objects={"","","","","","",""};
        return new oc2(defaultInstance,"",objects);
        
        case 5:
        return defaultInstance;
        
        case 6: {
            kc2 parser;
            
            // Double-checked locking: the volatile field lets other threads see a stored parser,
            // and the recheck under the class lock keeps a second va2 from being stored.
            if((parser=ProtoMessage.parser)==null) synchronized(ProtoMessage.class) {
                if((parser=ProtoMessage.parser)==null) {
                    parser=new va2();
                    ProtoMessage.parser=parser;
                }
            }
            
            return parser;
        }
        
        case 0:
        return (byte) 1;
        
        case 1:
        return null;
    } throw new UnsupportedOperationException(); }
    
    /**
     * Assigned before the static block below, as static initializers run in text order, so ab2.z
     * receives a built instance.
     */
    private static final ProtoMessage defaultInstance=new ProtoMessage();
    private static volatile kc2 parser;
    
    static { ab2.z(ProtoMessage.class,defaultInstance); }
}
