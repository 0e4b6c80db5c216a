/*
 * Builds a fixed toolbar with a name field and five buttons, each wired through an anonymous
 * listener to its own handler. All handlers share the GestionPelraVio and Owls2Siadex given at
 * construction. Problem asks the gestor to regenerate its problem text from the parser's domain
 * name and the field's text, then shows it. Save and Plan read whatever problem text the gestor
 * holds at that moment, and neither regenerates it. The name field is read only by Problem and
 * written only by Open.
 */
package paneles;

import PelraVio.GestionPelraVio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataOutputStream;
import java.io.FileOutputStream;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;

import owls2siadex.Owls2Siadex;

import prirodex.Siadex;

/**
 * Toolbar of the Problem Editor: opens and saves problem files, shows the problem and the domain,
 * and runs the planner on them. The text field holds the problem's name.
 */
public class BarraHerramientas extends JToolBar {
    /**
     * Holds the problem being built: Open fills it from a file, Problem regenerates its text, and
     * Save and Plan read that text.
     */
    GestionPelraVio gestor;
    /**
     * Supplies the domain name and domain text; nothing here rebuilds the domain, so Domain and
     * Plan use the text the parser generated when it was created.
     */
    Owls2Siadex parser;

    /** Creates new form BarraHerramientas */
    public BarraHerramientas(GestionPelraVio gestor,Owls2Siadex parser) {
        this.gestor=gestor;
        this.parser=parser;
        initComponents();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        nomProblema = new JTextField();
        jAbrir = new JButton();
        jGuardar = new JButton();
        jProblema = new JButton();
        jDominio = new JButton();
        jPlan = new JButton();

        // The field's default name is what Problem uses until the user types a name or Open
        // replaces it.
        setFloatable(false);
        nomProblema.setText("problem1");
        nomProblema.setColumns(12);
        add(nomProblema);

        jAbrir.setText("Open");
        jAbrir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jAbrirActionPerformed(evt);
            }
        });
        add(jAbrir);

        jGuardar.setText("Save");
        jGuardar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jGuardarActionPerformed(evt);
            }
        });
        add(jGuardar);

        jProblema.setText("Problem");
        jProblema.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jProblemaActionPerformed(evt);
            }
        });
        add(jProblema);

        jDominio.setText("Domain");
        jDominio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jDominioActionPerformed(evt);
            }
        });
        add(jDominio);

        jPlan.setText("Plan");
        jPlan.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jPlanActionPerformed(evt);
            }
        });
        add(jPlan);
    }//GEN-END:initComponents

    private void jAbrirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jAbrirActionPerformed
        JFileChooser selector = new JFileChooser();
        // A cancelled dialog leaves the field and the gestor untouched.
        if(selector.showOpenDialog(this)!=JFileChooser.APPROVE_OPTION) return;
        // CargarProblem answers the problem name declared in the file, as the tests check, so a
        // later Problem regenerates under that same name.
        nomProblema.setText(gestor.CargarProblem(selector.getSelectedFile().getAbsolutePath()));
    }//GEN-LAST:event_jAbrirActionPerformed

    /**
     * Writes the last generated or edited problem text, the layout that CargarProblem reads.
     */
    private void jGuardarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jGuardarActionPerformed
        JFileChooser selector = new JFileChooser();
        if(selector.showSaveDialog(this)!=JFileChooser.APPROVE_OPTION) return;
        try {
            // writeBytes writes one byte per char, its low eight bits, and FileOutputStream
            // replaces an existing file.
            DataOutputStream sal = new DataOutputStream(new FileOutputStream(selector.getSelectedFile()));
            sal.writeBytes(gestor.GetProblem());
            sal.close();
        }catch(Exception exc){
            System.out.println("Excepcion: "+exc);
        }
    }//GEN-LAST:event_jGuardarActionPerformed

    private void jProblemaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jProblemaActionPerformed
        // Regenerates first, so the window shows text built from the current name field.
        gestor.GenerarProblem(parser.GetName(), nomProblema.getText());
        // A new window opens on each press, and earlier ones stay open.
        Visualizar ver = new Visualizar(gestor, parser);
        ver.FijarProblema(gestor.GetProblem());
        ver.setVisible(true);
    }//GEN-LAST:event_jProblemaActionPerformed

    private void jDominioActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jDominioActionPerformed
        // Shows the parser's domain as it stands; nothing is regenerated here.
        Visualizar ver = new Visualizar(gestor, parser);
        ver.FijarDomain(parser.GetDomain());
        ver.setVisible(true);
    }//GEN-LAST:event_jDominioActionPerformed

    /**
     * The parser's domain declares no python functions, so that text is empty.
     */
    private void jPlanActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jPlanActionPerformed
        // The arguments go in the order domain text, functions text, domain name, problem text;
        // the problem is the gestor's current text, which this handler does not regenerate.
        String plan = new Siadex("/home/usuario/siadex/").GetPriroDex(parser.GetDomain(), "", parser.GetName(), gestor.GetProblem());
        JFrame ventana = new JFrame("Plan");
        // The plan is shown in a scrollable area of 20 rows and 60 columns.
        ventana.getContentPane().add(new JScrollPane(new JTextArea(plan, 20, 60)));
        ventana.pack();
        ventana.setLocation(100, 100);
        ventana.setVisible(true);
    }//GEN-LAST:event_jPlanActionPerformed

    // Variables declaration//GEN-BEGIN:variables
    private JButton jAbrir;
    private JButton jDominio;
    private JButton jGuardar;
    private JButton jPlan;
    private JButton jProblema;
    /**
     * Its text is passed as the problem name to GenerarProblem and is replaced by the name Open
     * loads.
     */
    private JTextField nomProblema;
    // End of variables declaration//GEN-END:variables
}
