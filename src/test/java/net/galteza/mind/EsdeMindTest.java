/*
 * Drives the running window end to end. The start method installs an exit-catching security
 * manager and launches main, and each test then works the GUI through helpers: clicks buttons and
 * menu items, and reads the panel's private label arrays by reflection. All tests share the frame,
 * the panel and the exit list, and each builds on the state the previous one left, so the name
 * order is required; b2, for example, solves the question that b1 generated. Every Swing access is
 * run on the event thread through invokeAndWait or invokeLater.
 */
package net.galteza.mind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.security.Permission;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.tools.ToolProvider;

import net.galteza.icon.MXIcon;
import net.galteza.tool.Vals;
import net.galteza.tool.XRAF;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Drives the one window that EsdeMind.main opens in this JVM (it runs once per JVM), in name order.
 * System.exit is caught by a security manager, which records the status instead.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EsdeMindTest {

    /**
     * Statuses passed to Runtime.exit, in call order. It is a copy-on-write list because the
     * manager adds from whatever thread calls exit while the test thread reads it.
     */
    private static final List<Integer> exits = new CopyOnWriteArrayList<>();

    /**
     * Set once in start and shared by all tests.
     */
    private static JFrame frame;

    /**
     * The frame's content pane cast to EsdeMind, which is the object every reflective field read
     * targets.
     */
    private static EsdeMind panel;

    @BeforeClass
    public static void start() throws Exception {
        // checkPermission has an empty body, so every other permission check passes and only exits
        // are intercepted.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Only exits requested through Runtime.exit are recorded and refused; a checkExit
                // call with no Runtime.exit frame on the stack returns and is allowed.
                if (StackWalker.getInstance().walk(s -> s.noneMatch(f -> f.getMethodName().equals("exit")
                        && f.getClassName().equals("java.lang.Runtime")))) return;
                exits.add(status);
                // Throwing makes the exit call fail, so the JVM keeps running and later tests
                // still find the window.
                throw new SecurityException("exit " + status);
            }
        });
        EsdeMind.main(new String[0]);
        // The window may appear after main returns, so it is polled for rather than read at once.
        waitFor(() -> frame() != null, "the frame opens");
        frame = frame();
        panel = (EsdeMind) frame.getContentPane();
    }

    @AfterClass
    public static void stop() {
        System.setSecurityManager(null);
    }

    /**
     * Returns the first showing JFrame in Window.getWindows order, or null; this relies on the
     * program's frame being the only one showing.
     */
    private static JFrame frame() {
        for (Window w : Window.getWindows())
            if (w instanceof JFrame && w.isShowing()) return (JFrame) w;
        return null;
    }

    private static void waitFor(BooleanSupplier done, String what) throws Exception {
        // Polls up to 200 times at 50 ms, about ten seconds, then checks once more so a timeout
        // fails with the given description.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue("waited for: " + what, done.getAsBoolean());
    }

    /**
     * Runs call on the event thread and waits for it. A checked exception is wrapped in a
     * RuntimeException, which invokeAndWait reports to the caller as an InvocationTargetException.
     */
    private static <T> T edt(Callable<T> call) throws Exception {
        // A one-element array carries the result out of the lambda, because captured locals must
        // be effectively final.
        Object[] out = new Object[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                out[0] = call.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        @SuppressWarnings("unchecked")
        T t = (T) out[0];
        return t;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(String name) {
        try {
            java.lang.reflect.Field f = EsdeMind.class.getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(panel);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static JLabel[] labels(String name) {
        return field(name);
    }

    /**
     * Joins the texts of a label array, each followed by a bar, so labels a, b and an empty one
     * give a|b||.
     */
    private static String texts(String name) throws Exception {
        return edt(() -> {
            StringBuilder b = new StringBuilder();
            for (JLabel l : labels(name)) b.append(l.getText()).append('|');
            return b.toString();
        });
    }

    /**
     * Depth-first search for the first component of the given type. With text null any instance
     * matches; otherwise it must be a button with exactly that text. Menus are searched through
     * their popup menus, because a JMenu's items are not among its own components.
     */
    private static <T extends Component> T find(Container root, Class<T> type, String text) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && (text == null || (c instanceof AbstractButton
                    && text.equals(((AbstractButton) c).getText())))) return type.cast(c);
            if (!(c instanceof Container)) continue;
            T found = find(c instanceof JMenu ? ((JMenu) c).getPopupMenu() : (Container) c, type, text);
            if (found != null) return found;
        }
        return null;
    }

    private static void click(String text) throws Exception {
        // The button is looked up on the event thread. doClick is queued with invokeLater because
        // it may open a modal dialog, which would block invokeAndWait until the dialog closed.
        AbstractButton b = edt(() -> find(frame.getContentPane(), AbstractButton.class, text));
        SwingUtilities.invokeLater(b::doClick);
    }

    private static JDialog dialog() {
        for (Window w : Window.getWindows())
            if (w instanceof JDialog && w.isShowing()) return (JDialog) w;
        return null;
    }

    /** Waits for the modal dialog, returns its option pane's message and closes it. */
    private static Object closeDialog() throws Exception {
        waitFor(() -> dialog() != null, "a dialog");
        JDialog d = dialog();
        // The dialog's message is taken from its JOptionPane. Disposing the dialog ends the modal
        // wait, so the queued click can return.
        Object message = edt(() -> find(d.getContentPane(), JOptionPane.class, null).getMessage());
        SwingUtilities.invokeAndWait(d::dispose);
        return message;
    }

    private static void control() throws Exception {
        click("Control");
        // An empty invokeAndWait returns only after the queued click has run, so the caller reads
        // the result it set.
        edt(() -> null);
    }

    private static Object resultIcon() throws Exception {
        // The fifth status label holds the icon that Control sets.
        return edt(() -> labels("statLabels")[4].getIcon());
    }

    @Test
    public void a1_startOpensTheFrame() throws Exception {
        assertEquals("DEMO_Spanish-German MasterMind", frame.getTitle());
        assertEquals(480, frame.getWidth());
        JMenuBar mb = find(panel, JMenuBar.class, null);
        assertEquals("File", mb.getMenu(0).getText());
        assertEquals("Help", mb.getMenu(1).getText());
        // Before any question exists, the option grid is numbered 1 to 20 and the five answer
        // cells show dots.
        assertEquals("1|2|3|4|5|6|7|8|9|10|11|12|13|14|15|16|17|18|19|20|", texts("optionLabels"));
        assertEquals(".|.|.|.|.|", texts("ansLabels"));
        assertEquals(5, labels("statLabels").length);
        for (String b : new String[] {"Generate", "Control", "Solve", "Quit"})
            assertTrue(b, find(panel, AbstractButton.class, b) != null);
    }

    @Test
    public void a2_controlBeforeGenerateDoesNothing() throws Exception {
        control();
        // With no question generated, Control leaves the result icon null.
        assertNull(resultIcon());
    }

    @Test
    public void b1_generateShowsTheNextQuestion() throws Exception {
        click("Generate");
        JLabel info = field("infoLabel");
        // Generate fills the labels later on the event thread, so the test waits for the German
        // word before reading the letters.
        waitFor(() -> "Kurs".equals(info.getText()), "the German word");
        assertEquals("f|o|u|c|d|i|u|o|r|k|w|u|c|f|k|s|r|u|m|j|", texts("optionLabels"));
        assertEquals("-3 |+1 -2 |+1 -1 |-3 ||", texts("statLabels"));
    }

    @Test
    public void b2_solveShowsTheAnswer() throws Exception {
        click("Solve");
        JLabel info = field("infoLabel");
        // Solve fills the answer cells and joins the Spanish and German words with a colon.
        waitFor(() -> "curso: Kurs".equals(info.getText()), "the info line");
        assertEquals("c|u|r|s|o|", texts("ansLabels"));
    }

    @Test
    public void b3_controlRightIsGreen() throws Exception {
        control();
        // Icons are compared by identity, so Control must set the shared icon instance itself.
        assertSame(MXIcon.getGreenIcon(), resultIcon());
    }

    @Test
    public void b4_dragCopiesALetterIntoAnAnswerCell() throws Exception {
        JLabel from = labels("optionLabels")[0];
        JLabel to = labels("ansLabels")[0];
        Point a = edt(() -> centre(from));
        Point b = edt(() -> centre(to));
        // Real mouse events through a Robot need a screen and the visible window. The drag moves
        // in ten steps, so for a at x 100 and b at x 300 the pointer passes 120, 140 and so on up
        // to 300, and then nudges two pixels inside the target.
        Robot robot = new Robot();
        robot.setAutoDelay(40);
        robot.setAutoWaitForIdle(true);
        robot.mouseMove(a.x, a.y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        for (int i = 1; i <= 10; i++)
            robot.mouseMove(a.x + (b.x - a.x) * i / 10, a.y + (b.y - a.y) * i / 10);
        robot.mouseMove(b.x + 2, b.y + 2);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        waitFor(() -> "f".equals(to.getText()), "the dropped letter");
        // The source keeps its letter, so a drop copies rather than moves.
        assertEquals("f", from.getText());
    }

    private static Point centre(JLabel label) {
        // Screen coordinates of the label's middle, as the Robot needs.
        Point p = label.getLocationOnScreen();
        p.translate(label.getWidth() / 2, label.getHeight() / 2);
        return p;
    }

    @Test
    public void b5_controlWrongOrEmptyIsRed() throws Exception {
        // After the drag the answer no longer matches the solved word, so it is red. Solving again
        // gives green, and clearing the third cell shows that an empty cell also counts as wrong.
        control();
        assertSame(MXIcon.getRedIcon(), resultIcon());

        click("Solve");
        control();
        assertSame(MXIcon.getGreenIcon(), resultIcon());
        SwingUtilities.invokeAndWait(() -> labels("ansLabels")[2].setText(""));
        control();
        assertSame(MXIcon.getRedIcon(), resultIcon());
    }

    @Test
    public void c1_printAndPrintToFileShowTheDemoNotice() throws Exception {
        // Both print items show the demo notice as a JEditorPane message instead of printing.
        for (String item : new String[] {"Print", "Print to File"}) {
            click(item);
            Object notice = closeDialog();
            assertTrue(item, notice instanceof JEditorPane);
            assertTrue(((JEditorPane) notice).getText().contains("demo"));
        }
    }

    @Test
    public void c2_printToImageSavesThePanel() throws Exception {
        File png = new File("panel.png");
        // The file is resolved against the working directory and deleted first, so an old image
        // cannot pass the check.
        png.delete();
        click("Print to Image");
        waitFor(() -> dialog() != null, "the save dialog");
        JFileChooser jfc = edt(() -> find(dialog().getContentPane(), JFileChooser.class, null));
        // Cancelling must close the chooser without writing anything.
        SwingUtilities.invokeAndWait(jfc::cancelSelection);
        edt(() -> null);
        assertNull(dialog());
        assertFalse(png.exists());

        click("Print to Image");
        waitFor(() -> dialog() != null, "the save dialog");
        SwingUtilities.invokeAndWait(() -> {
            // This approves through the chooser found in the first round, so it relies on the
            // program reusing the same chooser.
            jfc.setSelectedFile(png.getAbsoluteFile());
            jfc.approveSelection();
        });
        assertEquals("Saved image: panel.png", closeDialog());
        // Equal width shows that the saved image captures the panel.
        assertEquals(panel.getWidth(), ImageIO.read(png).getWidth());
    }

    @Test
    public void c3_licenseAndGuide() throws Exception {
        click("License");
        assertTrue(closeDialog().toString().startsWith("Copyright@ Jane Roe"));
        click("Guide");
        assertTrue(closeDialog().toString().startsWith("1- Generate Question"));
    }

    @Test
    public void c4_doubleClickOnTheInfoLineSavesTheQuestion() throws Exception {
        JLabel info = field("infoLabel");
        // Shows the entries at indexes 2 to 8 of the shared list in turn, waiting for each German
        // word, so entry 8 ends up as the current question. The loop starts at 2 because b1
        // already showed entry 1.
        for (int i = 2; i <= 8; i++) {
            String word = Vals.xrafs[i].getAR();
            click("Generate");
            waitFor(() -> word.equals(info.getText()), word);
        }
        click("Solve");
        waitFor(() -> "bah\u00eda: Bucht".equals(info.getText()), "the info line");
        File saved = new File("Vals.java");
        saved.delete();
        // A synthetic double click, with click count 2 at point 5,5 of the info line, saves the
        // question. The file is read right after, so the save must finish within this dispatch.
        SwingUtilities.invokeAndWait(() -> info.dispatchEvent(new MouseEvent(info, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, 5, 5, 2, false, MouseEvent.BUTTON1)));
        String text = Files.readString(saved.toPath());
        // The accented letter must appear as a unicode escape inside a char literal.
        assertTrue(text, text.contains("'\\u00ed'"));

        File dir = Files.createTempDirectory("saved").toFile();
        // The saved text is wrapped in a class and compiled against the test classpath; status 0
        // means it is valid Java. getSystemJavaCompiler returns null on a runtime without a
        // compiler.
        Files.writeString(new File(dir, "Saved.java").toPath(),
                "import net.galteza.tool.XRAF; class Saved {" + text + "}");
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.getPath(),
                "-cp", System.getProperty("java.class.path"), new File(dir, "Saved.java").getPath()));
        Class<?> declared = new URLClassLoader(new URL[] {dir.toURI().toURL()}).loadClass("Saved");
        XRAF question = Vals.xrafs[8];
        // Each saved field must deep-equal the matching value of entry 8; r1 only has to exist.
        Object[][] expected = {{"k1", question.getKR()}, {"c1", question.getCR()}, {"y1", question.getKR()},
            {"s1", question.getSR()}, {"a1", question.getAR()}};
        for (Object[] e : expected) {
            java.lang.reflect.Field f = declared.getDeclaredField((String) e[0]);
            f.setAccessible(true);
            assertTrue((String) e[0], Objects.deepEquals(e[1], f.get(null)));
        }
        declared.getDeclaredField("r1");
    }

    @Test
    public void c5_productorAndTheNoticeLinkRunExplorer() throws Exception {
        File log = new File("explorer.log");
        // Deleted first, so the log holds only this test's runs.
        log.delete();
        click("Productor");
        edt(() -> null);
        click("Print");
        waitFor(() -> dialog() != null, "the notice");
        JEditorPane notice = edt(() -> find(dialog().getContentPane(), JEditorPane.class, null));
        SwingUtilities.invokeAndWait(() -> notice.dispatchEvent(new MouseEvent(notice, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
        assertTrue(closeDialog() instanceof JEditorPane);
        String address = "http://www.vendor.example/eng.html\n";
        // One address line is logged for Productor and one for the notice's link.
        assertEquals(address + address, Files.readString(log.toPath()));
    }

    @Test
    public void d1_aSecondMainShowsAnErrorAndExits() throws Exception {
        exits.clear();
        // A second main on its own thread must show the error and exit with -1. The manager
        // records and refuses that exit, so the first window stays open.
        new Thread(() -> EsdeMind.main(new String[0])).start();
        assertEquals("Program Already Running Error!..", closeDialog());
        waitFor(() -> !exits.isEmpty(), "the exit");
        assertEquals(List.of(-1), exits);
        assertTrue(frame.isShowing());
    }

    @Test
    public void z1_quitAndExitEndWithStatusZero() throws Exception {
        exits.clear();
        // Quit and Exit each ask for status 0, and both are refused. The test sorts last because
        // it asks the program to end.
        click("Quit");
        click("Exit");
        waitFor(() -> exits.size() == 2, "both exits");
        assertEquals(List.of(0, 0), exits);
    }
}
