package PelraVio;

import java.util.Vector;

/*
El goal estará formado por un conjunto de instancias de procesos.
Estas instancias recogerán la informacion concerniente a sus inputs, sus outputs, etc.
*/
public class InstanciaTask{
    //enlaceInput y enlaceOutput indican las variables a las que se enlazan los input y output 
    Vector enlaceInput;
    Vector enlaceOutput;
    
    owls2siadex.Process proceso;//el proceso realmente usado
    
    /**
     * Creates one " " slot per process input and one per output. " " marks an unbound slot.
     */
    public InstanciaTask(owls2siadex.Process nuevo){
	proceso=nuevo;
	enlaceInput=new Vector();
	enlaceOutput=new Vector();
	int tam=nuevo.GetInput().size();
	for(int i=0;i<tam;i++){
	    enlaceInput.add(" ");
	}//for
	tam=nuevo.GetOutput().size();
	for(int i=0;i<tam;i++){
	    enlaceOutput.add(" ");
	}//for
    }//constructor

    /**
     * Replaces the slot at pos. pos must be below the number of process inputs.
     */
    public void AddInput(String valor,int pos){
	enlaceInput.remove(pos);//quitar el valor vacio
	enlaceInput.add(pos,valor);
    }//AddInput

    public void AddOutput(String valor,int pos){
	enlaceOutput.remove(pos);//quitar el valor vacio
	enlaceOutput.add(pos,valor);
    }//AddOutput

    /**
     * Counts bound inputs, not slots: a process with three inputs, two of them bound, gives 2.
     */
    public int InputSize(){
	int tam=enlaceInput.size();
	int size=0;
	String aux;
	for(int i=0;i<tam;i++){
	    aux=(String)enlaceInput.elementAt(i);
	    if(aux.compareTo(" ")!=0){
		size++;
	    }
	}
	return size;
    }//InputSize
    /**
     * Same count for outputs.
     */
    public int OutputSize(){
	int tam=enlaceOutput.size();
	int size=0;
	String aux;
	for(int i=0;i<tam;i++){
	    aux=(String)enlaceOutput.elementAt(i);
	    if(aux.compareTo(" ")!=0){
		size++;
	    }
	}
	return size;
    }//OutputSize

    public String GetInputAt(int index){
	return (String)enlaceInput.elementAt(index);
    }//GetInputAt

    public String GetOutputAt(int index){
	return (String)enlaceOutput.elementAt(index);
    }//GetOutputAt

    /**
     * This name starts each goal line, and CargarProblem matches that token against the name of
     * each process.
     */
    public String GetName(){
	return proceso.GetName();
    }

    public owls2siadex.Process GetProcess(){
	return proceso;
    }
}
