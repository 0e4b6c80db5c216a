/*
 * Shows a problem or domain text in a scrollable text area for viewing and, once Enable is ticked,
 * editing. FijarProblema or FijarDomain chooses which of the two the window holds and resets it to
 * read-only. OK writes the area's text to the manager as the problem or to the parser as the
 * domain, and Cancel only hides the window.
 */
package paneles;

import PelraVio.GestionPelraVio;

import java.awt.event.MouseEvent;

import javax.swing.JFrame;

import owls2siadex.Owls2Siadex;

public class Visualizar extends JFrame{

    /**
     * Receives the text on OK in problem mode.
     */
    GestionPelraVio gestor;
    /**
     * Receives the text on OK in domain mode and is not used in problem mode.
     */
    Owls2Siadex parser;
    String texto;
    /**
     * Chooses where OK sends the text; it is false after construction, so OK targets the parser
     * until FijarProblema is called.
     */
    boolean esProblema;
    
    /** Creates new form Visualizar */
    public Visualizar(GestionPelraVio gestor,Owls2Siadex parser) {
        this.gestor=gestor;
        this.parser=parser;
        // Until a Fijar method runs, the text area keeps JTextArea's default and is editable even
        // though Enable is unticked.
        initComponents();
        this.texto="";
        this.esProblema=false;
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jCheckBox1 = new javax.swing.JCheckBox();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTextArea1 = new javax.swing.JTextArea();

        getContentPane().setLayout(new java.awt.GridBagLayout());

        setTitle("Visualizacion");
        jCheckBox1.setText("Enable");
        jCheckBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });

        // Checkbox, OK and Cancel share grid row 1, in columns 0, 1 and 2.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(16, 0, 0, 0);
        getContentPane().add(jCheckBox1, gridBagConstraints);

        jButton1.setText("OK");
        jButton1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jButton1MouseClicked(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        getContentPane().add(jButton1, gridBagConstraints);

        jButton2.setText("Cancel");
        jButton2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jButton2MouseClicked(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        getContentPane().add(jButton2, gridBagConstraints);

        jTextArea1.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 153, 255)));
        jScrollPane1.setViewportView(jTextArea1);

        // The text area keeps the default grid position; ipadx and ipady add 400 px to its minimum
        // width and height.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.ipadx = 400;
        gridBagConstraints.ipady = 400;
        gridBagConstraints.insets = new java.awt.Insets(24, 24, 0, 0);
        getContentPane().add(jScrollPane1, gridBagConstraints);

        pack();
    }//GEN-END:initComponents

    private void jButton2MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jButton2MouseClicked
        this.hide();
    }//GEN-LAST:event_jButton2MouseClicked

    private void jButton1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jButton1MouseClicked
        // Sends the current area text, edited or not, to the destination chosen by the last Fijar
        // call.
        if(this.esProblema)
            this.gestor.SetProblem(this.jTextArea1.getText());
        else
            this.parser.SetDomain(this.jTextArea1.getText());
        // hide only makes the window invisible, so it can be refilled with a Fijar method and
        // shown again.
        this.hide();
    }//GEN-LAST:event_jButton1MouseClicked

    /**
     * The text area can be edited only while the checkbox is ticked, whether by mouse or by key.
     */
    private void jCheckBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox1ActionPerformed
        if(this.jCheckBox1.isSelected())
            jTextArea1.setEditable(true);
        else
            jTextArea1.setEditable(false);
    }//GEN-LAST:event_jCheckBox1ActionPerformed
    
    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // Demo with a null parser; FijarProblema sets problem mode, so OK writes to the manager
        // and never reaches the parser.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                GestionPelraVio nue=new GestionPelraVio();
                Visualizar nuevo = new Visualizar(nue,null);
                nue.SetProblem("ejemplo");
                nuevo.FijarProblema(nue.GetProblem());
                nuevo.setVisible(true);
            }
        });
    }
    
    /**
     * Puts the window in problem mode with the given text, unticks Enable and makes the area
     * read-only, so editing needs Enable ticked again.
     */
    public void FijarProblema(String prob){
        this.esProblema=true;
        this.setTitle("View Problem");
        this.texto=prob;
        this.jTextArea1.setText(prob);
        this.jCheckBox1.setSelected(false);
        this.jTextArea1.setEditable(false);
    }
    
    /**
     * Same as FijarProblema for a domain text, so OK writes to the parser instead of the manager.
     */
    public void FijarDomain(String domain){
        this.esProblema=false;
        this.setTitle("View Domain");
        this.texto=domain;
        this.jTextArea1.setText(domain);
        this.jCheckBox1.setSelected(false);
        this.jTextArea1.setEditable(false);
    }
    

    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea jTextArea1;
    // End of variables declaration//GEN-END:variables
    
}
