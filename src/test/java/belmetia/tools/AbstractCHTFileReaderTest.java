/*
 * Checks isValidCHTFile against the extension, the file's existence and the length, and checks
 * that a forced readCHTFile still fails on a missing file.
 */
package belmetia.tools;

import static belmetia.CHTRecords.record;
import static belmetia.CHTRecords.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import belmetia.exceptions.CHTFileException;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The file rules: the validity check and a forced read of a missing
 * file.
 */
public class AbstractCHTFileReaderTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void validityNeedsTheExtensionAnExistingFileAndWholeRecords() throws Exception {
    // An all-zero record is 28 bytes long, so each write below produces whole records unless extra
    // bytes are added.
    byte cht[] = record(0,0,0,"");
    assertTrue(AbstractCHTFileReader.isValidCHTFile(write(folder.newFile("a.cht"),cht,cht)));
    // A mixed-case extension is accepted, so the extension test ignores case.
    assertTrue(AbstractCHTFileReader.isValidCHTFile(write(folder.newFile("B.Cht"),cht)));
    assertFalse(AbstractCHTFileReader.isValidCHTFile(write(folder.newFile("c.txt"),cht)));
    // The file is never created, so only its existence is tested here.
    assertFalse(AbstractCHTFileReader.isValidCHTFile(new File(folder.getRoot(),"missing.cht")));
    // 29 bytes is one byte past a whole record, so the file is rejected.
    assertFalse(AbstractCHTFileReader.isValidCHTFile(write(folder.newFile("d.cht"),cht,new byte[1])));
  }

  @Test
  public void aForcedReadOfAMissingFileSaysItWasNotFound() {
    File missing = new File(folder.getRoot(),"missing.cht");
    // Forcing skips the validity check but not the need for the file; the message uses only the
    // file name.
    CHTFileException e = assertThrows(CHTFileException.class,
                                      () -> AbstractCHTFileReader.readCHTFile(missing,true));
    assertEquals("File 'missing.cht' not found!",e.getMessage());
  }

}
