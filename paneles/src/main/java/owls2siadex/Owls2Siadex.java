package owls2siadex;

import edu.stanford.smi.protege.model.Cls;
import edu.stanford.smi.protege.model.Instance;
import edu.stanford.smi.protege.model.KnowledgeBase;
import edu.stanford.smi.protege.model.Project;
import edu.stanford.smi.protege.model.Slot;

import java.util.Iterator;
import java.util.Vector;

/**
 * Reads the OWL-S atomic processes of a Protege project once, when it is created, and gives its
 * processes, parameters, predicates, types and the domain text.
 */
public class Owls2Siadex{
    String nombre;
    String dominio;
    Vector procesos=new Vector();//Vector de Process
    Vector inputs=new Vector();//Vector de Parameter
    Vector outputs=new Vector();//Vector de Parameter
    Vector predicados=new Vector();//Vector de Predicate
    Vector tipos=new Vector();//Vector de Type

    public Owls2Siadex(String nombre,Project project){
	this.nombre=nombre;
	KnowledgeBase kb=project.getKnowledgeBase();
	Slot tipoParametro=kb.getSlot("parameterType");

	//Procesos con sus inputs y outputs
	Cls atomico=kb.getCls("AtomicProcess");
	if(atomico!=null){
	    Iterator it=atomico.getInstances().iterator();
	    while(it.hasNext()){
		Instance proceso=(Instance)it.next();
		Vector nomInputs=LeerParametros(proceso,kb.getSlot("hasInput"),tipoParametro,inputs);
		Vector nomOutputs=LeerParametros(proceso,kb.getSlot("hasOutput"),tipoParametro,outputs);
		procesos.add(new Process(proceso.getName(),nomInputs,nomOutputs));
	    }
	}

	//Cada slot propio es un predicado (sujeto, valor)
	Iterator it=kb.getSlots().iterator();
	while(it.hasNext()){
	    Slot slot=(Slot)it.next();
	    if(!slot.isSystem() && !EsOwls(slot.getName(),"hasInput","hasOutput","parameterType")){
		predicados.add(new Predicate(slot.getName(),2));
	    }
	}

	//Cada clase propia es un tipo
	it=kb.getClses().iterator();
	while(it.hasNext()){
	    Cls clase=(Cls)it.next();
	    if(!clase.isSystem() && !EsOwls(clase.getName(),"AtomicProcess","Input","Output")){
		tipos.add(new Type(clase.getName()));
	    }
	}

	GenerarDomain();
    }

    /**
     * Adds the parameters held in the slot of the process to parametros and returns their names,
     * in slot order.
     */
    Vector LeerParametros(Instance proceso,Slot slot,Slot tipoParametro,Vector parametros){
	Vector nombres=new Vector();
	if(slot==null) return nombres;
	Iterator it=proceso.getOwnSlotValues(slot).iterator();
	while(it.hasNext()){
	    Instance parametro=(Instance)it.next();
	    String tipo="";
	    if(tipoParametro!=null && parametro.getOwnSlotValue(tipoParametro) instanceof Cls){
		tipo=((Cls)parametro.getOwnSlotValue(tipoParametro)).getName();
	    }
	    parametros.add(new Parameter(parametro.getName(),tipo));
	    nombres.add(parametro.getName());
	}
	return nombres;
    }

    boolean EsOwls(String nombre,String a,String b,String c){
	return nombre.equals(a) || nombre.equals(b) || nombre.equals(c);
    }

    /**
     * Writes the domain text, line by line: types, predicates and one action per process whose
     * parameters are its inputs and then its outputs, the order in which GenerarProblem writes a
     * goal's arguments.
     */
    void GenerarDomain(){
	dominio="(define (domain "+nombre+")\n";
	dominio=dominio+"(:requirements :typing :htn-expansion)\n";
	dominio=dominio+"(:types\n";
	for(int i=0;i<tipos.size();i++){
	    dominio=dominio+((Type)tipos.elementAt(i)).GetClass()+" - object\n";
	}
	dominio=dominio+")\n";
	dominio=dominio+"(:predicates\n";
	for(int i=0;i<predicados.size();i++){
	    Predicate p=(Predicate)predicados.elementAt(i);
	    dominio=dominio+"("+p.GetName();
	    for(int j=0;j<p.GetNumArg();j++){
		dominio=dominio+" ?arg_"+j;
	    }
	    dominio=dominio+")\n";
	}
	dominio=dominio+")\n";
	for(int i=0;i<procesos.size();i++){
	    Process p=(Process)procesos.elementAt(i);
	    dominio=dominio+"(:action "+p.GetName()+"\n";
	    dominio=dominio+":parameters (";
	    String sep="";
	    for(int j=0;j<p.GetInputSize();j++){
		dominio=dominio+sep+Declarar(GetInput(p.GetInput(j)));
		sep=" ";
	    }
	    for(int j=0;j<p.GetOutputSize();j++){
		dominio=dominio+sep+Declarar(GetOutput(p.GetOutput(j)));
		sep=" ";
	    }
	    dominio=dominio+")\n";
	    dominio=dominio+")\n";
	}
	dominio=dominio+")\n";
    }

    String Declarar(Parameter p){
	if(p.GetType().compareTo("")==0) return "?"+p.GetName();
	return "?"+p.GetName()+" - "+p.GetType();
    }

    Parameter Buscar(Vector parametros,String nombre){
	for(int i=0;i<parametros.size();i++){
	    Parameter p=(Parameter)parametros.elementAt(i);
	    if(p.GetName().compareTo(nombre)==0) return p;
	}
	return null;
    }

    public Vector GetProcess(){
	return procesos;
    }

    public Parameter GetInput(String nombre){
	return Buscar(inputs,nombre);
    }

    public Parameter GetOutput(String nombre){
	return Buscar(outputs,nombre);
    }

    public Vector GetPredicates(){
	return predicados;
    }

    public Vector GetTypes(){
	return tipos;
    }

    public String GetName(){
	return nombre;
    }

    public String GetDomain(){
	return dominio;
    }

    public void SetDomain(String nuevo){
	dominio=nuevo;
    }
}
