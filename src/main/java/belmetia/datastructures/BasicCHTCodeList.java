/*
 * Supplies the Vector used by the list base class and the iterator it returns, which pairs an
 * Enumeration with a count of remaining codes.
 */
package belmetia.datastructures;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

class BasicCHTCodeList extends AbstractCHTCodeList {

  protected BasicCHTCodeList() {
    vector = new Vector();
  }

  public String toString() {
    return "BasicCHTCodeList[size="+size()+"]";
  }

  public static class BasicCHTCodeIterator implements CHTCodeIterator {

    private Enumeration e;
    /**
     * Starts at the size passed in and drops by one per next(), so after two calls on a five-code
     * list remain() gives 3.
     */
    private int elements;

    public BasicCHTCodeIterator( Enumeration e, int elements ) {
      this.e = e;
      this.elements = elements;
    }

    public boolean hasMore() {
      return e.hasMoreElements();
    }

    public CHTCode next() throws NoSuchElementException {
      CHTCode code = (CHTCode)e.nextElement();
      elements--;
      return code;
    }

    public int remain() {
      return elements;
    }

    public String toString() {
      return "BasicCHTCodeIterator";
    }

  }
  
}
