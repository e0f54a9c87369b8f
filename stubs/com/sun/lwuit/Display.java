/* Stand-in for LWUIT's Display, written for this project: the one screen. init(midlet) gets the
 * port from ImplementationFactory (the BlackBerry touch port), which puts its full-screen canvas
 * on the MIDlet's lcdui Display; the screen size is known from then on. One event thread (started
 * by the first init, kept across deinitialize/init) takes the canvas's key and pointer events from
 * a queue, hands them to the form on the screen (or the dialog over it) and repaints.
 *
 * Keys: -1/-2/-3/-4 (up/down/left/right) move the focus, -5 (fire) gives the focused component
 * its action, other keys go to the focused component's keyPressed/keyReleased; -11 or 27 (Esc)
 * is the back key (the form's back command; a dialog without one is closed); -6 (left soft key)
 * fires the current command of the command bar, -7 (right soft key) makes the next command the
 * current one. Pointer: a press and release at the same place on a component reach it as
 * pointerHoverPressed/pointerHoverReleased through the touch canvas (pointerPressed/Released
 * through a plain canvas); on the command bar they fire the command there; a drag scrolls. */
package com.sun.lwuit;

import com.sun.lwuit.impl.ImplementationFactory;
import com.sun.lwuit.impl.LWUITImplementation;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class Display {
    public static final int GAME_UP = Canvas.UP;
    public static final int GAME_DOWN = Canvas.DOWN;
    public static final int GAME_LEFT = Canvas.LEFT;
    public static final int GAME_RIGHT = Canvas.RIGHT;
    public static final int GAME_FIRE = Canvas.FIRE;

    /** Key codes with a fixed meaning here (lcdui/MicroEmulator values). */
    static final int KEY_SOFT_LEFT = -6;
    static final int KEY_SOFT_RIGHT = -7;
    static final int KEY_BACK = -11;
    static final int KEY_ESCAPE = 27;

    /** Pointer movement (px) after which a press is a drag (scroll) and not a tap. */
    private static final int DRAG_THRESHOLD = 10;

    /**
     * The one lock of the UI: layout, painting and changes to the component tree hold it, so
     * forms may be changed from any thread. Never held while project code or a modal wait runs.
     */
    static final Object LOCK = new Object();

    private static final Display INSTANCE = new Display();

    private static final int EV_KEY_PRESSED = 1;
    private static final int EV_KEY_RELEASED = 2;
    private static final int EV_POINTER_PRESSED = 3;
    private static final int EV_POINTER_RELEASED = 4;
    private static final int EV_POINTER_DRAGGED = 5;
    private static final int EV_SIZE_CHANGED = 6;

    private volatile LWUITImplementation impl;
    private Form current;
    private final Vector dialogs = new Vector();
    private final Vector queue = new Vector();
    private boolean wakeFlag;
    private Thread edt;
    private int displayWidth;
    private int displayHeight;

    // Pointer state; used on the event thread only.
    private Form pressForm;
    private Component pressed;
    private Command pressedCommand;
    private int pressX;
    private int pressY;
    private int lastDragY;
    private boolean dragging;

    private Display() {
    }

    public static Display getInstance() {
        return INSTANCE;
    }

    // ---------------------------------------------------------------- life cycle

    /**
     * Sets up the port for the MIDlet (its canvas becomes the current lcdui displayable) and
     * starts the event thread. Called again while set up (resume), it only brings the canvas back.
     */
    public static void init(Object midlet) {
        INSTANCE.initImpl(midlet);
    }

    private void initImpl(Object midlet) {
        LWUITImplementation im;
        boolean fresh;
        synchronized (this) {
            im = impl;
            fresh = im == null;
            if (fresh) {
                im = ImplementationFactory.getInstance().createImplementation();
            }
        }
        if (fresh) {
            im.init(midlet);
            impl = im;
        } else {
            im.showCanvas();
        }
        int w = im.getDisplayWidth();
        int h = im.getDisplayHeight();
        synchronized (LOCK) {
            if (w > 0 && h > 0) {
                displayWidth = w;
                displayHeight = h;
            }
        }
        startEdt();
        requestRepaint();
    }

    /** Lets go of the port (its canvas is no longer used); init sets it up again. */
    public static void deinitialize() {
        LWUITImplementation im;
        synchronized (INSTANCE) {
            im = INSTANCE.impl;
            INSTANCE.impl = null;
        }
        if (im != null) {
            im.deinitialize();
        }
        synchronized (INSTANCE.queue) {
            INSTANCE.queue.removeAllElements();
        }
    }

    private synchronized void startEdt() {
        if (edt != null && edt.isAlive()) {
            return;
        }
        edt = new Thread(new Runnable() {
            public void run() {
                while (true) {
                    Object e = nextEvent(0);
                    if (e != null) {
                        dispatchSafe((int[]) e);
                    }
                }
            }
        }, "LWUIT event thread");
        edt.setDaemon(true);
        edt.start();
    }

    /** True on the event thread. */
    public boolean isEdt() {
        return Thread.currentThread() == edt;
    }

    // ---------------------------------------------------------------- screen

    public int getDisplayWidth() {
        return displayWidth;
    }

    public int getDisplayHeight() {
        return displayHeight;
    }

    /** The form on the screen (the one under a dialog when a dialog is up). */
    public Form getCurrent() {
        return current;
    }

    /** The dialog on top, or the current form. */
    Form topForm() {
        synchronized (LOCK) {
            if (!dialogs.isEmpty()) {
                return (Form) dialogs.lastElement();
            }
            return current;
        }
    }

    void setCurrent(Form f) {
        synchronized (LOCK) {
            current = f;
            f.prepareToShow();
        }
        requestRepaint();
    }

    void pushDialog(Dialog d) {
        synchronized (LOCK) {
            dialogs.removeElement(d);
            dialogs.addElement(d);
            d.prepareToShow();
        }
        requestRepaint();
    }

    void removeDialog(Dialog d) {
        synchronized (LOCK) {
            dialogs.removeElement(d);
        }
        requestRepaint();
    }

    /** Asks the port to paint the screen again soon (any thread). */
    public void requestRepaint() {
        LWUITImplementation im = impl;
        if (im != null) {
            im.repaintScreen();
        }
    }

    public void setShowVirtualKeyboard(boolean show) {
        LWUITImplementation im = impl;
        if (im != null) {
            im.setShowVirtualKeyboard(show);
        }
    }

    /** The game action (GAME_UP ... GAME_FIRE, or another lcdui game action, or 0) of a key. */
    public int getGameAction(int keyCode) {
        switch (keyCode) {
            case -1:
                return GAME_UP;
            case -2:
                return GAME_DOWN;
            case -3:
                return GAME_LEFT;
            case -4:
                return GAME_RIGHT;
            case -5:
                return GAME_FIRE;
            default:
                break;
        }
        LWUITImplementation im = impl;
        if (im == null) {
            return 0;
        }
        return im.getGameAction(keyCode);
    }

    // ---------------------------------------------------------------- entry points of the port

    /** The port's canvas: paints the current form and the dialogs over it. */
    public void paintScreen(Graphics g) {
        synchronized (LOCK) {
            try {
                int w = displayWidth;
                int h = displayHeight;
                g.setColor(0);
                g.fillRect(0, 0, w, h);
                if (current != null) {
                    current.paintInternal(g);
                }
                for (int i = 0; i < dialogs.size(); i++) {
                    Component.fillRect(g, 0, 0, w, h, 0x000000, 80);
                    ((Dialog) dialogs.elementAt(i)).paintInternal(g);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    public void keyPressed(int keyCode) {
        post(EV_KEY_PRESSED, keyCode, 0, 0);
    }

    public void keyReleased(int keyCode) {
        post(EV_KEY_RELEASED, keyCode, 0, 0);
    }

    /** A click (a plain canvas). */
    public void pointerPressed(int[] x, int[] y) {
        post(EV_POINTER_PRESSED, x[0], y[0], 0);
    }

    public void pointerReleased(int[] x, int[] y) {
        post(EV_POINTER_RELEASED, x[0], y[0], 0);
    }

    public void pointerDragged(int[] x, int[] y) {
        post(EV_POINTER_DRAGGED, x[0], y[0], 0);
    }

    /** A light touch (the touch canvas). */
    public void pointerHoverPressed(int[] x, int[] y) {
        post(EV_POINTER_PRESSED, x[0], y[0], 1);
    }

    public void pointerHoverReleased(int[] x, int[] y) {
        post(EV_POINTER_RELEASED, x[0], y[0], 1);
    }

    public void pointerHoverDragged(int[] x, int[] y) {
        post(EV_POINTER_DRAGGED, x[0], y[0], 1);
    }

    public void sizeChanged(int w, int h) {
        post(EV_SIZE_CHANGED, w, h, 0);
    }

    // ---------------------------------------------------------------- event queue

    private void post(int type, int a, int b, int c) {
        synchronized (queue) {
            queue.addElement(new int[]{type, a, b, c});
            queue.notifyAll();
        }
    }

    /** Makes a waiting event loop look again whether its dialog is still up. */
    void wakeUp() {
        synchronized (queue) {
            wakeFlag = true;
            queue.notifyAll();
        }
    }

    /** The next event; null when woken or when the deadline (0 = none) passes first. */
    private Object nextEvent(long deadline) {
        synchronized (queue) {
            while (queue.isEmpty()) {
                if (wakeFlag) {
                    wakeFlag = false;
                    return null;
                }
                long wait = 0;
                if (deadline > 0) {
                    wait = deadline - System.currentTimeMillis();
                    if (wait <= 0) {
                        return null;
                    }
                }
                try {
                    queue.wait(wait);
                } catch (InterruptedException e) {
                    return null;
                }
            }
            Object e = queue.elementAt(0);
            queue.removeElementAt(0);
            return e;
        }
    }

    /** A modal dialog shown on the event thread: events keep being handled until it closes. */
    void runModal(Dialog d, long deadline) {
        while (d.isShowing()) {
            if (deadline > 0 && System.currentTimeMillis() >= deadline) {
                return;
            }
            Object e = nextEvent(deadline);
            if (e != null) {
                dispatchSafe((int[]) e);
            }
        }
    }

    private void dispatchSafe(int[] e) {
        try {
            dispatch(e);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        requestRepaint();
    }

    private void dispatch(int[] e) {
        switch (e[0]) {
            case EV_KEY_PRESSED:
                handleKeyPressed(e[1]);
                break;
            case EV_KEY_RELEASED:
                handleKeyReleased(e[1]);
                break;
            case EV_POINTER_PRESSED:
                handlePointerPressed(e[1], e[2], e[3] == 1);
                break;
            case EV_POINTER_RELEASED:
                handlePointerReleased(e[1], e[2], e[3] == 1);
                break;
            case EV_POINTER_DRAGGED:
                handlePointerDragged(e[1], e[2], e[3] == 1);
                break;
            case EV_SIZE_CHANGED:
                handleSizeChanged(e[1], e[2]);
                break;
            default:
                break;
        }
    }

    // ---------------------------------------------------------------- dispatching

    private void handleKeyPressed(int keyCode) {
        Form f = topForm();
        if (f == null) {
            return;
        }
        if (keyCode == KEY_BACK || keyCode == KEY_ESCAPE) {
            f.handleBackKey();
            return;
        }
        if (keyCode == KEY_SOFT_LEFT) {
            f.fireSoftCommand();
            return;
        }
        if (keyCode == KEY_SOFT_RIGHT) {
            f.nextSoftCommand();
            return;
        }
        Component c = f.getFocused();
        if (c != null) {
            c.keyPressed(keyCode);
        } else {
            f.keyPressed(keyCode);
        }
    }

    private void handleKeyReleased(int keyCode) {
        if (keyCode == KEY_BACK || keyCode == KEY_ESCAPE || keyCode == KEY_SOFT_LEFT
                || keyCode == KEY_SOFT_RIGHT) {
            return;
        }
        Form f = topForm();
        if (f == null) {
            return;
        }
        Component c = f.getFocused();
        if (c != null) {
            c.keyReleased(keyCode);
        } else {
            f.keyReleased(keyCode);
        }
    }

    private void resetPointer() {
        pressForm = null;
        pressed = null;
        pressedCommand = null;
        dragging = false;
    }

    private void handlePointerPressed(int x, int y, boolean hover) {
        if (pressed != null) {
            pressed.setPressedState(false);
        }
        resetPointer();
        Form f = topForm();
        if (f == null || !f.contains(x, y)) {
            return;
        }
        pressForm = f;
        pressX = x;
        pressY = y;
        lastDragY = y;
        Command cmd = f.commandAt(x, y);
        if (cmd != null) {
            pressedCommand = cmd;
            return;
        }
        Component c = f.componentForPointer(x, y);
        if (c == null) {
            return;
        }
        pressed = c;
        if (c.isFocusable()) {
            f.setFocused(c);
        }
        if (c instanceof Button) {
            c.setPressedState(true);
        }
        int[] xa = {x};
        int[] ya = {y};
        if (hover) {
            c.pointerHoverPressed(xa, ya);
        } else {
            c.pointerPressed(xa, ya);
        }
    }

    private void handlePointerDragged(int x, int y, boolean hover) {
        Form f = pressForm;
        if (f == null || pressedCommand != null) {
            return;
        }
        if (!dragging && (Math.abs(y - pressY) > DRAG_THRESHOLD || Math.abs(x - pressX) > DRAG_THRESHOLD)) {
            dragging = true;
            if (pressed != null) {
                pressed.setPressedState(false);
            }
        }
        if (dragging) {
            synchronized (LOCK) {
                Container s = scrollableFor(f, pressed);
                if (s != null) {
                    s.scrollBy(lastDragY - y);
                }
            }
            requestRepaint();
        }
        lastDragY = y;
        if (pressed != null) {
            int[] xa = {x};
            int[] ya = {y};
            if (hover) {
                pressed.pointerHoverDragged(xa, ya);
            } else {
                pressed.pointerDragged(xa, ya);
            }
        }
    }

    /** The nearest container that scrolls vertically above c, else the form's content pane. */
    private static Container scrollableFor(Form f, Component c) {
        Component p = c;
        while (p != null && p != f) {
            if (p instanceof Container && ((Container) p).isScrollableY()) {
                return (Container) p;
            }
            p = p.parent;
        }
        return f.getContentPane();
    }

    private void handlePointerReleased(int x, int y, boolean hover) {
        Form f = pressForm;
        Component c = pressed;
        Command cmd = pressedCommand;
        boolean dragged = dragging;
        resetPointer();
        if (f == null || f != topForm()) {
            if (c != null) {
                c.setPressedState(false);
            }
            return;
        }
        if (cmd != null) {
            if (f.commandAt(x, y) == cmd) {
                f.fireCommand(cmd);
            }
            return;
        }
        if (c == null) {
            return;
        }
        c.setPressedState(false);
        if (dragged || !c.contains(x, y)) {
            return;
        }
        int[] xa = {x};
        int[] ya = {y};
        if (hover) {
            c.pointerHoverReleased(xa, ya);
        } else {
            c.pointerReleased(xa, ya);
        }
    }

    private void handleSizeChanged(int w, int h) {
        if (w <= 0 || h <= 0) {
            return;
        }
        synchronized (LOCK) {
            if (w == displayWidth && h == displayHeight) {
                return;
            }
            displayWidth = w;
            displayHeight = h;
            if (current != null) {
                current.prepareToShow();
            }
            for (int i = 0; i < dialogs.size(); i++) {
                ((Dialog) dialogs.elementAt(i)).prepareToShow();
            }
        }
    }
}
