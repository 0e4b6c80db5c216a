package owls2siadex;

import java.util.Vector;

/**
 * An atomic process. Its inputs and outputs are kept by name, in slot order; the parser gives the
 * Parameter of each name.
 */
public class Process{
    String nombre;
    Vector inputs;//Vector de String
    Vector outputs;//Vector de String

    public Process(String nombre,Vector inputs,Vector outputs){
	this.nombre=nombre;
	this.inputs=inputs;
	this.outputs=outputs;
    }

    public String GetName(){
	return nombre;
    }

    public Vector GetInput(){
	return inputs;
    }

    public Vector GetOutput(){
	return outputs;
    }

    public String GetInput(int index){
	return (String)inputs.elementAt(index);
    }

    public String GetOutput(int index){
	return (String)outputs.elementAt(index);
    }

    public int GetInputSize(){
	return inputs.size();
    }

    public int GetOutputSize(){
	return outputs.size();
    }
}
