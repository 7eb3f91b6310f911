package belmetia.tools;

import belmetia.datastructures.CHTCodeIterator;

import java.io.File;

/**
 * Reads .CHT files and checks that they look valid, throwing an
 * exception otherwise. The check can be skipped with the
 * <b>-f</b> or <b>--force-open</b> command-line option.
 */
public abstract class AbstractCHTFileReader implements CHTFileReader {

  /**
   * Reads the given file with the default CHTFileReader
   * implementation.
   *
   * @param file The .CHT file to read.
   *
   * @param forceOpenEnabled When <b>true</b>, the file is read even
   * if it does not pass isValidCHTFile().
   *
   * @return An iterator over the CHT codes of the file.
   *
   * @throws <code>CHTFileException</code>.
   */
  public static CHTCodeIterator readCHTFile( File file, boolean forceOpenEnabled ) {
    // The reader is shared. Each call replaces its list, while an iterator from an earlier call
    // keeps the earlier file's codes.
    BasicCHTFileReader reader = BasicCHTFileReader.getInstance();
    reader.readFile(file,forceOpenEnabled);
    return reader.iterator();
  }

  /**
   * Checks for the validity of a given CHT file.
   *
   * @return <b>true</b> if the CHT file passed the equation of
   * <code>filesize</code><b>%</b><code>28</code><b>==</b><code>0</code>,
   * and if <code>filename</code><b>.</b><code>toLowerCase()</code><b>.</b><code>endsWith(</code><i>".cht"</i><code>)</code>,
   * and if the CHT file exists. Returns <b>false</b> if any violation of following the previous rules
   * has been found.
   */
  public static boolean isValidCHTFile( File file ) {
    // The extension is matched case-insensitively, so "PUZZLE.CHT" passes.
    if ( file.getName().toLowerCase().endsWith(".cht") ) {
      // A missing file fails here, so without force-open it is reported as invalid rather than not
      // found.
      if ( file.exists() ) {
        // An empty file passes. E.g. 56 bytes passes, 57 fails.
        if ( file.length() % 28 == 0 ) {
          return true;
        }
      }
    }
    return false;
  }

}
