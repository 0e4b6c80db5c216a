/*
 * Lets the user build task instances from parsed processes and hand them to the manager.
 * Anyadir_process fills the process list and the processes vector together. Clicking a row loads
 * that process's inputs and outputs into the two binding combos and starts a fresh InstanciaTask.
 * Add Input and Add Output then record bindings on it, each taken from a matching instance or a
 * typed value. Add stores the instance only when its binding counts equal the process's parameter
 * counts, and OK lists every stored instance in the caller's list and passes them all to the
 * manager. After SetModificar, Add instead replaces one existing entry and closes the window.
 */
package paneles;

import PelraVio.GestionPelraVio;
import PelraVio.Instancia;
import PelraVio.InstanciaTask;

import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JFrame;

import owls2siadex.Owls2Siadex;
import owls2siadex.Parameter;
import owls2siadex.Process;

public class VentanaTask extends JFrame {

    /**
     * Supplies the instances offered in the Instance combos and receives the finished task
     * instances, either all at once on OK or as one replacement in modify mode.
     */
    GestionPelraVio gestor;
    /**
     * List owned by the caller; OK appends one text line per stored instance, and modify mode
     * swaps the line at posicion.
     */
    List list;
    /**
     * Processes in the same order as the rows of listaProcess, so a selected row index is also an
     * index into this vector.
     */
    Vector processes;
    /**
     * Maps a process's parameter entries to Parameter objects, whose name and type are used for
     * the row text and to filter instances by type.
     */
    Owls2Siadex parser;
    /**
     * Instance being filled for the loaded process; it is null until a process row has been
     * clicked, and is replaced after every row click and every accepted Add.
     */
    InstanciaTask instancia;
    /**
     * Instances accepted by Add, in order; OK sends all of them, while modify mode reads only the
     * first.
     */
    Vector instancias;
    /**
     * Set only by SetModificar; when true, an accepted Add replaces the entry at posicion and
     * hides the window.
     */
    boolean modificar;
    /**
     * Index in the caller's list, and position passed to the manager, of the entry that modify
     * mode replaces.
     */
    int posicion;
    
