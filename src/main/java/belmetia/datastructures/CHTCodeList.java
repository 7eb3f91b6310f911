/*
 * Ordered, index-addressed collection of CHT codes that can also be walked once by iterator.
 */
package belmetia.datastructures;

public interface CHTCodeList {

  public void add( CHTCode code );
  
  public CHTCode remove( int index ) throws ArrayIndexOutOfBoundsException;
  
  public CHTCode get( int index ) throws ArrayIndexOutOfBoundsException;
  
  public int size();
  
  public boolean isEmpty();

  public CHTCodeIterator iterator();

 }
