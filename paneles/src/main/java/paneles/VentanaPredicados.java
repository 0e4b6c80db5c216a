/*
 * Lets the user build predicate instances: pick a predicate, bind each of its arguments to an
 * instance name or a typed constant, and pass the results to the gestor. The caller fills the
 * window through anyadir_predicados and anyadir_instancias. Clicking a predicate row starts a new
 * InstanciaPredicado and lists its argument slots in numArg. Add Binding fills one slot at a time.
 * Add checks the binding count and queues the instance, and OK hands the queue to the gestor and
 * appends one text row per instance to the caller's list. After SetModificar, Add instead replaces
 * one existing entry and closes the window.
 */
package paneles;

import PelraVio.GestionPelraVio;
import PelraVio.Instancia;
import PelraVio.InstanciaPredicado;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JFrame;

import owls2siadex.Predicate;

public class VentanaPredicados extends JFrame {

    /**
     * Receives the queued instances when OK is pressed, or the single replacement at posicion in
     * modify mode.
     */
    GestionPelraVio gestor;
    /**
     * This is the caller's AWT list passed to the constructor, not list1; each accepted instance
     * becomes one row of the form "name binding binding ".
     */
    List list;        // list donde se deberan anyadir los predicados
    /**
     * The instance being built for the predicate last clicked in list1; it stays null until the
     * first click and is replaced after each accepted Add.
     */
    InstanciaPredicado instancia;
    /**
     * Holds Predicate objects in the same order as the rows of list1, so a list1 index is used
     * directly as an index here.
     */
    Vector lista_pred;
    /**
     * Instances accepted by Add and waiting for OK; in modify mode its first element is the one
     * written back.
     */
    Vector lista_instancias;
    /**
     * Set only by SetModificar; it switches Add from queueing to replacing the row at posicion and
     * closing.
     */
    boolean modificar;
    int posicion;

    /** Create a new VentanaPredicados */
    public VentanaPredicados(GestionPelraVio ged, List lis) {
        this.gestor = ged;
        this.list = lis;
        lista_pred = new Vector();
        lista_instancias = new Vector();
        initComponents();
        // The Instance radio starts selected, so the combo is shown and the constant field hidden
        // to match; the radio click handlers keep this pairing afterwards.
        instanciascombo.setVisible(true);
        textconstante.setVisible(false);
        jRadioButton1.setSelected(true);
        modificar = false;
        posicion = 0;
    }


    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        buttonGroup1 = new javax.swing.ButtonGroup();
        list1 = new java.awt.List();
        jLabel1 = new javax.swing.JLabel();
        jRadioButton1 = new javax.swing.JRadioButton();
        jRadioButton3 = new javax.swing.JRadioButton();
        numArg = new javax.swing.JComboBox();
        instanciascombo = new javax.swing.JComboBox();
        textconstante = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();
        jButton4 = new javax.swing.JButton();
        jLabel4 = new javax.swing.JLabel();
        // Each component is placed with a fresh GridBagConstraints, so settings such as insets or
        // fill never carry over from one component to the next.
        getContentPane().setLayout(new java.awt.GridBagLayout());

