package paneles;

import edu.stanford.smi.protege.model.Project;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.List;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

/**
 * Test helper: the example project, and the windows and components the tests drive as a user
 * would.
 */
public class Ventanas {

    public static Project Ejemplo() {
        return Project.loadProjectFromFile("examples/CompraVehiculos.pprj", new ArrayList());
    }

    /** The first component of that class inside c, searched depth first. */
    public static <T> T Buscar(Container c, Class<T> clase) {
        for (Component hijo : c.getComponents()) {
            if (clase.isInstance(hijo)) return clase.cast(hijo);
            if (hijo instanceof Container) {
                T t = Buscar((Container) hijo, clase);
                if (t != null) return t;
            }
        }
        return null;
    }

    public static List Lista(Container c) {
        return Buscar(c, List.class);
    }

    public static AbstractButton Boton(Container c, String texto) {
        for (Component hijo : c.getComponents()) {
            if (hijo instanceof AbstractButton && texto.equals(((AbstractButton) hijo).getText()))
                return (AbstractButton) hijo;
            if (hijo instanceof Container) {
                AbstractButton b = Boton((Container) hijo, texto);
                if (b != null) return b;
            }
        }
        return null;
    }

    /** A click as the mouse gives it, for buttons that listen to mouseClicked. */
    public static void Clic(Component c) {
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
    }

    /** The newest showing frame with that title. */
    public static Frame Ventana(String titulo) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
        Frame[] frames = Frame.getFrames();
        for (int i = frames.length - 1; i >= 0; i--)
            if (frames[i].isShowing() && titulo.equals(frames[i].getTitle())) return frames[i];
        return null;
    }

    public static void Cerrar() {
        for (Window w : Window.getWindows()) w.dispose();
    }

    /** Answers the next file chooser that shows with this file, as a user would. */
    public static void Elegir(final File fichero) {
        new Thread() {
            public void run() {
                for (int i = 0; i < 100; i++) {
                    for (Window w : Window.getWindows()) {
                        final JFileChooser selector = w.isShowing() ? Buscar(w, JFileChooser.class) : null;
                        if (selector != null) {
                            SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                    selector.setSelectedFile(fichero);
                                    selector.approveSelection();
                                }
                            });
                            return;
                        }
                    }
                    try { Thread.sleep(100); } catch (InterruptedException e) { return; }
                }
            }
        }.start();
    }
}