    /** Creates new form VentanaTask */
    public VentanaTask(GestionPelraVio gestor,List list,Owls2Siadex parser) {
        this.gestor=gestor;
        this.list=list;
        this.parser=parser;
        this.processes=new Vector();
        this.instancias=new Vector();
        initComponents();
        this.modificar=false;
        this.posicion=0;
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Each button group makes one Instance/Variable pair mutually exclusive, one pair for the
        // input side and one for the output side.
        buttonGroup1 = new javax.swing.ButtonGroup();
        buttonGroup2 = new javax.swing.ButtonGroup();
        listaProcess = new java.awt.List();
        jInstanciaIn = new javax.swing.JRadioButton();
        jConstanteIn = new javax.swing.JRadioButton();
        jToolBar2 = new javax.swing.JToolBar();
        COutput = new javax.swing.JComboBox();
        BOutput = new javax.swing.JButton();
        jToolBar1 = new javax.swing.JToolBar();
        CInput = new javax.swing.JComboBox();
        BInput = new javax.swing.JButton();
        CInstanciasIn = new javax.swing.JComboBox();
        TextConstanteIn = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        tInformacion = new javax.swing.JLabel();
        jAnadir = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        jInstanciaOut = new javax.swing.JRadioButton();
        jConstanteOut = new javax.swing.JRadioButton();
        CInstanciasOut = new javax.swing.JComboBox();
        TextConstanteOut = new javax.swing.JTextField();
        BAceptar = new javax.swing.JButton();
        BCancelar = new javax.swing.JButton();

        setTitle("Add new tasks");
        // The window cannot be resized; every gap and size in the layout below is a fixed pixel
        // count.
        setResizable(false);
        // The process list reacts to mouse clicks, not to item-selection events; the handler
        // reloads from whichever row is selected after the click.
        listaProcess.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                listaProcessMouseClicked(evt);
            }
        });

        buttonGroup1.add(jInstanciaIn);
        jInstanciaIn.setText("Instance");
        // Clicking Instance fills the input instance combo with the instances whose class matches
        // the selected input's type.
        jInstanciaIn.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jInstanciaInMouseClicked(evt);
            }
        });

        buttonGroup1.add(jConstanteIn);
        jConstanteIn.setText("Variable");

        jToolBar2.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(255, 204, 0), 2, true), "Output"));
        jToolBar2.setFloatable(false);
        jToolBar2.add(COutput);

        BOutput.setText("Add Output");
        BOutput.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                BOutputMouseClicked(evt);
            }
        });

        jToolBar2.add(BOutput);

        jToolBar1.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(255, 0, 0), 2, true), "Input"));
        jToolBar1.setFloatable(false);
        // Clicking the input combo switches both radio pairs back to Variable, so Instance must be
        // clicked again after picking another input, which refills the instance combo for that
        // input's type.
        CInput.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                CInputMouseClicked(evt);
            }
        });

        jToolBar1.add(CInput);

        BInput.setText("Add Input");
        BInput.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BInputActionPerformed(evt);
            }
        });
        // Bindings are recorded from this mouse listener; the handler of the action listener above
        // has an empty body.
        BInput.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                BInputMouseClicked(evt);
            }
        });

        jToolBar1.add(BInput);

        jLabel1.setFont(new java.awt.Font("Arial Black", java.awt.Font.PLAIN, 14));
        jLabel1.setForeground(new java.awt.Color(0, 0, 255));
        jLabel1.setText("Process");

        tInformacion.setText("...");

        jAnadir.setText("Add");
        jAnadir.setToolTipText("Add new task to goals");
        jAnadir.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jAnadirMouseClicked(evt);
            }
        });

        jLabel2.setText("Add task to goals");

        buttonGroup2.add(jInstanciaOut);
        jInstanciaOut.setText("Instance");
        jInstanciaOut.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jInstanciaOutMouseClicked(evt);
            }
        });

        buttonGroup2.add(jConstanteOut);
        jConstanteOut.setText("Variable");

        BAceptar.setText("OK");
        BAceptar.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                BAceptarMouseClicked(evt);
            }
        });

        BCancelar.setText("Cancel");
        BCancelar.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                BCancelarMouseClicked(evt);
            }
        });

        // GroupLayout from the org.jdesktop.layout library; each horizontal row starts at a fixed
        // offset, e.g. the process list and both toolbars sit 78 px from the left edge and are 240
        // px wide, followed by a 36 px gap before the radio buttons.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(172, 172, 172)
                .add(jLabel1))
            .add(layout.createSequentialGroup()
                .add(78, 78, 78)
                .add(listaProcess, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 240, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(1, 1, 1)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(26, 26, 26)
                        .add(jAnadir))
                    .add(jLabel2)))
            .add(layout.createSequentialGroup()
                .add(78, 78, 78)
                .add(jToolBar1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 240, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(36, 36, 36)
                .add(jInstanciaIn)
                .add(24, 24, 24)
                .add(CInstanciasIn, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 102, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(36, 36, 36)
                .add(jConstanteIn)
                .add(25, 25, 25)
                .add(TextConstanteIn, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 74, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .add(layout.createSequentialGroup()
                .add(78, 78, 78)
                .add(jToolBar2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 240, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(36, 36, 36)
                .add(jInstanciaOut)
                .add(24, 24, 24)
                .add(CInstanciasOut, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 102, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(36, 36, 36)
                .add(jConstanteOut)
                .add(25, 25, 25)
                .add(TextConstanteOut, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 74, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .add(layout.createSequentialGroup()
                .add(510, 510, 510)
                .add(tInformacion, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 69, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .add(layout.createSequentialGroup()
                .add(586, 586, 586)
                .add(BAceptar)
                .add(43, 43, 43)
                .add(BCancelar))
        );
        // The vertical group stacks title, process list (180 px high), input row, output row,
        // status label and buttons; widgets in a row share a top edge and are pushed down by 16 to
        // 23 px.
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(29, 29, 29)
                .add(jLabel1)
                .add(12, 12, 12)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(listaProcess, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 180, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(layout.createSequentialGroup()
                        .add(43, 43, 43)
                        .add(jAnadir)
                        .add(9, 9, 9)
                        .add(jLabel2)))
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jToolBar1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(layout.createSequentialGroup()
                        .add(18, 18, 18)
                        .add(jInstanciaIn))
                    .add(layout.createSequentialGroup()
                        .add(16, 16, 16)
                        .add(CInstanciasIn, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(18, 18, 18)
                        .add(jConstanteIn))
                    .add(layout.createSequentialGroup()
                        .add(20, 20, 20)
                        .add(TextConstanteIn, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jToolBar2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(layout.createSequentialGroup()
                        .add(18, 18, 18)
                        .add(jInstanciaOut))
                    .add(layout.createSequentialGroup()
                        .add(16, 16, 16)
                        .add(CInstanciasOut, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(18, 18, 18)
                        .add(jConstanteOut))
                    .add(layout.createSequentialGroup()
                        .add(23, 23, 23)
                        .add(TextConstanteOut, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .add(tInformacion)
                .add(22, 22, 22)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(BAceptar)
                    .add(BCancelar))
                )
        );
        // pack sizes the frame from the preferred sizes and fixed gaps given above.
        pack();
    }//GEN-END:initComponents

    /**
     * Resets the output pair as well as the input pair, so an Instance choice on either side has
     * to be made again.
     */
    private void CInputMouseClicked(MouseEvent evt) {//GEN-FIRST:event_CInputMouseClicked
        jConstanteIn.setSelected(true);
        jInstanciaIn.setSelected(false);
        jConstanteOut.setSelected(true);
        jInstanciaOut.setSelected(false);
    }//GEN-LAST:event_CInputMouseClicked

    /**
     * Builds one line per stored instance: the process name, then its input bindings, then its
     * output bindings, each followed by a space; e.g. name move, inputs a and b, output c gives
     * "move a b c ".
     */
    private void BAceptarMouseClicked(MouseEvent evt) {//GEN-FIRST:event_BAceptarMouseClicked
        
        for(int i=0;i<instancias.size();i++){
            InstanciaTask nueva=(InstanciaTask)instancias.elementAt(i);
            String nombre=nueva.GetName()+" ";
            for(int j=0;j<nueva.InputSize();j++){
                nombre=nombre+nueva.GetInputAt(j)+" ";
            }
            for(int j=0;j<nueva.OutputSize();j++){
                nombre=nombre+nueva.GetOutputAt(j)+" ";
            }
            list.add(nombre);
        }
        // The manager receives the same Vector object held in instancias, after the lines have
        // been added to the caller's list.
        gestor.AddInstanciasProcesos(this.instancias);
        // hide only makes the window invisible, so instancias and the other fields keep their
        // values if it is shown again.
        hide();
    }//GEN-LAST:event_BAceptarMouseClicked

    private void BCancelarMouseClicked(MouseEvent evt) {//GEN-FIRST:event_BCancelarMouseClicked
        hide();
    }//GEN-LAST:event_BCancelarMouseClicked

    /**
     * Accepts the instance being built when it has one binding per process parameter, then starts
     * a fresh instance on the first process.
     */
    private void jAnadirMouseClicked(MouseEvent evt) {//GEN-FIRST:event_jAnadirMouseClicked
        int index=listaProcess.getSelectedIndex();
        if(index==-1) return;//no hay seleccion
        // These are the bindings recorded on instancia so far; they are compared with the
        // parameter counts of the process at the selected row.
        int numinput=instancia.InputSize();
        int numoutput=instancia.OutputSize();
        Process proc=(Process)processes.elementAt(index);
        // Example: a process with two inputs and one output passes only with two input and one
        // output bindings; with 2 and 0 the status reads "Incorrect number of Input/Output
        // bindings : 2 0".
        if(numinput==proc.GetInputSize() && numoutput==proc.GetOutputSize()){
            tInformacion.setText("Process added OK");
            instancias.add(instancia);
            // After acceptance the first row is selected and reloaded the same way a row click
            // does, so the next instance starts on process 0 whichever row was used before.
            listaProcess.select(0);
            index=0;
            proc=(Process)processes.elementAt(index);
            
            CInput.removeAllItems();
            COutput.removeAllItems();
            Vector inputs=proc.GetInput();
            for(int i=0;i<inputs.size();i++){
                CInput.addItem(inputs.elementAt(i));
            }
            Vector outputs=proc.GetOutput();
            for(int i=0;i<outputs.size();i++){
                COutput.addItem(outputs.elementAt(i));
            }
            // A new InstanciaTask is needed because the accepted one is now held in instancias,
            // and further bindings would otherwise change it.
            instancia=new InstanciaTask(proc);
            jConstanteIn.setSelected(true);
            jInstanciaIn.setSelected(false);
            jConstanteOut.setSelected(true);
            jInstanciaOut.setSelected(false);
            
            // In modify mode the first stored instance replaces entry posicion in the manager and
            // in the caller's list; on the first Add after SetModificar that is the instance just
            // accepted.
            if(this.modificar){
                    InstanciaTask nueva =(InstanciaTask)instancias.elementAt(0);
                    gestor.ModificarInstanciasProceso(this.posicion, nueva);
                    // The old line is removed and the new one is inserted at the same index, so
                    // the other rows keep their positions.
                    this.list.remove(posicion);
                    String nombre=nueva.GetName()+" ";
                    for(int j=0;j<nueva.InputSize();j++){
                        nombre=nombre+nueva.GetInputAt(j)+" ";
                    }
                    for(int j=0;j<nueva.OutputSize();j++){
                        nombre=nombre+nueva.GetOutputAt(j)+" ";
                    }
                this.list.add(nombre,posicion);
                // The window closes right after the replacement, which makes this a single-edit
                // dialog.
                this.hide();
            }
            return;
        }
        // Reached when the counts differ; nothing is stored and instancia keeps its bindings, so
        // the missing ones can still be added.
        tInformacion.setText("Incorrect number of Input/Output bindings : "+numinput+" "+numoutput);
    }//GEN-LAST:event_jAnadirMouseClicked

    /**
     * Records a binding for the output at position index: the chosen instance name when Instance
     * is selected, or the text of the Variable field when Variable is selected; with neither
     * selected, nothing is recorded.
     */
    private void BOutputMouseClicked(MouseEvent evt) {//GEN-FIRST:event_BOutputMouseClicked
        int index=COutput.getSelectedIndex();
        if(index==-1) return;//no hay seleccion
        if(jInstanciaOut.isSelected()){
            int indice=CInstanciasOut.getSelectedIndex();
            // Instance selected with no entry chosen in the instance combo records nothing.
            if(indice==-1) return;
            String nombre=(String)CInstanciasOut.getItemAt(indice);
            instancia.AddOutput(nombre, index);
        }
        else{
            if(jConstanteOut.isSelected()){
                String valor=TextConstanteOut.getText();
                // The field text is used as typed, even when empty.
                instancia.AddOutput(valor, index);
            }
        }
    }//GEN-LAST:event_BOutputMouseClicked

    /**
     * Input counterpart of the output handler; index is the input's position in the process, since
     * CInput is filled from the process's input vector in order.
     */
    private void BInputMouseClicked(MouseEvent evt) {//GEN-FIRST:event_BInputMouseClicked
        int index=CInput.getSelectedIndex();
        if(index==-1) return;//no hay seleccion
        if(jInstanciaIn.isSelected()){
            int indice=CInstanciasIn.getSelectedIndex();
            if(indice==-1) return;
            String nombre=(String)CInstanciasIn.getItemAt(indice);
            instancia.AddInput(nombre, index);
        }
        else{
            if(jConstanteIn.isSelected()){
                String valor=TextConstanteIn.getText();
                instancia.AddInput(valor, index);
            }
        }
    }//GEN-LAST:event_BInputMouseClicked

    /**
     * Refills the output instance combo with the names of the manager's instances whose class
     * equals the type of the selected output; an empty type lists every instance.
     */
    private void jInstanciaOutMouseClicked(MouseEvent evt) {//GEN-FIRST:event_jInstanciaOutMouseClicked
        int index=COutput.getSelectedIndex();
        int indice=listaProcess.getSelectedIndex();
        if((index==-1) || (indice==-1)) return;
        this.CInstanciasOut.removeAllItems();
        Process proc=(Process)processes.elementAt(indice);
        // The type is read by mapping the process's output entry at the same index through the
        // parser to its Parameter.
        String tipo=parser.GetOutput(proc.GetOutput(index)).GetType();
        for(int i=0;i<gestor.GetInstancias().size();i++){
            Instancia inst=gestor.GetInstancia(i);
            if(inst.GetClase().compareTo(tipo)==0)
                this.CInstanciasOut.addItem(inst.GetNombre());
            // E.g. an output of type Block lists only instances of class Block, while an untyped
            // output lists all of them.
            if(tipo.compareTo("")==0)
                this.CInstanciasOut.addItem(inst.GetNombre());
        }
    }//GEN-LAST:event_jInstanciaOutMouseClicked

    /**
     * Input counterpart of the handler above, taking the process from the selected row of
     * listaProcess.
     */
    private void jInstanciaInMouseClicked(MouseEvent evt) {//GEN-FIRST:event_jInstanciaInMouseClicked
        int index=CInput.getSelectedIndex();
        int indice=listaProcess.getSelectedIndex();
        if(index==-1) return;
        this.CInstanciasIn.removeAllItems();
        Process proc=(Process)processes.elementAt(indice);
        String tipo=parser.GetInput(proc.GetInput(index)).GetType();
        for(int i=0;i<gestor.GetInstancias().size();i++){
            Instancia inst=gestor.GetInstancia(i);
            if(inst.GetClase().compareTo(tipo)==0)
                this.CInstanciasIn.addItem(inst.GetNombre());
            if(tipo.compareTo("")==0)
                this.CInstanciasIn.addItem(inst.GetNombre());
        }
    }//GEN-LAST:event_jInstanciaInMouseClicked

    /**
     * Loads the clicked process: its inputs and outputs fill the two binding combos in vector
     * order, and a new InstanciaTask replaces instancia, dropping any bindings made for the
     * previous row.
     */
    private void listaProcessMouseClicked(MouseEvent evt) {//GEN-FIRST:event_listaProcessMouseClicked
        int index=listaProcess.getSelectedIndex();
        if(index==-1) return;//no hay seleccion
        Process proc=(Process)processes.elementAt(index);

        CInput.removeAllItems();
        COutput.removeAllItems();
        Vector inputs=proc.GetInput();
        for(int i=0;i<inputs.size();i++){
            CInput.addItem(inputs.elementAt(i));
        }
        Vector outputs=proc.GetOutput();
        for(int i=0;i<outputs.size();i++){
            COutput.addItem(outputs.elementAt(i));
        }
        instancia=new InstanciaTask(proc);
        // Both radio pairs start on Variable, so using an instance needs a click on Instance,
        // which is what fills the instance combo.
        jConstanteIn.setSelected(true);
        jInstanciaIn.setSelected(false);
        jConstanteOut.setSelected(true);
        jInstanciaOut.setSelected(false);

    }//GEN-LAST:event_listaProcessMouseClicked

    private void BInputActionPerformed(ActionEvent evt) {//GEN-FIRST:event_BInputActionPerformed
    }//GEN-LAST:event_BInputActionPerformed

    /**
     * Appends each given process to processes and a matching row to listaProcess in the same loop,
     * keeping the two aligned by index; rows from earlier calls remain.
     */
    public void Anyadir_process(Vector process){
        for(int i=0;i<process.size();i++){
            Process proc=(Process)process.elementAt(i);
            processes.add(proc);
            // Row text is the name, then for each input and output a "?" before the parameter name
            // and, when the type is not empty, " -" and the type; e.g. move with input x of type
            // Block and untyped output y gives "move ?x  -Block ?y ".
            String nombre=proc.GetName()+" ";
            for(int j=0;j<proc.GetInputSize();j++){
                Parameter entrada=parser.GetInput(proc.GetInput(j));
                nombre=nombre+"?"+entrada.GetName()+" ";
                if(entrada.GetType().compareTo("")!=0)
                    nombre=nombre+" -"+entrada.GetType()+" ";
            }
            for(int j=0;j<proc.GetOutputSize();j++){
                Parameter salida=parser.GetOutput(proc.GetOutput(j));
                nombre=nombre+"?"+salida.GetName()+" ";
                if(salida.GetType().compareTo("")!=0)
                    nombre=nombre+" -"+salida.GetType()+" ";
            }
            listaProcess.add(nombre);
        }
    }
    
    /**
     * Switches to replacing one entry: pos indexes both the caller's list and the manager's
     * entries.
     */
    public void SetModificar(int pos){
        this.modificar=true;
        this.posicion=pos;
        // With OK hidden, Add is the only way to commit in this mode.
        this.BAceptar.setVisible(false);
    }
    

    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton BAceptar;
    private javax.swing.JButton BCancelar;
    private javax.swing.JButton BInput;
    private javax.swing.JButton BOutput;
    /**
     * Items are the loaded process's input entries, so a selected index is that input's position
     * in the process.
     */
    private javax.swing.JComboBox CInput;
    private javax.swing.JComboBox CInstanciasIn;
    private javax.swing.JComboBox CInstanciasOut;
    private javax.swing.JComboBox COutput;
    private javax.swing.JTextField TextConstanteIn;
    private javax.swing.JTextField TextConstanteOut;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.ButtonGroup buttonGroup2;
    private javax.swing.JButton jAnadir;
    private javax.swing.JRadioButton jConstanteIn;
    private javax.swing.JRadioButton jConstanteOut;
    private javax.swing.JRadioButton jInstanciaIn;
    private javax.swing.JRadioButton jInstanciaOut;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JToolBar jToolBar1;
    private javax.swing.JToolBar jToolBar2;
    /**
     * Rows are aligned by index with the processes vector.
     */
    private java.awt.List listaProcess;
    private javax.swing.JLabel tInformacion;
    // End of variables declaration//GEN-END:variables
    
}
