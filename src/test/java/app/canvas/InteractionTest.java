/* Tests the interaction helpers: NavigationAction, AutoScrollListener, PointerDragHandle, PopupListener,
 * SelectionChangeListener, SavedStateRestorer (a FadeOutAction), the handle factories and their commands. */
package app.canvas;

import static javax.swing.SwingUtilities.invokeAndWait;
import static org.junit.Assert.*;

import app.geom.MouseCoordinates;
import app.reflect.Node;
import java.awt.*;
import java.awt.event.*;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;
import javax.swing.*;
import javax.swing.event.ChangeEvent;
import org.junit.Test;

public class InteractionTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own Tree, and zoom and
     * center changes made in one test do not reach the others.
     */
    final Tree tree = new Tree(new Route());

    static Point2D pt(double x, double y) {
        return new Point2D.Double(x, y);
    }

    /**
     * At zoom 2, a step of 10 on a Navigator with the flag true moves the center 5 model units, 10
     * / 2. The direction bytes map as 1 up, 2 down, 4 right, 8 left.
     */
    @Test public void navigationPansByStep() {
        tree.setZoom(2);
        String[] tips = {"Up", "Right", "Left", "Down"};
        byte[] dirs = {1, 4, 8, 2};
        double[] dx = {0, 5, -5, 0}, dy = {-5, 0, 0, 5};
        for (int i = 0; i < 4; i++) {
            NavigationAction a = new NavigationAction(new Navigator(tree, 10, true), dirs[i], null);
            assertEquals("Navigate " + tips[i], a.getValue(Action.SHORT_DESCRIPTION));
            // Resetting to (1, 1) before each step makes every expected center 1 plus the offset.
            tree.setCenter(1, 1);
            a.actionPerformed(null);
            assertEquals(pt(1 + dx[i], 1 + dy[i]), tree.getCenter());
        }
        // The loop leaves the center at (1, 6) from its last step, down. With the flag false the
        // timer's listener moves right by the full 10 at zoom 2, from x 1 to 11. The timer waits
        // 300 ms, then repeats every 30 ms.
        NavigationAction a = new NavigationAction(new Navigator(tree, 10, false), (byte) 4, null);
        a.timer.getActionListeners()[0].actionPerformed(null);
        assertEquals(pt(11, 6), tree.getCenter());
        assertEquals(300, a.timer.getInitialDelay());
        assertEquals(30, a.timer.getDelay());
        assertTrue(a.timer.isRepeats());
    }

    @Test public void autoScrollMovesAndReplaysDrag() {
        List<AWTEvent> got = new ArrayList<>();
        AWTEventListener spy = got::add;
        // The spy sees every mouse-motion event in the toolkit. Both it and the legacy flag are
        // global, so the finally block removes the one and restores the other.
        Toolkit.getDefaultToolkit().addAWTEventListener(spy, AWTEvent.MOUSE_MOTION_EVENT_MASK);
        boolean legacy = Viewer.useLegacyEvents();
        try {
            tree.setZoom(2);
            AutoScrollListener l = new AutoScrollListener(new Viewer(tree));
            l.offsetX = 30;
            l.offsetY = -12;
            // The offsets move the center even without a last mouse event.
            l.actionPerformed(null); // no last mouse: no event
            assertEquals(pt(5, -2), tree.getCenter());
            assertTrue(got.isEmpty());
            // The loop reads got.get(i), so each actionPerformed must post exactly one event. Each
            // is a MOUSE_DRAGGED on the tree's component at (7, 9). The non-legacy path keeps
            // button 1, and the legacy path gives 0.
            l.lastMouse = new MouseEvent(new Button(), 0, 1, 0, 7, 9, 1, false, MouseEvent.BUTTON1);
            for (int i = 0; i < 2; i++) { // i == 1: the legacy path
                Viewer.setUseLegacyEvents(i == 1);
                l.actionPerformed(new ActionEvent(this, 0, null, 42, 0));
                MouseEvent e = (MouseEvent) got.get(i);
                assertSame(tree.getComponent(), e.getSource());
                assertEquals(MouseEvent.MOUSE_DRAGGED, e.getID());
                assertEquals(new Point(7, 9), e.getPoint());
                assertEquals(i == 1 ? 0 : 1, e.getButton());
            }
            // The non-legacy event takes its time from the ActionEvent's when, 42.
            assertEquals(42, ((MouseEvent) got.get(0)).getWhen());
            // A Viewer with no Tree posts nothing even with a last mouse event, so the count stays
            // at 2.
            l = new AutoScrollListener(new Viewer(null));
            l.lastMouse = (MouseEvent) got.get(0);
            l.actionPerformed(null);
            assertEquals(2, got.size());
        } finally {
            Viewer.setUseLegacyEvents(legacy);
            Toolkit.getDefaultToolkit().removeAWTEventListener(spy);
        }
    }

    /**
     * The controller's mapper is anchored at (10, 20), so a drag to (15, 18) is the offset (5,
     * -2). Mask 3 snaps both axes, giving dx = 1 - 10 = -9 and dy = 2 - 20 = -18, and locate
     * returns the anchor plus that offset, (1, 2).
     */
    @Test public void pointerDragSnapsMapsAndLocates() {
        final Route graph = new Route();
        final List<DragState> states = new ArrayList<>();
        final DragController ctl = new DragController(null, new CoordinateMapper(new MouseCoordinates(10, 20), null));
        Host host = new Host() {
            public DragController getController() { return ctl; }
            public Route getGraph() { return graph; }
            public void applyDragState(DragState s) { states.add(s); }
        };
        // (15, 18) is (5, -2) from (10, 20); mask bit 1 snaps x to 1, bit 2 y to 2
        double[] dx = {5, -9, 5, -9}, dy = {-2, -2, -18, -18};
        for (byte m = 0; m < 4; m++) {
            PointerDragHandle h = new PointerDragHandle(host, null, new MouseCoordinates(1, 2), m);
            h.drag(15, 18);
            assertEquals(pt(15, 18), pt(h.lastX, h.lastY));
            // applyDragState appends each state, so index m holds the state from pass m.
            DragState s = states.get(m);
            assertSame(graph, s.route);
            assertEquals(pt(dx[m], dy[m]), pt(s.dx, s.dy));
            MouseCoordinates p = h.locate(15, 18);
            assertEquals(pt(10 + dx[m], 20 + dy[m]), pt(p.x, p.y));
        }
        // With no host, drag only records the last position and throws nothing.
        PointerDragHandle none = new PointerDragHandle(null, null, new MouseCoordinates(1, 2), (byte) 3);
        none.drag(3, 4);
        assertEquals(pt(3, 4), pt(none.lastX, none.lastY));
    }

    @Test public void popupCloseTaskRunsLaterUnlessShownAgain() throws Exception {
        final JFrame frame = new JFrame();
        final PopupOwner owner = new PopupOwner();
        final JPopupMenu menu = new JPopupMenu();
        // This counts the listeners the look and feel installs, so the later check shows the
        // owner's own listener is gone once the menu hides.
        final int uiListeners = menu.getPopupMenuListeners().length;
        try {
            invokeAndWait(() -> {
                frame.setVisible(true);
                PopupOwner.setTask(owner, () -> { });
                owner.show(menu, frame.getContentPane(), 5, 5);
                assertNull(PopupOwner.getTask(owner));
                menu.setVisible(false);
                assertEquals(uiListeners, menu.getPopupMenuListeners().length);
                assertTrue(PopupOwner.getTask(owner) instanceof PopupCloseTask); // queued, not yet run
            });
            // An empty invokeAndWait returns only after the close task queued ahead of it has run.
            // After that the task is cleared and owner.popup is null.
            invokeAndWait(() -> { });
            assertNull(PopupOwner.getTask(owner));
            assertNull(owner.popup);
            invokeAndWait(() -> {
                // Showing again before the queued task runs clears the task, so the menu stays as
                // owner.popup.
                owner.show(menu, frame.getContentPane(), 5, 5);
                menu.setVisible(false);
                owner.show(menu, frame.getContentPane(), 5, 5);
            });
            invokeAndWait(() -> { });
            assertNull(PopupOwner.getTask(owner));
            assertSame(menu, owner.popup);
        } finally {
            frame.dispose();
        }
    }

    @Test public void selectionAppliedOnceSettledIfStillCurrent() {
        Route r = new Route();
        Node a = r.createNode(0, 0, 1, 1), b = r.createNode(0, 0, 1, 1);
        SelectionController c = new SelectionController(new Tree(r));
        SelectionModel m = new SelectionModel();
        m.setSelected(a, true);
        m.setAdjusting(true);
        c.setModel(m);
        assertFalse(r.getNodeInfo(a).isSelected());
        m.setAdjusting(false);
        assertTrue(r.getNodeInfo(a).isSelected());
        m.setSelected(b, true); // the listener is gone: a later settle is not applied
        m.setAdjusting(true);
        m.setAdjusting(false);
        assertFalse(r.getNodeInfo(b).isSelected());
        // A listener added by hand while the model is adjusting ignores events until the model
        // settles, then applies the selection, so b ends up selected.
        SelectionChangeListener l = new SelectionChangeListener(c);
        m.setAdjusting(true);
        m.addChangeListener(l);
        l.stateChanged(new ChangeEvent(m)); // ignored while adjusting: l stays registered
        m.setAdjusting(false);
        assertTrue(r.getNodeInfo(b).isSelected());
        // setModel on the settled cur applies it at once, with nothing selected. The old model's
        // later settle is ignored because it is no longer the controller's model, so a stays
        // unselected.
        SelectionModel old = new SelectionModel(), cur = new SelectionModel();
        old.setAdjusting(true);
        c.setModel(old);
        c.setModel(cur); // settled: applied at once
        cur.setSelected(a, true);
        old.setAdjusting(false); // no longer current: nothing applied
        assertFalse(r.getNodeInfo(a).isSelected());
    }

    @Test public void fadeOutThenRestore() {
        Bender b = new Bender();
        b.setColor(new Color(10, 20, 30, 200));
        // The colour is saved here at alpha 200. execute fades that saved colour to alpha 0 rather
        // than the current red, and sets the Bender active. restore puts the saved colour back and
        // clears active.
        SavedStateRestorer r = new SavedStateRestorer(tree, b);
        b.setColor(Color.RED);
        r.execute();
        assertEquals(new Color(10, 20, 30, 0), b.getColor());
        assertTrue(b.isActive());
        r.restore();
        assertEquals(new Color(10, 20, 30, 200), b.getColor());
        assertFalse(b.isActive());
    }

    @Test public void factoriesBuildCommandsThatPutStateBack() {
        Route route = new Route();
        Flags n = route.getNodeInfo(route.createNode(1, 2, 3, 4));
        Bender b = new Bender(), c = new Bender();
        // Each DefaultHandleFactory returns the same registry on every call, and two
        // FlaggedHandleFactory instances each hold their own.
        HandleFactory d = new DefaultHandleFactory(), f = new FlaggedHandleFactory();
        assertSame(d.getRegistry(), d.getRegistry());
        assertNotSame(f.getRegistry(), new FlaggedHandleFactory().getRegistry());
        b.setColor(Color.GREEN);
        b.setActive(true);
        n.setSelected(true);
        // The commands are created while b is green and active, n is selected, and n's bounds are
        // (1, 2, 3, 4).
        Command de = d.forEdge(b), fe = f.forEdge(b), pair = f.forPair(b, c), dn = d.forNode(n), fn = f.forNode(n);
        assertEquals(PairCommand.class, d.forPair(b, c).getClass());
        b.setColor(Color.RED); // each factory's kinds show in what their commands put back
        b.setActive(false);
        c.setColor(Color.RED);
        c.setActive(true);
        n.setBounds(0, 0, 0, 0);
        // de restores b's colour and active flag, and fe then leaves b inactive.
        de.execute();
        assertEquals(Color.GREEN, b.getColor());
        assertTrue(b.isActive());
        fe.execute();
        assertFalse(b.isActive());
        // pair leaves b active and sets c to black and inactive.
        pair.execute();
        assertTrue(b.isActive());
        assertEquals(Color.BLACK, c.getColor());
        assertFalse(c.isActive());
        // dn restores n's height of 4 and its selection. fn restores x = 1 but leaves n
        // unselected.
        dn.execute();
        assertEquals(4, n.getHeight(), 0);
        assertTrue(n.isSelected());
        n.setBounds(0, 0, 0, 0);
        fn.execute();
        assertEquals(1, n.getX(), 0);
        assertFalse(n.isSelected());
        CommandRegistry reg = (CommandRegistry) d.getRegistry();
        reg.add(fe);
        reg.add(de); // run in order: de's active last
        reg.execute();
        assertTrue(b.isActive());
    }
}
