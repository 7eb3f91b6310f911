/*
 * Keeps CHT codes in insertion order in a Vector that subclasses must create; createList returns
 * the BasicCHTCodeList subclass, whose constructor sets it up.
 */
package belmetia.datastructures;

import java.util.Vector;

public abstract class AbstractCHTCodeList implements CHTCodeList {

  protected Vector vector;

  public static CHTCodeList createList() {
    return new BasicCHTCodeList();
  }

  public void add( CHTCode code ) {
    vector.addElement(code);
  }

  /**
   * Fetches first, so an out-of-range index throws before anything is removed; later codes then
   * shift down one index.
   */
  public CHTCode remove( int index ) throws ArrayIndexOutOfBoundsException {
    CHTCode code = get(index);
    vector.removeElementAt(index);
    return code;
  }

  public CHTCode get( int index ) throws ArrayIndexOutOfBoundsException {
    return (CHTCode)vector.elementAt(index);
  }

  public int size() {
    return vector.size();
  }

  public boolean isEmpty() {
    return vector.isEmpty();
  }

  public CHTCodeIterator iterator() {
    return new BasicCHTCodeList.BasicCHTCodeIterator(vector.elements(),size());
  }

}
