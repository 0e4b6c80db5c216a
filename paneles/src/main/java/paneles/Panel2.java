package paneles;

import PelraVio.GestionPelraVio;
import PelraVio.Instancia;

import java.awt.Color;
import java.awt.Font;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import owls2siadex.Owls2Siadex;

/**
 * Panel for the objects of the problem. Row i of list1 stands for gestor's instance i, so Remove
 * passes the list index straight to gestor.
 */
public class Panel2 extends JPanel {
		Owls2Siadex	parser;
		GestionPelraVio gestor;

    /** Creates new form Panel2 */
    public Panel2(Owls2Siadex parser, GestionPelraVio gestor) {
				this.parser = parser;
				this.gestor = gestor;
        initComponents();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {//GEN-BEGIN:initComponents
      jLabel1 = new JLabel();
      list1 = new List();
      jButton1 = new JButton();
      jButton2 = new JButton();
      jLabel1.setFont(new Font("Arial Black", Font.PLAIN, 18));
      jLabel1.setForeground(new Color(0, 0, 204));
      jLabel1.setText("Objects");
      jButton1.setText("Add");
      jButton1.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent evt) {
          jButton1ActionPerformed(evt);
        }
      });

      jButton2.setText("Remove");
      jButton2.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent evt) {
          jButton2ActionPerformed(evt);
        }
      });

      GroupLayout layout = new GroupLayout(this);
      setLayout(layout);
      layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(131, 131, 131).add(jLabel1)).add(layout.createSequentialGroup().addContainerGap().add(list1, GroupLayout.PREFERRED_SIZE, 332, GroupLayout.PREFERRED_SIZE).add(18, 18, 18).add(layout.createParallelGroup(GroupLayout.LEADING, false).add(jButton1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(jButton2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))).addContainerGap())
      );
      layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(18, 18, 18).add(jLabel1).add(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(19, 19, 19).add(jButton1).addPreferredGap(LayoutStyle.RELATED).add(jButton2)).add(layout.createSequentialGroup().add(9, 9, 9).add(list1, GroupLayout.DEFAULT_SIZE, 179, Short.MAX_VALUE).addContainerGap())))
      );
    }//GEN-END:initComponents

    /**
     * Replaces the rows with one row per object, "name --- class", the text VentanaNueva adds.
     */
    public void anadir_instancias( Vector instancias ){
			list1.removeAll();
			for(int i=0; i<instancias.size(); i++ ){
				Instancia inst = (Instancia) instancias.elementAt(i);
				list1.add( inst.GetNombre()+" --- "+inst.GetClase() );
			}
    }

    private void jButton2ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jButton2ActionPerformed
    {//GEN-HEADEREND:event_jButton2ActionPerformed
			int index;

			index = list1.getSelectedIndex();
			if( index==-1 ){
				System.out.println("Must select some object to remove");
				return;
			}
			gestor.RemoveInstancias( index );
			list1.remove( index );
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jButton1ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jButton1ActionPerformed
    {//GEN-HEADEREND:event_jButton1ActionPerformed
			// VentanaNueva hands its new objects to gestor and to list1 when it is closed.
			VentanaNueva nueva = new VentanaNueva( gestor, list1 );
			nueva.anyadir_tipos( parser.GetTypes() );
			nueva.setLocation( 100, 100 );
			nueva.setVisible( true );
    }//GEN-LAST:event_jButton1ActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
			private JButton jButton1;
      private JButton jButton2;
      private JLabel jLabel1;
      private List list1;
    // End of variables declaration//GEN-END:variables

}
