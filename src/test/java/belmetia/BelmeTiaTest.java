/*
 * Runs the command-line entry point on temporary .CHT files and checks its printed output. Before
 * each test, System.out and System.err are swapped for in-memory buffers, and the originals are
 * put back afterwards. One test expects each code of a valid file on standard output and nothing
 * on the error stream. The other expects an invalid file to be reported with a force-open hint,
 * then read anyway when the same path comes after "-f".
 */
package belmetia;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The command-line job: every argument is a .CHT file whose codes are
 * printed, and "-f" forces the files after it open.
 */
public class BelmeTiaTest {

  /**
   * JUnit gives each test a fresh directory and deletes it afterwards, so names like GAME.CHT
   * never clash between tests.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * The buffers are compared as whole strings, so any extra or missing line fails the test.
   */
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();
  private final ByteArrayOutputStream err = new ByteArrayOutputStream();
  private PrintStream oldOut, oldErr;

  @Before
  public void capture() {
    // The originals are saved before the swap so that restore can reinstate them; otherwise later
    // tests would keep printing into these buffers.
    oldOut = System.out;
    oldErr = System.err;
    System.setOut(new PrintStream(out,true));
    System.setErr(new PrintStream(err,true));
  }

  @After
  public void restore() {
    System.setOut(oldOut);
    System.setErr(oldErr);
  }

  @Test
  public void printsTheCodesOfEachFile() throws Exception {
    File file = CHTRecords.writeTwoCodes(folder.newFile("GAME.CHT"));
    BelmeTia.main(new String[] { file.getPath() });
    String nl = System.lineSeparator();
    assertEquals("7E1234:0A is active   (Lives)"+nl
                 +"000001:FF is inactive (Infinite Energy 99)"+nl,out.toString());
    assertEquals("",err.toString());
  }

  @Test
  public void reportsAnInvalidFileAndReadsItWhenForced() throws Exception {
    // One 28-byte record plus 3 stray bytes makes 31 bytes, which is not a whole number of
    // records, so the file counts as invalid.
    File file = CHTRecords.write(folder.newFile("ODD.cht"),
                                 CHTRecords.record(0x01,0x80,0x123456,"Odd"),new byte[3]);
    // The same path is given twice: the first time it is only reported, and the second time, after
    // "-f", it is read, yielding one code line for the single whole record.
    BelmeTia.main(new String[] { file.getPath(), "-f", file.getPath() });
    String nl = System.lineSeparator();
    // The error names the file by name only, while the hint repeats the full path as it was
    // passed.
    assertEquals("error: CHTFileException: ODD.cht does not appear to be a valid .CHT file..."+nl
                 +"You might try the java -jar belmetia.jar --force-open "+file.getPath()+nl,
                 err.toString());
    assertEquals("123456:80 is active   (Odd)"+nl,out.toString());
  }

}
