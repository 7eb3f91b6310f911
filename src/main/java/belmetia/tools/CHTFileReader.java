/*
 * Common view of a file reader: an iterator over the codes it parsed.
 */
package belmetia.tools;

import belmetia.datastructures.CHTCodeIterator;

public interface CHTFileReader {

  public CHTCodeIterator iterator();

}
