package paneles;

import PelraVio.Instancia;

import edu.stanford.smi.protege.model.Project;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.List;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Test helper: the example project, and the windows and components the tests drive as a user
 * would.
 */
public class Ventanas {

    public static Project Ejemplo() {
        return Project.loadProjectFromFile("examples/CompraVehiculos.pprj", new ArrayList());
    }

    /** The objects of a problem, given as name, class, name, class... */
    public static Vector Objetos(String... nombresYClases) {
        Vector objetos = new Vector();
        for (int i = 0; i < nombresYClases.length; i += 2) {
            Instancia objeto = new Instancia();
            objeto.SetInstancia(nombresYClases[i], nombresYClases[i + 1]);
            objetos.add(objeto);
        }
        return objetos;
    }

    /** The first component of that class inside c, searched depth first. */
    public static <T> T Buscar(Container c, Class<T> clase) {
        java.util.List<T> todos = Todos(c, clase);
        return todos.isEmpty() ? null : todos.get(0);
    }

    /** Every component of that class inside c, depth first: the order a form adds them in. */
    public static <T> java.util.List<T> Todos(Container c, Class<T> clase) {
        java.util.List<T> todos = new ArrayList<T>();
        for (Component hijo : c.getComponents()) {
            if (clase.isInstance(hijo)) todos.add(clase.cast(hijo));
            else if (hijo instanceof Container) todos.addAll(Todos((Container) hijo, clase));
        }
        return todos;
    }

    public static List Lista(Container c) {
        return Buscar(c, List.class);
    }

    public static AbstractButton Boton(Container c, String texto) {
        for (AbstractButton b : Todos(c, AbstractButton.class)) if (texto.equals(b.getText())) return b;
        return null;
    }

    /** The label that shows that text now. */
    public static JLabel Etiqueta(Container c, String texto) {
        for (JLabel l : Todos(c, JLabel.class)) if (texto.equals(l.getText())) return l;
        return null;
    }

    /** A click as the mouse gives it, for buttons that listen to mouseClicked. */
    public static void Clic(Component c) {
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
    }

    /** Picks the row that starts with that text, as a click on it does. */
    public static void Fila(List lista, String comienzo) {
        for (int i = 0; i < lista.getItemCount(); i++)
            if (lista.getItem(i).startsWith(comienzo)) lista.select(i);
        Clic(lista);
    }

    /** A click that selects a radio button and reaches its mouse listener too. */
    public static void Marcar(AbstractButton boton) {
        boton.doClick();
        Clic(boton);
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
