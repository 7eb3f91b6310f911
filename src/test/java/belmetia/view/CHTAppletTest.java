package belmetia.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import belmetia.CHTRecords;

import java.awt.datatransfer.StringSelection;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The window job: Open reads a file into the list, Save writes the
 * list, and a dropped file:// URI loads a file. Needs an X display.
 */
public class CHTAppletTest {

    /**
     * Each expected line is a 1-based index prefix followed by the same text that the command line
     * prints for that code.
     */
    private static final String[] LINES = {
        "1: 7E1234:0A is active   (Lives)",
        "2: 000001:FF is inactive (Infinite Energy 99)"
    };

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private CHTApplet applet;
    private JList codeList;

    @Before
    public void createAppletAsMainDoes() {
        // init and start are called in the order main uses, before any components are looked up.
        applet = new CHTApplet(new JFrame());
        applet.init();
        applet.start();
        // The scroll pane holding the list is taken as the third content-pane component, so
        // reordering the layout breaks this lookup.
        JScrollPane scroller = (JScrollPane) applet.getContentPane().getComponent(2);
        codeList = (JList) scroller.getViewport().getView();
    }

    /**
     * Reads the display strings from the list model rather than the visible cells, so the test
     * needs no painting.
     */
    private String[] shownLines() {
        ListModel model = codeList.getModel();
        String[] lines = new String[model.getSize()];
        for (int i = 0; i < lines.length; i++)
            lines[i] = model.getElementAt(i).toString();
        return lines;
    }

    @Test
    public void readsAFileIntoTheListAndWritesItAsText() throws Exception {
        applet.readCHTFile(CHTRecords.writeTwoCodes(folder.newFile("GAME.CHT")));
        assertArrayEquals(LINES, shownLines());

        File txt = new File(folder.getRoot(), "codes.txt");
        // The saved text must match the shown lines exactly, number prefixes included.
        applet.writeTXTFile(txt);
        assertArrayEquals(LINES, Files.readAllLines(txt.toPath()).toArray());
    }

    @Test
    public void aDroppedFileUriLoadsTheFileAndOtherTextIsRefused() throws Exception {
        File file = CHTRecords.writeTwoCodes(folder.newFile("DROP.CHT"));
        String uri = "file://" + file.toURI().getPath();
        assertTrue(codeList.getTransferHandler().importData(codeList, new StringSelection(uri)));
        assertArrayEquals(LINES, shownLines());

        assertFalse(codeList.getTransferHandler().importData(codeList, new StringSelection(file.getPath())));
    }

}
