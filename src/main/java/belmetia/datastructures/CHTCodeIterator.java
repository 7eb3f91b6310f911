/*
 * One-pass walk over CHT codes that also reports how many are unread.
 */
package belmetia.datastructures;

import java.util.NoSuchElementException;

public interface CHTCodeIterator {

  public boolean hasMore();

  public CHTCode next() throws NoSuchElementException;

  public int remain();

}
