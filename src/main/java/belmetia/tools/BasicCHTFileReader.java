package belmetia.tools;

import belmetia.datastructures.AbstractCHTCode;
import belmetia.datastructures.AbstractCHTCodeList;
import belmetia.datastructures.CHTCode;
import belmetia.datastructures.CHTCodeIterator;
import belmetia.datastructures.CHTCodeList;
import belmetia.exceptions.CHTFileException;
import belmetia.exceptions.InvalidCHTCodeDataException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Default CHTFileReader implementation. It reads a file in 28-byte
 * records and keeps the parsed codes of the last file read.
 * 
 * @see CHTFileReader
 */
class BasicCHTFileReader extends AbstractCHTFileReader {

  private File current;
  private CHTCodeList list;

  // Singleton
  private static final BasicCHTFileReader INSTANCE = new BasicCHTFileReader();
  /**
   * Private, so INSTANCE is the only reader.
   */
  private BasicCHTFileReader() {}
  
  protected static BasicCHTFileReader getInstance() {
    return INSTANCE;
  }

  /**
   * Reads all codes of the given file, replacing those of the
   * previously read file. Unless forceOpenEnabled is set, the file
   * must pass isValidCHTFile().
   */
  protected void readFile( File file, boolean forceOpenEnabled ) {
    // The list is replaced before any check, so a failed read leaves it empty.
    current = file;
    list = AbstractCHTCodeList.createList();
    // When forced, the name, existence and size checks are all skipped.
    if ( forceOpenEnabled || isValidCHTFile(file) ) {
      try ( FileInputStream fis = new FileInputStream(file) ) {
        // Any trailing bytes fewer than 28 are never parsed.
        while ( fis.available() >= 28 ) {
          byte cht[] = new byte[28];
          fis.read(cht,0,28);
          CHTCode code = AbstractCHTCode.parseCHTCode(cht);
          list.add(code);
        }
      } catch ( InvalidCHTCodeDataException iccde ) {
        throw new CHTFileException("Invalid CHT Code data encountered!");
      } catch ( FileNotFoundException fnfe ) {
        throw new CHTFileException("File '"+file.getName()+"' not found!");
      } catch ( IOException ioe ) {
        throw new CHTFileException("IOException: "+ioe.getMessage());
      }
    } else 
      throw new CHTFileException(file.getName()+" does not appear to be a valid .CHT file...");
  }

  public CHTCodeIterator iterator() {
    return list.iterator();
  }

  public String toString() {
    return "BasicCHTFileReader[file="+current+"]";
  }

}