        setTitle("A\u00f1adir Predicados");
        list1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                list1ActionPerformed(evt);
            }
        });

        list1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                list1MouseClicked(evt);
            }
        });

        GridBagConstraints gridBagConstraints1;
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.ipadx = 100;
        gridBagConstraints1.ipady = 90;
        getContentPane().add(list1, gridBagConstraints1);

        jLabel1.setText("Predicates");

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.insets = new Insets(0, 0, 17, 0);
        getContentPane().add(jLabel1, gridBagConstraints1);

        buttonGroup1.add(jRadioButton1);
        jRadioButton1.setText("Instance");

        jRadioButton1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jRadioButton1KeyPressed(evt);
            }
        });

        jRadioButton1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jRadioButton1MouseClicked(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 6;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(6, 0, 0, 0);
        getContentPane().add(jRadioButton1, gridBagConstraints1);

        buttonGroup1.add(jRadioButton3);
        jRadioButton3.setText("Constant");
        jRadioButton3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jRadioButton3KeyPressed(evt);
            }
        });

        jRadioButton3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jRadioButton3MouseClicked(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 7;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(6, 0, 0, 0);
        getContentPane().add(jRadioButton3, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 6;
        gridBagConstraints1.ipadx = 20;
        getContentPane().add(numArg, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 5;
        gridBagConstraints1.gridy = 6;
        gridBagConstraints1.ipadx = 50;
        gridBagConstraints1.insets = new Insets(0, 8, 0, 0);
        getContentPane().add(instanciascombo, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 5;
        gridBagConstraints1.gridy = 7;
        gridBagConstraints1.ipadx = 40;
        gridBagConstraints1.insets = new Insets(0, 8, 0, 0);
        getContentPane().add(textconstante, gridBagConstraints1);

        jLabel2.setText("Number of Argument");

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 5;
        gridBagConstraints1.insets = new Insets(12, 0, 6, 0);
        getContentPane().add(jLabel2, gridBagConstraints1);

        jButton1.setText("OK");
        jButton1.setToolTipText("Aceptar todos los predicados a\u00f1adidos");
        jButton1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jButton1MouseClicked(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 6;
        gridBagConstraints1.gridy = 9;
        getContentPane().add(jButton1, gridBagConstraints1);

        jButton2.setText("Cancel");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButton2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jButton2MouseClicked(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 7;
        gridBagConstraints1.gridy = 9;
        getContentPane().add(jButton2, gridBagConstraints1);

        jButton3.setText("Add Binding");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jButton3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jButton3MouseClicked(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 8;
        getContentPane().add(jButton3, gridBagConstraints1);

        jLabel3.setText("....");

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 5;
        gridBagConstraints1.gridy = 10;
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.ipadx = 20;
        getContentPane().add(jLabel3, gridBagConstraints1);

        jButton4.setText("Add");
        jButton4.setToolTipText("Add predicate to Initial State");
        jButton4.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jButton4MouseClicked(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 4;
        // The large top inset pushes the Add button down so it sits beside the lower part of the
        // tall predicate list.
        gridBagConstraints1.insets = new Insets(132, 0, 0, 0);
        getContentPane().add(jButton4, gridBagConstraints1);

        jLabel4.setText("Add predicate to initial state");

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 5;
        getContentPane().add(jLabel4, gridBagConstraints1);

        // Sizes the window to the preferred sizes of the components placed above.
        pack();
    }



    private void jButton2MouseClicked(MouseEvent evt) {
               // Closes without calling the gestor, so any instances queued by Add are not handed
               // on.
               hide();
    }

    private void jButton4MouseClicked(MouseEvent evt) {
         // The selected row is read again here rather than taken from instancia, so the predicate
         // used for the argument count is the one highlighted now.
         int index = list1.getSelectedIndex();
       // instancia is made by a click on a predicate row, so a row picked another way has none yet.
       if(index==-1 || instancia==null) {
              System.out.println("Not selected any predicate");
              return;
       }
       // Works only because lista_pred and list1 stay index-aligned; anyadir_predicados adds to
       // both in one step.
       Predicate predicado = (Predicate)lista_pred.elementAt(index);
       int num = predicado.GetNumArg();
       // Only the binding count is compared with the argument count; for a predicate with 3
       // arguments and 2 bindings the instance is not queued and the label shows the warning.
       if(instancia.GetBindingSize() != num) jLabel3.setText("Less Inputs Binding");// Avisar que faltan argumentos
       else {
            jLabel3.setText("Inputs Bindings ok");
            // The instance object itself is queued; a new one is made a few lines below, so later
            // bindings cannot change this queued instance.
            lista_instancias.add(instancia);
            // Resets the window to the first predicate, repeating what list1MouseClicked does for
            // row 0: numArg is refilled with its argument slots and a new empty instance is made.
            list1.select(0);
            numArg.removeAllItems();
            predicado = (Predicate)lista_pred.elementAt(0);
            for(int i=0;i<predicado.GetNumArg(); i++) {
                numArg.addItem("arg_" + i);
            }
            instancia = new InstanciaPredicado(predicado);
            // En modo modificacion se sustituye la entrada de la posicion indicada y se cierra la ventana
            if(modificar) {
                 // Takes the first queued element, not the instance queued last; SetModificar
                 // hides OK, so in this mode the queue is not handed on by OK.
                 InstanciaPredicado modif = (InstanciaPredicado) lista_instancias.elementAt(0);
                 gestor.ModificarInstanciasPredicado(posicion,modif);
                 // Removing and re-inserting at the same index keeps the other rows of the
                 // caller's list in place while the changed row's text is rebuilt.
                 list.remove(posicion);
                 // The row text is the predicate name and then each binding in order, each
                 // followed by a space; for predicate at with bindings r1 and room2 it reads "at
                 // r1 room2 ".
                 String cadena = modif.GetPredicate().GetName() + " ";
                 for (int j = 0; j < modif.GetBindingSize(); j++) {
                      cadena += modif.GetBindingAt(j) + " ";
                 }
                 list.add(cadena,posicion);
                 // Closing here means one modification per opening of the window in this mode.
                 hide();
            }
       }
    }

    private void jButton1MouseClicked(MouseEvent evt) {
         // The whole queue goes to the gestor in one call before any text rows are written to the
         // caller's list.
         gestor.AddInstanciasPredicado(lista_instancias);
         // Rows are appended at the end of the caller's list in queue order, so with an empty
         // queue the list stays unchanged and the window just closes.
         for(int i =0;i<lista_instancias.size(); i++) {
              InstanciaPredicado inst = (InstanciaPredicado) lista_instancias.elementAt(i);
              String cadena = inst.GetPredicate().GetName() + " ";
              for(int j=0; j<inst.GetBindingSize(); j++) {
                  cadena += inst.GetBindingAt(j) + " ";
              }
              list.add(cadena);
         }
         hide();
    }

    private void jButton3MouseClicked(MouseEvent evt) {
       // The selected entry of numArg is the argument position to fill; entry i was added as
       // "arg_i", so the index equals the argument number.
       int index = numArg.getSelectedIndex();
       // numArg is filled only when a predicate is picked, together with instancia.
       if(index==-1) {
              System.out.println("Not selected any predicate");
              return;
       }
       // Both radios belong to buttonGroup1, so at most one of them is selected, and the
       // constructor starts with Instance selected.
       boolean instancias = jRadioButton1.isSelected();
       boolean constante = jRadioButton3.isSelected();
       if(instancias) {
           // The value stored is the instance name shown in the combo, as filled in by
           // anyadir_instancias.
           String var = (String)instanciascombo.getSelectedItem();
           instancia.AddBindingAt(var,index);
       }
       else if (constante) {
              // The constant is stored exactly as typed, with no trimming or check.
              String var = textconstante.getText();
              instancia.AddBindingAt(var,index);
       }
    }

    private void jButton3ActionPerformed(ActionEvent evt) {

    }

    /**
     * Swaps which input is visible so only the one that Add Binding will read is shown.
     */
    private void jRadioButton3MouseClicked(MouseEvent evt) {
              instanciascombo.setVisible(false);
              textconstante.setVisible(true);
    }

    private void jRadioButton1MouseClicked(MouseEvent evt) {
              instanciascombo.setVisible(true);
              textconstante.setVisible(false);
    }

    private void jRadioButton3KeyPressed(KeyEvent evt) {

    }

    private void jRadioButton1KeyPressed(KeyEvent evt) {

    }

    private void jButton2ActionPerformed(ActionEvent evt) {

    }

    private void list1MouseClicked(MouseEvent evt) {
       int index = list1.getSelectedIndex();
       if(index==-1) {
              System.out.println("Not selected any predicate");
              return;
       }
       // Cleared first so the slots shown always belong to the predicate just clicked and never
       // pile up from earlier clicks.
       numArg.removeAllItems();
       Predicate predicado = (Predicate)lista_pred.elementAt(index);
       for(int i=0;i<predicado.GetNumArg(); i++) {
           numArg.addItem("arg_" + i);
       }
       // Any bindings made on the previous instance are dropped unless Add had already queued it.
       instancia = new InstanciaPredicado(predicado);
    }

    private void list1ActionPerformed(ActionEvent evt) {

    }


      /**
       * May be called more than once; each call appends to both list1 and lista_pred, keeping
       * their indices aligned.
       */
      void anyadir_predicados(Vector pred) {
        for(int i=0; i<pred.size();i++) {
            Predicate nuevo = (Predicate)pred.elementAt(i);
            String cadena = nuevo.GetName();
            for(int j = 0; j <nuevo.GetNumArg(); j++) {
                  // A predicate named at with 2 arguments is shown as "at ?arg_0 ?arg_1"; the
                  // ?arg_n placeholders exist only in the row text, not in the Predicate.
                  cadena += " ?arg_" + j;
            }
            list1.add(cadena);
            // Added right after the row so index i in list1 and index i here refer to the same
            // predicate.
            lista_pred.add(nuevo);
        }
    }

    void anyadir_instancias(Vector inst) {
        for(int i=0; i<inst.size(); i++) {
              Instancia nuevo = (Instancia)inst.elementAt(i);
              // Only the name goes into the combo, so Add Binding stores names rather than
              // Instancia objects.
              instanciascombo.addItem(nuevo.GetNombre());
        }
    }

     /**
      * Meant to be called before the user starts working in the window; pos is the row index in
      * both the caller's list and the gestor's instance list.
      */
     public void SetModificar(int pos) {
         modificar = true;
         posicion = pos;
         // Hiding OK leaves Add as the only way to finish, and in this mode Add writes back and
         // closes.
         jButton1.setVisible(false);
    }


    // Variables declaration
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JComboBox instanciascombo;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JRadioButton jRadioButton1;
    private javax.swing.JRadioButton jRadioButton3;
    private java.awt.List list1;
    private javax.swing.JComboBox numArg;
    private javax.swing.JTextField textconstante;
    // End of variables declaration

}
