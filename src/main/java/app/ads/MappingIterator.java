/*
 * Iterates bytes across a series of pv1 sources: each element of the wrapped iterator is wrapped
 * in an s92, and nextByte() reads from the current one, moving to the next as soon as it is used
 * up.
 */
package app.ads;

import java.util.NoSuchElementException;

public final class MappingIterator
extends pv1 {
    public final tc2 source;
    public pv1 current;
    
    public MappingIterator(final uc2 iterator) {
        super(1);
        
        source=new tc2(iterator);
        current=advance();
    }
    
    @Override
    public final byte nextByte() {
        final pv1 current=this.current;
        
        if(current==null) {
            throw new NoSuchElementException();
        }
        
        final byte b=current.nextByte();
        
        // Advancing straight after the read leaves current null once the last source empties,
        // which is all hasNext() checks.
        if(!this.current.hasNext()) {
            this.current=advance();
        }
        
        return b;
    }
    
    @Override
    public final boolean hasNext() { return current!=null; }
    
    public final pv1 advance() { return source.hasNext()?
        new s92(source.next())
    : null;}
}
